// Stand-in for com.google.android.gms.ads.AdListener of the Google Mobile Ads SDK
// (com.google.android.gms:play-services-ads, not on Maven Central): ad load events.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
