/*
 * Linearly interpolates a Google Maps LatLng between two positions for an Android property
 * animator.
 */
package com.solnevel.ktxcore.util;

import android.animation.TypeEvaluator;

import com.google.android.gms.maps.model.LatLng;

public class LatLngGoogleEvaluator implements TypeEvaluator<LatLng> {
    private LatLng latLng = new LatLng(0,0);
    @Override
    public LatLng evaluate(float fraction, LatLng startValue, LatLng endValue) {
        double lat = startValue.latitude + (endValue.latitude - startValue.latitude) * fraction;
        double lng = startValue.longitude + (endValue.longitude - startValue.longitude) * fraction;
        // A new LatLng is built on each call because its fields are final, so returned values stay
        // independent.
        latLng = new LatLng(lat,lng);
        return latLng;
    }
}
