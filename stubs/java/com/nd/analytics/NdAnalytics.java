package com.nd.analytics;

import android.content.Context;

/**
 * Stand-in for the NdAnalytics usage-statistics SDK, which can't be had: screens report their
 * sessions' starts and stops here; it records nothing and sends nothing.
 */
public final class NdAnalytics {

    public static void onStartSession(Context context) {
    }

    public static void onStopSession(Context context) {
    }
}
