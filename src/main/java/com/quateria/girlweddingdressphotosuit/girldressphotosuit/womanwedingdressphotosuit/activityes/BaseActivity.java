/*
 * Base activity that requests Google Mobile Ads native ads and fills a content-ad layout.
 * loadNativeAds reads the ad unit and app ids from resources, initializes the SDK, then calls
 * refreshAd, which sets up an AdLoader for the requested formats and sends one request. Results go
 * to separate listener classes that get this activity and the container, and populateContentAdView
 * binds a content ad's assets to its view. refreshAd relies on loadNativeAds having run first,
 * because it reads adUnitId, which only loadNativeAds sets.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

public class BaseActivity extends AppCompatActivity {

    /**
     * Both ids are filled from string resources by loadNativeAds.
     */
    public String appId = "";
    public String adUnitId = "";


    public void refreshAd(boolean requestAppInstall, boolean requestContent, final FrameLayout adsContainer) {

        Log.e("TAG", "refreshAd: " + requestAppInstall + "  >>> " + requestContent);
        // With neither format requested there is nothing to load, so a toast is shown and no
        // request is made.
        if (!(requestAppInstall || requestContent)) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        final AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), adUnitId);

        if (requestAppInstall) {
            // Each format gets its own callback, so when both are requested, whichever ad type is
            // served reaches its matching listener.
            builder.forAppInstallAd(new BaseNativeAppInstallListener(this));
        }

        if (requestContent) {
            builder.forContentAd(new ContentAdLoadedListener(this, adsContainer));
        }

        // Video in native ads starts with the sound on.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // BaseAdListener gets both this activity and the same container that the content-ad
        // listener receives.
        AdLoader adLoader = builder.withAdListener(new BaseAdListener(this, adsContainer))
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void loadNativeAds(boolean requestAppInstall,boolean requestContent,FrameLayout adsContainer) {
        adUnitId = getResources().getString(R.string.nativ_adid);
        appId = getResources().getString(R.string.admob_app_id);
        // Initializes the SDK with the app id before refreshAd sends the request.
        MobileAds.initialize(this, appId);
        Log.e("TAG", "LoadNativeAdds: ");
        refreshAd(requestAppInstall,requestContent,adsContainer);
    }

    /**
     * Each asset view is registered on the NativeContentAdView first so that the getters below
     * return it; the text casts expect these ids to be TextViews in the layout.
     */
    final void populateContentAdView(NativeContentAd nativeContentAd, NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());

        List<NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown; with no images, the image view keeps whatever it showed
        // before.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // The logo is optional, so hide its view when there is none.
        NativeAd.Image logoImage = nativeContentAd.getLogo();
        if (logoImage == null) {
            // INVISIBLE rather than GONE keeps the logo's space in the layout.
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }
}
