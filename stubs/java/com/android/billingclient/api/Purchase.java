/*
 * Stand-in for the Play Billing Library's Purchase (1.x): the purchase's JSON and its signature.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {

    private final String mOriginalJson;
    private final String mSignature;

    public Purchase(String originalJson, String signature) {
        mOriginalJson = originalJson;
        mSignature = signature;
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getSignature() {
        return mSignature;
    }

    public String getPurchaseToken() {
        try {
            // Bad JSON gives null here; the library's constructor throws JSONException instead.
            return new JSONObject(mOriginalJson).optString("purchaseToken");
        } catch (JSONException e) {
            return null;
        }
    }
}
