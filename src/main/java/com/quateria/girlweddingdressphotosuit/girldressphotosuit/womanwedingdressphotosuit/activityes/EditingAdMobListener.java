/*
 * Makes the activity's mAdView visible when its banner loads and collapses it to GONE when the
 * request fails, so an unfilled banner takes no space.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class EditingAdMobListener extends AdListener {
    final EditingActivity activity;

    EditingAdMobListener(EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        this.activity.mAdView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        this.activity.mAdView.setVisibility(View.VISIBLE);
    }
}
