// Stand-in for play-services-ads (not served): its ad loading failure under its
// R8 name.
package com.google.android.gms.internal.ads;

public final class t70 extends Exception {
    public t70(String message) {
        super(message);
    }
}
