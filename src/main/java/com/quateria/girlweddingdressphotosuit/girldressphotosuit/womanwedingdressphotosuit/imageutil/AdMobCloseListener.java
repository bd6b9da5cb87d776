/*
 * AdMob listener that reloads the com.facebook.ads interstitial through the manager once an AdMob
 * interstitial is closed.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.imageutil;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

class AdMobCloseListener extends AdListener {

    final AdManager manager;
    final Context context;

    AdMobCloseListener(AdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onAdClosed() {
        manager.loadFacebookAd(context);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

}
