/*
 * Stand-in for Google Play services maps: the map's gesture and control switches.
 */
package com.google.android.gms.maps;

/**
 * The stand-in map has no gestures or on-map controls, so the switches change nothing.
 */
public final class UiSettings {

    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
