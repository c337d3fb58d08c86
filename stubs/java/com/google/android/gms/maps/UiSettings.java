package com.google.android.gms.maps;

/** Stand-in for Google Maps' UiSettings: whether the map shows its compass. */
public class UiSettings {
    private final MapView view;
    /**
     * Off until set, whereas Google Maps enables the compass by default.
     */
    boolean compass;

    UiSettings(MapView view) {
        this.view = view;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
        view.invalidate();
    }
}
