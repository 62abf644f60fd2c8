// Stand-in for play-services-ads (not served): an ad request's settings under its
// R8 name; e is the ad size.
package com.google.android.gms.internal.ads;

public final class uf1 {
    public u5.z3_2 e = new u5.z3_2();
}
