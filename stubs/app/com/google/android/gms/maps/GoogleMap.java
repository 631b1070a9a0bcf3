/*
 * Stand-in for Google Play services maps (a renderer that needs the Play services app, which does
 * not run here): the map of a MapView. It draws nothing; it keeps its camera, markers and lines
 * and calls its listeners as the real map does.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera moves take effect at once (animations jump) and the camera-idle listener is called once
 * the moves made in one pass of the main thread are over. A marker tap or a map tap is played by
 * clickMarker and clickMap.
 */
public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;
    private static final float ZOOM_MINIMO = 2;
    private static final float ZOOM_MAXIMO = 21;

    private final MapView vista;
    private final UiSettings uiSettings = new UiSettings();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camara = new CameraPosition(new LatLng(0, 0), ZOOM_MINIMO, 0, 0);
    private boolean idlePendiente;
    private boolean myLocationEnabled;
    private OnCameraIdleListener onCameraIdleListener;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;

    GoogleMap(MapView vista) {
        this.vista = vista;
    }

    public void moveCamera(CameraUpdate update) {
        if (onCameraMoveStartedListener != null) {
            onCameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        }
        CameraPosition nueva = update.cambio.aplicar(camara, vista);
        float zoom = Math.max(ZOOM_MINIMO, Math.min(ZOOM_MAXIMO, nueva.zoom));
        camara = new CameraPosition(nueva.target, zoom, nueva.tilt, nueva.bearing);
        if (!idlePendiente) {
            idlePendiente = true;
            handler.post(() -> {
                idlePendiente = false;
                if (onCameraIdleListener != null && !vista.destruida) {
                    onCameraIdleListener.onCameraIdle();
                }
            });
        }
    }

    /**
     * The stand-in does not animate: the camera jumps to the end of the move.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camara;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    /**
     * The stand-in draws no map, so the type changes nothing.
     */
    public void setMapType(int type) {
    }

    /**
     * Returns whether the style is a valid style (a JSON array); null clears the style.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style == null) {
            return true;
        }
        try {
            new JSONArray(style.getJson());
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * The device's newest known position while the my-location layer is on; null otherwise or
     * without location permission.
     */
    @SuppressWarnings("MissingPermission")
    public Location getMyLocation() {
        if (!myLocationEnabled) {
            return null;
        }
        LocationManager locationManager = (LocationManager) vista.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location ultima = null;
        try {
            for (String proveedor : locationManager.getProviders(true)) {
                Location conocida = locationManager.getLastKnownLocation(proveedor);
                if (conocida != null && (ultima == null || conocida.getTime() > ultima.getTime())) {
                    ultima = conocida;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return ultima;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /**
     * Plays a tap on one of this map's markers (stand-in's own): the listener first; unless it
     * returns true, the camera centres on the marker, as the real map's default does.
     */
    public void clickMarker(Marker marker) {
        if (!markers.contains(marker)) {
            return;
        }
        if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
            moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        }
    }

    /**
     * Plays a tap on the map at the given point (stand-in's own).
     */
    public void clickMap(LatLng latLng) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(latLng);
        }
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    /**
     * The stand-in has no gestures: the camera moves only by the app's own calls.
     */
    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }
}
