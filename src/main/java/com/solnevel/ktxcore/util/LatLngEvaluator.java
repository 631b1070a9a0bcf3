/*
 * Linearly interpolates latitude and longitude between two GeoPoints for an Android property
 * animator.
 */
package com.solnevel.ktxcore.util;

import android.animation.TypeEvaluator;

import org.osmdroid.util.GeoPoint;

public class LatLngEvaluator implements TypeEvaluator<GeoPoint> {
    /**
     * The same instance is mutated and returned on every frame, so callers must copy it to keep a
     * value; for example, fraction 0.25 from latitude 10 to 20 gives 12.5.
     */
    private GeoPoint latLng = new GeoPoint(0,0);

    @Override
    public GeoPoint evaluate(float fraction, GeoPoint startValue,
                             GeoPoint endValue) {
        latLng.setLatitude(startValue.getLatitude() + (endValue.getLatitude() - startValue.getLatitude()) * fraction);
        latLng.setLongitude(startValue.getLongitude() + (endValue.getLongitude() - startValue.getLongitude()) * fraction);
        return latLng;
    }
}
