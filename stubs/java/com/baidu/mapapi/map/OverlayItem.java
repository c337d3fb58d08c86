package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Stand-in for the Baidu map SDK's OverlayItem: one marker's place and texts. */
public class OverlayItem {
    private final GeoPoint point;
    final String title;

    /**
     * The snippet is dropped in this stub, while the SDK's OverlayItem keeps it.
     */
    public OverlayItem(GeoPoint point, String title, String snippet) {
        this.point = point;
        this.title = title;
    }

    public GeoPoint getPoint() {
        return point;
    }
}
