// Stand-in for com.android.billingclient.api.BillingClient of the Google Play Billing Library
// (com.android.billingclient:billing, not on Maven Central). There is no store here: the account
// owns nothing and no product is offered, so the app stays unpaid; a billing flow ends cancelled.
// Only a test's own call adds products or a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    // What the store offers and what the account owns; empty unless a test adds to them.
    public static final List<ProductDetails> products = new ArrayList<>();
    public static final List<Purchase> purchases = new ArrayList<>();
    // The purchase the next billing flow ends with; null (the default) ends it cancelled.
    public static Purchase nextPurchase;

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * This build() checks nothing, while the library's build() throws when no listener was set
         * or enablePendingPurchases() was not called.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The stub marks itself ready at once and always reports OK; it never reaches a store and
     * never calls onBillingServiceDisconnected.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        handler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (ProductDetails details : products) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                if (product.productId.equals(details.getProductId()) && product.productType.equals(details.getProductType())) {
                    found.add(details);
                }
            }
        }
        handler.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : purchases) {
            for (ProductDetails details : products) {
                // A purchase is returned only if some listed product has its id and the asked
                // type, whereas the library returns owned purchases without product details.
                if (details.getProductType().equals(params.productType) && purchase.getProducts().contains(details.getProductId()) && !found.contains(purchase)) {
                    found.add(purchase);
                }
            }
        }
        handler.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), found));
    }

    /**
     * The activity and params are ignored and no purchase screen is shown; the flow's end comes
     * from nextPurchase.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase = nextPurchase;
        nextPurchase = null;
        if (purchase == null) {
            handler.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        } else {
            purchases.add(purchase);
            List<Purchase> bought = new ArrayList<>();
            bought.add(purchase);
            handler.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK), bought));
        }
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                purchase.acknowledge();
                code = BillingResponseCode.OK;
            }
        }
        BillingResult billingResult = result(code);
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(billingResult));
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }
}
