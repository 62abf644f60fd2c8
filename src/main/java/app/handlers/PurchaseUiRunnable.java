/*
 * Runs a UI update on the purchase screen, chosen by kind. Kind 0 shows the close button. Any
 * other kind puts the monthly plan's formatted price into the price label.
 */
package app.handlers;

import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityPurchaseDortavo;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PurchaseUiRunnable implements Runnable {
    public final int kind;
    public final ActivityPurchaseDortavo activity;

    public PurchaseUiRunnable(ActivityPurchaseDortavo activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ActivityPurchaseDortavo purchaseActivity = this.activity;
        switch (kind) {
            case 0: {
                int noResult = ActivityPurchaseDortavo.NO_RESULT;
                // 0 is View.VISIBLE.
                purchaseActivity.getBinding().ivClose.setVisibility(0);
                return;
            }
            default: {
                int noResult = ActivityPurchaseDortavo.NO_RESULT;
                TextView tvPrice = purchaseActivity.getBinding().tvPrice;
                ProductDetails productDetails = purchaseActivity.planMonthly;
                List<ProductDetails.SubscriptionOfferDetails> offers;
                ProductDetails.SubscriptionOfferDetails firstOffer;
                ProductDetails.PricingPhases pricingPhases;
                // Follows planMonthly, then its subscription offers, then the first offer. If any
                // link is missing, pricingPhases is null.
                if (productDetails != null && (offers = productDetails.getSubscriptionOfferDetails()) != null
                        && (firstOffer = CollectionsKt.firstOrNull(offers)) != null) {
                    pricingPhases = firstOffer.getPricingPhases();
                } else {
                    pricingPhases = null;
                }
                // Takes the first pricing phase of that first offer; the phases come in the order
                // Play Billing lists them.
                ProductDetails.PricingPhase firstPhase = pricingPhases.getPricingPhaseList().get(0);
                // getFormattedPrice returns a localized price string, including the currency
                // symbol, ready to display.
                tvPrice.setText(firstPhase != null ? firstPhase.getFormattedPrice() : null);
                return;
            }
        }
    }
}
