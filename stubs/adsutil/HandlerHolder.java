// Stand-in for play-services-ads (not served): its main-thread handler.
package adsutil;

import android.os.Handler;
import android.os.Looper;

public final class HandlerHolder {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
