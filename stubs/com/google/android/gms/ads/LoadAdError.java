// Stand-in for com.google.android.gms.ads.LoadAdError of the Google Mobile Ads SDK
// (com.google.android.gms:play-services-ads, not on Maven Central): why an ad did not load.
package com.google.android.gms.ads;

public final class LoadAdError {
}
