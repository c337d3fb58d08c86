package com.baidu.mapapi.map;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's ItemizedOverlay: markers, each drawn with the marker picture at
 * its item's place (MapView shows them after refresh()); a tap on one goes to onTap(index).
 */
public class ItemizedOverlay extends Overlay {
    final Drawable marker;
    final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

    public ItemizedOverlay(Drawable marker, MapView map) {
        this.marker = marker;
    }

    public void addItem(List<OverlayItem> items) {
        this.items.addAll(items);
    }

    /** The marker at this index was tapped; true when taken. */
    protected boolean onTap(int index) {
        return false;
    }

    /** Finds the marker whose picture covers the tapped point, if any, and taps it. */
    @Override
    public boolean onTap(GeoPoint point, MapView map) {
        Point tap = map.toPixels(point);
        for (int i = items.size() - 1; i >= 0; i--) {
            Point at = map.toPixels(items.get(i).getPoint());
            if (Math.abs(tap.x - at.x) <= marker.getBounds().width() / 2 && tap.y <= at.y && tap.y >= at.y - marker.getBounds().height()) {
                return onTap(i);
            }
        }
        return false;
    }
}
