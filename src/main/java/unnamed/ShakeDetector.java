/*
 * Listens to the accelerometer between start and stop and turns a strong reading into one run of
 * its Runnable. The armed flag lets each shake through only once. trigger clears the flag before
 * running the listener, and only arm sets it again. Later shakes are ignored until the handler
 * calls arm.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Tells its listener when the phone is shaken (its acceleration passes 2.5 g) or trigger is
 * called, once until it is armed again.
 */
public final class ShakeDetector implements SensorEventListener {
    /**
     * Compared with the length of the acceleration vector, which includes gravity: a phone at rest
     * reads about 9.81 m/s², and a reading must exceed about 24.5 m/s² to fire.
     */
    private static final float THRESHOLD = 2.5f * SensorManager.GRAVITY_EARTH;
    private final Runnable listener;
    private boolean armed = true;

    public ShakeDetector(Runnable listener) {
        this.listener = listener;
    }

    public void start(Context context) {
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // A device without an accelerometer gets no registration, so only a direct trigger call
        // can fire.
        if (accelerometer != null) {
            sensors.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop(Context context) {
        ((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        if (Math.sqrt(x * x + y * y + z * z) > THRESHOLD) {
            trigger();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** A shake: the listener hears of it unless one is being handled. */
    public void trigger() {
        if (armed) {
            // Cleared before listener.run, so a shake that arrives while the handler runs is
            // dropped.
            armed = false;
            listener.run();
        }
    }

    /** Lets the next shake through. */
    public void arm() {
        armed = true;
    }
}
