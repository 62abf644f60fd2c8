/*
 * Puts four unrelated callbacks onto one stored owner: a billing purchases query, an ad permission
 * result, a Play services task completion and a timer tick. Each callback casts owner to the type
 * it needs, so an instance works only for the callback that matches the owner it was built with.
 * The billing path saves whether any purchase exists, and the permission path resets an ad counter
 * before it navigates.
 */
package com.connectsdk.service.webos.lgcast.common.utils;

import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivitySplashDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityMediaFilesDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityScreenCastingDortavo;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import checks.NullChecks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.ads.AdManager;

import com.android.billingclient.api.PurchasesResponseListener;




import app.prefs.AppUtils;

import app.prefs.PrefHelper;

import callbacks.CompletionCallback;

/**
 * The type of owner depends on which callback fires. It is ActivitySplashDortavo for
 * onQueryPurchasesResponse, ActivityScreenCastingDortavo for onResult, CompletionCallback for
 * onComplete and ProgressUtil for onTime.
 */
public final class g_2
implements TimerUtil.TimerListener,
PurchasesResponseListener,
AdManager.PermissionCallback,
OnCompleteListener {
    public final Object owner;

    public g_2(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        ActivitySplashDortavo activitySplashDortavo = (ActivitySplashDortavo) this.owner;
        NullChecks.checkParameter("this$0", activitySplashDortavo);
        NullChecks.checkParameter("billingResult1", billingResult);
        NullChecks.checkParameter("list", list);
        // Response code 0 is BillingResponseCode.OK. On any other code nothing is written, so the
        // saved premium flag keeps its earlier value.
        if (billingResult.getResponseCode() == 0) {
            Log.d("splashTest", "Subs : " + list.size() + " size");
            // prefHelper is only checked for initialisation. The write below goes through the
            // static preferences.
            if (activitySplashDortavo.prefHelper == null) {
                NullChecks.throwUninitialized("prefHelper");
                throw null;
            }
            // Any entry in the list sets premiumPurchase true, whatever its product or state; for
            // example, three subscriptions give true and an empty list writes false. apply saves
            // asynchronously.
            boolean hasPurchases = !((Collection) list).isEmpty();
            PrefHelper.preferences.edit().putBoolean("premiumPurchase", hasPurchases).apply();
        }
    }

    @Override
    public final void onResult(boolean shown) {
        ActivityScreenCastingDortavo activityScreenCastingDortavo = (ActivityScreenCastingDortavo) this.owner;
        int defaultIndex = ActivityScreenCastingDortavo.DEFAULT_INDEX;
        NullChecks.checkParameter("this$0", activityScreenCastingDortavo);
        // As in the other permission callbacks, the counter resets only when shown is true, and
        // the media screen opens on tab 0 either way.
        if (shown) {
            if (activityScreenCastingDortavo.prefHelper == null) {
                NullChecks.throwUninitialized("prefHelper");
                throw null;
            }
            PrefHelper.setCounter(0);
        }
        activityScreenCastingDortavo.startActivity(new Intent(activityScreenCastingDortavo, ActivityMediaFilesDortavo.class).putExtra("tab", 0));
    }

    @Override
    public final void onComplete(Task task) {
        CompletionCallback callback = (CompletionCallback) this.owner;
        ArrayList<String> permissionNames = AppUtils.permissionNames;
        NullChecks.checkParameter("it", task);
        // A null owner skips completion without error. The task's outcome isn't examined, so a
        // failed task also completes the callback.
        if (callback != null) {
            callback.complete();
        }
    }

    @Override
    public final void onTime() {
        ProgressUtil.b((ProgressUtil) this.owner);
    }
}
