// Stand-in for play-services-ads (not served): a banner view with its wiring under
// its R8 name.
package com.google.android.gms.internal.ads;

public final class vm0 {
    public final q11 wiring;
    public final v70 view;

    public vm0(q11 wiring, v70 view) {
        this.wiring = wiring;
        this.view = view;
    }
}
