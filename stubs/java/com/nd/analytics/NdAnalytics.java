package com.nd.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the usage-statistics SDK (which can't be had): a screen's sessions start and stop
 * and are only logged; nothing is sent anywhere.
 */
public final class NdAnalytics {

    public static void onStartSession(Context context) {
        Log.d("NdAnalytics", "start " + context.getClass().getSimpleName());
    }

    public static void onStopSession(Context context) {
        Log.d("NdAnalytics", "stop " + context.getClass().getSimpleName());
    }
}
