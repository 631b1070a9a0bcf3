/*
 * Handles osmdroid map events for the activity. Scrolling is ignored. Each zoom change removes the
 * custom favourite markers below level 15, or loads them at 15 and above when none are loaded, and
 * nothing changes while a destination is active.
 */
package com.solnevel.ktxcore.modulos.home.impl;

import com.solnevel.ktxcore.modulos.home.MainActivity;
import com.solnevel.ktxcore.modulos.home.util.UtilMainActivity;
import com.solnevel.ktxcore.util.CustomMarker;

import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;

public class MapViewImpl implements MapListener {

    MainActivity activity;

    public MapViewImpl(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public boolean onScroll(ScrollEvent event) {
        return false;
    }

    @Override
    public boolean onZoom(ZoomEvent event) {
        if (activity.isDestinoActivo()) {

            return false;
        }
        if (event.getZoomLevel() < 15) {
            if (activity.getListCustomMarker() != null) {
                for (CustomMarker item : activity.getListCustomMarker()) {
                    activity.getMapView().getOverlays().remove(item);
                    activity.getMapView().invalidate();
                }
                // The list is emptied and then set to null, and null is what the else branch
                // checks before loading the markers again.
                activity.getListCustomMarker().clear();
                activity.setListCustomMarker(null);
            }
        } else {
            if (activity.getListCustomMarker() == null)
                new UtilMainActivity().cargarFavoritosMapa(activity);
        }

        return false;
    }
}
