package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' MarkerOptions: where a new marker goes and its title. */
public class MarkerOptions {
    LatLng position;
    /**
     * The title is empty by default, while Google Maps' MarkerOptions leaves it null.
     */
    String title = "";

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
