/*
 * Serves four callback interfaces from one class, keyed by a kind code and a target object fixed
 * at construction. The accessibility and Supplier callbacks use only the target, cast to
 * MirroringService and AdsHolder. The billing callback touches neither field and writes a purchase
 * flag to shared preferences. onResult branches on the kind to open the media files screen or
 * close the whiteboard.
 */
package com.connectsdk.service.webos.lgcast.screenmirroring.service;

import app.ads.AdManager;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.PurchasesResponseListener;

import com.android.billingclient.api.BillingResult;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityMediaFilesDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityScreenCastingDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardDortavo;

import holder.AdsHolder;

import java.util.Collection;
import java.util.List;

import app.prefs.PrefHelper;
import app.prefs.PermissionState;

import java.util.function.Supplier;

// Shared callback class; a selects which activity onResult acts for, k is the captured target.
public final class c_2 implements MirroringServiceEvent.AccessibilitySettingListener, PurchasesResponseListener, Supplier<Object>, AdManager.PermissionCallback {
    /**
     * Only onResult reads this code, where 4, 5 and every other value take separate branches.
     */
    public final int a;
    public final Object k;

    @Override
    public final void onAccessibilitySettingChanged(boolean accessibilityEnabled) {
        MirroringService.b((MirroringService) this.k, accessibilityEnabled);
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        // Code 0 is the billing library's OK; on any other code the stored flag stays as it was.
        // An empty list stores false, and one or more purchases store true.
        if (billingResult.getResponseCode() == 0) {
            Log.d("splashTest", "Lifetime : " + list.size() + " size");
            boolean purchased = !((Collection) list).isEmpty();
            PrefHelper.preferences.edit().putBoolean("getAppPurchasedLifetime", purchased).apply();
        }
    }

    @Override
    public final void onResult(boolean permission) {
        int kind = this.a;
        Object target = this.k;
        // Kinds 4 and 5 open media files. Every other kind casts k to ActivityWhiteboardDortavo, so
        // a wrong pairing fails with ClassCastException.
        switch (kind) {
            case 4:
                {
                    MainActivity activity = (MainActivity) target;
                    // The reset depends on permission, but mediaType and the tab extra are set
                    // either way: 0 here and 1 for kind 5, so the media screen opens on the
                    // matching tab.
                    if (permission) {
                        PrefHelper.setCounter(0);
                    }
                    PermissionState.mediaType = 0;
                    activity.startActivity(new Intent(activity, ActivityMediaFilesDortavo.class).putExtra("tab", 0));
                    return;
                }
            case 5:
                {
                    ActivityScreenCastingDortavo activity = (ActivityScreenCastingDortavo) target;
                    if (permission) {
                        PrefHelper.setCounter(0);
                    }
                    PermissionState.mediaType = 1;
                    activity.startActivity(new Intent(activity, ActivityMediaFilesDortavo.class).putExtra("tab", 1));
                    return;
                }
            default:
                {
                    // Unlike kinds 4 and 5, this branch calls PrefHelper.getInstance with the
                    // activity before resetting the counter.
                    ActivityWhiteboardDortavo activity = (ActivityWhiteboardDortavo) target;
                    if (permission) {
                        PrefHelper.getInstance(activity);
                        PrefHelper.setCounter(0);
                    }
                    // Duration 0 is Toast.LENGTH_SHORT; the whiteboard activity is finished right
                    // after the toast is queued.
                    Toast.makeText(activity, activity.getString(R.string.saved_successfully), 0).show();
                    activity.finish();
                    return;
                }
        }
    }

    @Override
    public final Object get() {
        ((AdsHolder) this.k).handler.handle();
        return null;
    }

    public c_2(int kind, Object target) {
        this.a = kind;
        this.k = target;
    }
}
