// Stand-in for BinaryPrefs' (not served) failed-operation exception, under its R8 name.
package com.google.android.gms.internal.ads;

public final class a22 extends RuntimeException {
    public a22(Throwable cause) {
        super(cause);
    }
}
