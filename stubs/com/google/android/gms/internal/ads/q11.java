// Stand-in for play-services-ads (not served): the click and event wiring of a
// banner view under its R8 name.
package com.google.android.gms.internal.ads;

public final class q11 {
    public final q30 source;
    public final a40 result;
    public final gf1 requestData;
    public final v70 view;
    public final uf1 settings;
    public final boolean enabled;
    public final br flags;
    public final s01 tracker;

    public q11(q30 source, a40 result, gf1 requestData, v70 view, uf1 settings, boolean enabled, br flags, s01 tracker) {
        this.source = source;
        this.result = result;
        this.requestData = requestData;
        this.view = view;
        this.settings = settings;
        this.enabled = enabled;
        this.flags = flags;
        this.tracker = tracker;
    }
}
