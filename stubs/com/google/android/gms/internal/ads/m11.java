// Stand-in for play-services-ads (not served): the ad-loaded event of a banner view
// under its R8 name.
package com.google.android.gms.internal.ads;

public final class m11 implements Runnable {
    public final v70 view;

    public m11(v70 view) {
        this.view = view;
    }

    @Override
    public void run() {
    }
}
