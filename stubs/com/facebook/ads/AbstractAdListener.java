// Stand-in for the Facebook Audience Network SDK: no ad network is reached; every load answers "no fill".
package com.facebook.ads;

public abstract class AbstractAdListener {
    public void onAdLoaded(Ad ad) {
    }

    public void onError(Ad ad, AdError error) {
    }
}
