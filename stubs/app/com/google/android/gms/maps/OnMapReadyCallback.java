/*
 * Stand-in for Google Play services maps: told when a MapView's map is ready.
 */
package com.google.android.gms.maps;

/**
 * Receives the map of a MapView on the main thread.
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
