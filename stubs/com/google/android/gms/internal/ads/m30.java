// Stand-in for play-services-ads (not served): its error log under its R8 name.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class m30 {
    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
