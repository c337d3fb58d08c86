package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' CameraPosition: where the map looks and how close. */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    /**
     * There is no bearing or tilt, unlike Google Maps' CameraPosition.
     */
    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
