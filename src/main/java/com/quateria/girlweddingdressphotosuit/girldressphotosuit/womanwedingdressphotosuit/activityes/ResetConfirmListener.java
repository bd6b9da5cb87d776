/*
 * Dialog button handler that empties the erase and undone stroke lists on the eraser view's owner,
 * rebuilds the drawing, repaints, and closes the dialog.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.content.DialogInterface;

class ResetConfirmListener implements DialogInterface.OnClickListener {
    final ErasImageActivity.EraserView eraserView;

    ResetConfirmListener(ErasImageActivity.EraserView view) {
        this.eraserView = view;
    }

    public void onClick(DialogInterface dialog, int id) {
        this.eraserView.owner.undonePaths.clear();
        this.eraserView.owner.erasePaths.clear();
        // The lists are cleared first so that the rebuild replays no strokes.
        this.eraserView.redrawPaths();
        this.eraserView.invalidate();
        dialog.dismiss();
    }
}
