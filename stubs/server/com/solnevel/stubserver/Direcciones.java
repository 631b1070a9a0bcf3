/*
 * Part of the stand-in for the taxi back end: addresses. Reverse geocoding of a point (the nearest
 * street, the street crossing it nearest to the point, and the district) from the street file
 * calles.json, and the destination search's places and their coordinates from lugares.json, both
 * per city id.
 */
package com.solnevel.stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Direcciones {

    /** Farther than this from every street, a point has no address. */
    private static final double DISTANCIA_MAXIMA = 500;

    private final Map<String, Ciudad> calles = leer("/calles.json", new TypeToken<Map<String, Ciudad>>() {
    });
    private final Map<String, List<Lugar>> lugares = leer("/lugares.json", new TypeToken<Map<String, List<Lugar>>>() {
    });

    private static class Ciudad {
        List<Calle> calles;
        List<Lugar> barrios;
    }

    private static class Calle {
        String nombre;
        double[][] puntos;
    }

    private static class Lugar {
        String nombre;
        String direccion;
        double lat;
        double lng;
    }

    Direcciones(StubServer servidor) {
        servidor.ruta("obtener-direccion", p -> direccion(Double.parseDouble(p.get("latitud")), Double.parseDouble(p.get("longitud"))));
        servidor.ruta("ser/destino/lugares-cercanos", p -> lugaresCercanos(p.get("idCiudad"), p.get("lugarActual")));
        servidor.ruta("ser/destino/coordenadas-lugar", p -> coordenadasLugar(p.get("lugar")));
    }

    private static <T> T leer(String archivo, TypeToken<T> tipo) {
        return new Gson().fromJson(new InputStreamReader(StubServer.class.getResourceAsStream(archivo), StandardCharsets.UTF_8), tipo.getType());
    }

    private Map<String, Object> direccion(double lat, double lng) {
        Ciudad ciudad = null;
        Calle principal = null;
        double menor = DISTANCIA_MAXIMA;
        for (Ciudad c : calles.values()) {
            for (Calle calle : c.calles) {
                double d = Double.MAX_VALUE;
                for (int i = 1; i < calle.puntos.length; i++) {
                    d = Math.min(d, distanciaSegmento(lat, lng, calle.puntos[i - 1], calle.puntos[i]));
                }
                if (d <= menor) {
                    menor = d;
                    principal = calle;
                    ciudad = c;
                }
            }
        }
        if (principal == null) {
            return StubServer.respuesta(0, "No hay calles registradas cerca de este punto.");
        }
        // The cross street: of the streets that cut the main one, the one whose crossing is nearest.
        String secundaria = null;
        menor = Double.MAX_VALUE;
        for (Calle calle : ciudad.calles) {
            if (calle.nombre.equals(principal.nombre)) {
                continue;
            }
            for (int i = 1; i < principal.puntos.length; i++) {
                for (int j = 1; j < calle.puntos.length; j++) {
                    double[] cruce = cruce(principal.puntos[i - 1], principal.puntos[i], calle.puntos[j - 1], calle.puntos[j]);
                    if (cruce != null && metros(lat, lng, cruce[0], cruce[1]) < menor) {
                        menor = metros(lat, lng, cruce[0], cruce[1]);
                        secundaria = calle.nombre;
                    }
                }
            }
        }
        Lugar barrio = null;
        for (Lugar b : ciudad.barrios) {
            if (barrio == null || metros(lat, lng, b.lat, b.lng) < metros(lat, lng, barrio.lat, barrio.lng)) {
                barrio = b;
            }
        }
        Map<String, Object> r = StubServer.respuesta(1, "ok");
        r.put("st1", principal.nombre);
        r.put("st2", secundaria);
        r.put("barrio", barrio == null ? null : barrio.nombre);
        return r;
    }

    /** Distance in metres on a local flat projection: plenty for a city's streets. */
    private static double metros(double lat1, double lng1, double lat2, double lng2) {
        double x = (lng2 - lng1) * 111320 * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        double y = (lat2 - lat1) * 110540;
        return Math.hypot(x, y);
    }

    private static double distanciaSegmento(double lat, double lng, double[] a, double[] b) {
        double dx = b[1] - a[1];
        double dy = b[0] - a[0];
        double largo = dx * dx + dy * dy;
        double t = largo == 0 ? 0 : Math.max(0, Math.min(1, ((lng - a[1]) * dx + (lat - a[0]) * dy) / largo));
        return metros(lat, lng, a[0] + t * dy, a[1] + t * dx);
    }

    /** Where segments a-b and c-d cross, or null. */
    private static double[] cruce(double[] a, double[] b, double[] c, double[] d) {
        double r0 = b[0] - a[0], r1 = b[1] - a[1], s0 = d[0] - c[0], s1 = d[1] - c[1];
        double den = r0 * s1 - r1 * s0;
        if (den == 0) {
            return null;
        }
        double t = ((c[0] - a[0]) * s1 - (c[1] - a[1]) * s0) / den;
        double u = ((c[0] - a[0]) * r1 - (c[1] - a[1]) * r0) / den;
        return t < 0 || t > 1 || u < 0 || u > 1 ? null : new double[]{a[0] + t * r0, a[1] + t * r1};
    }

    private static String normalizar(String texto) {
        return Normalizer.normalize(texto == null ? "" : texto, Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "").toLowerCase().trim().replaceAll("\\s+", " ");
    }

    private Map<String, Object> lugaresCercanos(String idCiudad, String texto) {
        List<Lugar> deCiudad = lugares.get(idCiudad);
        if (deCiudad == null) {
            return StubServer.respuesta(0, "No hay lugares registrados en esta ciudad.");
        }
        String buscado = normalizar(texto);
        List<Map<String, String>> encontrados = new ArrayList<>();
        for (Lugar lugar : deCiudad) {
            if (normalizar(lugar.nombre).contains(buscado) || normalizar(lugar.direccion).contains(buscado)) {
                Map<String, String> l = new LinkedHashMap<>();
                l.put("nombre", lugar.nombre);
                l.put("direccion", lugar.direccion);
                encontrados.add(l);
            }
        }
        Map<String, Object> r = StubServer.respuesta(1, encontrados.size() + " lugares");
        r.put("lC", encontrados);
        return r;
    }

    /** The screen asks with "address name" of a place found by the search, or with its name alone. */
    private Map<String, Object> coordenadasLugar(String texto) {
        String buscado = normalizar(texto);
        for (List<Lugar> deCiudad : lugares.values()) {
            for (Lugar lugar : deCiudad) {
                if (buscado.equals(normalizar(lugar.direccion + " " + lugar.nombre)) || buscado.equals(normalizar(lugar.nombre))) {
                    Map<String, Object> r = StubServer.respuesta(1, lugar.nombre);
                    r.put("l", Map.of("lat", lugar.lat, "lng", lugar.lng));
                    return r;
                }
            }
        }
        return StubServer.respuesta(0, "No se encontró el lugar " + texto + ".");
    }
}
