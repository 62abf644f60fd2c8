// Stand-in for play-services-ads (not served): its ad web view under its R8 name;
// G0 sets what it shows.
package com.google.android.gms.internal.ads;

public final class v70 {
    public Object content;

    public void G0(Object content) {
        this.content = content;
    }
}
