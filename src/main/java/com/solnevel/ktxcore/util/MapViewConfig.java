/*
 * Prepares an osmdroid MapView. It picks the tile source from the stored preference, sets gestures
 * and tile scaling, and can add a my-location overlay. The map starts at zoom 8 on UtilMap's
 * country coordinates, limited to zoom 6–20. The location provider created in configure backs
 * getLastLocation. The origin-destination polyline is kept between trazarOrigenDestino calls, so
 * that line can be removed later.
 */
package com.solnevel.ktxcore.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.peticiones.MapboxRequest;
import com.solnevel.ktxcore.sdk.Preferencia;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.ktxcore.sdk.util.TokenMapManager;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.api.IMapController;
import org.osmdroid.tileprovider.tilesource.MapBoxTileSource;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.gestures.RotationGestureOverlay;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

public class MapViewConfig {

    public static final double ZOOM_DEFAULT = 18;

    /**
     * OpenStreetMap tiles at zoom 0–19 with 256-pixel PNG tiles, spread across three subdomain
     * servers.
     */
    public static final OnlineTileSourceBase MAPNIK_CUSTOM = new XYTileSource("Mapnik",
            0, 19, 256, ".png", new String[]{
            "https://a.tile.openstreetmap.org/",
            "https://b.tile.openstreetmap.org/",
            "https://c.tile.openstreetmap.org/"}, "© OpenStreetMap contributors");


    /**
     * Set only when configure runs with shoLocation true; otherwise getLastLocation returns null.
     */
    GpsMyLocationProvider gpsMyLocationProvider;

    /**
     * Non-null exactly while a route line is on the map; at most one is tracked.
     */
    protected Polyline trazadoOrigenDestino;

    public MapView configure(Context context, boolean shoLocation, MapView mapView, final MapboxRequest.MBTokenListener listener) {
        Preferencia preferencia = new SesionManager(context).getPreferencia();

        // Only preference value 1 selects OpenStreetMap; a null preference or any other value uses
        // MapBox.
        if (preferencia != null && preferencia.getFuenteMapa() == 1) {
            mapView.setTileSource(MAPNIK_CUSTOM);
        } else {
            MapBoxTileSource mapBoxTileSource = new MapBoxTileSource("MapBox", 6, 20, 256, ".png");
            mapBoxTileSource.setMapboxMapid("mapbox.streets");
            String token = new TokenMapManager().generateToken();
            mapBoxTileSource.setAccessToken(token);
            mapView.setTileSource(mapBoxTileSource);
            // The token check runs after the tile source is already set, and its outcome goes to
            // the given listener.
            new MapboxRequest().verificarTokenV2(token, listener);
        }
        mapView.setBuiltInZoomControls(false);
        mapView.setMultiTouchControls(true);
        // Transparent placeholders stop loading tiles from drawing a grid before the images
        // arrive.
        mapView.getOverlayManager().getTilesOverlay().setLoadingBackgroundColor(Color.TRANSPARENT);
        mapView.getOverlayManager().getTilesOverlay().setLoadingLineColor(Color.TRANSPARENT);
        RotationGestureOverlay rotationGestureOverlay = new RotationGestureOverlay(mapView);
        rotationGestureOverlay.setEnabled(true);
        mapView.getOverlays().add(rotationGestureOverlay);
        mapView.setTilesScaledToDpi(true);
        // Tiles are first scaled to screen density, then by the 0.6 factor.
        mapView.setTilesScaleFactor(0.6f);
        if (shoLocation) {
            gpsMyLocationProvider = new GpsMyLocationProvider(context);
            MyLocationNewOverlay myLocationNewOverlay = new MyLocationNewOverlay(gpsMyLocationProvider, mapView);
            myLocationNewOverlay.enableMyLocation();
            Bitmap punto = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_punto_localizacion);
            myLocationNewOverlay.setPersonIcon(punto);
            // The same bitmap serves as both the stationary icon and the heading arrow, so the
            // marker looks the same when moving.
            myLocationNewOverlay.setDirectionArrow(punto,punto);
            // Centers the icon on the fix; for a 40×40 bitmap the hotspot is (20, 20).
            myLocationNewOverlay.setPersonHotspot(punto.getWidth()/2,punto.getHeight()/2);
            myLocationNewOverlay.setDrawAccuracyEnabled(false);
            mapView.getOverlays().add(myLocationNewOverlay);
        }

        IMapController mapController = mapView.getController();
        // Starting zoom 8 lies inside the 6–20 limits set just below.
        mapController.setZoom(8.0);
        UtilMap utilMap = new UtilMap();
        mapController.setCenter(new GeoPoint(utilMap.obtenerCoordenadasPais(context)));
        mapView.setMaxZoomLevel(20d);
        mapView.setMinZoomLevel(6d);
        return mapView;
    }

    public Location getLastLocation() {
        if (gpsMyLocationProvider != null) {
            return gpsMyLocationProvider.getLastKnownLocation();
        }
        return null;
    }

    /**
     * With mostrar true, draws the points as a black polyline only if none is shown yet; later
     * calls with new points do nothing until a call with mostrar false removes the line and clears
     * the field.
     */
    public void trazarOrigenDestino(MapView map, LatLng[] pixels, boolean mostrar) {
        if (mostrar) {
            List<GeoPoint> geoPoints = new ArrayList<>();
            if (pixels != null && map != null && trazadoOrigenDestino == null) {
                for (int i = 0; i < pixels.length; i++) {
                    geoPoints.add(new GeoPoint(pixels[i].latitude, pixels[i].longitude));
                }
                trazadoOrigenDestino = new Polyline();
                trazadoOrigenDestino.setPoints(geoPoints);
                trazadoOrigenDestino.setColor(Color.parseColor("#000000"));
                trazadoOrigenDestino.setOnClickListener(new Polyline.OnClickListener() {
                    @Override
                    public boolean onClick(Polyline polyline, MapView mapView, GeoPoint eventPos) {
                        // Returning false leaves the tap unconsumed, so other overlays and the map
                        // still receive it.
                        return false;
                    }
                });
                map.getOverlayManager().add(trazadoOrigenDestino);
            }
        } else {
            if (map != null && trazadoOrigenDestino != null) {
                map.getOverlayManager().remove(trazadoOrigenDestino);
                // The map is redrawn so the removed line disappears at once.
                map.invalidate();
                trazadoOrigenDestino = null;
            }
        }

    }

}
