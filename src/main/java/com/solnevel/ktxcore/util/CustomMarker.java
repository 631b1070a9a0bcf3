package com.solnevel.ktxcore.util;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

/**
 * A favourite's marker on the osmdroid map; the home screen keeps them in a list to take them off
 * the map's overlays again.
 */
public class CustomMarker extends Marker {

    public CustomMarker(MapView mapView) {
        super(mapView);
    }
}
