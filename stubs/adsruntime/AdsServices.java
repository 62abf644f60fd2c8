// Stand-in for play-services-ads (not served): its service registry: a clock and
// an error reporter that logs.
package adsruntime;

import android.util.Log;

public final class AdsServices {
    public static final AdsServices instance = new AdsServices();
    public final Clock clock = new Clock();
    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class Clock {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }

    public static final class ErrorReporter {
        public void report(String where, Throwable error) {
            Log.w("Ads", where, error);
        }
    }
}
