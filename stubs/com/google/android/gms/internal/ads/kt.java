// Stand-in for play-services-ads (not served): the timeout of an engine load under
// its R8 name: it fails the load unless the page loaded.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class kt implements Runnable {
    public final long startMillis;
    public final dt engine;
    public final ot pending;
    public final pt factory;
    public final ArrayList<Object> shared;

    public kt(long startMillis, dt engine, ot pending, pt factory, ArrayList<Object> shared) {
        this.startMillis = startMillis;
        this.engine = engine;
        this.pending = pending;
        this.factory = factory;
        this.shared = shared;
    }

    @Override
    public void run() {
        if (shared.isEmpty()) pending.i();
    }
}
