package com.baidu.location;

/** Stand-in for the Baidu location SDK's BDLocation: one fix of the device's position. */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final float direction;

    public BDLocation(double latitude, double longitude, float radius, float direction) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.direction = direction;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The fix's accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    /** The device's heading in degrees. */
    public float getDerect() {
        return direction;
    }
}
