package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's MyLocationOverlay: a blue dot where the device is, once given
 * its data; with the compass on, a needle pointing the device's direction in the map's corner.
 */
public class MyLocationOverlay extends Overlay {
    private LocationData data;
    private boolean compass;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyLocationOverlay(MapView map) {
    }

    public void setData(LocationData data) {
        this.data = data;
    }

    public void enableCompass() {
        compass = true;
    }

    public void disableCompass() {
        compass = false;
    }

    @Override
    void draw(Canvas canvas, MapView map) {
        if (data != null) {
            Point at = map.toPixels(new GeoPoint((int) (data.latitude * 1e6), (int) (data.longitude * 1e6)));
            paint.setColor(0x553366ff);
            // The halo always has a 24-pixel radius whatever data.accuracy says, while the SDK
            // sizes its accuracy circle by it.
            canvas.drawCircle(at.x, at.y, 24, paint);
            paint.setColor(0xff3366ff);
            canvas.drawCircle(at.x, at.y, 8, paint);
        }
        if (compass) {
            float direction = data == null ? 0 : data.direction;
            paint.setColor(0xffcc0000);
            paint.setStrokeWidth(4);
            canvas.drawLine(30, 30, 30 + 20 * (float) Math.sin(Math.toRadians(direction)), 30 - 20 * (float) Math.cos(Math.toRadians(direction)), paint);
        }
    }
}
