/*
 * Home screen. It measures the display, checks storage and camera permissions, wires the gallery,
 * rate, share and creation buttons, and loads a Facebook native ad with an AdMob fallback. A pick
 * through openGallery comes back to onActivityResult, which decodes the image at screen size and
 * hands it to MainActivity, either directly or through FullScreenNativeActivity. Back shows a
 * rate-or-exit dialog instead of leaving. screenWidth and screenHeight are static and set in
 * onCreate, and every decode here depends on them.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.imageutil.ImageManager;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OptionActivity extends AppCompatActivity {
    ImageView galleryView, shareView, rateView, myCreationView;
    /**
     * Display size in pixels, set in onCreate; used as the target size when decoding picked or
     * captured images.
     */
    public static int screenWidth, screenHeight;

    /**
     * Collects the missing permissions and requests them under request code 1, whose answer
     * arrives in onRequestPermissionsResult. permissionsNeeded gets the label of each permission
     * for which checkPermission returned false. Both branches issue the same request, so the
     * outcome does not depend on it.
     */
    private void requestPermissionsIfNeeded() {
        String[] permissions = new String[]{"Read Storage", "Camera"};
        List<String> permissionsNeeded = new ArrayList<>();
        List<String> permissionsList = new ArrayList<>();
        if (!checkPermission(permissionsList, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            permissionsNeeded.add(permissions[0]);
        }
        if (!checkPermission(permissionsList, "android.permission.CAMERA")) {
            permissionsNeeded.add(permissions[1]);
        }
        // An empty list means both permissions are granted, or the API level is below 23 where
        // checkPermission adds nothing, so no request is made.
        if (permissionsList.size() > 0) {
            if (permissionsNeeded.size() > 0) {
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 1);
                }
                return;
            }
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 1);
            }
        }
    }

    /**
     * Wires the four menu buttons. It can run more than once: in onCreate, hasPermissions calls it
     * and onCreate then calls it again when that returns true. A repeat call only replaces the
     * listeners.
     */
    private void initMenuButtons() {
        this.galleryView = findViewById(R.id.iv_gallery);
        this.rateView = findViewById(R.id.iv_rate);
        this.shareView = findViewById(R.id.iv_share);
        this.myCreationView = findViewById(R.id.iv_my_creation);
        this.galleryView.setOnClickListener(new GalleryClickListener(this));
        this.rateView.setOnClickListener(new RateClickListener(this));
        this.shareView.setOnClickListener(new ShareClickListener(this));
        this.myCreationView.setOnClickListener(new CreationOpenClickListener(this));
    }

    /**
     * Starts an AdMob native ad load, then asks for any image type: GET_CONTENT below API 19, and
     * OPEN_DOCUMENT with the OPENABLE category from 19 on. The pick returns to onActivityResult
     * under request code 9072.
     */
    public void openGallery() {
        loadNativeAd();
        Intent intent;
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent("android.intent.action.GET_CONTENT");
        } else {
            intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
        }
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 9072);
    }


    /**
     * The file that a 9062 result decodes; it must point to the captured image before that result
     * arrives.
     */
    File photoFile;


    RelativeLayout admobContainer, rootLayout;
    private LinearLayout nativeAdContainer;
    /**
     * Holds the Facebook native ad; FacebookAdListener hides it and shows admobContainer when that
     * ad fails.
     */
    NativeAdLayout nativeAdLayout;
    NativeAd facebookNativeAd;
    /**
     * Colour that FacebookAdListener stores for NativeAdLoadedListener to use as the template
     * background.
     */
    ColorDrawable errorBackground;
    AdLoader.Builder adLoaderBuilder;
    AdLoader adLoader;

    /**
     * Builds a new loader on each call, for app-install ads. NativeAppInstallLoadListener receives
     * the ad and OptionAdListener the load events; adLoader keeps only the latest loader.
     */
    public void loadNativeAd() {
        adLoaderBuilder = new AdLoader.Builder(this, getString(R.string.nativ_adid));
        adLoaderBuilder.forAppInstallAd(new NativeAppInstallLoadListener(this));
        adLoader = adLoaderBuilder.withAdListener(new OptionAdListener(this)).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Cancelled picks do nothing. 9072 decodes the returned Uri; 9062 decodes
     * the file at photoFile.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 9072) {
                try {
                    // The chooser's Uri is decoded to fit screenWidth by screenHeight, so a fresh
                    // display measurement must already have run in onCreate.
                    Uri selectedImageUri = data.getData();
                    Bitmap bitmap = ImageManager.decodeScaledBitmap(this, selectedImageUri, screenWidth, screenHeight);
                    // The face is passed on and MainActivity started at once while
                    // FullScreenNativeActivity.nativeAd is null. Otherwise the ad is shown first
                    // with the decoded bitmap, and its skip hands the face on.
                    if (FullScreenNativeActivity.nativeAd == null) {
                        MainActivity.setFaceBitmap(bitmap);
                        startActivity(new Intent(this, MainActivity.class));
                    } else {
                        FullScreenNativeActivity.bitmap = bitmap;
                        startActivity(new Intent(this, FullScreenNativeActivity.class));
                    }
                } catch (Exception e) {
                }
            }
            if (requestCode == 9062) {
                try {
                    // FileProvider turns photoFile into a content Uri under the authority of the
                    // package name plus ".provider", which has to match the provider declared in
                    // the manifest, or getUriForFile throws and the catch below only logs it.
                    MainActivity.setFaceBitmap(ImageManager.decodeScaledBitmap(this, FileProvider.getUriForFile(this, getPackageName() + ".provider", this.photoFile), screenWidth, screenHeight));
                    startActivity(new Intent(this, MainActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * super is not called, so back only shows the rate dialog; its Exit button or a failure while
     * building it is what ends this screen.
     */
    public void onBackPressed() {
        showRateDialog();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option);
        // Display metrics are read first so the static sizes are ready before any picked image is
        // decoded.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenHeight = displaymetrics.heightPixels;
        screenWidth = displaymetrics.widthPixels;
        this.rootLayout = findViewById(R.id.relative_root);
        // When permissions are granted, hasPermissions wires the buttons itself. Otherwise it
        // requests them, and onRequestPermissionsResult wires the buttons if the first one is
        // granted.
        if (hasPermissions()) {
            initMenuButtons();
        }

        nativeAdLayout = findViewById(R.id.native_ad_container);
        admobContainer = findViewById(R.id.native_admob);

        // A Facebook native ad is requested on every create. FacebookAdListener fills
        // nativeAdLayout on success, or falls back to AdMob in admobContainer on error.
        facebookNativeAd = new NativeAd(this, getResources().getString(R.string.fb_native));
        facebookNativeAd.setAdListener(new FacebookAdListener(this));
        facebookNativeAd.loadAd();


    }

    /**
     * Only the first result is checked. An empty array, as from a cancelled
     * request, returns without wiring the buttons.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Storage is added to the request before camera, so with storage granted and camera
        // denied, grantResults[0] is granted and the buttons are still wired.
        if (permissions.length < 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        initMenuButtons();
    }

    /**
     * Wires the buttons as a side effect whenever it returns true. Below API 23 permissions are
     * granted at install time, so it returns true there without checking.
     */
    public boolean hasPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                initMenuButtons();
                return true;
            }
            requestPermissionsIfNeeded();
            return false;
        }
        initMenuButtons();
        return true;
    }

    // Adds a missing permission to the list; false when no rationale should be shown for it
    private boolean checkPermission(List<String> permissionsList, String permission) {
        // A granted permission, or any permission below API 23, adds nothing and returns true.
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            if (!shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Inflates native_main into nativeAdLayout, puts the AdOptionsView first in
     * ad_choices_container, fills the text fields and registers the views for interaction.
     * unregisterView runs first so that views registered earlier for this ad are released.
     */
    final void populateNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();
        this.nativeAdContainer = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_main, this.nativeAdLayout, false);
        this.nativeAdLayout.addView(this.nativeAdContainer);
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, this.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = this.nativeAdContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = this.nativeAdContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = this.nativeAdContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = this.nativeAdContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = this.nativeAdContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = this.nativeAdContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = this.nativeAdContainer.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button are registered as clickable; the media view
        // and icon are passed separately for the ad to render.
        nativeAd.registerViewForInteraction(this.nativeAdContainer, nativeAdMedia, nativeAdIcon, clickableViews);
    }


    /**
     * Opens the store page for this package with the market scheme. When no activity handles that
     * scheme, ActivityNotFoundException leads to the https store page for the same package
     * instead.
     */
    public void rateApp() {
        String appPackageName = getPackageName();
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    AlertDialog.Builder rateDialogBuilder;
    Dialog rateDialog;

    /**
     * Builds a new dialog from layout_rate_us on each call. The second button is relabelled Exit
     * and handled by OptionExitClickListener, and the first goes to rateApp. Any exception while
     * building or showing it finishes the activity.
     */
    public void showRateDialog() {
        try {
            this.rateDialogBuilder = new AlertDialog.Builder(this);
            View view = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.layout_rate_us, null);
            this.rateDialogBuilder.setView(view);
            this.rateDialogBuilder.setCancelable(true);
            Button btnRateUs = view.findViewById(R.id.btnRateUs);
            Button btnLater = view.findViewById(R.id.btnLater);
            btnLater.setText("Exit");
            btnRateUs.setOnClickListener(new RateClickListener(this));
            btnLater.setOnClickListener(new OptionExitClickListener(this));
            // Showing a dialog on an activity that is already finishing can fail because the
            // window is gone, so the dialog is skipped then.
            if (!isFinishing()) {
                this.rateDialog = this.rateDialogBuilder.create();
                this.rateDialog.show();
                // A fully transparent background, so only the inflated layout's own
                // background shows.
                this.rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (Exception e) {
            finish();
        }
    }
}
