/*
 * Dismisses ShareActivity's rateDialog and does nothing else, leaving ShareActivity in front.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.view.View;

class RateLaterClickListener implements View.OnClickListener {
    final ShareActivity activity;

    RateLaterClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.rateDialog.dismiss();
    }
}
