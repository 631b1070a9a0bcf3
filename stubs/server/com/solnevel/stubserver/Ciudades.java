/*
 * Part of the stand-in for the taxi back end: the cities it serves, read from its data file
 * datos/ciudades.json (bounds, country, currency, tariff, services, companies, vehicles, payment
 * methods, vouchers and agenda), the city that contains a point, distances and the form fields
 * of a call as numbers.
 */
package com.solnevel.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

final class Ciudades {

    /** The data file, read once. */
    static final Datos DATOS = leer();

    static class Datos {
        List<Pais> paises;
        JsonArray serviciosAdicionales;
        List<Ciudad> ciudades;
    }

    static class Pais {
        int idPais;
        String codigo;
        String pais;
    }

    static class Ciudad {
        int id;
        String nombre;
        String codigoPais;
        String moneda;
        double latMin, latMax, lngMin, lngMax;
        Tarifa tarifa;
        JsonArray servicios;
        List<Empresa> empresas;
        List<JsonObject> vehiculos;
        JsonArray formasPago;
        JsonArray vouchers;
        List<JsonObject> agenda;

        boolean contiene(double lat, double lng) {
            return lat >= latMin && lat <= latMax && lng >= lngMin && lng <= lngMax;
        }
    }

    /** Base fare, per km, per minute, minimum fare, and the speed (km/h) that gives the time. */
    static class Tarifa {
        double arranque, km, minuto, minima, velocidad;
    }

    /** A company and the ids (idC) of the city's services it gives. */
    static class Empresa {
        int id;
        String n;
        List<Integer> servicios;
    }

    private Ciudades() {
    }

    private static Datos leer() {
        try (Reader r = new InputStreamReader(Ciudades.class.getResourceAsStream("/ciudades.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, Datos.class);
        } catch (Exception e) {
            throw new IllegalStateException("No se pudo leer ciudades.json", e);
        }
    }

    /** The city that contains the point, or null outside every city. */
    static Ciudad enPunto(double lat, double lng) {
        for (Ciudad c : DATOS.ciudades) {
            if (c.contiene(lat, lng)) {
                return c;
            }
        }
        return null;
    }

    static Ciudad porId(int id) {
        for (Ciudad c : DATOS.ciudades) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    /** Great-circle distance in km. */
    static double distanciaKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A numeric field of a call; 0 when it is missing or not a number. */
    static double real(Map<String, String> p, String campo) {
        try {
            return Double.parseDouble(p.get(campo).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static int entero(Map<String, String> p, String campo) {
        return (int) real(p, campo);
    }
}
