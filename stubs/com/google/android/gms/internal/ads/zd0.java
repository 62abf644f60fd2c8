// Stand-in for an R8-merged holder of the ads package: as BinaryPrefs' cache (not served) k maps
// keys to values; as the ads engine's reload holder (kind 2) f sets the handler it holds.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public final class zd0 {
    public final int kind;
    public final Map<String, Object> k = new HashMap<>();
    public Object handler;

    public zd0(int kind) {
        this.kind = kind;
    }

    public void f(Object handler) {
        this.handler = handler;
    }
}
