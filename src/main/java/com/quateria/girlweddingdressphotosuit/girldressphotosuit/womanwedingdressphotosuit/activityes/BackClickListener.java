/*
 * Click handler that finishes the given MainActivity, so the screen below it in the back stack
 * returns.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MainActivity activity;

    BackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
