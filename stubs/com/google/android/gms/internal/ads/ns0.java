// Stand-in for play-services-ads (not served): the sizing of an ad web view under its
// R8 name; b gives the future of the view at that size.
package com.google.android.gms.internal.ads;

import androidx.concurrent.futures.ResolvableFuture;

public final class ns0 {
    public static c9.a_2 b(v70 view, int width, int height) {
        ResolvableFuture<Object> sized = ResolvableFuture.create();
        sized.set(view);
        return new c9.a_2(sized);
    }
}
