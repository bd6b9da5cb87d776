/*
 * Handles the Facebook native ad that OptionActivity requests. On load it hands the ad to
 * populateNativeAd. On error it hides the Facebook layout, shows the AdMob container and requests
 * an AdMob unified native ad in its place, which NativeAdLoadedListener receives.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

class FacebookAdListener implements NativeAdListener {
    final OptionActivity activity;

    FacebookAdListener(OptionActivity optionActivity) {
        this.activity = optionActivity;
    }

    public void onAdLoaded(Ad ad) {
        this.activity.populateNativeAd(this.activity.facebookNativeAd);
    }

    public void onError(Ad ad, AdError adError) {
        this.activity.nativeAdLayout.setVisibility(View.GONE);
        this.activity.admobContainer.setVisibility(View.VISIBLE);
        // Stored on the activity before the fallback request so that NativeAdLoadedListener can
        // use it as the template background when that ad arrives.
        this.activity.errorBackground = new ColorDrawable(Color.parseColor("#FF6666"));
        // AdMob is initialised on this path just before the fallback loader is built and run.
        MobileAds.initialize(this.activity, this.activity.getResources().getString(R.string.ad_mobe_app_id));
        new AdLoader.Builder(this.activity, this.activity.getResources().getString(R.string.ad_native_advance)).forUnifiedNativeAd(new NativeAdLoadedListener(this)).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Clicks, impressions and media downloads need no handling here.
     */
    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    public void onMediaDownloaded(Ad ad) {
    }
}
