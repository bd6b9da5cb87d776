/*
 * Asks again for storage and camera permissions when the dialog button is pressed. It uses request
 * code 200, so SplashActivity.onRequestPermissionsResult handles the answer the same way as the
 * first request.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.content.DialogInterface;

class PermissionRetryClickListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    PermissionRetryClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 200);
    }
}
