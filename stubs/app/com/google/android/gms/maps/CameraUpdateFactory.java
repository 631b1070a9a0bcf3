/*
 * Stand-in for Google Play services maps: makes camera changes. The map is a Web Mercator map with
 * tiles of 256 dp, so that fitting bounds and scrolling by pixels give the positions a real map
 * would.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Camera changes: zoom, centre, centre and zoom, fit bounds, scroll by pixels.
 */
public final class CameraUpdateFactory {

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((actual, vista) -> new CameraPosition(actual.target, zoom, actual.tilt, actual.bearing));
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((actual, vista) -> new CameraPosition(latLng, actual.zoom, actual.tilt, actual.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((actual, vista) -> new CameraPosition(latLng, zoom, actual.tilt, actual.bearing));
    }

    /**
     * Fits the bounds into the map view, less the padding on each side.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((actual, vista) -> encuadrar(bounds, vista.getWidth(), vista.getHeight(), padding, vista, actual));
    }

    /**
     * Fits the bounds into a box of the given size in pixels, less the padding on each side.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height, final int padding) {
        return new CameraUpdate((actual, vista) -> encuadrar(bounds, width, height, padding, vista, actual));
    }

    /**
     * Moves the centre by the given pixels; positive values move right and down.
     */
    public static CameraUpdate scrollBy(final float xPixel, final float yPixel) {
        return new CameraUpdate((actual, vista) -> {
            double mundo = tamanoMundo(actual.zoom, vista);
            double x = x(actual.target.longitude) * mundo + xPixel;
            double y = y(actual.target.latitude) * mundo + yPixel;
            return new CameraPosition(new LatLng(latitud(y / mundo), x / mundo * 360 - 180), actual.zoom, actual.tilt, actual.bearing);
        });
    }

    /**
     * The largest zoom at which the bounds fit; with no room left (an unmeasured view) only the
     * centre changes.
     */
    private static CameraPosition encuadrar(LatLngBounds bounds, int ancho, int alto, int padding, MapView vista, CameraPosition actual) {
        double libreX = ancho - 2.0 * padding;
        double libreY = alto - 2.0 * padding;
        float zoom = actual.zoom;
        if (libreX > 0 && libreY > 0) {
            double base = tamanoMundo(0, vista);
            double dx = Math.abs(x(bounds.northeast.longitude) - x(bounds.southwest.longitude)) * base;
            double dy = Math.abs(y(bounds.northeast.latitude) - y(bounds.southwest.latitude)) * base;
            double escala = Math.min(dx > 0 ? libreX / dx : Double.MAX_VALUE, dy > 0 ? libreY / dy : Double.MAX_VALUE);
            zoom = (float) (Math.log(escala) / Math.log(2));
        }
        return new CameraPosition(bounds.getCenter(), zoom, 0, 0);
    }

    private static double tamanoMundo(float zoom, MapView vista) {
        return 256 * vista.getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    private static double x(double longitud) {
        return (longitud + 180) / 360;
    }

    private static double y(double latitud) {
        double seno = Math.sin(Math.toRadians(latitud));
        return 0.5 - Math.log((1 + seno) / (1 - seno)) / (4 * Math.PI);
    }

    private static double latitud(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2);
    }
}
