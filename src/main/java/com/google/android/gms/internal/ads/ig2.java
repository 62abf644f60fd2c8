package com.google.android.gms.internal.ads;

/** kotlin.NoWhenBranchMatchedException under its R8 name. */
public final class ig2 extends kotlin.NoWhenBranchMatchedException {
}
