/*
 * Shows the activity's admobAdView once an AdMob ad loads and sets it to GONE when loading fails,
 * so an empty banner takes no space.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdMobListener extends AdListener {
    final MainActivity activity;

    AdMobListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // errorCode goes only to the superclass; the view is hidden whatever the code is.
        super.onAdFailedToLoad(errorCode);
        activity.admobAdView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {

        activity.admobAdView.setVisibility(View.VISIBLE);
    }
}
