package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

/**
 * Stand-in for Google Play services' LocationClient (it can't be had here): once connected, its
 * last location is the device's position, which here is the "device_position" setting ("lat,lng").
 */
public class LocationClient {
    private final Context context;
    private boolean connected;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void connect() {
        // Connecting completes at once and reports to no callback, unlike Play services, where
        // connect() is asynchronous and the connection is reported to the client's callbacks.
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    /** The device's position; null while not connected. */
    public Location getLastLocation() {
        if (!connected) {
            return null;
        }
        String[] position = context.getString(context.getResources().getIdentifier("device_position", "string", context.getPackageName())).split(",");
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(position[0]));
        location.setLongitude(Double.parseDouble(position[1]));
        return location;
    }
}
