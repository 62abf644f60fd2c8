package app.handlers;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivitySplashDortavo;

/**
 * Same as InAppPurchaseQueryListener, but the query type is "subs". A disconnect is not retried,
 * because b() is empty.
 */
public final class SubscriptionQueryListener implements u3.c_2 {
    public final androidx.datastore.preferences.protobuf.o_2 billingClient;
    public final ActivitySplashDortavo activity;

    public SubscriptionQueryListener(u3.b_2 billingClient, ActivitySplashDortavo activity) {
        this.billingClient = billingClient;
        this.activity = activity;
    }

    @Override
    public final void b() {
    }

    @Override
    public final void a(com.android.billingclient.api.a_2 billingResult) {
        ie.j_2.f("billingResult", billingResult);
        if (billingResult.a == 0) {
            u3.j_2.a_2 params = new u3.j_2.a_2();
            params.a = "subs";
            u3.j_2 build = params.a();
            com.connectsdk.service.webos.lgcast.common.utils.g_2 response =
                    new com.connectsdk.service.webos.lgcast.common.utils.g_2(this.activity);
            this.billingClient.c(build, response);
        }
    }
}
