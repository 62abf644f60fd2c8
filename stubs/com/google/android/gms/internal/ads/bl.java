// Stand-in for play-services-ads (not served): its flag keys under their R8
// name; c is the wait in milliseconds for a JavaScript engine to load.
package com.google.android.gms.internal.ads;

public final class bl {
    public static final String c = "js_engine_load_timeout_ms";
}
