// Stand-in for play-services-ads (not served): its trace log.
package adsutil;

import android.util.Log;

public final class Trace {
    public static void trace(String message) {
        if (Log.isLoggable("Ads", Log.VERBOSE)) Log.v("Ads", message);
    }
}
