/*
 * Stand-in for Google Play services maps: a line drawn on a map.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Made by GoogleMap.addPolyline; it stays on its map until removed.
 */
public final class Polyline {

    private final List<Polyline> delMapa;
    private final List<LatLng> points;

    public Polyline(PolylineOptions options, List<Polyline> delMapa) {
        this.delMapa = delMapa;
        this.points = new ArrayList<>(options.points);
    }

    public void remove() {
        delMapa.remove(this);
    }
}
