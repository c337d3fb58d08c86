package com.baidu.mapapi.map;

import android.graphics.Canvas;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Stand-in for the Baidu map SDK's Overlay: a layer that the map draws and offers taps to. */
public abstract class Overlay {
    void draw(Canvas canvas, MapView map) {
    }

    /** A tap on the map at this point; true when this layer takes it. */
    public boolean onTap(GeoPoint point, MapView map) {
        return false;
    }
}
