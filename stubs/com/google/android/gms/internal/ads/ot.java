// Stand-in for play-services-ads (not served): a JavaScript engine being loaded,
// under its R8 name; i marks the load failed.
package com.google.android.gms.internal.ads;

public final class ot {
    public boolean failed;

    public void i() {
        failed = true;
    }
}
