package com.google.android.gms.internal.ads;

import kotlin.ResultKt;

/**
 * The short name the capture settings collectors (drarazo) call for Kotlin's Result check: a
 * failed result passed to a resumed coroutine is thrown.
 */
public final class u_2 {
    public static void w(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
