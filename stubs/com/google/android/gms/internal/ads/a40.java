// Stand-in for play-services-ads (not served): the holder of a built ad component
// under its R8 name.
package com.google.android.gms.internal.ads;

public final class a40 {
    public Object component;

    public void a(Object component) {
        this.component = component;
    }
}
