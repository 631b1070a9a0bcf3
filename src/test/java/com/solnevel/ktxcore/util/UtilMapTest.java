package com.solnevel.ktxcore.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.solnevel.ktxcore.data.models.PuntoDireccion;
import com.solnevel.start.AppRunner;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class UtilMapTest {

    /** Google's documented example line. */
    private static final String LINEA = "_p~iF~ps|U_ulLnnqC_mqNvxq`@";

    @Test
    public void anEncodedPolylineDecodesToItsPoints() {
        List<LatLng> puntos = new GoogleMapUtil().decodePolyLine(LINEA);

        assertEquals(3, puntos.size());
        assertEquals(38.5, puntos.get(0).latitude, 1e-9);
        assertEquals(-120.2, puntos.get(0).longitude, 1e-9);
        assertEquals(40.7, puntos.get(1).latitude, 1e-9);
        assertEquals(-120.95, puntos.get(1).longitude, 1e-9);
        assertEquals(43.252, puntos.get(2).latitude, 1e-9);
        assertEquals(-126.453, puntos.get(2).longitude, 1e-9);
    }

    @Test
    public void aPlaceIsDrawnOnTheOsmdroidMapAndClearingTakesOffOnlyWhatItDrew() {
        Context context = RuntimeEnvironment.getApplication();
        MapView mapView = new MapView(context);
        Marker ajeno = new Marker(mapView);
        mapView.getOverlays().add(ajeno);
        int antes = mapView.getOverlays().size();
        PuntoDireccion punto = new Gson().fromJson("{\"latitud\":40.7,\"longitud\":-120.95,\"callePrincipal\":\"Sucre\"}", PuntoDireccion.class);

        new UtilMap().graficarLugar(LINEA, Collections.singletonList(punto), mapView, "#FF0000", context);

        assertEquals(antes + 2, mapView.getOverlays().size());
        Polygon contorno = null;
        Marker marcador = null;
        for (Overlay overlay : mapView.getOverlays()) {
            if (overlay instanceof Polygon) {
                contorno = (Polygon) overlay;
            } else if (overlay != ajeno) {
                marcador = (Marker) overlay;
            }
        }
        assertEquals(Color.RED, contorno.getOutlinePaint().getColor());
        assertTrue(contorno.getActualPoints().size() >= 3);
        assertEquals(40.7, contorno.getActualPoints().get(1).getLatitude(), 1e-9);
        assertEquals("Sucre", marcador.getTitle());
        assertEquals(-120.95, marcador.getPosition().getLongitude(), 1e-9);

        new UtilMap().limpiarMapa(mapView);

        assertEquals(antes, mapView.getOverlays().size());
        assertTrue(mapView.getOverlays().contains(ajeno));
    }
}
