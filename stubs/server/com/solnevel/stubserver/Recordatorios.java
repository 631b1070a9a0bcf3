/*
 * Part of the stand-in for the taxi back end: the clients' reminders (a name, when it sounds and
 * the place to go), in memory. Each call is signed with three tokens that the server computes
 * again from the fields and the timestamp sent, as RecordatoriosRequest builds them.
 */
package com.solnevel.stubserver;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Recordatorios {

    /** A reminder; the field names are the app's keys (Recordatorio). */
    static class Recordatorio {
        int idClienteAlarma;
        int idCliente;
        int idCiudad;
        int idAplicativo;
        String nombre;
        String sonara;
        String callePrincipal;
        String calleSecundaria;
        String barrio;
        String referencia;
        double latitud;
        double longitud;
    }

    private final Map<Integer, Recordatorio> porId = new LinkedHashMap<>();
    private int ultimoId;

    Recordatorios(StubServer servidor) {
        servidor.ruta("recordatorios/agregar", this::agregar);
        servidor.ruta("recordatorios/editar", this::editar);
        servidor.ruta("recordatorios/eliminar", this::eliminar);
        servidor.ruta("recordatorios/listar", this::listar);
    }

    /** token1 = MD5(sonara + MD5(nombre)), token2 = SHA256(t + MD5(idCliente)), token3 = MD5(SHA256(idCliente) + t). */
    private synchronized Object agregar(Map<String, String> p) {
        String idCliente = p.get("idCliente");
        if (!firmado(p, StubServer.md5(Favoritos.texto(p, "sonara") + StubServer.md5(Favoritos.texto(p, "nombre"))), idCliente, idCliente)) {
            return firmaNoValida();
        }
        Recordatorio r = new Recordatorio();
        Object error = llenar(r, p);
        if (error != null) {
            return error;
        }
        r.idClienteAlarma = ++ultimoId;
        porId.put(r.idClienteAlarma, r);
        Map<String, Object> respuesta = StubServer.respuesta(1, "Recordatorio guardado.");
        respuesta.put("idClienteAlarma", r.idClienteAlarma);
        return respuesta;
    }

    /** token1 = MD5(idAplicativo + MD5(idCliente)), token2 = SHA256(t + MD5(idClienteAlarma)), token3 = MD5(SHA256(nombre) + t). */
    private synchronized Object editar(Map<String, String> p) {
        if (!firmado(p, token1(p), p.get("idClienteAlarma"), Favoritos.texto(p, "nombre"))) {
            return firmaNoValida();
        }
        Recordatorio r = delCliente(p);
        if (r == null) {
            return StubServer.respuesta(0, "El recordatorio no existe.");
        }
        Recordatorio cambiado = new Recordatorio();
        Object error = llenar(cambiado, p);
        if (error != null) {
            return error;
        }
        cambiado.idClienteAlarma = r.idClienteAlarma;
        porId.put(r.idClienteAlarma, cambiado);
        return StubServer.respuesta(1, "Recordatorio actualizado.");
    }

    /** token1 = MD5(idAplicativo + MD5(idCliente)), token2 = SHA256(t + MD5(idClienteAlarma)), token3 = MD5(SHA256(idAplicativo) + t). */
    private synchronized Object eliminar(Map<String, String> p) {
        if (!firmado(p, token1(p), p.get("idClienteAlarma"), p.get("idAplicativo"))) {
            return firmaNoValida();
        }
        Recordatorio r = delCliente(p);
        if (r == null) {
            return StubServer.respuesta(0, "El recordatorio no existe.");
        }
        porId.remove(r.idClienteAlarma);
        return StubServer.respuesta(1, "Recordatorio eliminado.");
    }

    /** token1 = MD5(idAplicativo + MD5(idCliente)), token2 = SHA256(t + MD5(idCliente)), token3 = MD5(SHA256(idAplicativo) + t). */
    private synchronized Object listar(Map<String, String> p) {
        if (!firmado(p, token1(p), p.get("idCliente"), p.get("idAplicativo"))) {
            return firmaNoValida();
        }
        List<Recordatorio> lista = new ArrayList<>();
        for (Recordatorio r : porId.values()) {
            if (r.idCliente == Favoritos.entero(p, "idCliente")) {
                lista.add(r);
            }
        }
        lista.sort(Comparator.comparing(r -> r.sonara));
        Map<String, Object> respuesta = StubServer.respuesta(1, "");
        respuesta.put("lA", lista);
        return respuesta;
    }

    /** Copies the sent fields; an error answer when the name is blank or the time is not one. */
    private static Object llenar(Recordatorio r, Map<String, String> p) {
        r.nombre = Favoritos.texto(p, "nombre").trim();
        r.sonara = Favoritos.texto(p, "sonara");
        if (r.nombre.isEmpty()) {
            return StubServer.respuesta(0, "Ingrese el nombre del recordatorio.");
        }
        try {
            SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            formato.setLenient(false);
            formato.parse(r.sonara);
        } catch (ParseException e) {
            return StubServer.respuesta(0, "La hora del recordatorio no es válida.");
        }
        r.idCliente = Favoritos.entero(p, "idCliente");
        r.idCiudad = Favoritos.entero(p, "idCiudad");
        r.idAplicativo = Favoritos.entero(p, "idAplicativo");
        r.callePrincipal = Favoritos.texto(p, "callePrincipal");
        r.calleSecundaria = Favoritos.texto(p, "calleSecundaria");
        r.barrio = Favoritos.texto(p, "barrio");
        r.referencia = Favoritos.texto(p, "referencia");
        r.latitud = Double.parseDouble(p.get("latitud"));
        r.longitud = Double.parseDouble(p.get("longitud"));
        return null;
    }

    private Recordatorio delCliente(Map<String, String> p) {
        Recordatorio r = porId.get(Favoritos.entero(p, "idClienteAlarma"));
        return r != null && r.idCliente == Favoritos.entero(p, "idCliente") ? r : null;
    }

    private static String token1(Map<String, String> p) {
        return StubServer.md5(p.get("idAplicativo") + StubServer.md5(p.get("idCliente")));
    }

    /** token1 as given, token2 = SHA256(t + MD5(a)), token3 = MD5(SHA256(b) + t), t the timestamp sent. */
    private static boolean firmado(Map<String, String> p, String token1, String a, String b) {
        String t = Favoritos.texto(p, "timestamp");
        return token1.equals(p.get("token1")) && StubServer.sha256(t + StubServer.md5(a)).equals(p.get("token2"))
                && StubServer.md5(StubServer.sha256(b) + t).equals(p.get("token3"));
    }

    private static Object firmaNoValida() {
        return StubServer.respuesta(-1, "Firma no válida.");
    }

}
