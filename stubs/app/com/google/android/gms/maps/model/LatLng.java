/*
 * Stand-in for Google Play services maps: a point given by latitude and longitude in degrees.
 */
package com.google.android.gms.maps.model;

/**
 * Latitude is kept within -90..90 and longitude within -180..180, as on the real map.
 */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90, Math.min(90, latitude));
        this.longitude = longitude >= -180 && longitude < 180 ? longitude : ((longitude - 180) % 360 + 360) % 360 - 180;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
