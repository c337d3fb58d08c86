package com.baidu.mapapi;

/** Stand-in for the Baidu map SDK's MKGeneralListener: told of the map's network and key errors. */
public interface MKGeneralListener {
    void onGetNetworkState(int error);

    void onGetPermissionState(int error);
}
