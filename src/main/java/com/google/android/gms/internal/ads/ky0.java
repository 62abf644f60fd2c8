package com.google.android.gms.internal.ads;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.coroutines.context.Continuation;

import oc.g_2;

/**
 * LifecycleOwner.lifecycleScope under the name the merged observers call (q), and kotlin's
 * intercepted() as the timing copy calls it (s): no interceptor here.
 */
public final class ky0 {
    public static LifecycleCoroutineScopeImpl q(LifecycleOwner owner) {
        return (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static Continuation s(g_2 frame) {
        return frame;
    }
}
