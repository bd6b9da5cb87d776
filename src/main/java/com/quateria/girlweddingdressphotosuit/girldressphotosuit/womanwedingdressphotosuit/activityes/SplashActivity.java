/*
 * Shows a splash layout, starts a Facebook ad load through AdManager, and moves to OptionActivity
 * one second after storage and camera permissions are both held. If either is missing, both are
 * requested under code 200. The result callback continues only when both are granted. Otherwise it
 * shows a Snackbar and, where the system says a rationale is due, a dialog whose OK asks again
 * through PermissionRetryClickListener. Every route to OptionActivity passes through
 * openOptionsDelayed.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.RelativeLayout;

import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.imageutil.AdManager;

public class SplashActivity extends Activity {
    RelativeLayout mainView;

    /**
     * Posts SplashToOptionTask with a 1000 ms delay on the handler of the calling main thread; the
     * task starts OptionActivity and also finishes this activity.
     */
    private void openOptionsDelayed() {
        new Handler().postDelayed(new SplashToOptionTask(this), 1000);
    }

    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(getApplicationContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both permissions must be granted; if either one is missing, onCreate takes the request path.
     */
    private boolean hasRequiredPermissions() {
        return hasPermission("android.permission.WRITE_EXTERNAL_STORAGE") && hasPermission("android.permission.CAMERA");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        mainView = findViewById(R.id.maiview);
        AdManager.getInstance().loadFacebookAd(this);

        // Below API 16 the permission check is skipped and the delayed move starts at once.
        if (Build.VERSION.SDK_INT >= 16) {
            if (!hasRequiredPermissions()) {
                requestStoragePermissions();
                return;
            }
            openOptionsDelayed();
        } else {
            openOptionsDelayed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Indexes 0 and 1 follow the order of the array sent with code 200: storage first, then
        // camera.
        if (requestCode == 200 && grantResults.length > 0) {
            boolean storageGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean cameraGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (storageGranted && cameraGranted) {
                openOptionsDelayed();
                return;
            }
            Snackbar.make(mainView, "Permission Denied, You cannot Camera and Storage.",Snackbar.LENGTH_LONG).show();
            if (Build.VERSION.SDK_INT >= 23 && shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                showPermissionDialog(new PermissionRetryClickListener(this));
            }
        }
    }

    private void requestStoragePermissions() {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 200);
    }

    private void showPermissionDialog(DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(this).setMessage( "You need to allow access to both the permissions" ).setPositiveButton("OK", onClickListener).setNegativeButton("Cancel", null).create().show();
    }
}
