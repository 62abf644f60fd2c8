package com.google.android.gms.internal.ads;

import app.coroutines.context.Continuation;

import oc.g_2;

/** kotlin's intercepted() under the R8-merged name the timing copy calls: no interceptor here. */
public final class ky0 {
    public static Continuation s(g_2 frame) {
        return frame;
    }
}
