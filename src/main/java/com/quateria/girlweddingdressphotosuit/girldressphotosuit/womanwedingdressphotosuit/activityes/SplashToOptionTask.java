/*
 * Runs after the splash delay. It starts OptionActivity and finishes the splash activity, so back
 * from OptionActivity does not return to the splash.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.content.Intent;

class SplashToOptionTask implements Runnable {
    final SplashActivity activity;

    SplashToOptionTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.activity, OptionActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
