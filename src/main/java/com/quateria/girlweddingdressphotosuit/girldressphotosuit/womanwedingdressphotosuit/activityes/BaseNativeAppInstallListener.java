/*
 * Receives native app-install ads for a BaseActivity but does nothing with them, so an ad
 * delivered here is neither shown nor stored.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

class BaseNativeAppInstallListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final BaseActivity activity;

    BaseNativeAppInstallListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
    }
}
