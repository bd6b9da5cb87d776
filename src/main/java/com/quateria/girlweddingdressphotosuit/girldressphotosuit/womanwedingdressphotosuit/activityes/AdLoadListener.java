/*
 * Facebook banner listener: once an ad loads it shows the given layout, and on an error it hides
 * that layout and calls the activity's loadAdmobBanner.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class AdLoadListener extends AbstractAdListener {
    final MainActivity activity;
    final LinearLayout layout;

    AdLoadListener(MainActivity activity, LinearLayout linearLayout) {
        this.activity = activity;
        this.layout = linearLayout;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        super.onAdLoaded(ad);

        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        super.onError(ad, adError);
        // GONE, unlike INVISIBLE, also releases the layout's space, so the failed slot takes no
        // room.
        layout.setVisibility(View.GONE);
        activity.loadAdmobBanner();
    }
}
