/*
 * Stand-in for the Play Billing Library's BillingClientStateListener (1.x).
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
