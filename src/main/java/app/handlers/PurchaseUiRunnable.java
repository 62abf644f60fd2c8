package app.handlers;

import android.widget.TextView;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityPurchaseDortavo;

import java.util.ArrayList;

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
                purchaseActivity.getBinding().ivClose.setVisibility(0);
                return;
            }
            default: {
                int noResult = ActivityPurchaseDortavo.NO_RESULT;
                TextView tvPrice = purchaseActivity.getBinding().tvPrice;
                u3.e_2 productDetails = purchaseActivity.planMonthly;
                ArrayList offers;
                u3.e_2.d_2 firstOffer;
                u3.e_2.c_2 pricingPhases;
                if (productDetails != null && (offers = productDetails.h) != null
                        && (firstOffer = (u3.e_2.d_2) xd.v_2.W(offers)) != null) {
                    pricingPhases = firstOffer.b;
                } else {
                    pricingPhases = null;
                }
                u3.e_2.b_2 firstPhase = (u3.e_2.b_2) pricingPhases.a.get(0);
                tvPrice.setText(firstPhase != null ? firstPhase.a : null);
                return;
            }
        }
    }
}
