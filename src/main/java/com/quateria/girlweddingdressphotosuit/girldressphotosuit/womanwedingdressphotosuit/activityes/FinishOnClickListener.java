package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.view.View;

/**
 * Skip button on the full-screen ad.
 */
class FinishOnClickListener implements View.OnClickListener {
    final FullScreenNativeActivity activity;

    FinishOnClickListener(FullScreenNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Hands the static bitmap back to MainActivity before closing.
        MainActivity.setFaceBitmap(FullScreenNativeActivity.bitmap);
        this.activity.finish();
    }
}
