/*
 * Click handler for the erase tool: it tints the tool's icon and label white, switches the eraser
 * view into erase mode, and refreshes the view's inverse matrix from its image matrix.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;

class EraseToolClickListener implements View.OnClickListener {

    final ErasImageActivity erasActivity;

    EraseToolClickListener(ErasImageActivity erasActivity) {
        this.erasActivity = erasActivity;
    }

    @Override
    public void onClick(View view) {
        // The white tint is applied after updateColors, so white is the last color set on this
        // tool's icon and label.
        erasActivity.updateColors();
        erasActivity.eraseImage.setColorFilter(ContextCompat.getColor(erasActivity, R.color.white));
        erasActivity.eraseText.setTextColor(ContextCompat.getColor(erasActivity, R.color.white));
        erasActivity.eraserView.enableEraseMode();
        // The inverse is recomputed only when a source bitmap exists and erase mode is on.
        if (erasActivity.eraserView.sourceBitmap != null && erasActivity.eraserView.isEraseMode()) {
            // Matrix.invert leaves inverseMatrix unchanged if imageMatrix cannot be inverted.
            erasActivity.eraserView.imageMatrix.invert(erasActivity.eraserView.inverseMatrix);
        }
    }
}
