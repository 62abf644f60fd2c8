// Stand-in for an R8-merged holder of the ads package: as BinaryPrefs' (not served) listener k is
// the set of keys loaded; as the ads engine's loaded listener it wraps the kind 3 target.
package com.google.android.gms.internal.ads;

import java.util.HashSet;
import java.util.Set;

public final class h51 {
    public final int kind;
    public final Object target;
    public final Set<String> k = new HashSet<>();

    public h51(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
