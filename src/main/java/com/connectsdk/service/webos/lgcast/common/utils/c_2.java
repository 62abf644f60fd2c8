/*
 * Carries one deferred action, picked by an integer kind when the Runnable is built, to whatever
 * thread or handler later runs it. The constructor only stores kind and target, and run reads them
 * once, so an instance always does the same action.
 */
package com.connectsdk.service.webos.lgcast.common.utils;

import android.widget.Toast;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityPurchaseDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity;

import callbacks.CompletionCallback;

import checks.NullChecks;

import app.permission.ActivityHost;

import app.cast.ui.PictureAdapter;

/**
 * Runs one of four actions picked by kind. The type of target must match the kind: 0 a String, 1 a
 * CompletionCallback, 2 an ActivityPurchaseDortavo, any other value a PictureAdapter. A mismatch
 * throws ClassCastException.
 */
public final class c_2 implements Runnable {
    public final int kind;
    public final Object target;

    public c_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 drops through its empty case out of the switch to the Logger call. Kinds 1 and 2
        // return inside their cases, and every other value, negative ones included, lands in
        // default.
        switch (kind) {
            default: {
                PictureAdapter pictureAdapter = (PictureAdapter) target;
                NullChecks.checkParameter("this$0", pictureAdapter);
                pictureAdapter.sending = false;
                return;
            }
            case 2: {
                ActivityPurchaseDortavo activityPurchaseDortavo = (ActivityPurchaseDortavo) target;
                int noResult = ActivityPurchaseDortavo.NO_RESULT;
                NullChecks.checkParameter("this$0", activityPurchaseDortavo);
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activityPurchaseDortavo, activityPurchaseDortavo.getString(R.string.premium_unlocked_enjoy), 0).show();
                // This static flag is set before the purchase screen is closed, so the unlock is
                // already visible to MainActivity when the user returns.
                MainActivity.premiumUnlocked = true;
                activityPurchaseDortavo.onBackPressed();
                return;
            }
            case 1: {
                CompletionCallback callback = (CompletionCallback) target;
                int hostState = ActivityHost.hostState;
                NullChecks.checkParameter("$callback", callback);
                callback.complete();
                return;
            }
            case 0:
        }
        // Only kind 0 reaches this line. A null target passes the String cast and is handed on as
        // null.
        Logger.a((String) target);
    }
}
