package com.google.android.gms.internal.ads;

import com.koushikdutta.async.http.BodyDecoderException;

/** AndroidAsync's BodyDecoderException under its R8 name; kind 0: a body with no usable length. */
public final class iy extends BodyDecoderException {
    public iy(int kind) {
        super("not using chunked encoding, and no content-length found.");
    }
}
