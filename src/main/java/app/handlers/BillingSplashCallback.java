/*
 * Acts both as a Play Billing purchase-query listener and as a permission-result callback. The
 * billing side always treats target as the purchase activity and hands it each purchased but
 * unacknowledged purchase. The permission side branches on kind: 1 routes the splash screen, and
 * any other value resets the counter for the screen-casting activity and opens the audio file
 * list. Splash routing keeps two SharedPreferences values across launches, "isFirstTime" and
 * "premiumCounter". Together they decide whether the user sees the purchase screen or goes
 * straight to the main screen.
 */
package app.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityPurchaseDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivitySplashDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.audiofiles.ActivityAudioFilesDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityScreenCastingDortavo;

import java.util.Iterator;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.prefs.AppUtils;
import app.prefs.PrefHelper;

public final class BillingSplashCallback implements PurchasesResponseListener, AdManager.PermissionCallback {
    public final AppCompatActivity target;
    /**
     * Picks the onResult branch only; onQueryPurchasesResponse ignores it.
     */
    public final int kind;

    public BillingSplashCallback(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        int noResult = ActivityPurchaseDortavo.NO_RESULT;
        // The cast ignores kind, so an instance used for billing must wrap the purchase activity.
        ActivityPurchaseDortavo purchaseActivity = (ActivityPurchaseDortavo) target;
        // Code 0 is BillingResponseCode.OK. Any other code leaves the purchase list untouched.
        if (billingResult.getResponseCode() == 0) {
            Iterator it = purchases.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // Every state other than pending counts as purchased
                int purchaseState = purchase.getPurchaseState();
                // State 1 is PurchaseState.PURCHASED, so pending and unspecified purchases are
                // skipped.
                if (purchaseState == 1) {
                    boolean acknowledged = purchase.isAcknowledged();
                    if (!acknowledged) {
                        // Play Billing refunds purchases left unacknowledged, so each purchased
                        // one not yet acknowledged is handed to the activity.
                        purchaseActivity.acknowledgePurchase(purchase);
                    }
                }
            }
        }
    }

    @Override
    public void onResult(boolean allPermissionsGranted) {
        int kind = this.kind;
        AppCompatActivity baseActivity = this.target;
        switch (kind) {
            case 1: {
                ActivitySplashDortavo splashActivity = (ActivitySplashDortavo) baseActivity;
                // The counter is set only when permissions are granted: 1 on the very first run,
                // when "isFirstTime" is also cleared, and 0 on later runs.
                if (allPermissionsGranted) {
                    SharedPreferences sharedPreferences = splashActivity.prefs;
                    // Uninitialized late-bound properties fail here
                    if (sharedPreferences == null) {
                        // throw null raises a NullPointerException.
                        throw null;
                    }
                    if (sharedPreferences.getBoolean("isFirstTime", true)) {
                        PrefHelper prefHelper = splashActivity.prefHelper;
                        if (prefHelper == null) {
                            throw null;
                        }
                        // setCounter is static; the instance is fetched only for the null check.
                        PrefHelper.setCounter(1);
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
                        PrefHelper.setCounter(0);
                    }
                }
                // Routing below runs whether or not permissions were granted.
                PrefHelper prefHelper3 = splashActivity.prefHelper;
                if (prefHelper3 == null) {
                    throw null;
                }
                // Lifetime and subscribed users always go to the main screen and never advance
                // "premiumCounter".
                if (prefHelper3.isLifetime()) {
                    splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                    splashActivity.finish();
                    return;
                }
                PrefHelper prefHelper4 = splashActivity.prefHelper;
                if (prefHelper4 == null) {
                    throw null;
                }
                if (prefHelper4.isSubscribed()) {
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
                    // The incremented value is written before navigation, so it is saved whichever
                    // screen opens. apply writes asynchronously.
                    sharedPreferences4.edit().putInt("premiumCounter", counter + 1).apply();
                    if (showPremium) {
                        // The "fromSplash" extra tells the purchase screen it was opened from the
                        // splash.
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
                // Any kind other than 1 lands here.
                ActivityScreenCastingDortavo screenActivity = (ActivityScreenCastingDortavo) baseActivity;
                if (allPermissionsGranted) {
                    PrefHelper prefHelper5 = screenActivity.prefHelper;
                    if (prefHelper5 == null) {
                        throw null;
                    }
                    PrefHelper.setCounter(0);
                }
                // The audio file list opens even when permissions were denied, and the casting
                // activity is not finished, so Back returns to it.
                screenActivity.startActivity(new Intent(screenActivity, ActivityAudioFilesDortavo.class));
                return;
            }
        }
    }
}
