/*
 * Stand-in for the Play Billing Library's BillingFlowParams (1.x). The stand-in sells in-app
 * products only, so the type is not kept.
 */
package com.android.billingclient.api;

public final class BillingFlowParams {

    private final String mSku;

    BillingFlowParams(String sku) {
        mSku = sku;
    }

    public String getSku() {
        return mSku;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String mSku;

        public Builder setSku(String sku) {
            mSku = sku;
            return this;
        }

        public Builder setType(String skuType) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(mSku);
        }
    }
}
