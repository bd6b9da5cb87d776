/*
 * Click handler for the undo tool: it tints the tool's icon and label white, calls undo on the
 * eraser view, and then refreshes the view's inverse matrix from its image matrix.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;

class UndoToolClickListener implements View.OnClickListener {

    final ErasImageActivity erasActivity;

    UndoToolClickListener(ErasImageActivity erasActivity) {
        this.erasActivity = erasActivity;
    }

    @Override
    public void onClick(View view) {
        // updateColors runs before the white tint, so white is the last color given to this tool's
        // icon and label.
        erasActivity.updateColors();
        erasActivity.undoImage.setColorFilter(ContextCompat.getColor(erasActivity, R.color.white));
        erasActivity.undoText.setTextColor(ContextCompat.getColor(erasActivity, R.color.white));
        erasActivity.eraserView.undo();
        // The inverse matrix is refreshed after undo, and only with a source bitmap present in erase
        // mode.
        if (erasActivity.eraserView.sourceBitmap != null && erasActivity.eraserView.isEraseMode()) {
            // Matrix.invert leaves inverseMatrix untouched when imageMatrix is singular.
            erasActivity.eraserView.imageMatrix.invert(erasActivity.eraserView.inverseMatrix);
        }
    }
}
