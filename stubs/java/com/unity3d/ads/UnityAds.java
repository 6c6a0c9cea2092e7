/*
 * Stand-in for Unity Ads, an ad service that no registry here serves as a jar. A plain stand-in:
 * there is no ad server here. Each answer comes on the main looper: initialising answers
 * onUnityAdsReady; show() answers onUnityAdsStart, onUnityAdsFinish(COMPLETED) and the next ad
 * ready, unless a test has picked another finish state or an error with answerShowsWith.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR, INTERNAL_ERROR }

    static final String PLACEMENT = "rewardedVideo";

    private static IUnityAdsListener sListener;
    private static FinishState sFinishState = FinishState.COMPLETED;
    private static UnityAdsError sShowError;

    /** Test hook: how the shows that follow end; a non-null error answers onUnityAdsError instead. */
    public static void answerShowsWith(FinishState finishState, UnityAdsError error) {
        sFinishState = finishState;
        sShowError = error;
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        sListener = listener;
        post(() -> listener.onUnityAdsReady(PLACEMENT));
    }

    public static void show(Activity activity) {
        final IUnityAdsListener listener = sListener;
        final FinishState finishState = sFinishState;
        final UnityAdsError error = sShowError;
        if (listener == null) {
            return;
        }
        post(() -> {
            if (error != null) {
                listener.onUnityAdsError(error, "show failed: " + error);
                return;
            }
            listener.onUnityAdsStart(PLACEMENT);
            listener.onUnityAdsFinish(PLACEMENT, finishState);
            listener.onUnityAdsReady(PLACEMENT);
        });
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
