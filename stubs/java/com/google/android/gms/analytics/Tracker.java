/*
 * Stand-in for Google Analytics' Tracker (Play services). There is no analytics server here: each
 * hit sent is written to the Android log under the tag "Analytics", with the tracking id and the
 * screen name the tracker holds.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {

    public static final String LOG_TAG = "Analytics";

    private final String mTrackingId;
    private String mScreenName;

    Tracker(String trackingId) {
        mTrackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public void send(Map<String, String> params) {
        Log.i(LOG_TAG, mTrackingId + " screen=" + mScreenName + " " + new TreeMap<>(params));
    }
}
