/*
 * Starts MainActivity's image processing on click; ProcessImageTask is an inner class, so it is
 * created through the activity instance.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.view.View;

/**
 * Shows the loader and enables faceView's drawing cache before ProcessImageTask runs.
 */
class EraseClickListener implements View.OnClickListener {
    final MainActivity activity;

    EraseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loader.setVisibility(View.VISIBLE);
        activity.faceView.setDrawingCacheEnabled(true);
        activity.new ProcessImageTask().execute();
    }
}
