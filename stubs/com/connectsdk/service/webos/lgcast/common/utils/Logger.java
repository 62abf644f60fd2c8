// Stand-in for com.connectsdk.service.webos.lgcast.common.utils.Logger of the LG cast part of the
// Connect SDK (not on Maven Central), only as far as the app's merged holders call it: a line of
// the LG cast log.
package com.connectsdk.service.webos.lgcast.common.utils;

import android.util.Log;

public class Logger {
    public static void a(String message) {
        Log.d("LGCast", message);
    }
}
