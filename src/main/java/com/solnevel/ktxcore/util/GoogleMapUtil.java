package com.solnevel.ktxcore.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.solnevel.ktxcore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Google map helpers: the look shared by the app's Google maps, and the decoding of the routes
 * and outlines that the server sends in Google's encoded polyline format.
 */
public class GoogleMapUtil {

    /**
     * Applies the app's map style (res/raw/style_json) and the normal map type.
     */
    public void configureMap(GoogleMap googleMap, Context context) {
        if (!googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.style_json))) {
            Log.e("GoogleMapUtil", "Style parsing failed.");
        }
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }

    /**
     * Each point is a latitude and a longitude, each the difference from the point before in
     * units of 1e-5 degrees, written as 5-bit groups plus 63. Null gives null.
     */
    public List<LatLng> decodePolyLine(String encoded) {
        if (encoded == null) {
            return null;
        }
        List<LatLng> puntos = new ArrayList<>();
        int[] indice = {0};
        int lat = 0;
        int lng = 0;
        while (indice[0] < encoded.length()) {
            lat += siguienteValor(encoded, indice);
            lng += siguienteValor(encoded, indice);
            puntos.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return puntos;
    }

    /**
     * Reads one signed value from indice on and moves indice past it. A group below 32 is the
     * last; the lowest bit of the result is the sign.
     */
    private int siguienteValor(String encoded, int[] indice) {
        int resultado = 0;
        int desplazamiento = 0;
        int grupo;
        do {
            grupo = encoded.charAt(indice[0]++) - 63;
            resultado |= (grupo & 0x1f) << desplazamiento;
            desplazamiento += 5;
        } while (grupo >= 0x20);
        return (resultado & 1) != 0 ? ~(resultado >> 1) : (resultado >> 1);
    }
}
