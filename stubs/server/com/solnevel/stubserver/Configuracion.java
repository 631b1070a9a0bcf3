/*
 * Part of the stand-in for the taxi back end: the app's configuration (the addresses it should use,
 * which are this server's own), the check of a MapBox map token (MapBox can't be had here), and the
 * drivers' ratings that clients send, kept in memory.
 */
package com.solnevel.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Configuracion {

    /** The platform the app names itself with (Constantes.IDPLATAFORMA): Android. */
    private static final String PLATAFORMA_ANDROID = "9";

    private final List<Map<String, String>> valoraciones = new ArrayList<>();

    Configuracion(StubServer servidor) {
        servidor.ruta("obtener-configuracion", p -> {
            if (!PLATAFORMA_ANDROID.equals(p.get("idPlataforma"))) {
                return StubServer.respuesta(0, "Plataforma no soportada.");
            }
            String url = servidor.getUrl();
            Map<String, String> dns = new LinkedHashMap<>();
            dns.put("img", url + "img/");
            dns.put("sImgU", url + "img/uploads/clientes/putImage.php");
            dns.put("dnsD", url);
            dns.put("dnsE", url);
            dns.put("dnsN", url);
            Map<String, Object> r = StubServer.respuesta(1, "ok");
            r.put("dns", dns);
            return r;
        });
        // The app holds MapBox public tokens: "pk." and two more parts joined by dots.
        servidor.ruta("verificar-token-mapbox", p -> p.get("token") != null && p.get("token").matches("pk\\.[\\w-]+\\.[\\w-]+")
                ? StubServer.respuesta(1, "Token válido.") : StubServer.respuesta(0, "Token no válido."));
        servidor.ruta("valorar-conductor", this::valorar);
    }

    private synchronized Map<String, Object> valorar(Map<String, String> p) {
        int valoracion;
        try {
            valoracion = Integer.parseInt(p.get("valoracion"));
        } catch (NumberFormatException e) {
            valoracion = 0;
        }
        if (valoracion < 1 || valoracion > 5) {
            return StubServer.respuesta(0, "La valoración debe estar entre 1 y 5.");
        }
        valoraciones.add(p);
        return StubServer.respuesta(1, "Gracias por su valoración.");
    }
}
