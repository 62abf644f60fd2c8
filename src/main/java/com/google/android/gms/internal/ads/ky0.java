package com.google.android.gms.internal.ads;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * LifecycleOwner.lifecycleScope under the name the merged observers call.
 */
public final class ky0 {
    public static LifecycleCoroutineScopeImpl q(LifecycleOwner owner) {
        return (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
