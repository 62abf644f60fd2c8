package app.handlers;

import android.util.Log;

import com.connectsdk.service.webos.lgcast.common.connection.l_2;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityPurchaseDortavo;

import billing.ProductDetailsListener;

/**
 * Runs once billing setup finishes. It queries products only when billingResult.a is 0, and
 * reconnects on disconnect.
 */
public final class BillingSetupListener implements u3.c_2 {
    public final ActivityPurchaseDortavo activity;

    public BillingSetupListener(ActivityPurchaseDortavo activity) {
        this.activity = activity;
    }


    @Override
    public final void a(com.android.billingclient.api.a_2 billingResult) {
        ie.j_2.f("billingResult", billingResult);
        if (billingResult.a == 0) {
            ActivityPurchaseDortavo activityPurchaseDortavo = this.activity;
            activityPurchaseDortavo.getClass();
            final String debugTag = activityPurchaseDortavo.debugTag;
            // The two queries sit in separate try blocks, so an exception in the subscription
            // query does not stop the lifetime query. Exceptions are only logged.
            try {
                u3.i_2.b_2.a_2 monthlyBuilder = new u3.i_2.b_2.a_2();
                monthlyBuilder.a = "mirror_subs_monthly";
                // Monthly and yearly share type "subs" and go out in one request with one
                // ProductDetailsListener. The lifetime product uses "inapp" and its own listener.
                monthlyBuilder.b = "subs";
                u3.i_2.b_2 monthlyProduct = monthlyBuilder.a();
                u3.i_2.b_2.a_2 yearlyBuilder = new u3.i_2.b_2.a_2();
                yearlyBuilder.a = "mirror_subs_yearly";
                yearlyBuilder.b = "subs";
                b9.d_2 productList = b9.c_2.y(monthlyProduct, yearlyBuilder.a());
                u3.i_2.a_2 paramsBuilder = new u3.i_2.a_2();
                paramsBuilder.a(productList);
                u3.i_2 queryProductDetailsParams = new u3.i_2(paramsBuilder);

                u3.b_2 billingClient = activityPurchaseDortavo.billingClient;
                ie.j_2.c(billingClient);
                billingClient.i(
                        queryProductDetailsParams,
                        new ProductDetailsListener(activityPurchaseDortavo)
                );
            } catch (Exception e2) {
                Log.d(debugTag, "Exception : " + e2.getMessage());
            }
            try {
                u3.i_2.b_2.a_2 lifetimeBuilder = new u3.i_2.b_2.a_2();
                lifetimeBuilder.a = "mirror_lifetime_purchase_id";
                lifetimeBuilder.b = "inapp";
                b9.d_2 productList2 = b9.c_2.y(lifetimeBuilder.a());
                u3.i_2.a_2 paramsBuilder2 = new u3.i_2.a_2();
                paramsBuilder2.a(productList2);
                u3.i_2 queryProductDetailsParams2 = new u3.i_2(paramsBuilder2);

                u3.b_2 billingClient2 = activityPurchaseDortavo.billingClient;
                ie.j_2.c(billingClient2);
                billingClient2.i(
                        queryProductDetailsParams2,
                        new l_2(activityPurchaseDortavo)
                );
            } catch (Exception e) {
                Log.d(debugTag, "Exception : " + e.getMessage());
            }

            // Logged only when billingResult.a is 0. Any other result returns silently.
            Log.d(debugTag, "onBillingSetupFinished");
        }
    }

    @Override
    public final void b() {
        ActivityPurchaseDortavo activityPurchaseDortavo = this.activity;
        u3.b_2 billingClient = activityPurchaseDortavo.billingClient;
        ie.j_2.c(billingClient);
        billingClient.j(new BillingSetupListener(activityPurchaseDortavo));
        Log.d(activityPurchaseDortavo.debugTag, "onBillingServiceDisconnected");
    }
}
