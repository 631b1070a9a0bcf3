/*
 * Part of the stand-in for the taxi back end: the clients' favourite addresses, kept in each
 * client's order, and the Dashbutton linked to one of them. In memory.
 */
package com.solnevel.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class Favoritos {

    /** A favourite; the field names are the app's keys (ItemFavorito). */
    static class Favorito {
        int idItem;
        int idCliente;
        int idCiudad;
        int posicion;
        int dashbutton;
        String serialNumber = "";
        String callePrincipal;
        String calleSecundaria;
        String alias;
        String barrioCliente;
        String referenciaCliente;
        double latitud;
        double longitud;
    }

    /** Each client's favourites in the client's order. */
    private final Map<Integer, List<Favorito>> porCliente = new ConcurrentHashMap<>();
    private int ultimoId;

    Favoritos(StubServer servidor) {
        servidor.ruta("favoritos/agregar", this::agregar);
        servidor.ruta("favoritos/listar", this::listar);
        servidor.ruta("favoritos/cantidad", this::cantidad);
        servidor.ruta("favoritos/ordenar", this::ordenar);
        servidor.ruta("favoritos/eliminar", this::eliminar);
        servidor.ruta("dashbutton/vincular-favorito", this::vincular);
    }

    private synchronized Object agregar(Map<String, String> p) {
        if (texto(p, "callePrincipal").trim().isEmpty()) {
            return StubServer.respuesta(0, "Ingrese la calle principal del favorito.");
        }
        Favorito f = new Favorito();
        f.idItem = ++ultimoId;
        f.idCliente = entero(p, "idCliente");
        f.idCiudad = entero(p, "idCiudad");
        f.callePrincipal = texto(p, "callePrincipal");
        f.calleSecundaria = texto(p, "calleSecundaria");
        f.alias = texto(p, "alias");
        f.barrioCliente = texto(p, "barrioCliente");
        f.referenciaCliente = texto(p, "referenciaCliente");
        f.latitud = Double.parseDouble(p.get("latitud"));
        f.longitud = Double.parseDouble(p.get("longitud"));
        List<Favorito> lista = de(f.idCliente);
        f.posicion = lista.size();
        lista.add(f);
        return lista(1, "Favorito guardado.", List.of(f));
    }

    private synchronized Object cantidad(Map<String, String> p) {
        Map<String, Object> r = StubServer.respuesta(1, "");
        r.put("n", de(entero(p, "idCliente")).size());
        return r;
    }

    /** The block of cantidad favourites from position desde. */
    private synchronized Object listar(Map<String, String> p) {
        List<Favorito> lista = de(entero(p, "idCliente"));
        int desde = Math.min(Math.max(entero(p, "desde"), 0), lista.size());
        int hasta = Math.min(desde + Math.max(entero(p, "cantidad"), 0), lista.size());
        return lista(1, "", new ArrayList<>(lista.subList(desde, hasta)));
    }

    /** Moves the favourite to the given position of its client's order. */
    private synchronized Object ordenar(Map<String, String> p) {
        Favorito f = buscar(null, entero(p, "idItem"));
        if (f == null) {
            return StubServer.respuesta(0, "El favorito no existe.");
        }
        List<Favorito> lista = de(f.idCliente);
        lista.remove(f);
        lista.add(Math.min(Math.max(entero(p, "posicion"), 0), lista.size()), f);
        numerar(lista);
        return StubServer.respuesta(1, "Orden de favoritos guardado.");
    }

    private synchronized Object eliminar(Map<String, String> p) {
        Favorito f = buscar(entero(p, "idCliente"), entero(p, "idItem"));
        if (f == null) {
            return StubServer.respuesta(0, "El favorito no existe.");
        }
        List<Favorito> lista = de(f.idCliente);
        lista.remove(f);
        numerar(lista);
        return StubServer.respuesta(1, "Favorito eliminado.");
    }

    /**
     * Links the serial to the client's favourite (and unlinks it from any other), when the request
     * is signed as the app signs it: firma = SHA256(timestamp + MD5(idDispositivo)),
     * firmaKtx = MD5(timestamp + firma + timestamp).
     */
    private synchronized Object vincular(Map<String, String> p) {
        String t = texto(p, "timestamp");
        String firma = StubServer.sha256(t + StubServer.md5(texto(p, "idDispositivo")));
        if (!firma.equals(p.get("firma")) || !StubServer.md5(t + firma + t).equals(p.get("firmaKtx"))) {
            return StubServer.respuesta(-1, "Firma no válida.");
        }
        String serial = texto(p, "serial").trim();
        if (serial.isEmpty()) {
            return StubServer.respuesta(0, "Ingrese el número de serie del Dashbutton.");
        }
        Favorito f = buscar(entero(p, "idCliente"), entero(p, "idItem"));
        if (f == null) {
            return StubServer.respuesta(0, "El favorito no existe.");
        }
        for (List<Favorito> lista : porCliente.values()) {
            for (Favorito otro : lista) {
                if (serial.equals(otro.serialNumber)) {
                    otro.dashbutton = 0;
                    otro.serialNumber = "";
                }
            }
        }
        f.dashbutton = 1;
        f.serialNumber = serial;
        return StubServer.respuesta(1, "Dashbutton vinculado a " + f.callePrincipal + ".");
    }

    /** The favourite idItem, of the client idCliente unless it is null. */
    private Favorito buscar(Integer idCliente, int idItem) {
        for (List<Favorito> lista : porCliente.values()) {
            for (Favorito f : lista) {
                if (f.idItem == idItem && (idCliente == null || f.idCliente == idCliente)) {
                    return f;
                }
            }
        }
        return null;
    }

    private List<Favorito> de(int idCliente) {
        return porCliente.computeIfAbsent(idCliente, k -> new ArrayList<>());
    }

    private static void numerar(List<Favorito> lista) {
        for (int i = 0; i < lista.size(); i++) {
            lista.get(i).posicion = i;
        }
    }

    private static Map<String, Object> lista(int en, String m, List<Favorito> favoritos) {
        Map<String, Object> r = StubServer.respuesta(en, m);
        r.put("lF", favoritos);
        return r;
    }

    static int entero(Map<String, String> p, String campo) {
        return Integer.parseInt(p.get(campo));
    }

    /** A text field; one that the app left out (null) is empty. */
    static String texto(Map<String, String> p, String campo) {
        return p.getOrDefault(campo, "");
    }
}
