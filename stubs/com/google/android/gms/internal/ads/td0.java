// Stand-in for play-services-ads (not served): a render timeout policy under its
// R8 name.
package com.google.android.gms.internal.ads;

public final class td0 {
    public final int timeout;
    public final int retries;

    public td0(int timeout, int retries) {
        this.timeout = timeout;
        this.retries = retries;
    }
}
