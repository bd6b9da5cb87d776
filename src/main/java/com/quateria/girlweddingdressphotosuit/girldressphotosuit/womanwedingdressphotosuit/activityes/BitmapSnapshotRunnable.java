/*
 * Copies the face and suit images out of MainActivity's views with each view's current transform
 * applied, and stores them in MainActivity's static faceBitmap and suitBitmap fields.
 * ProcessImageTask posts it to the UI thread because it reads view state.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;

class BitmapSnapshotRunnable implements Runnable {
    final MainActivity.ProcessImageTask task;

    BitmapSnapshotRunnable(MainActivity.ProcessImageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Matrix matrix = new Matrix();
        // getMatrix already holds the view's translation, scale and rotation.
        matrix.set(task.mainActivity.faceView.getMatrix());
        // The cast needs the view to hold a BitmapDrawable; any other drawable throws
        // ClassCastException.
        BitmapDrawable drawable = (BitmapDrawable) task.mainActivity.faceView.getDrawable();
        Bitmap bm = drawable.getBitmap();
        // createBitmap sizes the result to the bounds of the transformed image, so a 100x50 image
        // under a 90-degree rotation comes out 50x100; filter=true smooths scaled or rotated
        // pixels.
        bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        MainActivity.faceBitmap = bm;

        task.mainActivity.suitView.setDrawingCacheEnabled(true);
        Matrix suitMatrix = task.mainActivity.suitView.getMatrix();
        drawable = (BitmapDrawable) task.mainActivity.suitView.getDrawable();
        bm = drawable.getBitmap();
        bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), suitMatrix, true);
        MainActivity.suitBitmap = bm;
    }
}
