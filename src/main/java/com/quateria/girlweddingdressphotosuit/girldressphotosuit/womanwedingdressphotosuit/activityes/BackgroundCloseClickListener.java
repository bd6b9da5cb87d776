/*
 * Finishes the held activity when the view this listener is attached to is clicked, which closes
 * that screen.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.view.View;

class BackgroundCloseClickListener implements View.OnClickListener {
    final BackgroundSelectActivity activity;

    BackgroundCloseClickListener(BackgroundSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
