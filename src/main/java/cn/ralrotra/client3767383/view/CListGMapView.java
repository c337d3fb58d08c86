/*
 * An activity that fetches the action's map list on a background thread, posts the result to the
 * UI thread, and places a marker for each card whose place has both coordinates. Markers map back
 * to their cards through a HashMap, so an info-window tap can find the card to open. The MapView
 * gets the activity's create, resume, pause, save and destroy calls, and the location client
 * connected in onCreate is disconnected in onDestroy. Static getters and setters expose the map,
 * button, client and shown flag to code that holds only the activity.
 */
package cn.ralrotra.client3767383.view;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.MapCardActivity;
import cn.ralrotra.client3767383.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CardItem;
import unnamed.ImageUrlBuilder;
import unnamed.ListPage;
import unnamed.MapLocateClickListener;

/**
 * The action's places on a Google map: a marker at each card's coordinates, whose info window,
 * tapped, opens the card; the locate button shows the device's position and centres on it
 * (MapLocateRunnable). The screen's resume, pause, saved state and end reach the map.
 */
public class CListGMapView extends BaseActivity {
    private MapView mapView;
    private GoogleMap map;
    private ImageButton locateButton;
    private LocationClient locationClient;
    private boolean myLocationShown;
    /**
     * Keyed by the Marker that addMarker returned, so an info-window tap looks up its card.
     * Whether it is empty also tells show whether any marker has been placed yet.
     */
    private final HashMap<Marker, CardItem> cards = new HashMap<Marker, CardItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = new MapView(this);
        // The MapView has to get onCreate, with the saved state, before its map is asked for.
        mapView.onCreate(savedInstanceState);
        map = mapView.getMap();
        map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            public void onInfoWindowClick(Marker marker) {
                openCard(cards.get(marker));
            }
        });
        FrameLayout frame = new FrameLayout(this);
        frame.addView(mapView);
        locateButton = new ImageButton(this);
        locateButton.setBackgroundResource(R.drawable.mapview_btn_location_open);
        locateButton.setContentDescription(getString(R.string.map_my_location));
        locateButton.setOnClickListener(new MapLocateClickListener(this));
        FrameLayout.LayoutParams corner = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
        corner.setMargins(0, 16, 16, 0);
        frame.addView(locateButton, corner);
        // contentLayout, handler and actionItem are not declared here; they come from
        // BaseActivity.
        contentLayout.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        locationClient = new LocationClient(this);
        locationClient.connect();
        // The fetch runs off the UI thread. Both success and failure are posted back through
        // handler, because show and showError touch views.
        new Thread() {
            public void run() {
                try {
                    final ListPage result = ImageUrlBuilder.fetchMapList(CListGMapView.this, actionItem);
                    handler.post(new Runnable() {
                        public void run() {
                            show(result);
                        }
                    });
                } catch (Exception e) {
                    // Any exception thrown by the fetch is logged and ends in the same bad-network
                    // message.
                    ImageUrlBuilder.logError("CListGMapView", "map list", e);
                    handler.post(new Runnable() {
                        public void run() {
                            ActionDispatcher.showError(CListGMapView.this, getString(R.string.common_badnetwork), null);
                        }
                    });
                }
            }
        }.start();
    }

    /** A marker for each card with coordinates; the map centres on the first. */
    private void show(ListPage result) {
        if (!result.status.success) {
            ActionDispatcher.showError(this, result.status.message, result.status);
            return;
        }
        for (CardItem card : result.cardItems) {
            CardItem.MapItem place = card.detail.mapItem;
            // Cards with no map item, or with an empty latitude or longitude, are skipped; both
            // strings are parsed as decimal degrees.
            if (place != null && !place.lat.equals("") && !place.lng.equals("")) {
                LatLng at = new LatLng(Double.parseDouble(place.lat), Double.parseDouble(place.lng));
                // Only the first placed marker moves the camera, at zoom 14; later markers leave
                // the view where it is.
                if (cards.isEmpty()) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(at, 14));
                }
                cards.put(map.addMarker(new MarkerOptions().position(at).title(place.title)), card);
            }
        }
        // Still empty after the loop means no card had coordinates, which includes an empty card
        // list.
        if (cards.isEmpty()) {
            ActionDispatcher.showError(this, getString(R.string.map_no_places), null);
        }
    }

    /** Runs the card's action (its first, or the one marked selected); type 16 opens its card. */
    private void openCard(CardItem card) {
        // A card with no actions does nothing when tapped.
        if (card.actions.isEmpty()) {
            return;
        }
        ActionItem action = card.actions.get(0);
        // The first action marked selected wins; with none selected, the first action stays.
        for (ActionItem each : card.actions) {
            if (each.selected) {
                action = each;
                break;
            }
        }
        // Instead of dispatching, type 16 starts MapCardActivity with the card's map item and
        // isExtends set to true.
        if (action.actionType == 16) {
            startActivity(new Intent(this, MapCardActivity.class).putExtra("isExtends", true).putExtra("mapitem", card.detail.mapItem));
        } else {
            ActionDispatcher.dispatch(this, action, null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnects the client that onCreate connected, then destroys the map.
        locationClient.disconnect();
        mapView.onDestroy();
    }

    /** Whether the device's position shows on the map. */
    public static boolean isMyLocationShown(CListGMapView view) {
        return view.myLocationShown;
    }

    public static void setMyLocationShown(CListGMapView view, boolean shown) {
        view.myLocationShown = shown;
    }

    public static GoogleMap getMap(CListGMapView view) {
        return view.map;
    }

    public static View getLocateButton(CListGMapView view) {
        return view.locateButton;
    }

    public static LocationClient getLocationClient(CListGMapView view) {
        return view.locationClient;
    }

    /** Whether the device may find its position, by satellite or by network. */
    public static boolean isLocationServiceEnabled(Context context) {
        // Either provider being on is enough; only with both off is the result false.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
