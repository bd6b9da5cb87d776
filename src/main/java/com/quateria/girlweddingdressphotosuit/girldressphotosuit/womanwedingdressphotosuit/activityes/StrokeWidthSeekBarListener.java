/*
 * Seek bar handler that sets the eraser's stroke width and brush radius from the bar's value and
 * repaints the eraser view.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.widget.SeekBar;

class StrokeWidthSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final ErasImageActivity erasActivity;

    StrokeWidthSeekBarListener(ErasImageActivity erasActivity) {
        this.erasActivity = erasActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Values of 25 or less are ignored and the last width stays; a value of 40 gives a stroke
        // width of 40 and a radius of 20.
        if (progress > 25) {
           erasActivity.eraserView.erasePaint.setStrokeWidth(progress);
           erasActivity.eraserView.brushRadius = progress / 2.0f;
        }
       // Repaints even when the value was ignored.
       erasActivity.eraserView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
