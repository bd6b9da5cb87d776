/*
 * Click handler for the redo tool: it tints the tool's icon and label white, calls redo on the
 * eraser view, and then refreshes the view's inverse matrix from its image matrix.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;

class RedoToolClickListener implements View.OnClickListener {

    final ErasImageActivity erasActivity;

    RedoToolClickListener(ErasImageActivity erasActivity) {
        this.erasActivity = erasActivity;
    }

    @Override
    public void onClick(View view) {
        // updateColors runs first, so the white tint set next is the last color this tool's icon
        // and label receive.
        erasActivity.updateColors();
        erasActivity.redoImage.setColorFilter(ContextCompat.getColor(erasActivity, R.color.white));
        erasActivity.redoText.setTextColor(ContextCompat.getColor(erasActivity, R.color.white));
        erasActivity.eraserView.redo();
        // The inverse matrix is refreshed after redo, and only with a source bitmap present in erase
        // mode.
        if (erasActivity.eraserView.sourceBitmap != null && erasActivity.eraserView.isEraseMode()) {
           // If imageMatrix is not invertible, Matrix.invert returns false and inverseMatrix keeps
           // its old values.
           erasActivity.eraserView.imageMatrix.invert(erasActivity.eraserView.inverseMatrix);
        }
    }
}
