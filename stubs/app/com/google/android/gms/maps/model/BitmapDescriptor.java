/*
 * Stand-in for Google Play services maps: the image of a marker.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * A drawable resource or a bitmap.
 */
public final class BitmapDescriptor {

    final int recurso;
    final Bitmap bitmap;

    BitmapDescriptor(int recurso, Bitmap bitmap) {
        this.recurso = recurso;
        this.bitmap = bitmap;
    }
}
