/*
 * Part of the stand-in for the taxi back end: the help topics and questions from the data file
 * ayuda.json with each client's rating of an answer, and the messages of the contact form, in
 * memory.
 */
package com.solnevel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class Ayuda {

    /** Topics: label l and questions lC (idAc, title t, answer a). */
    private final JsonArray categorias;
    /** Per client and question: 2 helpful, 3 not helpful. */
    private final Map<String, Integer> calificaciones = new ConcurrentHashMap<>();
    private final List<Map<String, String>> contactos = new ArrayList<>();

    Ayuda(StubServer servidor) {
        categorias = JsonParser.parseReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("/ayuda.json"), StandardCharsets.UTF_8)).getAsJsonArray();
        servidor.ruta("ayuda/categorias", p -> listar());
        servidor.ruta("ayuda/consultar", this::consultar);
        servidor.ruta("ayuda/calificar", this::calificar);
        servidor.ruta("contactenos/enviar", this::contacto);
    }

    /** The topics with their questions' ids and titles. */
    private Object listar() {
        JsonArray lista = new JsonArray();
        for (JsonElement c : categorias) {
            JsonObject categoria = new JsonObject();
            categoria.add("l", c.getAsJsonObject().get("l"));
            JsonArray preguntas = new JsonArray();
            for (JsonElement pregunta : c.getAsJsonObject().getAsJsonArray("lC")) {
                JsonObject sinRespuesta = pregunta.getAsJsonObject().deepCopy();
                sinRespuesta.remove("a");
                preguntas.add(sinRespuesta);
            }
            categoria.add("lC", preguntas);
            lista.add(categoria);
        }
        Map<String, Object> r = StubServer.respuesta(1, "");
        r.put("lC", lista);
        return r;
    }

    /** The question's title t, answer a and the client's rating e (0: none). */
    private Object consultar(Map<String, String> p) {
        JsonObject pregunta = buscar(Favoritos.entero(p, "idAc"));
        if (pregunta == null) {
            return StubServer.respuesta(0, "La pregunta no existe.");
        }
        JsonObject a = pregunta.deepCopy();
        a.addProperty("e", calificaciones.getOrDefault(p.get("idCliente") + "/" + p.get("idAc"), 0));
        Map<String, Object> r = StubServer.respuesta(1, "");
        r.put("a", a);
        return r;
    }

    private Object calificar(Map<String, String> p) {
        int calificacion = Favoritos.entero(p, "calificacion");
        if (calificacion != 2 && calificacion != 3) {
            return StubServer.respuesta(0, "Calificación no válida.");
        }
        if (buscar(Favoritos.entero(p, "idAc")) == null) {
            return StubServer.respuesta(0, "La pregunta no existe.");
        }
        calificaciones.put(p.get("idCliente") + "/" + p.get("idAc"), calificacion);
        return StubServer.respuesta(1, "Gracias por calificar la respuesta.");
    }

    /** Stores a contact message that names the person and carries a reason and a text. */
    private synchronized Object contacto(Map<String, String> p) {
        for (String campo : new String[]{"persona", "motivo", "mensaje"}) {
            if (Favoritos.texto(p, campo).trim().isEmpty()) {
                return StubServer.respuesta(0, "Falta el campo " + campo + ".");
            }
        }
        contactos.add(new HashMap<>(p));
        // The message goes to the support team of the country the client says he is in.
        return StubServer.respuesta(1, "Mensaje N.º " + contactos.size() + " recibido; lo atenderá nuestro equipo de "
                + Favoritos.texto(p, "paisSeleccionado") + ".");
    }

    private JsonObject buscar(int idAc) {
        for (JsonElement c : categorias) {
            for (JsonElement pregunta : c.getAsJsonObject().getAsJsonArray("lC")) {
                if (pregunta.getAsJsonObject().get("idAc").getAsInt() == idAc) {
                    return pregunta.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
