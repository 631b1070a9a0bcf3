/*
 * Part of the stand-in for the taxi back end: the messages and surveys that the operator sends to
 * the clients of a city (idCiudad 0: every city), from the data file mensajes.json, with each
 * client's read marks, notifications and answers in memory.
 */
package com.solnevel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class Mensajes {

    /** The messages, newest (highest idMensaje) first; the keys are the app's (DatosNotificacion). */
    private final List<JsonObject> mensajes = new ArrayList<>();
    /** Per client: the messages read, the ones already notified and the answers given. */
    private final Map<Integer, Set<Integer>> leidos = new ConcurrentHashMap<>();
    private final Map<Integer, Set<Integer>> notificados = new ConcurrentHashMap<>();
    private final Map<Integer, Map<Integer, String>> respuestas = new ConcurrentHashMap<>();

    Mensajes(StubServer servidor) {
        for (JsonElement m : JsonParser.parseReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("/mensajes.json"), StandardCharsets.UTF_8)).getAsJsonArray()) {
            mensajes.add(m.getAsJsonObject());
        }
        mensajes.sort(Comparator.comparingInt((JsonObject m) -> m.get("idMensaje").getAsInt()).reversed());
        servidor.ruta("mensajes/cantidad", this::cantidad);
        servidor.ruta("mensajes/listar", this::listar);
        servidor.ruta("mensajes/marcar-leido", this::marcarLeido);
        servidor.ruta("mensajes/verificar", this::verificar);
        servidor.ruta("mensajes/responder", this::responder);
    }

    /** n: the client's messages in the city; nN: how many of them are unread. */
    private synchronized Object cantidad(Map<String, String> p) {
        int idCliente = Favoritos.entero(p, "idCliente");
        List<JsonObject> delCliente = deCiudad(Favoritos.entero(p, "idCiudad"));
        int noLeidos = 0;
        for (JsonObject m : delCliente) {
            noLeidos += de(leidos, idCliente).contains(id(m)) ? 0 : 1;
        }
        Map<String, Object> r = StubServer.respuesta(1, "");
        r.put("n", delCliente.size());
        r.put("nN", noLeidos);
        return r;
    }

    /** The block of cantidad messages from position desde, each with the client's read mark. */
    private synchronized Object listar(Map<String, String> p) {
        int idCliente = Favoritos.entero(p, "idCliente");
        List<JsonObject> delCliente = deCiudad(Favoritos.entero(p, "idCiudad"));
        int desde = Math.min(Math.max(Favoritos.entero(p, "desde"), 0), delCliente.size());
        int hasta = Math.min(desde + Math.max(Favoritos.entero(p, "cantidad"), 0), delCliente.size());
        return lista(idCliente, delCliente.subList(desde, hasta));
    }

    private synchronized Object marcarLeido(Map<String, String> p) {
        JsonObject m = buscar(Favoritos.entero(p, "idMensaje"));
        if (m == null) {
            return StubServer.respuesta(0, "El mensaje no existe.");
        }
        de(leidos, Favoritos.entero(p, "idCliente")).add(id(m));
        return StubServer.respuesta(1, "Mensaje leído.");
    }

    /** The newest unread message of the city that the client was not notified of yet. */
    private synchronized Object verificar(Map<String, String> p) {
        int idCliente = Favoritos.entero(p, "idCliente");
        for (JsonObject m : deCiudad(Favoritos.entero(p, "idCiudad"))) {
            if (!de(leidos, idCliente).contains(id(m)) && de(notificados, idCliente).add(id(m))) {
                return lista(idCliente, List.of(m));
            }
        }
        return StubServer.respuesta(0, "No hay mensajes nuevos.");
    }

    /**
     * A survey answer, once per message: tipo 2 an option of the message, 3 an option and a text,
     * 4 a text ("-1" is no text). The message counts as read.
     */
    private synchronized Object responder(Map<String, String> p) {
        int idCliente = Favoritos.entero(p, "idCliente");
        JsonObject m = buscar(Favoritos.entero(p, "idMensaje"));
        if (m == null) {
            return StubServer.respuesta(0, "El mensaje no existe.");
        }
        int tipo = m.get("tipo").getAsInt();
        String texto = Favoritos.texto(p, "respuesta").trim();
        boolean conOpcion = tipo == 2 || tipo == 3;
        if (tipo < 2 || tipo > 4) {
            return StubServer.respuesta(0, "El mensaje no es una encuesta.");
        }
        if (conOpcion && !esOpcion(m, Favoritos.entero(p, "idOpcion"))) {
            return StubServer.respuesta(0, "Seleccione una opción.");
        }
        if (tipo == 4 && (texto.isEmpty() || texto.equals("-1"))) {
            return StubServer.respuesta(0, "Ingrese su respuesta.");
        }
        Map<Integer, String> delCliente = respuestas.computeIfAbsent(idCliente, k -> new ConcurrentHashMap<>());
        if (delCliente.containsKey(id(m))) {
            return StubServer.respuesta(0, "Ya respondió esta encuesta.");
        }
        delCliente.put(id(m), (conOpcion ? p.get("idOpcion") : "") + "|" + texto);
        de(leidos, idCliente).add(id(m));
        return StubServer.respuesta(1, "Gracias por su respuesta.");
    }

    private List<JsonObject> deCiudad(int idCiudad) {
        List<JsonObject> lista = new ArrayList<>();
        for (JsonObject m : mensajes) {
            int ciudad = m.get("idCiudad").getAsInt();
            if (ciudad == 0 || ciudad == idCiudad) {
                lista.add(m);
            }
        }
        return lista;
    }

    private Map<String, Object> lista(int idCliente, List<JsonObject> bloque) {
        JsonArray lM = new JsonArray();
        for (JsonObject m : bloque) {
            JsonObject copia = m.deepCopy();
            copia.addProperty("leido", de(leidos, idCliente).contains(id(m)) ? 1 : 0);
            lM.add(copia);
        }
        Map<String, Object> r = StubServer.respuesta(1, "");
        r.put("lM", lM);
        return r;
    }

    private JsonObject buscar(int idMensaje) {
        for (JsonObject m : mensajes) {
            if (id(m) == idMensaje) {
                return m;
            }
        }
        return null;
    }

    private static boolean esOpcion(JsonObject m, int idOpcion) {
        if (m.has("lP")) {
            for (JsonElement opcion : m.getAsJsonArray("lP")) {
                if (opcion.getAsJsonObject().get("id").getAsInt() == idOpcion) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int id(JsonObject m) {
        return m.get("idMensaje").getAsInt();
    }

    private static Set<Integer> de(Map<Integer, Set<Integer>> porCliente, int idCliente) {
        return porCliente.computeIfAbsent(idCliente, k -> ConcurrentHashMap.newKeySet());
    }
}
