/*
 * Dialog button handler that only dismisses the dialog, leaving the eraser's strokes and canvas
 * unchanged. It keeps the eraser view it was built with.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.content.DialogInterface;

class ResetCancelListener implements DialogInterface.OnClickListener {
    final ErasImageActivity.EraserView eraserView;

    ResetCancelListener(ErasImageActivity.EraserView view) {
        this.eraserView = view;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
