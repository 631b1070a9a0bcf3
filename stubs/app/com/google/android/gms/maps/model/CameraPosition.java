/*
 * Stand-in for Google Play services maps: where the camera looks from.
 */
package com.google.android.gms.maps.model;

/**
 * Target, zoom level, tilt and bearing (degrees) of the camera.
 */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
