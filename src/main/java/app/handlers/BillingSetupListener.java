/*
 * Reacts to the billing client's connection callbacks for the purchase screen. When setup reports
 * OK, it builds two product-details requests and sends both through the activity's billingClient,
 * each with its own result listener bound to the activity. One request covers the monthly and
 * yearly subscriptions, and the other covers the lifetime one-time product. A disconnect starts a
 * new connection with a fresh listener for the same activity, so both queries run again once that
 * setup succeeds. billingClient and debugTag are read from the activity at callback time, so the
 * client in use is whatever the activity holds then, not one captured at construction.
 */
package app.handlers;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.connectsdk.service.webos.lgcast.common.connection.l_2;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityPurchaseDortavo;

import billing.ProductDetailsListener;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs once billing setup finishes. It queries products only when the response code is 0 (OK), and
 * reconnects on disconnect.
 */
public final class BillingSetupListener implements BillingClientStateListener {
    /**
     * Activity whose billingClient, debugTag and result listeners both callbacks use; it is also
     * handed to the listener created on reconnect.
     */
    public final ActivityPurchaseDortavo activity;

    public BillingSetupListener(ActivityPurchaseDortavo activity) {
        this.activity = activity;
    }


    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        ie.j_2.f("billingResult", billingResult);
        // 0 is the billing library's OK code; any other code skips both queries and the log line
        // below.
        if (billingResult.getResponseCode() == 0) {
            ActivityPurchaseDortavo activityPurchaseDortavo = this.activity;
            activityPurchaseDortavo.getClass();
            final String debugTag = activityPurchaseDortavo.debugTag;
            // Each query has its own try block, so an exception while building or sending the
            // subscription request is only logged under the activity's tag and the lifetime
            // request still goes out.
            try {
                QueryProductDetailsParams.Product.Builder monthlyBuilder = QueryProductDetailsParams.Product.newBuilder();
                monthlyBuilder.setProductId("mirror_subs_monthly");
                monthlyBuilder.setProductType("subs");
                QueryProductDetailsParams.Product monthlyProduct = monthlyBuilder.build();
                QueryProductDetailsParams.Product.Builder yearlyBuilder = QueryProductDetailsParams.Product.newBuilder();
                yearlyBuilder.setProductId("mirror_subs_yearly");
                yearlyBuilder.setProductType("subs");
                // Both subscription products go into one request, so their details come back to
                // ProductDetailsListener together rather than in two separate callbacks.
                java.util.List<QueryProductDetailsParams.Product> productList = CollectionsKt.listOf(monthlyProduct, yearlyBuilder.build());
                QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
                paramsBuilder.setProductList(productList);
                QueryProductDetailsParams queryProductDetailsParams = paramsBuilder.build();

                BillingClient billingClient = activityPurchaseDortavo.billingClient;
                ie.j_2.c(billingClient);
                billingClient.queryProductDetailsAsync(
                        queryProductDetailsParams,
                        new ProductDetailsListener(activityPurchaseDortavo)
                );
            } catch (Exception e2) {
                Log.d(debugTag, "Exception : " + e2.getMessage());
            }
            try {
                QueryProductDetailsParams.Product.Builder lifetimeBuilder = QueryProductDetailsParams.Product.newBuilder();
                lifetimeBuilder.setProductId("mirror_lifetime_purchase_id");
                // The lifetime product is type "inapp" and is sent as a separate request, with its
                // result going to an l_2 built from the activity rather than to
                // ProductDetailsListener.
                lifetimeBuilder.setProductType("inapp");
                java.util.List<QueryProductDetailsParams.Product> productList2 = CollectionsKt.listOf(lifetimeBuilder.build());
                QueryProductDetailsParams.Builder paramsBuilder2 = QueryProductDetailsParams.newBuilder();
                paramsBuilder2.setProductList(productList2);
                QueryProductDetailsParams queryProductDetailsParams2 = paramsBuilder2.build();

                BillingClient billingClient2 = activityPurchaseDortavo.billingClient;
                ie.j_2.c(billingClient2);
                billingClient2.queryProductDetailsAsync(
                        queryProductDetailsParams2,
                        new l_2(activityPurchaseDortavo)
                );
            } catch (Exception e) {
                Log.d(debugTag, "Exception : " + e.getMessage());
            }

            // Logged only when the response code is 0. Any other result returns silently.
            Log.d(debugTag, "onBillingSetupFinished");
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        ActivityPurchaseDortavo activityPurchaseDortavo = this.activity;
        BillingClient billingClient = activityPurchaseDortavo.billingClient;
        ie.j_2.c(billingClient);
        // A new listener holding the same activity is passed rather than this instance, so the OK
        // path above repeats on the new connection, and this step runs again on every further
        // disconnect.
        billingClient.startConnection(new BillingSetupListener(activityPurchaseDortavo));
        Log.d(activityPurchaseDortavo.debugTag, "onBillingServiceDisconnected");
    }
}
