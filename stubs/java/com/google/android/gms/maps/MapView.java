package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;

/**
 * Stand-in for Google Maps' MapView (Google Maps can't be had here): a plain view with no tiles
 * that shows its GoogleMap: markers at their places, a tapped marker's title in an info window
 * (tapping that tells the map's listener), the device's dot and the compass. Paused, it stops
 * showing until resumed.
 */
public class MapView extends ViewGroup {
    private final GoogleMap map = new GoogleMap(this);
    private final ArrayList<View> markerViews = new ArrayList<View>();
    private final TextView infoWindow;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Marker shownMarker;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
        setBackgroundColor(0xffe5e3df);
        infoWindow = new TextView(context);
        infoWindow.setBackgroundColor(0xffffffff);
        infoWindow.setTextColor(0xff000000);
        infoWindow.setPadding(12, 8, 12, 8);
        infoWindow.setVisibility(GONE);
        infoWindow.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (map.infoWindowListener != null) {
                    map.infoWindowListener.onInfoWindowClick(shownMarker);
                }
            }
        });
        addView(infoWindow);
    }

    public GoogleMap getMap() {
        return map;
    }

    /** Takes back the camera kept by onSaveInstanceState. */
    public void onCreate(Bundle state) {
        if (state != null && state.containsKey("camera_zoom")) {
            map.camera = new CameraPosition(new LatLng(state.getDouble("camera_lat"), state.getDouble("camera_lng")), state.getFloat("camera_zoom"));
        }
    }

    public void onResume() {
        setVisibility(VISIBLE);
    }

    public void onPause() {
        setVisibility(INVISIBLE);
    }

    public void onDestroy() {
        map.markers.clear();
        update();
    }

    public void onSaveInstanceState(Bundle state) {
        state.putDouble("camera_lat", map.camera.target.latitude);
        state.putDouble("camera_lng", map.camera.target.longitude);
        state.putFloat("camera_zoom", map.camera.zoom);
    }

    /** Shows the map's markers as they are now. */
    void update() {
        for (View view : markerViews) {
            removeView(view);
        }
        markerViews.clear();
        for (final Marker marker : map.markers) {
            ImageView view = new ImageView(getContext());
            ShapeDrawable pin = new ShapeDrawable(new OvalShape());
            pin.getPaint().setColor(0xffdd3322);
            pin.setIntrinsicWidth(24);
            pin.setIntrinsicHeight(24);
            view.setImageDrawable(pin);
            view.setContentDescription("Marker " + (markerViews.size() + 1));
            view.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // Tapping a marker only opens its info window; by default Google Maps also
                    // moves the camera so that the tapped marker is centred.
                    shownMarker = marker;
                    infoWindow.setText(marker.getTitle());
                    infoWindow.setVisibility(VISIBLE);
                    requestLayout();
                }
            });
            addView(view, markerViews.size());
            markerViews.add(view);
        }
        if (!map.markers.contains(shownMarker)) {
            infoWindow.setVisibility(GONE);
        }
        requestLayout();
        invalidate();
    }

    private Point toPixels(LatLng place) {
        // Degrees map to pixels linearly on both axes, not through the Web Mercator projection
        // that Google Maps uses, so latitudes far from the equator are not stretched. At zoom 2
        // the scale is 256 * 4 / 360, about 2.84 pixels per degree, so a marker 10 degrees east of
        // the target is drawn about 28 pixels right of the centre.
        double scale = 256 * Math.pow(2, map.camera.zoom) / 360;
        return new Point((int) (getWidth() / 2 + (place.longitude - map.camera.target.longitude) * scale),
                (int) (getHeight() / 2 - (place.latitude - map.camera.target.latitude) * scale));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        measureChildren(widthSpec, heightSpec);
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < markerViews.size(); i++) {
            placeAbove(markerViews.get(i), toPixels(map.markers.get(i).getPosition()), 0);
        }
        if (shownMarker != null) {
            placeAbove(infoWindow, toPixels(shownMarker.getPosition()), 24);
        }
    }

    /** Lays the view out with its bottom centre this far above the point. */
    private static void placeAbove(View view, Point at, int gap) {
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        view.layout(at.x - w / 2, at.y - gap - h, at.x + w / 2, at.y - gap);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (map.myLocation != null) {
            Point at = toPixels(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
            paint.setColor(0xff4285f4);
            canvas.drawCircle(at.x, at.y, 8, paint);
        }
        // The compass is drawn whenever it is enabled, whereas Google Maps shows it only while the
        // camera has a non-zero bearing or tilt.
        if (map.getUiSettings().compass) {
            paint.setColor(0xffcc0000);
            paint.setStrokeWidth(4);
            canvas.drawLine(30, 50, 30, 10, paint);
        }
        super.dispatchDraw(canvas);
    }
}
