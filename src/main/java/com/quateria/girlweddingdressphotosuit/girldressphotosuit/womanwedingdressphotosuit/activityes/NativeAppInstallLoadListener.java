/*
 * Stores each loaded native app-install ad in FullScreenNativeActivity's static nativeAd field.
 * Each new ad replaces the previous one, and the static field outlives the activity that made the
 * request.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

class NativeAppInstallLoadListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final OptionActivity activity;

    NativeAppInstallLoadListener(OptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        FullScreenNativeActivity.nativeAd = ad;
    }
}
