/*
 * Stand-in for AdMob's InterstitialAd (Play services ads). There is no ad server here: loads answer
 * as AdRequest says; show() answers onAdOpened, then onAdClosed, on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private AdListener mAdListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        AdRequest.answerLoad(() -> mAdListener);
    }

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mAdListener != null) {
                mAdListener.onAdOpened();
                mAdListener.onAdClosed();
            }
        });
    }
}
