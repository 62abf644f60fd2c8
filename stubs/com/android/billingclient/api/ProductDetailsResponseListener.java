// Stand-in for com.android.billingclient.api.ProductDetailsResponseListener of the Google Play Billing Library (not on
// Maven Central): the answer to a product details query.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
