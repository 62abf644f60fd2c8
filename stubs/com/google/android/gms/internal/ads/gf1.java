// Stand-in for play-services-ads (not served): an ad response's data under its R8
// name: W the view's content, a0 the render timeout, s the ad size.
package com.google.android.gms.internal.ads;

public final class gf1 {
    public Object W;
    public int a0;
    public lf1 s = new lf1();
}
