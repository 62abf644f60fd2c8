// Stand-in for play-services-ads (not served): a protobuf message under its R8
// name; f gives its bytes.
package com.google.android.gms.internal.ads;

public final class sa_2 {
    public final byte[] bytes;

    public sa_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] f() {
        return bytes.clone();
    }
}
