/*
 * Full-screen AdMob app-install native ad, supplied through the static nativeAd field. onCreate
 * binds the headline, body, call-to-action, icon and first image into the ad view, then starts a
 * one-second Timer whose CountdownTask counts secondsLeft down until the skip text becomes usable
 * at zero. Back presses are ignored, and the skip listener finishes this screen.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.List;
import java.util.Timer;

public class FullScreenNativeActivity extends AppCompatActivity {
    /**
     * Must be set before this activity starts: onCreate reads it without a null check, and the
     * skip listener sets it back to null.
     */
    public static NativeAppInstallAd nativeAd;
    public static Bitmap bitmap;
    TextView skipTextView;
    /**
     * The first tick fires at 0 ms, so the text reads 5s at once and reaches 0, enabling skip,
     * about five seconds later.
     */
    int secondsLeft = 6;
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.full_screen_native_ad);
        NativeAppInstallAdView adView = findViewById(R.id.nativeAppInstallAdView);
        skipTextView = findViewById(R.id.skipTextView);
        skipTextView.setOnClickListener(new SkipAdClickListener(this));
        ImageView bannerImageView = findViewById(R.id.bannerImageView);
        ImageView iconView = findViewById(R.id.appIconImageView);
        TextView headlineView = findViewById(R.id.headerTextView);
        TextView bodyView = findViewById(R.id.bodyTextView);
        Button callToActionView = findViewById(R.id.installBtn);
        adView.setImageView(bannerImageView);
        adView.setIconView(iconView);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());


        List<NativeAd.Image> images = nativeAd.getImages();
        // With no images, the banner view keeps its layout default.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        adView.setNativeAd(nativeAd);
        startCountdown();
    }


    /**
     * Because super is not called, the back key has no effect.
     */
    @Override
    public void onBackPressed() {
    }

    private void startCountdown() {
        Timer timer = new Timer();
        // The timer is handed to the task so the updater can cancel it at zero.
        timer.schedule(new CountdownTask(this, timer), 0,1000);
    }
}
