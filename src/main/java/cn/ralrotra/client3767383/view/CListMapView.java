/*
 * Shows an action's places as markers on a Baidu map, with a button for the device's own position.
 * init builds the map, its location overlay and a LocationClient, and stores lifecycle listeners
 * on the activity. It then fetches the places on a new thread and posts the result back to the
 * handler. show either reports an error or keeps the page and runs MapSetupRunnable, which reaches
 * this state through the static accessors. The MapView and the popup are static, so every accessor
 * returns the map built last.
 */
package cn.ralrotra.client3767383.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import java.util.ArrayList;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CListMapPauser;
import unnamed.CListMapRestorer;
import unnamed.ImageUrlBuilder;
import unnamed.ListPage;
import unnamed.MapDestroyListener;
import unnamed.MapItemOverlay;
import unnamed.MapLocationListener;
import unnamed.MapResumeListener;
import unnamed.MapSaveStateListener;
import unnamed.MapSetupRunnable;
import unnamed.MyLocationClickListener;
import unnamed.NetworkErrorListener;

/**
 * The action's places on a (Baidu) map: a marker at each card's coordinates (MapSetupRunnable,
 * MapItemOverlay), the 'my location' button that follows the device's position, and the screen's
 * pause, resume, saved state and end passed on to the map.
 */
public class CListMapView extends FrameLayout {
    /** The map shown; one at a time. */
    private static MapView mapView;
    /** The title bubble over the tapped marker. */
    private static View popupView;
    private BaseActivity activity;
    private ListPage result;
    private MapController mapController;
    private MapItemOverlay itemOverlay;
    private final ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
    /**
     * Index of the chosen marker; -1 while none is chosen.
     */
    private int selectedIndex = -1;
    private boolean tracking;
    private LocationClient locationClient;
    private MyLocationOverlay locationOverlay;
    /**
     * Created once and never replaced; helpers reach it through getLocationData.
     */
    private final LocationData locationData = new LocationData();
    private ImageButton locateButton;
    private final Handler handler = new Handler();

    public CListMapView(Context context) {
        super(context);
    }

    /** Shows the map, joins it to the screen and loads the action's places. */
    public void init(final BaseActivity activity, final ActionItem item) {
        this.activity = activity;
        // The map manager is started before the MapView is created, and NetworkErrorListener gets
        // the network trouble it reports.
        new BMapManager(activity).init(new NetworkErrorListener());
        // Assigning the static field replaces any map that an earlier view built.
        mapView = new MapView(activity);
        mapController = mapView.getController();
        addView(mapView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        locationOverlay = new MyLocationOverlay(mapView);
        // Added once here; the marker overlay is set later through setOverlay.
        mapView.getOverlays().add(locationOverlay);
        locationClient = new LocationClient(activity);
        locationClient.registerLocationListener(new MapLocationListener(this));
        locateButton = new ImageButton(activity);
        // Starts with the disabled picture, because tracking starts off.
        locateButton.setBackgroundResource(R.drawable.ic_mylocation_disabled);
        locateButton.setContentDescription(activity.getString(R.string.map_my_location));
        locateButton.setOnClickListener(new MyLocationClickListener(this));
        LayoutParams corner = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
        // These margins are in pixels, not dp: 16 px from the top and right edges.
        corner.setMargins(0, 16, 16, 0);
        addView(locateButton, corner);
        // Stored on the activity so that it can pass its save, restore, resume, pause and end to
        // this map.
        activity.saveStateCallback = new MapSaveStateListener(this);
        activity.mapRestorer = new CListMapRestorer(this);
        activity.resumeCallback = new MapResumeListener(this);
        activity.mapPauser = new CListMapPauser(this);
        activity.destroyCallback = new MapDestroyListener(this);
        new Thread() {
            public void run() {
                try {
                    // The network fetch runs off the UI thread; the map is touched only in the
                    // runnable posted back to the handler.
                    final ListPage result = ImageUrlBuilder.fetchMapList(activity, item);
                    handler.post(new Runnable() {
                        public void run() {
                            show(result);
                        }
                    });
                } catch (Exception e) {
                    // Any Exception, a parse error included, is logged and then shown to the user
                    // as a bad network.
                    ImageUrlBuilder.logError("CListMapView", "map list", e);
                    handler.post(new Runnable() {
                        public void run() {
                            ActionDispatcher.showError(activity, activity.getString(R.string.common_badnetwork), null);
                        }
                    });
                }
            }
        }.start();
    }

    /** Puts the loaded places on the map, or tells why there are none. */
    private void show(ListPage result) {
        // There are three outcomes: a refusal shows the server's message with its status, an empty
        // list says there are no places, and only a page with cards is kept and drawn.
        if (!result.status.success) {
            ActionDispatcher.showError(activity, result.status.message, result.status);
        } else if (result.cardItems.isEmpty()) {
            ActionDispatcher.showError(activity, activity.getString(R.string.map_no_places), null);
        } else {
            this.result = result;
            // Run directly, not posted, because show already runs on the handler's thread.
            new MapSetupRunnable(this).run();
        }
    }

    public static MapView getMapView() {
        return mapView;
    }

    public static View getPopupView() {
        return popupView;
    }

    public static void setPopupView(View view) {
        popupView = view;
    }

    public static BaseActivity getActivity(CListMapView view) {
        return view.activity;
    }

    public static ListPage getResult(CListMapView view) {
        return view.result;
    }

    public static MapController getMapController(CListMapView view) {
        return view.mapController;
    }

    public static MapItemOverlay getItemOverlay(CListMapView view) {
        return view.itemOverlay;
    }

    public static void setOverlay(CListMapView view, MapItemOverlay overlay) {
        view.itemOverlay = overlay;
    }

    public static ArrayList<OverlayItem> getOverlayItems(CListMapView view) {
        return view.overlayItems;
    }

    public static int getSelectedIndex(CListMapView view) {
        return view.selectedIndex;
    }

    public static void setSelectedIndex(CListMapView view, int index) {
        view.selectedIndex = index;
    }

    /** Whether the map follows the device's position. */
    public static boolean isTracking(CListMapView view) {
        return view.tracking;
    }

    public static void setTracking(CListMapView view, boolean tracking) {
        view.tracking = tracking;
    }

    public static LocationClient getLocationClient(CListMapView view) {
        return view.locationClient;
    }

    /** While tracking, the device's position is fixed every five seconds. */
    public static void initLocationOption(CListMapView view) {
        LocationClientOption option = new LocationClientOption();
        // The scan span is in milliseconds: 5000 ms gives one position fix every five seconds.
        option.setScanSpan(5000);
        view.locationClient.setLocOption(option);
    }

    public static MyLocationOverlay getLocationOverlay(CListMapView view) {
        return view.locationOverlay;
    }

    public static LocationData getLocationData(CListMapView view) {
        return view.locationData;
    }

    public static View getLocateButton(CListMapView view) {
        return view.locateButton;
    }

    public static Handler getHandler(CListMapView view) {
        return view.handler;
    }
}
