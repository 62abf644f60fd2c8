package p1;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.connectsdk.service.webos.lgcast.common.utils.c_2;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityPurchaseDortavo;

import app.prefs.PrefHelper;

/**
 * Told when the store has acknowledged a purchase made on the purchase screen: the purchase is
 * stored as premium (the lifetime product apart from the subscriptions), the screen says so and
 * closes, and the home screen restarts without ads.
 */
public final class PurchaseResultCallback implements AcknowledgePurchaseResponseListener {
    public final Purchase purchase;
    public final ActivityPurchaseDortavo activity;

    public PurchaseResultCallback(Purchase purchase, ActivityPurchaseDortavo activity) {
        this.purchase = purchase;
        this.activity = activity;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() != 0) {
            return;
        }
        PrefHelper.getInstance(this.activity);
        String key = this.purchase.getProducts().contains("mirror_lifetime_purchase_id") ? "getAppPurchasedLifetime" : "premiumPurchase";
        PrefHelper.preferences.edit().putBoolean(key, true).apply();
        ActivityPurchaseDortavo activity = this.activity;
        // Toast, premium for the home screen, back
        activity.runOnUiThread(new c_2(2, activity));
    }
}
