// Stand-in for play-services-ads (not served): its ad web view factory under its
// R8 name. No ad view can be made here, so a always fails.
package com.google.android.gms.internal.ads;

public final class os0 {
    public v70 a(u5.z3_2 adSize, gf1 requestData, if1 config) throws t70 {
        throw new t70("No ad view here");
    }
}
