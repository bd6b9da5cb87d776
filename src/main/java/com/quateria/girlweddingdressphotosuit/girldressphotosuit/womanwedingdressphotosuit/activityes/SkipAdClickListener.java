package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.content.Intent;
import android.view.View;

/**
 * Skip button on the full-screen ad.
 */
class SkipAdClickListener implements View.OnClickListener {
    final FullScreenNativeActivity activity;

    SkipAdClickListener(FullScreenNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Hands the static bitmap on to MainActivity and opens it; the ad, now shown, is dropped.
        MainActivity.setFaceBitmap(FullScreenNativeActivity.bitmap);
        FullScreenNativeActivity.nativeAd = null;
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }
}
