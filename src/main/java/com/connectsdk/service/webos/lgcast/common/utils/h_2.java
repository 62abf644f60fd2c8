/*
 * Picks by kind one of four deferred UI actions for a Runnable. They are a no-response toast on
 * the video casting screen, starting device discovery, filling the purchase screen with the yearly
 * price, the discount and the per-month cost, and a ProgressUtil step. The pricing branch reads
 * the first subscription offer of the activity's yearly and monthly plans, so those plans must be
 * loaded before it runs.
 */
package com.connectsdk.service.webos.lgcast.common.utils;

import android.widget.TextView;
import android.widget.Toast;

import com.connectsdk.discovery.DiscoveryManager;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityPurchaseDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityDeviceDiscoveryDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityVideoCastingScreenDortavo;

import kotlin.collections.CollectionsKt;
import checks.NullChecks;

import java.text.DecimalFormat;
import java.util.List;

import com.android.billingclient.api.ProductDetails;


/**
 * The type of target must match the kind: 0 a ProgressUtil, 1 an ActivityPurchaseDortavo, 2 an
 * ActivityDeviceDiscoveryDortavo, and any other value an ActivityVideoCastingScreenDortavo. A
 * mismatch throws ClassCastException.
 */
public final class h_2
implements Runnable {
    public final int kind;
    public final Object target;

    public h_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 drops through its empty case out of the switch to the ProgressUtil call. Every
        // kind not listed lands in default.
        switch (kind) {
            default: {
                ActivityVideoCastingScreenDortavo activityVideoCastingScreenDortavo = (ActivityVideoCastingScreenDortavo) target;
                boolean running = ActivityVideoCastingScreenDortavo.isRunning;
                NullChecks.checkParameter("this$0", activityVideoCastingScreenDortavo);
                Toast.makeText(activityVideoCastingScreenDortavo, "No Response From The Connected Device", 0).show();
                return;
            }
            case 2: {
                ActivityDeviceDiscoveryDortavo activityDeviceDiscoveryDortavo = (ActivityDeviceDiscoveryDortavo) target;
                int mode = ActivityDeviceDiscoveryDortavo.DEFAULT_MODE;
                NullChecks.checkParameter("this$0", activityDeviceDiscoveryDortavo);
                // init runs before getInstance so that the singleton exists. The activity is added
                // as a listener before start, so events raised once discovery starts reach it.
                DiscoveryManager.init(activityDeviceDiscoveryDortavo);
                DiscoveryManager instance = DiscoveryManager.getInstance();
                NullChecks.checkExpression("getInstance()", instance);
                activityDeviceDiscoveryDortavo.mDiscoveryManager = instance;
                instance.addListener(activityDeviceDiscoveryDortavo);
                // The field was just assigned from instance, so this re-read is not null at this
                // point.
                DiscoveryManager discoveryManager = activityDeviceDiscoveryDortavo.mDiscoveryManager;
                if (discoveryManager == null) {
                    NullChecks.throwUninitialized("mDiscoveryManager");
                    throw null;
                }
                discoveryManager.start();
                return;
            }
            case 1: {
                ActivityPurchaseDortavo activityPurchaseDortavo = (ActivityPurchaseDortavo) target;
                int noResult = ActivityPurchaseDortavo.NO_RESULT;
                NullChecks.checkParameter("this$0", activityPurchaseDortavo);
                TextView yearlyPriceView = activityPurchaseDortavo.getBinding().yearlyPrice;
                ProductDetails yearlyProduct = activityPurchaseDortavo.planYearly;
                List yearlyOffers;
                ProductDetails.SubscriptionOfferDetails yearlyOffer;
                ProductDetails.PricingPhases yearlyPhases;
                // The chain takes the first offer's pricing phases. A missing plan, a null offer
                // list or an empty one leaves null, which at the latest ends in an exception when
                // getPricingPhaseList is called.
                if (yearlyProduct != null && (yearlyOffers = yearlyProduct.getSubscriptionOfferDetails()) != null && (yearlyOffer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(yearlyOffers)) != null) {
                    yearlyPhases = yearlyOffer.getPricingPhases();
                } else {
                    yearlyPhases = null;
                }
                NullChecks.checkNotNull(yearlyPhases);
                // Only the first pricing phase is used. An empty phase list throws
                // IndexOutOfBoundsException.
                ProductDetails.PricingPhase yearlyPhase = (ProductDetails.PricingPhase) yearlyPhases.getPricingPhaseList().get(0);
                yearlyPriceView.setText(yearlyPhase != null ? yearlyPhase.getFormattedPrice() : null);
                ProductDetails monthlyProduct = activityPurchaseDortavo.planMonthly;
                List monthlyOffers;
                ProductDetails.SubscriptionOfferDetails monthlyOffer;
                ProductDetails.PricingPhases monthlyPhases;
                if (monthlyProduct != null && (monthlyOffers = monthlyProduct.getSubscriptionOfferDetails()) != null && (monthlyOffer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(monthlyOffers)) != null) {
                    monthlyPhases = monthlyOffer.getPricingPhases();
                } else {
                    monthlyPhases = null;
                }
                NullChecks.checkNotNull(monthlyPhases);
                // Micros are millionths of the currency unit, so 4990000 becomes 4.99.
                double monthlyPrice = ((ProductDetails.PricingPhase) monthlyPhases.getPricingPhaseList().get(0)).getPriceAmountMicros() / 1E06;
                ProductDetails yearlyProductAgain = activityPurchaseDortavo.planYearly;
                List yearlyOffersAgain;
                ProductDetails.SubscriptionOfferDetails yearlyOfferAgain;
                ProductDetails.PricingPhases yearlyPhasesAgain;
                if (yearlyProductAgain != null && (yearlyOffersAgain = yearlyProductAgain.getSubscriptionOfferDetails()) != null && (yearlyOfferAgain = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(yearlyOffersAgain)) != null) {
                    yearlyPhasesAgain = yearlyOfferAgain.getPricingPhases();
                } else {
                    yearlyPhasesAgain = null;
                }
                NullChecks.checkNotNull(yearlyPhasesAgain);
                double yearlyPrice = ((ProductDetails.PricingPhase) yearlyPhasesAgain.getPricingPhaseList().get(0)).getPriceAmountMicros() / 1E06;
                double months = 12;
                // Discount of the yearly plan against twelve monthly payments
                double monthlyForYear = monthlyPrice * months;
                // Worked example: a monthly price of 4.99 gives 59.88 a year, and a yearly price
                // of 29.99 gives (59.88 - 29.99) / 59.88 * 100 = 49.916, which "#.#" formats as
                // 49.9. A yearly plan dearer than twelve months shows a negative discount. A zero
                // monthly price divides by zero and gives a non-finite double rather than an
                // exception.
                String discount = new DecimalFormat("#.#").format((monthlyForYear - yearlyPrice) / monthlyForYear * 100);
                activityPurchaseDortavo.getBinding().discountText.setText(discount + "% Discount");
                // With the same yearly price, 29.99 / 12 = 2.4991, which formats as 2.5.
                String perMonth = new DecimalFormat("#.#").format(yearlyPrice / months);
                ProductDetails.PricingPhases currencyPhases = null;
                ProductDetails currencyProduct = activityPurchaseDortavo.planYearly;
                if (currencyProduct != null) {
                    List currencyOffers = currencyProduct.getSubscriptionOfferDetails();
                    if (currencyOffers != null) {
                        ProductDetails.SubscriptionOfferDetails currencyOffer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(currencyOffers);
                        if (currencyOffer != null) {
                            currencyPhases = currencyOffer.getPricingPhases();
                        }
                    }
                }
                NullChecks.checkNotNull(currencyPhases);
                // The currency comes from the yearly plan, the same plan the per-month figure is
                // derived from, so the text reads like "USD 2.5 /Month".
                String currencyCode = ((ProductDetails.PricingPhase) currencyPhases.getPricingPhaseList().get(0)).getPriceCurrencyCode();
                NullChecks.checkExpression("product2?.subscriptionOf\u2026List[0].priceCurrencyCode", currencyCode);
                activityPurchaseDortavo.getBinding().perMonthPrice.setText(currencyCode + " " + perMonth + " /Month");
                // A TextView must be selected for a marquee ellipsize to scroll, if the layout
                // sets one.
                activityPurchaseDortavo.getBinding().perMonthPrice.setSelected(true);
                return;
            }
            case 0:
        }
        ProgressUtil.a((ProgressUtil) target);
    }
}
