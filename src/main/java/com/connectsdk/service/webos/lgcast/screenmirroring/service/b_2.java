/*
 * Adapts one stored context to two callback interfaces: onEvent hands the context to
 * MirroringService.d, and onResult may reset the PrefHelper counter and then opens the whiteboard
 * editor.
 */
package com.connectsdk.service.webos.lgcast.screenmirroring.service;

import app.ads.AdManager;

import android.content.ContextWrapper;
import android.content.Intent;

import capture.CaptureCallback;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardListDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardDortavo;

import app.prefs.PrefHelper;

/**
 * One instance serves either callback: for onEvent, a must be a MirroringService; for onResult, it
 * must be an ActivityWhiteboardListDortavo. Otherwise the cast throws ClassCastException.
 */
public final class b_2 implements CaptureCallback, AdManager.PermissionCallback {
    public final ContextWrapper a;

    public b_2(ContextWrapper contextWrapper) {
        this.a = contextWrapper;
    }

    @Override
    public final void onEvent() {
        MirroringService.d((MirroringService) this.a);
    }

    @Override
    public final void onResult(boolean permission) {
        ActivityWhiteboardListDortavo activity = (ActivityWhiteboardListDortavo) this.a;
        // The counter drops to 0 only when permission is true, but the whiteboard screen is
        // started from the list activity either way.
        if (permission) {
            PrefHelper.getInstance(activity);
            PrefHelper.setCounter(0);
        }
        activity.startActivity(new Intent(activity, ActivityWhiteboardDortavo.class));
    }
}
