// Stand-in for play-services-ads (not served): a page load of its JavaScript
// engine under its R8 name (kind 0 a script page, 1 a wrapped page).
package com.google.android.gms.internal.ads;

public final class cg_2 implements Runnable {
    public final int kind;
    public final dt engine;
    public final String page;

    public cg_2(int kind, dt engine, String page) {
        this.kind = kind;
        this.engine = engine;
        this.page = page;
    }

    @Override
    public void run() {
        engine.page = page;
    }
}
