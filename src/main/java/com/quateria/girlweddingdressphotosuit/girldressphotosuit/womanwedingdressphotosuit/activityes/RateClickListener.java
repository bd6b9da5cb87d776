/*
 * Click handler for both the menu rate button and the rate dialog's button; it only calls
 * OptionActivity.rateApp.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.view.View;

class RateClickListener implements View.OnClickListener {
    final OptionActivity activity;

    RateClickListener(OptionActivity optionActivity) {
        this.activity = optionActivity;
    }

    public void onClick(View v) {
        this.activity.rateApp();
    }
}
