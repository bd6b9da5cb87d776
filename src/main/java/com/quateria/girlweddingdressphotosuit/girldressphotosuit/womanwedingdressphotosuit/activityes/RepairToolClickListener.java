/*
 * Click handler for the repair tool: it tints the tool's icon and label white and switches the
 * eraser view into restore mode.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;

class RepairToolClickListener implements View.OnClickListener {

    final ErasImageActivity erasActivity;

    RepairToolClickListener(ErasImageActivity erasActivity) {
        this.erasActivity = erasActivity;
    }

    @Override
    public void onClick(View view) {
        erasActivity.updateColors();
        erasActivity.repairImage.setColorFilter(ContextCompat.getColor(erasActivity, R.color.white));
        erasActivity.repairText.setTextColor(ContextCompat.getColor(erasActivity, R.color.white));
        erasActivity.eraserView.enableRestoreMode();
        // The inverse matrix is recomputed from imageMatrix only if a source bitmap exists and
        // isEraseMode still reports true after enableRestoreMode; otherwise inverseMatrix is left
        // as it was.
        if (erasActivity.eraserView.sourceBitmap != null && erasActivity.eraserView.isEraseMode()) {
            erasActivity.eraserView.imageMatrix.invert(erasActivity.eraserView.inverseMatrix);
        }
    }
}
