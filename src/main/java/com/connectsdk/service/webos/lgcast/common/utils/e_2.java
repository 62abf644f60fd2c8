/*
 * Puts four callback interfaces on one object holding a kind and a target, so the same constructor
 * shape can be handed to a timer, a mirroring screen-state event, an event-store query and an ad
 * permission result. apply walks a cursor and records each row with the store as a dropped event.
 * onResult resets an ad counter, then closes the whiteboard or opens the media files screen. The
 * other two callbacks only forward the target to static helpers.
 */
package com.connectsdk.service.webos.lgcast.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.Toast;

import com.connectsdk.service.webos.lgcast.screenmirroring.service.MirroringService;
import com.connectsdk.service.webos.lgcast.screenmirroring.service.MirroringServiceEvent;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityMediaFilesDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardDortavo;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import checks.NullChecks;

import app.ads.AdManager;




import app.prefs.PrefHelper;

import app.prefs.PermissionState;

/**
 * One class serves four listener interfaces. apply always treats target as a SQLiteEventStore.
 * onScreenOnOffChanged always treats it as a MirroringService, and onTime as a ProgressUtil. Only
 * onResult reads kind.
 */
public final class e_2
implements TimerUtil.TimerListener,
MirroringServiceEvent.ScreenOnOffListener,
SQLiteEventStore.Function,
AdManager.PermissionCallback {
    public final int kind;
    public final Object target;

    @Override
    public final Object apply(Object result) {
        SQLiteEventStore cursorDatabaseHelper = (SQLiteEventStore) this.target;
        Cursor cursor = (Cursor) result;
        Encoding details = SQLiteEventStore.PROTOBUF_ENCODING;
        // getClass is a null check: a null target throws NullPointerException here, before any row
        // is read.
        cursorDatabaseHelper.getClass();
        // Every row read here is recorded as dropped after too many retries
        while (cursor.moveToNext()) {
            // Column 0 is read as the id and column 1 as the name, so the query behind this cursor
            // must select them in that order.
            int id = cursor.getInt(0);
            String name = cursor.getString(1);
            LogEventDropped.Reason status = LogEventDropped.Reason.MAX_RETRIES_REACHED;
            cursorDatabaseHelper.recordLogEventDropped(id, status, name);
        }
        // The function runs only for its side effects. An empty cursor records nothing and still
        // returns null.
        return null;
    }

    @Override
    public final void onResult(boolean shown) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 3 leaves the switch through its empty case to the MainActivity branch. Every other
        // kind, 0 included, takes the whiteboard branch.
        switch (kind) {
            default: {
                Activity activity = (ActivityWhiteboardDortavo) target;
                int mode = ActivityWhiteboardDortavo.DEFAULT_MODE;
                NullChecks.checkParameter("this$0", activity);
                // The counter is reset only when shown is true; the toast and finish happen either
                // way.
                if (shown) {
                    PrefHelper.getInstance(activity).getClass();
                    PrefHelper.setCounter(0);
                }
                Toast.makeText(activity, "Saved Successfully", 0).show();
                activity.finish();
                return;
            }
            case 3:
        }
        MainActivity mainActivity = (MainActivity) target;
        NullChecks.checkParameter("this$0", mainActivity);
        if (shown) {
            // The field is only checked, never read. An unset prefsPurchaseDortavo throws before
            // the static counter is reset.
            if (mainActivity.prefsPurchaseDortavo == null) {
                NullChecks.throwUninitialized("prefsPurchaseDortavo");
                throw null;
            }
            PrefHelper.setCounter(0);
        }
        // The shared media type is reset to 0 before the media files screen opens on tab 0.
        PermissionState.mediaType = 0;
        mainActivity.startActivity(new Intent(mainActivity, ActivityMediaFilesDortavo.class).putExtra("tab", 0));
    }

    public e_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScreenOnOffChanged(boolean screenOn) {
        MirroringService.c((MirroringService) this.target, screenOn);
    }

    @Override
    public final void onTime() {
        ProgressUtil.d((ProgressUtil) this.target);
    }
}
