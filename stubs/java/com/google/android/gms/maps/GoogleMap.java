package com.google.android.gms.maps;

import android.location.Location;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

/**
 * Stand-in for Google Maps' GoogleMap: keeps the camera, the markers and the my-location layer
 * that its MapView shows.
 */
public class GoogleMap {
    /** Told when the info window of a marker is tapped. */
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final MapView view;
    private final UiSettings settings;
    CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    final ArrayList<Marker> markers = new ArrayList<Marker>();
    OnInfoWindowClickListener infoWindowListener;
    /** The device's position while the my-location layer is on, else null. */
    Location myLocation;

    GoogleMap(MapView view) {
        this.view = view;
        settings = new UiSettings(view);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.update();
        return marker;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        view.update();
    }

    /** Moves the camera; the stand-in does not animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** Shows (or hides) a dot where the device is. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocation = null;
        if (enabled) {
            LocationClient client = new LocationClient(view.getContext());
            client.connect();
            // The position is read once, when the layer is switched on, and the dot then stays
            // put; Google Maps' my-location layer keeps following the device as it moves.
            myLocation = client.getLastLocation();
        }
        view.update();
    }

    public UiSettings getUiSettings() {
        return settings;
    }
}
