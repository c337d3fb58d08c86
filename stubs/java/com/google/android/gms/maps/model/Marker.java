package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' Marker: a marker on the map, its place and title. */
public class Marker {
    private final LatLng position;
    private final String title;

    /** Made by the map from the options. */
    public Marker(MarkerOptions options) {
        // A marker with no position is kept with null here, while Google Maps' addMarker throws
        // when no position is set.
        position = options.position;
        title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
