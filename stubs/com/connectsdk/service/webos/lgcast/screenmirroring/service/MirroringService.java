// Stand-in for com.connectsdk.service.webos.lgcast.screenmirroring.service.MirroringService of the
// LG cast part of the Connect SDK (not on Maven Central), only as far as the app's merged callback
// holders call it: the two event handlers (screen on/off, accessibility setting) that its listeners
// forward to, and its capture step. No LG TV mirrors here, so they do nothing.
package com.connectsdk.service.webos.lgcast.screenmirroring.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MirroringService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void b(MirroringService service, boolean accessibilityEnabled) {
    }

    public static void c(MirroringService service, boolean screenOn) {
    }

    public static void d(MirroringService service) {
    }
}
