package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.widget.SeekBar;

class OffsetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ErasImageActivity erasActivity;

    OffsetSeekBarListener(ErasImageActivity activity) {
        this.erasActivity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ErasImageActivity.EraserView eraserView = this.erasActivity.eraserView;
        // offsetY is twice the progress. For example, progress 25 gives 50. invalidate makes the
        // eraser view redraw with the new value.
        eraserView.offsetY = progress * 2;
        eraserView.invalidate();
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
