// Stand-in for play-services-ads (not served): a page load of its JavaScript
// engine under its R8 name (kind 3 an HTML page).
package runnables;

import com.google.android.gms.internal.ads.dt;

public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final dt engine;
    public final String page;

    public IndexedRunnable(int kind, dt engine, String page) {
        this.kind = kind;
        this.engine = engine;
        this.page = page;
    }

    @Override
    public void run() {
        engine.page = page;
    }
}
