/*
 * Click handler for the zoom tool: it tints the tool's icon and label white and switches the
 * eraser view into zoom mode.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;

class ZoomToolClickListener implements View.OnClickListener {

    final ErasImageActivity erasActivity;

    ZoomToolClickListener(ErasImageActivity erasActivity) {
        this.erasActivity = erasActivity;
    }

    @Override
    public void onClick(View view) {
        // The white tint follows updateColors, so white is the last color set on this tool's icon
        // and label.
        erasActivity.updateColors();
        erasActivity.zoomImage.setColorFilter(ContextCompat.getColor(erasActivity, R.color.white));
        erasActivity.zoomText.setTextColor(ContextCompat.getColor(erasActivity, R.color.white));
        erasActivity.eraserView.enableZoomMode();
        // After enableZoomMode, the isEraseMode result decides whether the inverse matrix is
        // refreshed.
        if (erasActivity.eraserView.sourceBitmap != null && erasActivity.eraserView.isEraseMode()) {
            // When imageMatrix cannot be inverted, invert returns false and inverseMatrix keeps
            // its prior values.
            erasActivity.eraserView.imageMatrix.invert(erasActivity.eraserView.inverseMatrix);
        }
    }
}
