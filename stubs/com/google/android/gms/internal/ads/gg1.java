// Stand-in for a pair holder of BinaryPrefs (not served) that R8 merged into the ads package: the
// two files of a preference, a and k.
package com.google.android.gms.internal.ads;

public final class gg1 {
    public final Object a;
    public final Object k;

    public gg1(Object a, Object k) {
        this.a = a;
        this.k = k;
    }
}
