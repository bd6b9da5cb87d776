/*
 * RecyclerView adapter that shows one image per string in the list it was given, loaded with Glide
 * into a creation_item cell. Each bind starts a new circular progress drawable as the placeholder
 * and passes that same drawable to ProgressStopListener along with the request.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.adapter;

import android.content.Context;
import android.support.v4.widget.CircularProgressDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;

import java.util.ArrayList;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {

    Context context;
    /**
     * Held by reference, not copied, so when the caller changes this list, what the grid shows
     * changes once it is notified.
     */
    ArrayList<String> imagePaths;

    public class ImageViewHolder extends RecyclerView.ViewHolder {


        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.creation_image);

        }
    }

    public ImageGridAdapter(Context context, ArrayList<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public void onBindViewHolder(ImageGridAdapter.ImageViewHolder imageViewHolder, int position) {

        // Each bind makes a new drawable, so each cell's spinner is stopped on its own; the stroke
        // width of 5 and center radius of 30 are in pixels.
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(this.context);
        progressDrawable.setStrokeWidth(5.0f);
        progressDrawable.setCenterRadius(30.0f);
        progressDrawable.start();
        // position is below getItemCount, which reads this same list, so get(position) stays in
        // range while the list is not changed between count and bind. The spinner shows until the
        // load ends, and ProgressStopListener then stops it.
        Glide.with(this.context).load(this.imagePaths.get(position))
                .apply(RequestOptions.placeholderOf(progressDrawable))
                .listener(new ProgressStopListener(progressDrawable))
                .into(imageViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    @Override
    public ImageGridAdapter.ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {


        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.creation_item, viewGroup, false);

        return new ImageGridAdapter.ImageViewHolder(view);

    }
}
