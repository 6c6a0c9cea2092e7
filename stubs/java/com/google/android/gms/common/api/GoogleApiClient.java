/*
 * Stand-in for Play services' GoogleApiClient, a sign-in service that no registry here serves as a
 * jar. A plain stand-in: connect() signs in one local player and answers onConnected on the main
 * looper, unless a test has called failNextConnect.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(android.os.Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private static ConnectionResult sNextFailure;

    private final ConnectionCallbacks mCallbacks;
    private final OnConnectionFailedListener mFailedListener;
    private boolean mConnected;

    /** Test hook: the next connect fails, with a sign-in resolution or without one. */
    public static void failNextConnect(boolean withResolution) {
        sNextFailure = new ConnectionResult(withResolution ? ConnectionResult.SIGN_IN_REQUIRED
                : ConnectionResult.NETWORK_ERROR);
    }

    GoogleApiClient(Builder builder) {
        mCallbacks = builder.mCallbacks;
        mFailedListener = builder.mFailedListener;
    }

    public void connect() {
        final ConnectionResult failure = sNextFailure;
        sNextFailure = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) {
                mFailedListener.onConnectionFailed(failure);
            } else {
                mConnected = true;
                mCallbacks.onConnected(null);
            }
        });
    }

    public void disconnect() {
        mConnected = false;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public static final class Builder {
        private ConnectionCallbacks mCallbacks;
        private OnConnectionFailedListener mFailedListener;

        public Builder(Context context, ConnectionCallbacks callbacks,
                OnConnectionFailedListener failedListener) {
            mCallbacks = callbacks;
            mFailedListener = failedListener;
        }

        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
