// Stand-in for play-services-ads (not served): the proxy of a remote reward item
// under its R8 name.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class i00 implements j00 {
    public final IBinder binder;

    public i00(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
