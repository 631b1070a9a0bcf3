/*
 * Stand-in for Google Play services maps: a change of the camera, made by CameraUpdateFactory.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Computes the new camera from the current one and the size of the map view.
 */
public final class CameraUpdate {

    interface Cambio {
        CameraPosition aplicar(CameraPosition actual, MapView vista);
    }

    final Cambio cambio;

    CameraUpdate(Cambio cambio) {
        this.cambio = cambio;
    }
}
