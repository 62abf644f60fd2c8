// Stand-in for play-services-ads (not served): a protobuf builder under its R8
// name; e gives the message built.
package com.google.android.gms.internal.ads;

public final class oa_2 {
    public final sa_2 message;

    public oa_2(sa_2 message) {
        this.message = message;
    }

    public Object e() {
        return message;
    }
}
