package com.solnevel.ktxcore.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.PuntoDireccion;
import com.solnevel.ktxcore.sdk.util.SesionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayWithIW;
import org.osmdroid.views.overlay.Polygon;

/**
 * Map helpers: the centre of the user's country, a vehicle icon turned to its heading, and a
 * place's outline (its encoded limite) and pick-up points drawn on the osmdroid map or on the
 * Google map. limpiarMapa and limpiarMapaGoogle take off what these drew.
 */
public class UtilMap {

    /**
     * Id of the osmdroid overlays drawn for a place, by which limpiarMapa finds them.
     */
    private static final String LUGAR = "lugar";

    /**
     * Centres of the countries the app serves, by ISO code.
     */
    private static final Map<String, GeoPoint> CENTROS_PAISES = new HashMap<>();

    static {
        CENTROS_PAISES.put("EC", new GeoPoint(-1.8312, -78.1834));
        CENTROS_PAISES.put("CO", new GeoPoint(4.5709, -74.2973));
        CENTROS_PAISES.put("PE", new GeoPoint(-9.19, -75.0152));
        CENTROS_PAISES.put("BO", new GeoPoint(-16.2902, -63.5887));
        CENTROS_PAISES.put("AR", new GeoPoint(-38.4161, -63.6167));
    }

    /**
     * What graficarLugarGoogle drew, kept here because limpiarMapaGoogle is not given the map.
     */
    private static final List<com.google.android.gms.maps.model.Polyline> contornosGoogle = new ArrayList<>();
    private static final List<com.google.android.gms.maps.model.Marker> puntosGoogle = new ArrayList<>();

    /**
     * The centre of the signed-in user's country; without a user, or for a country not served, the
     * preferences' default country, and Ecuador when that is not served either.
     */
    public GeoPoint obtenerCoordenadasPais(Context context) {
        SesionManager sesionManager = new SesionManager(context);
        DatosCliente.Usuario usuario = sesionManager.getUser();
        GeoPoint centro = usuario == null ? null : CENTROS_PAISES.get(usuario.getCodigoPais());
        if (centro == null) {
            centro = CENTROS_PAISES.get(sesionManager.getPreferencia().getDefaultCodigoPais());
        }
        return new GeoPoint(centro == null ? CENTROS_PAISES.get("EC") : centro);
    }

    /**
     * The bitmap turned clockwise by grados about its centre.
     */
    public Bitmap rotateBitmapMarker(Bitmap bitmap, float grados) {
        Matrix matrix = new Matrix();
        matrix.postRotate(grados);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Draws the place's outline in its color (#RRGGBB), filled with the same color at a quarter
     * opacity, and a marker on each pick-up point.
     */
    public void graficarLugar(String limite, List<PuntoDireccion> puntos, MapView mapView, String color, Context context) {
        int rgb = Color.parseColor(color);
        List<LatLng> contorno = new GoogleMapUtil().decodePolyLine(limite);
        if (contorno != null) {
            List<GeoPoint> geoPoints = new ArrayList<>();
            for (LatLng punto : contorno) {
                geoPoints.add(new GeoPoint(punto.latitude, punto.longitude));
            }
            Polygon polygon = new Polygon(mapView);
            polygon.setId(LUGAR);
            polygon.setPoints(geoPoints);
            polygon.getOutlinePaint().setColor(rgb);
            polygon.getOutlinePaint().setStrokeWidth(anchoLinea(context));
            polygon.getFillPaint().setColor(conTransparencia(rgb));
            mapView.getOverlays().add(polygon);
        }
        if (puntos != null) {
            for (PuntoDireccion punto : puntos) {
                Marker marker = new Marker(mapView);
                marker.setId(LUGAR);
                marker.setPosition(new GeoPoint(punto.getLatitud(), punto.getLongitud()));
                marker.setTitle(punto.getCallePrincipal());
                mapView.getOverlays().add(marker);
            }
        }
        mapView.invalidate();
    }

    /**
     * The same drawing on the Google map: the outline as a closed line and a marker on each
     * pick-up point.
     */
    public void graficarLugarGoogle(String limite, List<PuntoDireccion> puntos, GoogleMap googleMap, String color, Context context) {
        List<LatLng> contorno = new GoogleMapUtil().decodePolyLine(limite);
        if (contorno != null && !contorno.isEmpty()) {
            PolylineOptions linea = new PolylineOptions().color(Color.parseColor(color)).width(anchoLinea(context));
            for (LatLng punto : contorno) {
                linea.add(punto);
            }
            linea.add(contorno.get(0));
            contornosGoogle.add(googleMap.addPolyline(linea));
        }
        if (puntos != null) {
            for (PuntoDireccion punto : puntos) {
                puntosGoogle.add(googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(punto.getLatitud(), punto.getLongitud()))
                        .title(punto.getCallePrincipal())));
            }
        }
    }

    /**
     * Takes off the outlines and pick-up points that graficarLugar drew on this map.
     */
    public void limpiarMapa(MapView mapView) {
        for (Overlay overlay : new ArrayList<>(mapView.getOverlays())) {
            if (overlay instanceof OverlayWithIW && LUGAR.equals(((OverlayWithIW) overlay).getId())) {
                mapView.getOverlays().remove(overlay);
            }
        }
        mapView.invalidate();
    }

    /**
     * Takes off what graficarLugarGoogle drew.
     */
    public void limpiarMapaGoogle() {
        for (com.google.android.gms.maps.model.Polyline polyline : contornosGoogle) {
            polyline.remove();
        }
        for (com.google.android.gms.maps.model.Marker marker : puntosGoogle) {
            marker.remove();
        }
        contornosGoogle.clear();
        puntosGoogle.clear();
    }

    private float anchoLinea(Context context) {
        return 3 * context.getResources().getDisplayMetrics().density;
    }

    private int conTransparencia(int rgb) {
        return Color.argb(64, Color.red(rgb), Color.green(rgb), Color.blue(rgb));
    }
}
