/*
 * Stand-in for the Play Billing Library's BillingClient (1.x, int response codes), a billing
 * service that no registry here serves as a jar. A plain stand-in that answers unpaid:
 * startConnection answers OK, and every purchase flow ends in onPurchasesUpdated(USER_CANCELED,
 * null) on the main looper. Only a test's own call to answerPurchasesWith makes it answer paid or
 * with another response code.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class BillingClient {

    public static final class BillingResponse {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ERROR = 6;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    private static int sPurchaseResponse = BillingResponse.USER_CANCELED;
    private static String sSignature;
    private static int sOrders;

    private final PurchasesUpdatedListener mListener;
    private boolean mReady;

    /**
     * Test hook: how the purchase flows that follow end. OK answers paid: a Purchase for the
     * product, with the given signature.
     */
    public static void answerPurchasesWith(int responseCode, String signature) {
        sPurchaseResponse = responseCode;
        sSignature = signature;
    }

    BillingClient(PurchasesUpdatedListener listener) {
        mListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final BillingClientStateListener listener) {
        post(() -> {
            mReady = true;
            listener.onBillingSetupFinished(BillingResponse.OK);
        });
    }

    public void endConnection() {
        mReady = false;
    }

    public boolean isReady() {
        return mReady;
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!mReady) {
            return BillingResponse.SERVICE_DISCONNECTED;
        }
        final int response = sPurchaseResponse;
        final List<Purchase> purchases = response == BillingResponse.OK
                ? Collections.singletonList(newPurchase(params.getSku())) : null;
        post(() -> mListener.onPurchasesUpdated(response, purchases));
        return BillingResponse.OK;
    }

    public void consumeAsync(final String purchaseToken, final ConsumeResponseListener listener) {
        post(() -> listener.onConsumeResponse(mReady ? BillingResponse.OK
                : BillingResponse.SERVICE_DISCONNECTED, purchaseToken));
    }

    private static synchronized Purchase newPurchase(String sku) {
        sOrders++;
        String json = "{\"orderId\":\"local." + sOrders + "\",\"productId\":\"" + sku
                + "\",\"purchaseToken\":\"token." + sOrders + "\"}";
        return new Purchase(json, sSignature);
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static final class Builder {
        private PurchasesUpdatedListener mListener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(mListener);
        }
    }
}
