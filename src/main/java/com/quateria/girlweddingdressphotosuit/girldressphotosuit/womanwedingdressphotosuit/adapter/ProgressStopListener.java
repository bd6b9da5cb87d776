package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.widget.CircularProgressDrawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Stops a grid row's loading spinner once its image has loaded or failed. Returning false lets
 * Glide show the result as usual.
 */
class ProgressStopListener implements RequestListener<Drawable> {
    final CircularProgressDrawable progressDrawable;

    ProgressStopListener(CircularProgressDrawable progressDrawable) {
        this.progressDrawable = progressDrawable;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        progressDrawable.stop();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        progressDrawable.stop();
        return false;
    }
}
