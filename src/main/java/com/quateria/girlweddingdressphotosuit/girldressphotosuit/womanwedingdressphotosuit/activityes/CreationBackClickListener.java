/*
 * Sends a click on the attached view to the activity's onBackPressed, so that button acts the same
 * as the system back key.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.view.View;

class CreationBackClickListener implements View.OnClickListener {
    final CreationActivity activity;

    CreationBackClickListener(CreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
