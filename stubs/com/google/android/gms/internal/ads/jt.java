// Stand-in for play-services-ads (not served): the /requestReload handler of its
// JavaScript engine under its R8 name.
package com.google.android.gms.internal.ads;

public final class jt {
    public final pt factory;
    public final dt engine;
    public final zd0 holder;

    public jt(pt factory, dt engine, zd0 holder) {
        this.factory = factory;
        this.engine = engine;
        this.holder = holder;
    }
}
