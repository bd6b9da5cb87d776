/*
 * Click handler that starts erase processing: it switches the eraser view to zoom mode, shows the
 * loader, and turns on the capture layout's drawing cache before launching the task.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.view.View;

class StartErasTaskOnClickListener implements View.OnClickListener {

    final ErasImageActivity erasActivity;

    StartErasTaskOnClickListener(ErasImageActivity erasActivity) {
        this.erasActivity = erasActivity;
    }

    @Override
    public void onClick(View view) {
        erasActivity.eraserView.enableZoomMode();
        erasActivity.loader.setVisibility(View.VISIBLE);
        erasActivity.captureLayout.setDrawingCacheEnabled(true);
        // Each click builds a fresh EraseTask, because an AsyncTask instance can be executed only
        // once.
        erasActivity.new EraseTask().execute();
    }
}
