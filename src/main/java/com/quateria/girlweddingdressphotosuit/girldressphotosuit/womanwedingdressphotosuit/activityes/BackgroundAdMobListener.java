/*
 * Shows the activity's adMobView once a banner ad has loaded and hides it when loading fails, so
 * the layout keeps no empty banner slot.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class BackgroundAdMobListener extends AdListener {
    final BackgroundSelectActivity activity;

    BackgroundAdMobListener(BackgroundSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        this.activity.adMobView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        this.activity.adMobView.setVisibility(View.VISIBLE);
    }
}
