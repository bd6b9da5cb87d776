/*
 * Click handler that takes the activity's currently selected sticker out of edit mode, and does
 * nothing when no sticker is selected.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.view.View;

class DeselectOnClickListener implements View.OnClickListener {

    final EditingActivity activity;

    DeselectOnClickListener(EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any exception thrown while deselecting is swallowed, so the click has no visible effect
        // in that case.
        try {
            if (activity.selectedSticker != null) {
                activity.selectedSticker.setInEdit(false);
            }
        } catch (Exception ignore) {
        }
    }
}
