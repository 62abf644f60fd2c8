package t8;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityPurchaseDortavo;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kind 2 is the purchase screen's purchase button: it starts the Play purchase of the plan the
 * user picked (connectionState 0 monthly, 1 yearly with the free trial, 2 lifetime).
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ActivityPurchaseDortavo activity = (ActivityPurchaseDortavo) this.target;
        int plan = activity.connectionState;
        ProductDetails product = plan == 0 ? activity.planMonthly : plan == 1 ? activity.planYearly : activity.extraProduct;
        BillingClient client = activity.billingClient;
        // Nothing to buy until the store has sent the plan's details
        if (product == null || client == null) {
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(product);
        // A subscription is bought through one of its offers; the first is the plan's base offer
        List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
        if (offers != null && !offers.isEmpty()) {
            productParams.setOfferToken(offers.get(0).getOfferToken());
        }
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(CollectionsKt.listOf(productParams.build()))
                .build();
        client.launchBillingFlow(activity, flowParams);
    }
}
