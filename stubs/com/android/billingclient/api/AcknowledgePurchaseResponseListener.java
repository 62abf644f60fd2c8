// Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener of the Google Play Billing Library (not on
// Maven Central): the answer to an acknowledgement.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
