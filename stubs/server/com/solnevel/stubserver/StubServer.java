/*
 * Stand-in for the taxi back end, which can't be had here: a small server on 127.0.0.1 with
 * in-memory state that answers the calls the app makes, doing the real work. The REST calls are
 * served by the JDK's HttpServer, form fields in, JSON (Gson) out; the socket.io events of rides
 * and orders by Viajes, on the same address. Paths under /consola/ are its console: they set what
 * the operator's side would decide.
 *
 * Start it alone: mvn -B -q test-compile exec:java -Dexec.classpathScope=test
 *   -Dexec.mainClass=com.solnevel.stubserver.StubServer [-Dexec.args=<port>]
 */
package com.solnevel.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    private static StubServer instancia;

    private final HttpServer http;
    private final String url;
    /** The company credit that Viajes charges a voucher ride to. */
    final Saldos saldos;
    private final Map<String, Accion> rutas = new LinkedHashMap<>();

    /** The mirror asks clients older than this version to update. */
    private volatile String versionMinima = "0";

    /** One call: its fields (query, form and the {name} parts of the path) in, the JSON answer out. */
    public interface Accion {
        Object atender(Map<String, String> p);
    }

    /** An answer that is a page for a browser: HTML, or a redirect (303) to the address ir. */
    static final class Pagina {
        final String html;
        final String ir;

        Pagina(String html, String ir) {
            this.html = html;
            this.ir = ir;
        }
    }

    /** The one server of this JVM (tests and the start command), on a free port. */
    public static synchronized StubServer iniciar() {
        if (instancia == null) {
            instancia = new StubServer(0);
        }
        return instancia;
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Back-end stand-in listening on " + server.getUrl());
        Thread.currentThread().join();
    }

    private StubServer(int puerto) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The stand-in's address takes the REST calls and the socket.io connections (Viajes).
        url = "http://127.0.0.1:" + new Viajes(this).frente(puerto, http.getAddress().getPort()) + "/";
        rutas();
        new Direcciones(this);
        new Configuracion(this);
        new Cuentas(this);
        new Favoritos(this);
        new Recordatorios(this);
        new Mensajes(this);
        new Ayuda(this);
        saldos = new Saldos(this);
        new Servicios(this);
        new Solicitudes(this);
        http.createContext("/", this::atender);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public String getUrl() {
        return url;
    }

    public void setVersionMinima(String versionMinima) {
        this.versionMinima = versionMinima;
    }

    /** Serves a path; a part written {name} matches any one part and is given as field name. */
    public void ruta(String patron, Accion accion) {
        rutas.put(patron, accion);
    }

    private void rutas() {
        ruta("ping", p -> respuesta(1, "ok"));
        ruta("verificar-espejo", p -> {
            Map<String, Object> r = new LinkedHashMap<>();
            if (compararVersion(p.get("versionApp"), versionMinima) < 0) {
                r.put("en", 1);
                r.put("m", "Actualice la aplicación a la versión " + versionMinima + " o superior.");
            } else {
                r.put("en", 2);
                r.put("m", "Use este servidor.");
                r.put("url", url);
            }
            return r;
        });
        ruta("consola/version-minima", p -> {
            setVersionMinima(p.get("version"));
            return respuesta(1, "Versión mínima " + versionMinima);
        });
    }

    static Map<String, Object> respuesta(int en, String m) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("en", en);
        r.put("m", m);
        return r;
    }

    /** Lower-case hex MD5 of the UTF-8 text, as the app's MetodosValidacion computes it. */
    static String md5(String texto) {
        return hash("MD5", texto);
    }

    static String sha256(String texto) {
        return hash("SHA-256", texto);
    }

    /** Lower-case hex digest of the UTF-8 text. */
    private static String hash(String algoritmo, String texto) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algoritmo).digest(texto.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Compares dotted versions number by number ("1.10" is after "1.9"); a missing one is 0. */
    static int compararVersion(String a, String b) {
        String[] x = (a == null ? "0" : a).split("\\.");
        String[] y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(numero(x, i), numero(y, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static int numero(String[] partes, int i) {
        try {
            return i < partes.length ? Integer.parseInt(partes[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void atender(HttpExchange exchange) throws IOException {
        String ruta = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Map<String, String> p = parametros(exchange);
        Accion accion = null;
        for (Map.Entry<String, Accion> r : rutas.entrySet()) {
            if (coincide(r.getKey(), ruta, p)) {
                accion = r.getValue();
                break;
            }
        }
        int codigo = 200;
        Object cuerpo;
        try {
            cuerpo = accion == null ? null : accion.atender(p);
            if (accion == null) {
                codigo = 404;
                cuerpo = respuesta(-1, "No existe " + ruta);
            }
        } catch (RuntimeException e) {
            codigo = 500;
            cuerpo = respuesta(-1, String.valueOf(e));
        }
        if (cuerpo instanceof Pagina && ((Pagina) cuerpo).ir != null) {
            exchange.getResponseHeaders().set("Location", ((Pagina) cuerpo).ir);
            exchange.sendResponseHeaders(303, -1);
            exchange.close();
            return;
        }
        // An answer of bytes (a stored file) goes out as it is.
        byte[] bytes = cuerpo instanceof byte[] ? (byte[]) cuerpo : cuerpo instanceof Pagina ? ((Pagina) cuerpo).html.getBytes(StandardCharsets.UTF_8)
                : new Gson().toJson(cuerpo).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", cuerpo instanceof byte[] ? "application/octet-stream"
                : cuerpo instanceof Pagina ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(codigo, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean coincide(String patron, String ruta, Map<String, String> p) {
        String[] a = patron.split("/");
        String[] b = ruta.split("/");
        if (a.length != b.length) {
            return false;
        }
        Map<String, String> partes = new HashMap<>();
        for (int i = 0; i < a.length; i++) {
            if (a[i].startsWith("{") && a[i].endsWith("}")) {
                partes.put(a[i].substring(1, a[i].length() - 1), URLDecoder.decode(b[i], StandardCharsets.UTF_8));
            } else if (!a[i].equals(b[i])) {
                return false;
            }
        }
        p.putAll(partes);
        return true;
    }

    /** Query and form fields of a request, or the top-level fields of a JSON body. */
    private static Map<String, String> parametros(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        campos(exchange.getRequestURI().getRawQuery(), p);
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream cuerpo = new ByteArrayOutputStream();
            in.transferTo(cuerpo);
            String tipo = exchange.getRequestHeaders().getFirst("Content-Type");
            if (tipo != null && tipo.startsWith("application/x-www-form-urlencoded")) {
                campos(cuerpo.toString(StandardCharsets.UTF_8), p);
            } else if (tipo != null && tipo.startsWith("application/json")) {
                for (Map.Entry<String, JsonElement> campo : JsonParser.parseString(cuerpo.toString(StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                    p.put(campo.getKey(), campo.getValue().isJsonPrimitive() ? campo.getValue().getAsString() : campo.getValue().toString());
                }
            }
        }
        return p;
    }

    private static void campos(String texto, Map<String, String> p) {
        if (texto == null || texto.isEmpty()) {
            return;
        }
        for (String par : texto.split("&")) {
            int i = par.indexOf('=');
            String clave = URLDecoder.decode(i < 0 ? par : par.substring(0, i), StandardCharsets.UTF_8);
            p.put(clave, i < 0 ? "" : URLDecoder.decode(par.substring(i + 1), StandardCharsets.UTF_8));
        }
    }
}
