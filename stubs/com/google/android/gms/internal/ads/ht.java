// Stand-in for play-services-ads (not served): the /jsLoaded handler of its
// JavaScript engine under its R8 name.
package com.google.android.gms.internal.ads;

public final class ht {
    public final pt factory;
    public final long startMillis;
    public final ot pending;
    public final dt engine;

    public ht(pt factory, long startMillis, ot pending, dt engine) {
        this.factory = factory;
        this.startMillis = startMillis;
        this.pending = pending;
        this.engine = engine;
    }
}
