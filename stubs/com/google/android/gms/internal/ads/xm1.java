// Stand-in for play-services-ads (not served): its clearcut logger under its R8
// name. No log is ever sent here: b (logging on) stays false and the event a only keeps its fields.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class xm1 {
    public final Event a = new Event();
    public final boolean b;

    private xm1(boolean enabled) {
        this.b = enabled;
    }

    public static xm1 a(Context context, String logSource) {
        return new xm1(false);
    }

    public static final class Event {
        public byte[] payload;
        public int eventCode;

        public void i0(byte[] payload) { this.payload = payload; }
        public void T(int code) { }
        public void z(int eventCode) { this.eventCode = eventCode; }
        public void e() { }
        public void n() { }
    }
}
