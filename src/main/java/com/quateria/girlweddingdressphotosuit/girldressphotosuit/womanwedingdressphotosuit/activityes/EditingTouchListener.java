/*
 * On any touch, takes the activity's selected sticker out of edit mode if one is set. Any
 * exception from that is swallowed. It returns true for every event, which consumes the whole
 * gesture on that view.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.view.MotionEvent;
import android.view.View;

class EditingTouchListener implements View.OnTouchListener {
    final EditingActivity activity;

    EditingTouchListener(EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            if(this.activity.selectedSticker != null) {
                this.activity.selectedSticker.setInEdit(false);
            }
        } catch (Exception e) {}

        return true;
    }
}
