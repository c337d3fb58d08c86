package com.baidu.location;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

/**
 * Stand-in for the Baidu location SDK's LocationClient (the SDK can't be had): while started, it
 * tells its listeners the device's position, which here is the "device_position" setting
 * ("lat,lng"), when asked and then every scan span of its option.
 */
public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler();
    private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable fix = new Runnable() {
        public void run() {
            if (!started) {
                return;
            }
            // The fix comes from the device_position string resource, with accuracy fixed at 30
            // and heading at 0. The SDK's client gets it from GPS or the network instead.
            String[] position = context.getString(context.getResources().getIdentifier("device_position", "string", context.getPackageName())).split(",");
            BDLocation location = new BDLocation(Double.parseDouble(position[0]), Double.parseDouble(position[1]), 30, 0);
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (option.scanSpan > 0) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks for a fix now; a stopped client gives none. */
    public void requestLocation() {
        handler.removeCallbacks(fix);
        handler.post(fix);
    }
}
