package app.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityPurchaseDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivitySplashDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.audiofiles.ActivityAudioFilesDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityScreenCastingDortavo;

import java.util.Iterator;
import java.util.List;

import app.base.BaseActivity;
import app.permissions.PermissionHelper;
import app.prefs.AppUtils;
import app.prefs.PrefHelper;

public final class BillingSplashCallback implements u3.g_2, PermissionHelper.PermissionCallback {
    public final BaseActivity target;
    public final int kind;

    public BillingSplashCallback(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(com.android.billingclient.api.a_2 billingResult, List purchases) {
        int noResult = ActivityPurchaseDortavo.NO_RESULT;
        ActivityPurchaseDortavo purchaseActivity = (ActivityPurchaseDortavo) target;
        if (billingResult.a == 0) {
            Iterator it = purchases.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                int stateValue = purchase.c.optInt("purchaseState", 1);
                // Every state other than 4 (pending) counts as purchased
                int purchaseState = stateValue != 4 ? 1 : 2;
                if (purchaseState == 1) {
                    boolean acknowledged = purchase.c.optBoolean("acknowledged", true);
                    if (!acknowledged) {
                        purchaseActivity.acknowledgePurchase(purchase);
                    }
                }
            }
        }
    }

    @Override
    public void onResult(boolean allPermissionsGranted) {
        int kind = this.kind;
        BaseActivity baseActivity = this.target;
        switch (kind) {
            case 1: {
                ActivitySplashDortavo splashActivity = (ActivitySplashDortavo) baseActivity;
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                splashActivity.finish();
                if (allPermissionsGranted) {
                    SharedPreferences sharedPreferences = splashActivity.prefs;
                    // Uninitialized late-bound properties fail here
                    if (sharedPreferences == null) {
                        throw null;
                    }
                    if (sharedPreferences.getBoolean("isFirstTime", true)) {
                        PrefHelper prefHelper = splashActivity.prefHelper;
                        if (prefHelper == null) {
                            throw null;
                        }
                        PrefHelper.setLaunchFlag(1);
                        SharedPreferences sharedPreferences2 = splashActivity.prefs;
                        if (sharedPreferences2 == null) {
                            throw null;
                        }
                        sharedPreferences2.edit().putBoolean("isFirstTime", false).apply();
                    } else {
                        PrefHelper prefHelper2 = splashActivity.prefHelper;
                        if (prefHelper2 == null) {
                            throw null;
                        }
                        PrefHelper.setLaunchFlag(0);
                    }
                }
                PrefHelper prefHelper3 = splashActivity.prefHelper;
                if (prefHelper3 == null) {
                    throw null;
                }
                if (PrefHelper.isPurchased()) {
                    splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                    splashActivity.finish();
                    return;
                }
                PrefHelper prefHelper4 = splashActivity.prefHelper;
                if (prefHelper4 == null) {
                    throw null;
                }
                if (PrefHelper.isSubscribed()) {
                    splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                    splashActivity.finish();
                    return;
                } else if (AppUtils.isNetworkAvailable(splashActivity)) {
                    SharedPreferences sharedPreferences3 = splashActivity.prefs;
                    if (sharedPreferences3 == null) {
                        throw null;
                    }
                    int counter = sharedPreferences3.getInt("premiumCounter", 0);
                    StringBuilder sb = new StringBuilder("value : ");
                    sb.append(counter);
                    Log.d("counterTest", sb.toString());
                    // Show the premium screen on the first launch and every third one after
                    boolean showPremium = counter == 0 || counter % 3 == 0;
                    SharedPreferences sharedPreferences4 = splashActivity.prefs;
                    if (sharedPreferences4 == null) {
                        throw null;
                    }
                    sharedPreferences4.edit().putInt("premiumCounter", counter + 1).apply();
                    if (showPremium) {
                        Intent putExtra = new Intent(splashActivity, ActivityPurchaseDortavo.class).putExtra("fromSplash", true);
                        splashActivity.startActivity(putExtra);
                        splashActivity.finish();
                        return;
                    }
                    splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                    splashActivity.finish();
                    return;
                } else {
                    splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                    splashActivity.finish();
                    return;
                }
            }
            default: {
                ActivityScreenCastingDortavo screenActivity = (ActivityScreenCastingDortavo) baseActivity;
                if (allPermissionsGranted) {
                    PrefHelper prefHelper5 = screenActivity.prefHelper;
                    if (prefHelper5 == null) {
                        throw null;
                    }
                    PrefHelper.setLaunchFlag(0);
                }
                screenActivity.startActivity(new Intent(screenActivity, ActivityAudioFilesDortavo.class));
                return;
            }
        }
    }
}
