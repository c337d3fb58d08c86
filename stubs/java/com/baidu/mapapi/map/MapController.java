package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Stand-in for the Baidu map SDK's MapController: moves and zooms its map, and lets it take taps. */
public class MapController {
    private final MapView map;

    MapController(MapView map) {
        this.map = map;
    }

    /** Zoom levels 3 to 19; each doubles the scale. */
    public void setZoom(int zoom) {
        map.zoom = Math.max(3, Math.min(19, zoom));
        map.moved();
    }

    public void setCenter(GeoPoint point) {
        map.center = point;
        map.moved();
    }

    /** Whether taps on the map reach its overlays. */
    public void enableClick(boolean enabled) {
        map.clickEnabled = enabled;
    }

    /** Centres the map on the point, then sends the message (if any). */
    public void animateTo(GeoPoint point, Message done) {
        // The map jumps to the point at once here, while the SDK's map animates the move.
        setCenter(point);
        if (done != null) {
            done.sendToTarget();
        }
    }
}
