package com.baidu.mapapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the Baidu map SDK's BMapManager (the SDK can't be had): starts the map engine and
 * tells the listener when the device has no network for the map's tiles.
 */
public class BMapManager {
    /** The error told when there is no network. */
    public static final int NETWORK_ERROR = 2;
    private final Context context;

    public BMapManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Starts the engine; false, after telling the listener, when there is no network. */
    public boolean init(MKGeneralListener listener) {
        // Only the network is checked, so onGetPermissionState is never called here, while the SDK
        // reports key errors through it.
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            listener.onGetNetworkState(NETWORK_ERROR);
            return false;
        }
        return true;
    }
}
