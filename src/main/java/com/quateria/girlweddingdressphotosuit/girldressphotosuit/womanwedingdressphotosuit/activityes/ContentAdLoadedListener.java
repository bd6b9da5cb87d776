/*
 * Renders a loaded native content ad. It inflates the ad_content layout as a NativeContentAdView,
 * lets the activity's populateContentAdView fill it from the ad, and then makes it the container's
 * only child.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.widget.FrameLayout;

import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

class ContentAdLoadedListener implements NativeContentAd.OnContentAdLoadedListener {
    final BaseActivity activity;
    final FrameLayout adContainer;

    ContentAdLoadedListener(BaseActivity activity, FrameLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd ad) {
        NativeContentAdView adView = (NativeContentAdView)this.activity.getLayoutInflater().inflate(R.layout.ad_content, null);
        this.activity.populateContentAdView(ad, adView);
        // The container is cleared first so that a repeated load replaces the earlier ad view
        // instead of stacking a second one.
        this.adContainer.removeAllViews();
        this.adContainer.addView(adView);
    }
}
