// Stand-in for play-services-ads (not served): an ad request's signals under its
// R8 name; b.n is the render config.
package com.google.android.gms.internal.ads;

public final class pf1 {
    public final Signals b = new Signals();

    public static final class Signals {
        public Object n = new if1();
    }
}
