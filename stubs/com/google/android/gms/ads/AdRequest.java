// Stand-in for com.google.android.gms.ads.AdRequest of the Google Mobile Ads SDK
// (com.google.android.gms:play-services-ads, not on Maven Central): an ad request.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
