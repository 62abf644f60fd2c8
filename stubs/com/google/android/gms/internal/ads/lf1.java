// Stand-in for play-services-ads (not served): an ad size under its R8 name: a
// height, b width.
package com.google.android.gms.internal.ads;

public final class lf1 {
    public int a;
    public int b;
}
