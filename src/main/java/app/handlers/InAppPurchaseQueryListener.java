package app.handlers;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivitySplashDortavo;

/**
 * When billingResult.a is 0, issues one query with type "inapp" whose result goes to the activity
 * callback. b() is empty, so a disconnect is not retried here.
 */
public final class InAppPurchaseQueryListener implements u3.c_2 {
    public final androidx.datastore.preferences.protobuf.o_2 billingClient;
    public final ActivitySplashDortavo activity;

    public InAppPurchaseQueryListener(u3.b_2 billingClient, ActivitySplashDortavo activity) {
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
            params.a = "inapp";
            u3.j_2 build = params.a();
            com.connectsdk.service.webos.lgcast.screenmirroring.service.c_2 callback =
                    new com.connectsdk.service.webos.lgcast.screenmirroring.service.c_2(3, this.activity);
            this.billingClient.c(build, callback);
        }
    }

}
