/*
 * Reveals the given FrameLayout when a Google Mobile Ads request succeeds, and logs the load. A
 * failed load does nothing, so the container keeps whatever visibility it already had.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

class BaseAdListener extends AdListener {
    final BaseActivity activity;
    final FrameLayout adContainer;

    BaseAdListener(BaseActivity activity, FrameLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.e("TAG", "onAdLoaded: " );
        this.adContainer.setVisibility(View.VISIBLE);
    }
}
