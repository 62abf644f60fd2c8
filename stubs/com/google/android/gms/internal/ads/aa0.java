// Stand-in for play-services-ads (not served): a built ad component under its R8
// name: J its overlay, E its events.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class aa0 {
    public final Overlay overlay = new Overlay();
    public final Events events = new Events();

    public Overlay J() {
        return overlay;
    }

    public Events E() {
        return events;
    }

    public static final class Overlay {
        public v70 view;

        public void a(v70 view, boolean enabled, br flags) {
            this.view = view;
        }
    }

    public static final class Events {
        public void Q(Runnable listener, Executor executor) {
            executor.execute(listener);
        }
    }
}
