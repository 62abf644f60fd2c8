// Stand-in for play-services-ads (not served): its JavaScript engine factory
// under its R8 name: context b, script path c, version info d.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class pt {
    public final Context b;
    public final String c;
    public final Object d;

    public pt(Context context, String javascriptPath, Object versionInfo) {
        this.b = context;
        this.c = javascriptPath;
        this.d = versionInfo;
    }
}
