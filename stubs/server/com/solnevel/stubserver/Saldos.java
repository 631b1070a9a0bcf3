/*
 * Part of the stand-in for the taxi back end: each client's balance, raised by codes (from the
 * data file codigos-saldo.json) that can be redeemed once, and the company credit (vouchers) of
 * the departments in vouchers.json: a client's credit for a department code and the buildings
 * where a company's voucher can be used. In memory.
 */
package com.solnevel.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Saldos {

    private final Map<String, Double> codigos = new HashMap<>();
    /** Code redeemed -> the client who redeemed it. */
    private final Map<String, Integer> canjeados = new HashMap<>();
    private final Map<Integer, Double> saldos = new HashMap<>();
    /** Departments: idCompania, codigo, lS (credit periods), edificios, ... (DepartamentoVoucher's keys). */
    private final List<JsonObject> departamentos = new ArrayList<>();
    /** "idCliente/codigo" -> the id of that client's credit. */
    private final Map<String, Integer> creditos = new HashMap<>();

    Saldos(StubServer servidor) {
        for (JsonElement c : leer("/codigos-saldo.json")) {
            codigos.put(c.getAsJsonObject().get("codigo").getAsString().toUpperCase(Locale.ROOT),
                    c.getAsJsonObject().get("valor").getAsDouble());
        }
        for (JsonElement d : leer("/vouchers.json")) {
            departamentos.add(d.getAsJsonObject());
        }
        servidor.ruta("c/saldo/consultar", this::consultar);
        servidor.ruta("c/saldo/canjear-codigo", this::canjear);
        servidor.ruta("cliente-compania/verificar-credito/{idCliente}/{codigo}", this::verificarCredito);
        servidor.ruta("formas-pago/buscar-edificios", this::buscarEdificios);
    }

    private synchronized Object consultar(Map<String, String> p) {
        double saldo = saldos.getOrDefault(Favoritos.entero(p, "idCliente"), 0.0);
        Map<String, Object> r = StubServer.respuesta(1, String.format(Locale.ROOT, "Saldo disponible: %.2f", saldo));
        r.put("saldo", saldo);
        return r;
    }

    /** Adds the code's value to the client's balance, once per code. */
    private synchronized Object canjear(Map<String, String> p) {
        String codigo = Favoritos.texto(p, "CODIGO").trim().toUpperCase(Locale.ROOT);
        int idCliente = Favoritos.entero(p, "idCliente");
        if (!codigos.containsKey(codigo)) {
            return StubServer.respuesta(0, "El código no existe.");
        }
        if (canjeados.containsKey(codigo)) {
            return StubServer.respuesta(0, "El código ya fue canjeado.");
        }
        canjeados.put(codigo, idCliente);
        double saldo = saldos.merge(idCliente, codigos.get(codigo), Double::sum);
        return StubServer.respuesta(1, String.format(Locale.ROOT, "Código canjeado: %.2f. Saldo disponible: %.2f",
                codigos.get(codigo), saldo));
    }

    /** The client's credit i for the department code and its amount c (the current period's). */
    private synchronized Object verificarCredito(Map<String, String> p) {
        JsonObject departamento = null;
        for (JsonObject d : departamentos) {
            if (d.get("codigo").getAsString().equals(p.get("codigo"))) {
                departamento = d;
            }
        }
        if (departamento == null) {
            return StubServer.respuesta(0, "El código de crédito no existe.");
        }
        Map<String, Object> r = StubServer.respuesta(1, "");
        r.put("i", creditos.computeIfAbsent(p.get("idCliente") + "/" + p.get("codigo"), k -> creditos.size() + 1));
        r.put("c", departamento.getAsJsonArray("lS").get(0).getAsJsonObject().get("credito").getAsDouble());
        return r;
    }

    /** The company's buildings whose name contains the criterion, in any case. */
    private Object buscarEdificios(Map<String, String> p) {
        String criterio = Favoritos.texto(p, "criterio").trim().toLowerCase(Locale.ROOT);
        List<Map<String, String>> lE = new ArrayList<>();
        boolean existe = false;
        for (JsonObject d : departamentos) {
            if (d.get("idCompania").getAsInt() == Favoritos.entero(p, "idCompania")) {
                existe = true;
                for (JsonElement edificio : d.getAsJsonArray("edificios")) {
                    if (edificio.getAsString().toLowerCase(Locale.ROOT).contains(criterio)) {
                        lE.add(Map.of("edificio", edificio.getAsString()));
                    }
                }
            }
        }
        if (!existe) {
            return StubServer.respuesta(0, "La compañía no existe.");
        }
        Map<String, Object> r = StubServer.respuesta(1, "");
        r.put("lE", lE);
        return r;
    }

    private static Iterable<JsonElement> leer(String archivo) {
        return JsonParser.parseReader(new InputStreamReader(
                StubServer.class.getResourceAsStream(archivo), StandardCharsets.UTF_8)).getAsJsonArray();
    }
}
