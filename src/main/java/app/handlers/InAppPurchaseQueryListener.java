/*
 * Splash-screen billing connection listener: after a successful setup it asks the stored client
 * for owned one-time ("inapp") purchases and passes the result to a c_2 constructed from 3 and the
 * splash activity.
 */
package app.handlers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivitySplashDortavo;

/**
 * When the response code is 0, issues one query with type "inapp" whose result goes to the activity
 * callback. onBillingServiceDisconnected() is empty, so a disconnect is not retried here.
 */
public final class InAppPurchaseQueryListener implements BillingClientStateListener {
    /**
     * The purchase query is sent on this stored client, not on one read from the activity.
     */
    public final BillingClient billingClient;
    public final ActivitySplashDortavo activity;

    public InAppPurchaseQueryListener(BillingClient billingClient, ActivitySplashDortavo activity) {
        this.billingClient = billingClient;
        this.activity = activity;
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Any code other than 0 (OK) ends here with no query and nothing logged, so the
        // activity-side callback is never reached for that connection.
        if (billingResult.getResponseCode() == 0) {
            QueryPurchasesParams.Builder params = QueryPurchasesParams.newBuilder();
            params.setProductType("inapp");
            QueryPurchasesParams build = params.build();
            // A new result listener is created for each successful setup, so each connection's
            // query gets its own instance.
            com.connectsdk.service.webos.lgcast.screenmirroring.service.c_2 callback =
                    new com.connectsdk.service.webos.lgcast.screenmirroring.service.c_2(3, this.activity);
            this.billingClient.queryPurchasesAsync(build, callback);
        }
    }

}
