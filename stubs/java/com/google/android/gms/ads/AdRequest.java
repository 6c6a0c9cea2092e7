/*
 * Stand-in for AdMob's AdRequest (Play services ads). There is no ad server here: a load answers
 * on the main looper, after the call returns, to the listener set by then: onAdLoaded, or
 * onAdFailedToLoad once a test has called failLoadsWith.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class AdRequest {

    private static int sLoadError = -1;

    /** Test hook: the loads that follow fail with this error code; a negative code lets them load. */
    public static void failLoadsWith(int errorCode) {
        sLoadError = errorCode;
    }

    static void answerLoad(final Supplier<AdListener> listener) {
        final int error = sLoadError;
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener l = listener.get();
            if (l == null) {
                return;
            }
            if (error < 0) {
                l.onAdLoaded();
            } else {
                l.onAdFailedToLoad(error);
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
