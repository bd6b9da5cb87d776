/*
 * Dismisses the activity's rateDialog and then finishes the activity, so the dialog is closed
 * before the activity that owns it ends.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.view.View;

class OptionExitClickListener implements View.OnClickListener {
    final OptionActivity activity;

    OptionExitClickListener(OptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.rateDialog.dismiss();
        this.activity.finish();
    }
}
