// Stand-in for play-services-ads (not served): the listener told when its
// JavaScript engine's page loaded, under its R8 name.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class gt implements Runnable {
    public final long startMillis;
    public final dt engine;
    public final ot pending;
    public final pt factory;
    public final ArrayList<Object> shared;

    public gt(long startMillis, dt engine, ot pending, pt factory, ArrayList<Object> shared) {
        this.startMillis = startMillis;
        this.engine = engine;
        this.pending = pending;
        this.factory = factory;
        this.shared = shared;
    }

    @Override
    public void run() {
        shared.add(engine);
    }
}
