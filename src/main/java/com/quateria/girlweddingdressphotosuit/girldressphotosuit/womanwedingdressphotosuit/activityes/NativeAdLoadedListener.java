/*
 * Shows the AdMob unified native ad in the layout's TemplateView. FacebookAdListener requests that
 * ad on its error path. The template's main background is the colour that path stored in
 * OptionActivity.errorBackground. The field is set before the request is made, so it is ready when
 * this callback runs.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final FacebookAdListener listener;

    NativeAdLoadedListener(FacebookAdListener facebookAdListener) {
        this.listener = facebookAdListener;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(listener.activity.errorBackground).build();
        TemplateView template = listener.activity.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(unifiedNativeAd);
    }
}
