// Stand-in for play-services-ads (not served): its banner ad loader under its R8
// name: the parts a banner view is built with.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class o11 {
    public final Factory a = new Factory();
    public final os0 b = new os0();
    public final uf1 c = new uf1();
    public final Executor d = x30.f;
    public final q30 e = new q30();
    public final br f = new br();
    public final boolean g = false;
    public final s01 h = new s01();

    /** Makes the ad component of a built view. */
    public static final class Factory {
        public aa0 a(k2.c_2 adContext, vm0 view, td0 policy) {
            return new aa0();
        }
    }
}
