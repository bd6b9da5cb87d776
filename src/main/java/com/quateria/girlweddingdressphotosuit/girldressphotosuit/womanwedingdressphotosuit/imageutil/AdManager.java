/*
 * Lazily created single instance that holds one interstitial from each of two ad networks and
 * shows whichever one is loaded. The listeners it attaches chain the loads: dismissing the
 * com.facebook.ads interstitial reloads it, a load error on it triggers loadAdMobAd, and closing
 * the AdMob interstitial calls loadFacebookAd again. Both fields start as null, so a load method
 * must run before showAd can show anything.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.imageutil;

import android.content.Context;

import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {
    private static AdManager instance;
    public com.facebook.ads.InterstitialAd facebookInterstitial;
    public InterstitialAd admobInterstitial;


    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }
    public void showAd(Context context) {
        showInterstitial(context);
    }


    public void loadFacebookAd(Context context) {
        facebookInterstitial = new com.facebook.ads.InterstitialAd(context, context.getResources().getString(R.string.fb_industrial));
        facebookInterstitial.setAdListener(new FacebookAdListener(this, context));
        facebookInterstitial.loadAd();
    }

    /**
     * The com.facebook.ads ad is preferred, and AdMob is used only as a fallback when it is
     * loaded. If neither ad is ready, the call does nothing.
     */
    public void showInterstitial(Context context) {
        if (facebookInterstitial != null) {
            if (facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();
            } else if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                admobInterstitial.show();
            }
        } else if (admobInterstitial != null && admobInterstitial.isLoaded()) {
            admobInterstitial.show();
        }
    }


    public void loadAdMobAd(Context context) {
        admobInterstitial = new InterstitialAd(context);
        admobInterstitial.setAdUnitId(context.getResources().getString(R.string.ad_mon_industrial));
        admobInterstitial.loadAd(new AdRequest.Builder().build());
        admobInterstitial.setAdListener(new AdMobCloseListener(this, context));
    }

}
