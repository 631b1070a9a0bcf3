/*
 * Stand-in for Google Play services maps: a marker on a map.
 */
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Made by GoogleMap.addMarker; it stays on its map until removed. Its position is also the
 * "position" property that an ObjectAnimator can animate.
 */
public final class Marker {

    private final List<Marker> delMapa;
    private LatLng position;
    private BitmapDescriptor icon;
    private final String title;
    private String snippet;
    private Object tag;

    public Marker(MarkerOptions options, List<Marker> delMapa) {
        this.delMapa = delMapa;
        this.position = options.position;
        this.icon = options.icon;
        this.title = options.title;
        this.snippet = options.snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        delMapa.remove(this);
    }
}
