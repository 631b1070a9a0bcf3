/*
 * Part of the stand-in for the taxi back end: each client's balance, raised by codes (from the
 * data file codigos-saldo.json) that can be redeemed once, and the company credit (vouchers) of
 * the cities' departments in ciudades.json: a client's credit for a department code (what is left of the
 * credit period that holds today, less the rides it paid) and the buildings where a company's voucher can be used. It also stands in for the card processor (a payment
 * service): a token opens its plain card-entry page, which keeps the card it is given (its last
 * four digits only, nothing is charged) and ends on its result address; the client's cards are
 * listed and deleted. In memory.
 */
package com.solnevel.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

class Saldos {

    private final Map<String, Double> codigos = new HashMap<>();
    /** Code redeemed -> the client who redeemed it. */
    private final Map<String, Integer> canjeados = new HashMap<>();
    private final Map<Integer, Double> saldos = new HashMap<>();
    /** Departments: idCompania, codigo, lS (credit periods), edificios, ... (DepartamentoVoucher's keys). */
    private final List<JsonObject> departamentos = new ArrayList<>();
    /** "idCliente/codigo" -> the id of that client's credit. */
    private final Map<String, Integer> creditos = new HashMap<>();
    /** Token of an open card-entry page -> its client. */
    private final Map<String, Integer> tokensTarjeta = new HashMap<>();
    /** Client -> saved cards: con (the card's code) and numero ("**** " and the last four digits). */
    private final Map<Integer, List<Map<String, String>>> tarjetas = new HashMap<>();
    private final String url;

    Saldos(StubServer servidor) {
        for (JsonElement c : leer("/codigos-saldo.json")) {
            codigos.put(c.getAsJsonObject().get("codigo").getAsString().toUpperCase(Locale.ROOT),
                    c.getAsJsonObject().get("valor").getAsDouble());
        }
        for (Ciudades.Ciudad c : Ciudades.DATOS.ciudades) {
            for (JsonElement d : c.vouchers) {
                departamentos.add(d.getAsJsonObject());
            }
        }
        servidor.ruta("c/saldo/consultar", this::consultar);
        servidor.ruta("c/saldo/canjear-codigo", this::canjear);
        servidor.ruta("cliente-compania/verificar-credito/{idCliente}/{codigo}", this::verificarCredito);
        servidor.ruta("formas-pago/buscar-edificios", this::buscarEdificios);
        url = servidor.getUrl();
        servidor.ruta("x/describ/solicitar-token", this::solicitarToken);
        servidor.ruta("x/describ/tarjeta", this::formularioTarjeta);
        servidor.ruta("x/describ/guardar-tarjeta", this::guardarTarjeta);
        servidor.ruta("x/describ/resultado", p -> new StubServer.Pagina("<p>" + Favoritos.texto(p, "m") + "</p>", null));
        servidor.ruta("x/describ/listar-car", this::listarTarjetas);
        servidor.ruta("x/describ/eliminar-car", this::eliminarTarjeta);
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

    /** The client's credit i for the department code and its amount c (what is left of the period that holds today). */
    private synchronized Object verificarCredito(Map<String, String> p) {
        JsonObject periodo = periodo(p.get("codigo"));
        if (periodo == null) {
            return StubServer.respuesta(0, "El código de crédito no existe o no tiene crédito en este periodo.");
        }
        Map<String, Object> r = StubServer.respuesta(1, "");
        r.put("i", creditos.computeIfAbsent(p.get("idCliente") + "/" + p.get("codigo"), k -> creditos.size() + 1));
        r.put("c", periodo.get("credito").getAsDouble());
        return r;
    }

    /** Takes a ride's charge off the department credit of the client's credit idCredito; false when the credit left is short. */
    synchronized boolean cobrar(int idCredito, double monto) {
        for (Map.Entry<String, Integer> credito : creditos.entrySet()) {
            if (credito.getValue() == idCredito) {
                JsonObject periodo = periodo(credito.getKey().split("/", 2)[1]);
                if (periodo == null || periodo.get("credito").getAsDouble() < monto) {
                    return false;
                }
                periodo.addProperty("credito", periodo.get("credito").getAsDouble() - monto);
                return true;
            }
        }
        return false;
    }

    /** The credit period (lS) of the department code that holds today, or null. */
    private JsonObject periodo(String codigo) {
        for (JsonObject d : departamentos) {
            if (d.get("codigo").getAsString().equals(codigo)) {
                for (JsonElement periodo : d.getAsJsonArray("lS")) {
                    if (vigente(periodo.getAsJsonObject())) {
                        return periodo.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** Whether the credit period lS holds today. */
    static boolean vigente(JsonObject lS) {
        String hoy = LocalDate.now().toString();
        return lS.get("desde").getAsString().compareTo(hoy) <= 0 && hoy.compareTo(lS.get("hasta").getAsString()) <= 0;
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

    /** A token for the client's card-entry page, and the page's address. */
    private synchronized Object solicitarToken(Map<String, String> p) {
        String token = UUID.randomUUID().toString();
        tokensTarjeta.put(token, Favoritos.entero(p, "idCliente"));
        Map<String, Object> r = StubServer.respuesta(1, "");
        r.put("url", url + "x/describ/tarjeta?token=" + token);
        return r;
    }

    private synchronized Object formularioTarjeta(Map<String, String> p) {
        if (!tokensTarjeta.containsKey(Favoritos.texto(p, "token"))) {
            return new StubServer.Pagina("<p>El enlace no es válido.</p>", null);
        }
        return new StubServer.Pagina("<!DOCTYPE html><html><body><form method=\"post\" action=\"guardar-tarjeta\">"
                + "<input type=\"hidden\" name=\"token\" value=\"" + p.get("token") + "\">"
                + "<p>Número <input name=\"numero\" inputmode=\"numeric\"></p>"
                + "<p>Mes <input name=\"mes\" size=\"2\"> Año <input name=\"anio\" size=\"4\"></p>"
                + "<p>CVV <input name=\"cvv\" size=\"4\"></p>"
                + "<p><button type=\"submit\">Guardar tarjeta</button></p></form></body></html>", null);
    }

    /** Checks the card (Luhn, expiry, CVV) and keeps its last four digits; ends on the result address. */
    private synchronized Object guardarTarjeta(Map<String, String> p) {
        Integer idCliente = tokensTarjeta.get(Favoritos.texto(p, "token"));
        String numero = Favoritos.texto(p, "numero").replaceAll("[ -]", "");
        String error = null;
        if (idCliente == null) {
            error = "El enlace no es válido.";
        } else if (!numero.matches("\\d{13,19}") || !luhn(numero)) {
            error = "El número de tarjeta no es válido.";
        } else if (!Favoritos.texto(p, "cvv").matches("\\d{3,4}")) {
            error = "El código de seguridad no es válido.";
        } else {
            try {
                if (YearMonth.of(Integer.parseInt(p.get("anio")), Integer.parseInt(p.get("mes"))).isBefore(YearMonth.now())) {
                    error = "La tarjeta está caducada.";
                }
            } catch (RuntimeException e) {
                error = "La fecha de caducidad no es válida.";
            }
        }
        if (error == null) {
            tokensTarjeta.remove(p.get("token"));
            tarjetas.computeIfAbsent(idCliente, k -> new ArrayList<>()).add(Map.of("con", UUID.randomUUID().toString(),
                    "numero", "**** " + numero.substring(numero.length() - 4)));
        }
        return new StubServer.Pagina(null, url + "x/describ/resultado?en=" + (error == null ? 1 : 0) + "&m="
                + URLEncoder.encode(error == null ? "Tarjeta guardada." : error, StandardCharsets.UTF_8));
    }

    private static boolean luhn(String numero) {
        int suma = 0;
        for (int i = 0; i < numero.length(); i++) {
            int d = numero.charAt(numero.length() - 1 - i) - '0';
            suma += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return suma % 10 == 0;
    }

    private synchronized Object listarTarjetas(Map<String, String> p) {
        Map<String, Object> r = StubServer.respuesta(1, "");
        r.put("lT", tarjetas.getOrDefault(Favoritos.entero(p, "idCliente"), new ArrayList<>()));
        return r;
    }

    private synchronized Object eliminarTarjeta(Map<String, String> p) {
        List<Map<String, String>> lista = tarjetas.getOrDefault(Favoritos.entero(p, "idCliente"), new ArrayList<>());
        return lista.removeIf(t -> t.get("con").equals(p.get("conCar")))
                ? StubServer.respuesta(1, "Tarjeta eliminada.") : StubServer.respuesta(0, "La tarjeta no existe.");
    }

    private static Iterable<JsonElement> leer(String archivo) {
        return JsonParser.parseReader(new InputStreamReader(
                StubServer.class.getResourceAsStream(archivo), StandardCharsets.UTF_8)).getAsJsonArray();
    }
}
