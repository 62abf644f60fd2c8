// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener of the Google Play Billing Library (not on
// Maven Central): a billing flow ended (purchases is null when it did not end in a purchase).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
