/*
 * Ignores both outcomes of a Google Mobile Ads request, loaded and failed, so attaching it changes
 * no view state.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import com.google.android.gms.ads.AdListener;

class OptionAdListener extends AdListener {
    final OptionActivity activity;

    OptionAdListener(OptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }
}
