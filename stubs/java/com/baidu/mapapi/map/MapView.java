package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's MapView (the SDK can't be had): a plain view with no tiles that
 * keeps its centre, zoom, overlays and placed views. It draws its overlays, shows each
 * ItemizedOverlay's items as marker pictures at their places (after refresh()) and passes taps on
 * the map and its markers to the overlays. Paused, it stops showing until resumed.
 */
public class MapView extends ViewGroup {
    /** Places a child view at a point of the map: with BOTTOM_CENTER its bottom centre is there. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public static final int TOP_LEFT = 0;
        public static final int BOTTOM_CENTER = 1;
        GeoPoint point;
        int align;

        public LayoutParams(int width, int height, GeoPoint point, int align) {
            super(width, height);
            this.point = point;
            this.align = align;
        }
    }

    GeoPoint center = new GeoPoint(0, 0);
    int zoom = 12;
    boolean clickEnabled = true;
    private final MapController controller = new MapController(this);
    private final ArrayList<Overlay> overlays = new ArrayList<Overlay>();
    private final ArrayList<View> markers = new ArrayList<View>();
    private LinearLayout zoomControls;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
        setBackgroundColor(0xffeae6da);
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public GeoPoint getMapCenter() {
        return center;
    }

    /** Shows '+' and '-' buttons that zoom the map. */
    public void setBuiltInZoomControls(boolean on) {
        if (on && zoomControls == null) {
            zoomControls = new LinearLayout(getContext());
            for (final int step : new int[] {1, -1}) {
                Button button = new Button(getContext());
                button.setText(step > 0 ? "+" : "-");
                button.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        controller.setZoom(zoom + step);
                    }
                });
                zoomControls.addView(button);
            }
            addView(zoomControls);
        }
        if (zoomControls != null) {
            zoomControls.setVisibility(on ? VISIBLE : GONE);
        }
    }

    /** Shows the overlays' markers as they are now. */
    public void refresh() {
        for (View marker : markers) {
            removeView(marker);
        }
        markers.clear();
        for (Overlay overlay : overlays) {
            if (!(overlay instanceof ItemizedOverlay)) {
                continue;
            }
            ItemizedOverlay itemized = (ItemizedOverlay) overlay;
            for (final OverlayItem item : itemized.items) {
                ImageView marker = new ImageView(getContext());
                marker.setImageDrawable(itemized.marker.getConstantState().newDrawable());
                marker.setContentDescription(item.title.equals("") ? "Marker " + (markers.size() + 1) : item.title);
                marker.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        tap(item.getPoint());
                    }
                });
                addView(marker, markers.size(), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, item.getPoint(), LayoutParams.BOTTOM_CENTER));
                markers.add(marker);
            }
        }
        moved();
    }

    void moved() {
        requestLayout();
        invalidate();
    }

    public void onPause() {
        setVisibility(INVISIBLE);
    }

    public void onResume() {
        setVisibility(VISIBLE);
    }

    /** Lets go of the overlays and the placed views. */
    public void destroy() {
        overlays.clear();
        markers.clear();
        removeAllViews();
    }

    public void onSaveInstanceState(Bundle state) {
        state.putInt("map_lat", center.getLatitudeE6());
        state.putInt("map_lng", center.getLongitudeE6());
        state.putInt("map_zoom", zoom);
    }

    public void onRestoreInstanceState(Bundle state) {
        if (state.containsKey("map_zoom")) {
            center = new GeoPoint(state.getInt("map_lat"), state.getInt("map_lng"));
            zoom = state.getInt("map_zoom");
            moved();
        }
    }

    /** Pixels per degree at this zoom. */
    private double scale() {
        // Latitude uses the same pixels per degree as longitude, a flat projection. The SDK's map
        // uses Mercator, where a degree of latitude takes more pixels away from the equator. At
        // zoom 12 one degree is 256·4096/360 ≈ 2913 px on both axes here.
        return 256 * Math.pow(2, zoom) / 360;
    }

    Point toPixels(GeoPoint point) {
        return new Point((int) (getWidth() / 2 + (point.getLongitudeE6() - center.getLongitudeE6()) / 1e6 * scale()),
                (int) (getHeight() / 2 - (point.getLatitudeE6() - center.getLatitudeE6()) / 1e6 * scale()));
    }

    private GeoPoint fromPixels(float x, float y) {
        return new GeoPoint(center.getLatitudeE6() - (int) ((y - getHeight() / 2) / scale() * 1e6),
                center.getLongitudeE6() + (int) ((x - getWidth() / 2) / scale() * 1e6));
    }

    /** Offers a tap at this point to the overlays, topmost first. */
    private void tap(GeoPoint point) {
        for (int i = overlays.size() - 1; clickEnabled && i >= 0; i--) {
            if (overlays.get(i).onTap(point, this)) {
                return;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every release counts as a tap where the finger lifts, and a drag never pans the map,
        // unlike the SDK's MapView, which pans on a drag.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            tap(fromPixels(event.getX(), event.getY()));
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        measureChildren(widthSpec, heightSpec);
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (child == zoomControls) {
                child.layout(getWidth() - w, getHeight() - h, getWidth(), getHeight());
            } else if (params instanceof LayoutParams && ((LayoutParams) params).point != null) {
                Point at = toPixels(((LayoutParams) params).point);
                if (((LayoutParams) params).align == LayoutParams.BOTTOM_CENTER) {
                    at.offset(-w / 2, -h);
                }
                child.layout(at.x, at.y, at.x + w, at.y + h);
            } else {
                child.layout(0, 0, w, h);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (Overlay overlay : overlays) {
            overlay.draw(canvas, this);
        }
        super.dispatchDraw(canvas);
    }
}
