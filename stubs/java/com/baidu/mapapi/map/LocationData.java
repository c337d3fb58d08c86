package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's LocationData: the device's position as MyLocationOverlay shows it. */
public class LocationData {
    public double latitude;
    public double longitude;
    /** Metres. */
    public float accuracy;
    /** Degrees from north. */
    public float direction;
}
