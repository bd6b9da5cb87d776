/*
 * Listener for the com.facebook.ads interstitial that reloads it after it is dismissed and loads
 * an AdMob interstitial when an error is reported. Its other callbacks do nothing.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.imageutil;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FacebookAdListener implements InterstitialAdListener {

    final AdManager manager;
    final Context context;

    FacebookAdListener(AdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        manager.loadFacebookAd(context);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The error is logged with an empty tag and AdMob is loaded as the fallback. The failed ad
        // stays in the field, so showInterstitial checks isAdLoaded before it tries AdMob.
        Log.e("", "Interstitial ad failed to load: " + adError.getErrorMessage());
        manager.loadAdMobAd(context);
    }

}
