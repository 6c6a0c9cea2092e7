/*
 * Stand-in for AdMob's rewarded video (Play services ads). There is no ad server here, and nothing
 * in the project loads a rewarded video, so none is ever loaded and show() has nothing to show.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;

public class RewardedVideoAd {

    private RewardedVideoAdListener mListener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        mListener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    public void destroy(Context context) {
        mListener = null;
    }
}
