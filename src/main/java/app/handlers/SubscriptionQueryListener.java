/*
 * Splash-screen billing connection listener: once setup reports OK, it queries the stored client
 * for subscription purchases and passes the result to a g_2 built from the splash activity.
 */
package app.handlers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivitySplashDortavo;

/**
 * Same as InAppPurchaseQueryListener, but the query type is "subs". A disconnect is not retried,
 * because onBillingServiceDisconnected() is empty.
 */
public final class SubscriptionQueryListener implements BillingClientStateListener {
    /**
     * The query goes to this stored client rather than one taken from the activity.
     */
    public final BillingClient billingClient;
    public final ActivitySplashDortavo activity;

    public SubscriptionQueryListener(BillingClient billingClient, ActivitySplashDortavo activity) {
        this.billingClient = billingClient;
        this.activity = activity;
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only code 0 (OK) proceeds; on any other code the method returns with no query and no
        // log, so no g_2 is created for that connection.
        if (billingResult.getResponseCode() == 0) {
            QueryPurchasesParams.Builder params = QueryPurchasesParams.newBuilder();
            params.setProductType("subs");
            QueryPurchasesParams build = params.build();
            // A new result listener per successful setup receives the subscription purchase list
            // from queryPurchasesAsync.
            com.connectsdk.service.webos.lgcast.common.utils.g_2 response =
                    new com.connectsdk.service.webos.lgcast.common.utils.g_2(this.activity);
            this.billingClient.queryPurchasesAsync(build, response);
        }
    }
}
