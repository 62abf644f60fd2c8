// Stand-in for com.android.billingclient.api.BillingClientStateListener of the Google Play Billing Library (not on
// Maven Central): the connection to the store is set up or lost.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
