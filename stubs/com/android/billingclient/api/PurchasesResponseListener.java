// Stand-in for com.android.billingclient.api.PurchasesResponseListener of the Google Play Billing Library (not on
// Maven Central): the answer to a purchases query.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
