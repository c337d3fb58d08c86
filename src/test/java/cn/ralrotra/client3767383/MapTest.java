/*
 * Checks the map screens end to end. In the Baidu-map screen CListMapView, markers are placed
 * relative to the first place; one tap on a marker opens a popup and a second opens
 * MapCardActivity. My location recentres the map and keeps following until tapped again, and
 * saving state and tearing down clear the overlays and stop the location client. CListGMapView
 * locates only when a location provider is enabled. Static accessors on the view classes expose
 * the map, location client and overlay state the tests inspect.
 */
package cn.ralrotra.client3767383;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.google.android.gms.maps.model.CameraPosition;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3767383.view.CListGMapView;
import cn.ralrotra.client3767383.view.CListMapView;
import unnamed.ActionItem;
import unnamed.CardItem;
import unnamed.MapSetupRunnable;
import unnamed.NetworkErrorListener;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

    private static View marker(AppDriver app, String name) {
        java.util.ArrayList<View> found = new java.util.ArrayList<View>();
        // Matching is on content description and by containment, so "Marker 1" would also match a
        // "Marker 10". get(0) keeps the first match and throws when nothing matches, which fails
        // the test.
        app.activity().getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    @Test
    public void theMapShowsEachPlaceAtItsCoordinatesAndASecondTapOpensItsCard() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Harbour places map");
        MapView map = CListMapView.getMapView();
        // The first place (the ferry pier) is the centre; the lighthouse lies north-west of it.
        View ferry = marker(app, "Marker 1");
        View lighthouse = marker(app, "Marker 2");
        // The ferry's horizontal centre is within one pixel of the map's centre, and its bottom
        // edge sits exactly at the map's vertical middle. A marker is therefore anchored at its
        // bottom centre on the place's point.
        assertEquals(map.getWidth() / 2, (ferry.getLeft() + ferry.getRight()) / 2, 1);
        assertEquals(map.getHeight() / 2, ferry.getBottom());
        // North-west means the lighthouse lies wholly left of and wholly above the ferry marker.
        assertTrue(lighthouse.getRight() < ferry.getLeft() && lighthouse.getBottom() < ferry.getTop());
        app.tap("Marker 2");
        assertTrue(app.screen(), app.screen().contains("Old lighthouse"));
        // Another marker only moves the popup; a tap on the bare map hides it.
        app.tap("Marker 3");
        assertTrue(app.screen(), app.screen().contains("Fish market") && !app.screen().contains("Old lighthouse"));
        long now = SystemClock.uptimeMillis();
        // A down and up at the same spot, 5 px in from the bottom-left corner and away from all
        // markers, counts as a tap on the bare map.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, map.getHeight() - 5, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, map.getHeight() - 5, 0));
        assertFalse(app.screen(), app.screen().contains("Fish market"));
        // The first tap on marker 2 shows its popup again; the second tap on the same marker opens
        // the card.
        app.tap("Marker 2").tap("Marker 2");
        assertTrue(app.screen(), app.screen().startsWith("[screen MapCardActivity]"));
        assertTrue(app.screen(), app.screen().contains("Old lighthouse\n  0755 2100 0202\n  Point Lane\n  Open to visitors"));
        // The list's screen was paused behind the card, and its map with it; back, both resume.
        assertEquals(View.INVISIBLE, map.getVisibility());
        app.back();
        assertEquals(View.VISIBLE, map.getVisibility());
    }

    @Test
    public void myLocationCentresOnTheDeviceAndFollowsItUntilTappedAgain() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Harbour places map").tap("My location");
        MapView map = CListMapView.getMapView();
        // Centre in millionths of a degree: 22.279°, 114.164°.
        assertEquals(22279000, map.getMapCenter().getLatitudeE6());
        assertEquals(114164000, map.getMapCenter().getLongitudeE6());
        CListMapView view = (CListMapView) map.getParent();
        // The location client runs while the map follows the device; the second tap on My location
        // stops it.
        assertTrue(CListMapView.getLocationClient(view).isStarted());
        app.tap("My location");
        assertFalse(CListMapView.getLocationClient(view).isStarted());
    }

    @Test
    public void theCardsPhoneDialsAndAnUnknownPlaceGetsTheServersMessage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Latitude and longitude are given as strings. The card looks the place up on the server
        // by its title and position together.
        CardItem.MapItem market = new CardItem.MapItem(new JSONObject("{lat: '22.2800', lng: '114.1650', title: 'Fish market'}"));
        AppDriver app = new AppDriver();
        AppDriver.startServer();
        // The dial intent carries the number exactly as shown, spaces included, after "tel:".
        app.start(new Intent(context, MapCardActivity.class).putExtra("mapitem", market), -1).tap("0755 2100 0303");
        Intent dial = shadowOf(app.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755 2100 0303", dial.getData().toString());
        // The same name elsewhere is no place of the server's.
        CardItem.MapItem nowhere = new CardItem.MapItem(new JSONObject("{lat: '22.3000', lng: '114.1650', title: 'Fish market'}"));
        app.start(new Intent(context, MapCardActivity.class).putExtra("mapitem", nowhere), -1);
        assertTrue(app.screen(), app.screen().contains("message: No place there."));
    }

    @Test
    public void theScreensStateAndEndReachTheMapAndNoNetworkIsTold() throws Exception {
        AppDriver.startServer();
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, setting up the screen must produce the network-error toast.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActionItem action = new ActionItem();
        action.actionType = 1050;
        action.sourceId = "harbour";
        ActivityController<BaseActivity> screen = Robolectric.buildActivity(BaseActivity.class, new Intent(context, BaseActivity.class).putExtra("ActionItem", action)).setup();
        assertEquals("Network error. The map may not work.", ShadowToast.getTextOfLatestToast());
        MapView map = CListMapView.getMapView();
        // Polls up to 100 times at 50 ms, about 5 s, until at least two overlays exist. Each round
        // idles the main looper so results posted to it from other threads are handled.
        for (int i = 0; i < 100 && map.getOverlays().size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bundle state = new Bundle();
        screen.saveInstanceState(state);
        // The saved centre latitude is in millionths of a degree: 22283000 is 22.283°.
        assertEquals(22283000, state.getInt("map_lat"));
        CListMapView view = (CListMapView) map.getParent();
        // The client is started by hand so the teardown below can show that destroy stops it.
        CListMapView.getLocationClient(view).start();
        screen.pause().stop().destroy();
        assertTrue(map.getOverlays().isEmpty());
        assertFalse(CListMapView.getLocationClient(view).isStarted());
    }

    @Test
    public void theGoogleMapOpensAMarkersCardAndLocatesOnlyWithLocationOn() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Harbour places, Google map").tap("Marker 3").tap("Fish market");
        assertTrue(app.screen(), app.screen().contains("Fish market\n  0755 2100 0303\n  12 Quay Street"));
        app.back().tap("My location");
        // This map reports its camera in degrees as doubles, where the Baidu map above used
        // millionths.
        CameraPosition camera = CListGMapView.getMap((CListGMapView) app.activity()).getCameraPosition();
        assertEquals(22.279, camera.target.latitude, 1e-9);
        assertEquals(114.164, camera.target.longitude, 1e-9);
        assertTrue(CListGMapView.isMyLocationShown((CListGMapView) app.activity()));
        app.tap("My location");
        assertFalse(CListGMapView.isMyLocationShown((CListGMapView) app.activity()));
        // With location off, the settings are opened instead and the camera stays.
        LocationManager manager = (LocationManager) app.activity().getSystemService(Context.LOCATION_SERVICE);
        // Both providers are switched off, so no source of location remains.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // The camera is first moved to a known point, so an unchanged latitude of 22.28 proves My
        // location left it alone.
        CListGMapView.getMap((CListGMapView) app.activity()).moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(22.28, 114.16), 14));
        app.tap("My location");
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(app.activity()).getNextStartedActivity().getAction());
        assertEquals(22.28, CListGMapView.getMap((CListGMapView) app.activity()).getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void aPlaceWithoutCoordinatesLeavesEachMarkerOnItsOwnCardAndAGrantedKeyIsNoError() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Harbour places map");
        MapView map = CListMapView.getMapView();
        CListMapView view = (CListMapView) map.getParent();
        // The lighthouse without its latitude gets no marker, so marker 2 is the fish market.
        CListMapView.getResult(view).cardItems.get(1).detail.mapItem.lat = "";
        map.getOverlays().remove(CListMapView.getItemOverlay(view));
        CListMapView.getOverlayItems(view).clear();
        new MapSetupRunnable(view).run();
        app.tap("Marker 2");
        assertTrue(app.screen(), app.screen().contains("Fish market"));
        app.tap("Marker 2");
        assertTrue(app.screen(), app.screen().contains("Fish market\n  0755 2100 0303"));
        // A permission state of 0 raises no toast, while 300 raises the network-error toast.
        new NetworkErrorListener().onGetPermissionState(0);
        assertNull(ShadowToast.getLatestToast());
        new NetworkErrorListener().onGetPermissionState(300);
        assertEquals("Network error. The map may not work.", ShadowToast.getTextOfLatestToast());
    }
}
