/*
 * Stores the monthly and yearly plans on the purchase screen's own fields and posts two
 * main-thread updates once both are present. The activity holds that state, so the fields survive
 * from one reply to the next.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.connectsdk.service.webos.lgcast.common.utils.h_2;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityPurchaseDortavo;

import java.util.List;

import app.handlers.PurchaseUiRunnable;

/**
 * Takes the details of the monthly and yearly subscriptions for the purchase screen and, once both
 * are known, shows their prices (the yearly discount compares the two).
 */
public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public final ActivityPurchaseDortavo activity;

    public ProductDetailsListener(ActivityPurchaseDortavo activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // Code 0 is the billing library's OK response; any other code leaves both plan fields as
        // they were.
        if (billingResult.getResponseCode() != 0) {
            return;
        }
        // Product ids other than the two subscription ids are skipped, and a repeated id keeps the
        // last entry.
        for (ProductDetails productDetails : productDetailsList) {
            if (productDetails.getProductId().equals("mirror_subs_monthly")) {
                this.activity.planMonthly = productDetails;
            } else if (productDetails.getProductId().equals("mirror_subs_yearly")) {
                this.activity.planYearly = productDetails;
            }
        }
        // The check reads the activity's fields rather than this reply alone, so a reply with only
        // the yearly plan completes the pair if an earlier reply set the monthly one. Both updates
        // are posted again on every reply that finds both fields set.
        if (this.activity.planMonthly != null && this.activity.planYearly != null) {
            this.activity.runOnUiThread(new PurchaseUiRunnable(this.activity, 1));
            this.activity.runOnUiThread(new h_2(1, this.activity));
        }
    }
}
