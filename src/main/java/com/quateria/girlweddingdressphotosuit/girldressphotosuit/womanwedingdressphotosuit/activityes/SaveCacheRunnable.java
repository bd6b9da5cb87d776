/*
 * Runnable for EraseTask that reads the drawing cache of ErasImageActivity's captureLayout and
 * passes that bitmap, with the activity, to ImageManager.saveProfileImage; it reads a view, so it
 * belongs on the UI thread.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.graphics.Bitmap;

import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.imageutil.ImageManager;

class SaveCacheRunnable implements Runnable {
    final ErasImageActivity.EraseTask parent;

    SaveCacheRunnable(ErasImageActivity.EraseTask task) {
        parent = task;
    }

    @Override
    public void run() {
        Bitmap bmp = parent.erasActivity.captureLayout.getDrawingCache();
        new ImageManager().saveProfileImage(parent.erasActivity,
                bmp);
    }
}
