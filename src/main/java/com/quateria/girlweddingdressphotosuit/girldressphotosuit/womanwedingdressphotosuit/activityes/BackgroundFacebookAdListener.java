/*
 * Handles a Facebook Audience Network banner in a LinearLayout container. The container becomes
 * visible when an ad loads. On any error it is hidden and the activity's loadAdMobBanner is
 * called, so a failed request falls back to a second banner.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class BackgroundFacebookAdListener extends AbstractAdListener {
    final BackgroundSelectActivity activity;
    final LinearLayout adContainer;

    BackgroundFacebookAdListener(BackgroundSelectActivity activity, LinearLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        super.onAdLoaded(ad);
        this.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        super.onError(ad, error);
        this.adContainer.setVisibility(View.GONE);
        // The container is hidden before the fallback is requested, so it takes no space while the
        // other request runs.
        this.activity.loadAdMobBanner();
    }
}
