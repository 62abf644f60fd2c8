package com.google.android.gms.internal.play_billing;

import oc.g_2;

/** kotlin's DebugProbes.probeCoroutineSuspended under an R8-merged name: no probes here. */
public final class h0_2 {
    public static void r(g_2 frame) {
    }
}
