/*
 * Click handler bound to one EditingActivity: any click on the view it is set on finishes that
 * activity and returns to the screen beneath it.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.view.View;

class EditingBackClickListener implements View.OnClickListener {

    final EditingActivity activity;

    EditingBackClickListener(EditingActivity activity) {
       this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Closes the editing screen without saving.
        activity.finish();
    }
}
