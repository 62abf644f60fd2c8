// Stand-in for play-services-ads (not served): its JavaScript engine under its
// R8 name. No web view exists here, so making one always fails and no ad script ever runs.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class dt {
    public final View a = new View();
    public final Map<String, Object> handlers = new HashMap<>();
    public String page;

    public dt(Context context, Object versionInfo) {
        throw new UnsupportedOperationException("No ad web view here");
    }

    /** Registers the handler of a GMSG path. */
    public void F(String path, Object handler) {
        handlers.put(path, handler);
    }

    public static void a(Runnable task) {
        adsutil.HandlerHolder.mainHandler.post(task);
    }

    /** The engine's web view; b0 gives its client, whose s is told when the page loaded. */
    public static final class View {
        public final Client client = new Client();

        public Client b0() {
            return client;
        }
    }

    public static final class Client {
        public Object s;
    }
}
