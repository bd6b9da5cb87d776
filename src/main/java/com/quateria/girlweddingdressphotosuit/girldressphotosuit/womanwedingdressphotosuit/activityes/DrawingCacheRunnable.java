package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.graphics.Bitmap;

import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.imageutil.ImageManager;

/**
 * Snapshots the root layout into a bitmap, saves it, and stores the result on the owning task as
 * its image path.
 */
class DrawingCacheRunnable implements Runnable {

    final EditingActivity.SaveAndShareTask owner;

    DrawingCacheRunnable(EditingActivity.SaveAndShareTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The cache is enabled before getDrawingCache and disabled only after the bitmap is saved.
        owner.activity.rootLayout.setDrawingCacheEnabled(true);
        Bitmap drawingCache = owner.activity.rootLayout.getDrawingCache();

        ImageManager imageManager = new ImageManager();

        owner.imagePath = imageManager.saveImageToGallery(owner.activity, drawingCache);
        owner.activity.rootLayout.setDrawingCacheEnabled(false);

    }
}
