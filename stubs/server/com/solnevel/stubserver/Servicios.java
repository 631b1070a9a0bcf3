/*
 * Part of the stand-in for the taxi back end: what the cities of datos/ciudades.json offer. The
 * services of the city that contains a point (a point outside every city is refused), the
 * companies of a service and their vehicles near a point, the extras of a service, the fare, time
 * and route between two points with the city's tariff, taxi-safe lookups by plate or
 * registration and the countries, the payment methods and vouchers of a city, the agenda near
 * a point with the record of the contacts reached from it, a city's fares and its events and
 * places (datos/componentes.json), and the pictures of the agenda and the events (datos/img, a
 * plain placeholder for each). The services' reply carries the client's role and labels
 * (datos/clientes.json; any other client: role 1, no label) and the zone of datos/zonas.json
 * whose area holds the point.
 */
package com.solnevel.stubserver;

import static com.solnevel.stubserver.Ciudades.entero;
import static com.solnevel.stubserver.Ciudades.real;
import static com.solnevel.stubserver.StubServer.respuesta;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Servicios {

    private static final int AGENDA_POR_PAGINA = 10;
    private static final JsonObject COMPONENTES = JsonParser.parseReader(new InputStreamReader(
            Servicios.class.getResourceAsStream("/componentes.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    private static final JsonObject CLIENTES = JsonParser.parseReader(new InputStreamReader(
            Servicios.class.getResourceAsStream("/clientes.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    private static final JsonObject ZONAS = JsonParser.parseReader(new InputStreamReader(
            Servicios.class.getResourceAsStream("/zonas.json"), StandardCharsets.UTF_8)).getAsJsonObject();

    /** The contacts reached from the agenda: idCliente, idAgenda, idAgendaContacto, accion. */
    private final List<Map<String, Object>> lecturasAgenda = new ArrayList<>();

    Servicios(StubServer servidor) {
        servidor.ruta("servicios/activos", this::serviciosActivos);
        servidor.ruta("servicios/empresas", this::empresas);
        servidor.ruta("servicios/categorias", this::categorias);
        servidor.ruta("ser/destino/calcular-valor", this::calcularValor);
        servidor.ruta("taxi-seguro/buscar", this::buscarTaxi);
        servidor.ruta("taxi-seguro/paises", p -> paises());
        servidor.ruta("formas-pago/listar", this::formasPago);
        servidor.ruta("formas-pago/listar-voucher", this::vouchers);
        servidor.ruta("agenda/listar", this::agenda);
        servidor.ruta("agenda/marcar-lectura", this::marcarLecturaAgenda);
        servidor.ruta("tarifario/consultar", this::tarifario);
        servidor.ruta("componentes/listar", p -> componentes(servidor.getUrl(), p));
        servidor.ruta("img/uploads/agenda/{nombre}", p -> imagen("agenda", p.get("nombre")));
        servidor.ruta("img/uploads/publicidades/{nombre}", p -> imagen("publicidades", p.get("nombre")));
    }

    /** A picture of datos/img/uploads/{carpeta}, or en -1 when there is none of that name. */
    private static Object imagen(String carpeta, String nombre) {
        try (InputStream in = Servicios.class.getResourceAsStream("/img/uploads/" + carpeta + "/" + nombre)) {
            return in == null ? respuesta(-1, "No existe la imagen " + nombre) : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The city's tariff with the app's names (TarifaTaximetro); the data holds one, day and night. */
    private Object tarifario(Map<String, String> p) {
        Ciudades.Ciudad c = Ciudades.porId(entero(p, "idCiudad"));
        if (c == null) {
            return respuesta(0, "No tenemos cobertura en esta ciudad.");
        }
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("idCiudad", c.id);
        for (String turno : new String[]{"diurno", "nocturno"}) {
            t.put("arranque_" + turno, c.tarifa.arranque);
            t.put("km_rerorrido_" + turno, c.tarifa.km);
            t.put("minuto_espera_" + turno, c.tarifa.minuto);
            t.put("carrera_minima_" + turno, c.tarifa.minima);
        }
        Map<String, Object> r = respuesta(1, "Tarifas de " + c.nombre + " (" + c.moneda + ")");
        r.put("t", t);
        return r;
    }

    /** The city's events and places of datos/componentes.json, with the address of each one's image under img/. */
    private Object componentes(String url, Map<String, String> p) {
        Ciudades.Ciudad c = Ciudades.porId(entero(p, "idCiudad"));
        if (c == null) {
            return respuesta(0, "No tenemos cobertura en esta ciudad.");
        }
        JsonArray deLaCiudad = COMPONENTES.has(String.valueOf(c.id)) ? COMPONENTES.getAsJsonArray(String.valueOf(c.id)) : new JsonArray();
        List<JsonObject> lista = new ArrayList<>();
        for (JsonElement e : deLaCiudad) {
            JsonObject componente = e.getAsJsonObject().deepCopy();
            componente.addProperty("img", url + "img/uploads/publicidades/" + componente.get("img").getAsString());
            lista.add(componente);
        }
        Map<String, Object> r = respuesta(1, "Eventos y lugares de " + c.nombre);
        r.put("lC", lista);
        return r;
    }

    private Object serviciosActivos(Map<String, String> p) {
        Ciudades.Ciudad c = Ciudades.enPunto(real(p, "latitud"), real(p, "longitud"));
        if (c == null) {
            return respuesta(-1, "No tenemos cobertura en este lugar.");
        }
        Map<String, Object> r = respuesta(1, "Servicios de " + c.nombre);
        r.put("idC", c.id);
        r.put("nC", c.nombre);
        JsonObject cliente = cliente(entero(p, "idCliente"));
        r.put("rC", cliente.get("rol"));
        // Each service with the city's fare tf.
        JsonObject tf = new Gson().toJsonTree(c.tarifa).getAsJsonObject();
        tf.addProperty("moneda", c.moneda);
        JsonArray servicios = c.servicios.deepCopy();
        for (JsonElement s : servicios) {
            s.getAsJsonObject().add("tf", tf);
        }
        r.put("s", servicios);
        r.put("cnf", cliente.get("etiquetas"));
        r.put("l", zona(c, real(p, "latitud"), real(p, "longitud")));
        return r;
    }

    /** The client's role, labels and rides of datos/clientes.json; a plain client when not there. */
    static JsonObject cliente(int idCliente) {
        JsonObject cliente = CLIENTES.getAsJsonObject(String.valueOf(idCliente));
        return cliente != null ? cliente : JsonParser.parseString("{\"rol\": 1, \"etiquetas\": []}").getAsJsonObject();
    }

    /** The city's zone whose area holds the point, its area as the outline limite; null outside them. */
    private static JsonObject zona(Ciudades.Ciudad c, double lat, double lng) {
        JsonArray zonas = ZONAS.has(String.valueOf(c.id)) ? ZONAS.getAsJsonArray(String.valueOf(c.id)) : new JsonArray();
        for (JsonElement e : zonas) {
            JsonObject z = e.getAsJsonObject();
            double latMin = z.get("latMin").getAsDouble(), latMax = z.get("latMax").getAsDouble();
            double lngMin = z.get("lngMin").getAsDouble(), lngMax = z.get("lngMax").getAsDouble();
            if (lat >= latMin && lat <= latMax && lng >= lngMin && lng <= lngMax) {
                JsonObject lugar = z.deepCopy();
                lugar.addProperty("limite", polilinea(List.of(new double[]{latMin, lngMin}, new double[]{latMin, lngMax},
                        new double[]{latMax, lngMax}, new double[]{latMax, lngMin})));
                return lugar;
            }
        }
        return null;
    }

    /** The companies that give the service in the city, and their vehicles around the point. */
    private Object empresas(Map<String, String> p) {
        double lat = real(p, "latitud");
        double lng = real(p, "longitud");
        Ciudades.Ciudad c = Ciudades.porId(entero(p, "idCiudad"));
        if (c == null) {
            c = Ciudades.enPunto(lat, lng);
        }
        if (c == null) {
            return respuesta(0, "No tenemos cobertura en este lugar.");
        }
        int idServicio = entero(p, "idServicio");
        List<Map<String, Object>> empresas = new ArrayList<>();
        List<Integer> idEmpresas = new ArrayList<>();
        for (Ciudades.Empresa e : c.empresas) {
            if (e.servicios.contains(idServicio)) {
                Map<String, Object> empresa = new LinkedHashMap<>();
                empresa.put("id", e.id);
                empresa.put("n", e.n);
                empresas.add(empresa);
                idEmpresas.add(e.id);
            }
        }
        if (empresas.isEmpty()) {
            return respuesta(0, "El servicio no está disponible en " + c.nombre + ".");
        }
        // The lower the zoom, the wider the map shows: 3 km at zoom 15, doubling per level out.
        double radioKm = Math.min(50, 3 * Math.pow(2, 15 - entero(p, "zoom")));
        List<JsonObject> cercanos = new ArrayList<>();
        for (JsonObject v : c.vehiculos) {
            if (idEmpresas.contains(v.get("idEmpresa").getAsInt()) && distancia(v, lat, lng) <= radioKm) {
                cercanos.add(v);
            }
        }
        cercanos.sort(Comparator.comparingDouble(v -> distancia(v, lat, lng)));
        List<Map<String, Object>> posiciones = new ArrayList<>();
        for (JsonObject v : cercanos) {
            Map<String, Object> posicion = new LinkedHashMap<>();
            posicion.put("lt", v.get("lt"));
            posicion.put("lg", v.get("lg"));
            posicion.put("d", v.get("d"));
            posiciones.add(posicion);
        }
        Map<String, Object> aPP = new LinkedHashMap<>();
        aPP.put("v", posiciones);
        Map<String, Object> r = respuesta(1, cercanos.size() + " vehículos cerca");
        r.put("lE", empresas);
        r.put("aPP", aPP);
        return r;
    }

    private static double distancia(JsonObject v, double lat, double lng) {
        return Ciudades.distanciaKm(v.get("lt").getAsDouble(), v.get("lg").getAsDouble(), lat, lng);
    }

    private Object categorias(Map<String, String> p) {
        int idSa = entero(p, "idSa");
        for (JsonElement e : Ciudades.DATOS.serviciosAdicionales) {
            if (e.getAsJsonObject().get("idSa").getAsInt() == idSa) {
                Map<String, Object> r = respuesta(1, "Servicios adicionales");
                r.put("lC", e.getAsJsonObject().get("lC"));
                return r;
            }
        }
        return respuesta(0, "Este servicio no tiene servicios adicionales.");
    }

    /**
     * The route goes along the origin's latitude, then along the destination's longitude, as on a
     * street grid; its length and the time at the city's speed price the ride with the city's
     * tariff, never under its minimum fare.
     */
    private Object calcularValor(Map<String, String> p) {
        double latO = real(p, "latitudOrigen");
        double lngO = real(p, "longitudOrigen");
        double latD = real(p, "latitudDestino");
        double lngD = real(p, "longitudDestino");
        Ciudades.Ciudad c = Ciudades.porId(entero(p, "idCiudad"));
        if (c == null) {
            c = Ciudades.enPunto(latO, lngO);
        }
        if (c == null || !c.contiene(latO, lngO)) {
            return respuesta(-1, "El origen está fuera de las ciudades con servicio.");
        }
        if (!c.contiene(latD, lngD)) {
            return respuesta(0, "El destino está fuera de " + c.nombre + ".");
        }
        List<double[]> ruta = new ArrayList<>();
        ruta.add(new double[]{latO, lngO});
        if (lngO != lngD && latO != latD) {
            ruta.add(new double[]{latO, lngD});
        }
        ruta.add(new double[]{latD, lngD});
        double km = 0;
        List<Map<String, Object>> r = new ArrayList<>();
        for (int i = 0; i < ruta.size(); i++) {
            if (i > 0) {
                km += Ciudades.distanciaKm(ruta.get(i - 1)[0], ruta.get(i - 1)[1], ruta.get(i)[0], ruta.get(i)[1]);
            }
            Map<String, Object> punto = new LinkedHashMap<>();
            punto.put("lat", ruta.get(i)[0]);
            punto.put("lng", ruta.get(i)[1]);
            r.add(punto);
        }
        // The fare is priced from the distance and time as shown to the client.
        km = redondear(km);
        long minutos = Math.max(1, (long) Math.ceil(km / c.tarifa.velocidad * 60));
        Ciudades.Tarifa t = c.tarifa;
        double valor = redondear(Math.max(t.minima, t.arranque + t.km * km + t.minuto * minutos));

        Map<String, Object> respuesta = respuesta(1, "Valor calculado con la tarifa de " + c.nombre);
        respuesta.put("costo", Map.of("valor", valor, "moneda", c.moneda));
        respuesta.put("tiempoEstimado", Map.of("valor", String.valueOf(minutos), "unidad", "min"));
        respuesta.put("distancia", Map.of("valor", String.format(Locale.US, "%.2f", km), "unidad", "km"));
        respuesta.put("r", r);
        respuesta.put("lP", polilinea(ruta));
        return respuesta;
    }

    private static double redondear(double valor) {
        return Math.round(valor * 100) / 100.0;
    }

    /** The points in the encoded polyline format (1e-5 degrees, deltas, 5-bit chunks). */
    private static String polilinea(List<double[]> puntos) {
        StringBuilder sb = new StringBuilder();
        long latAnterior = 0;
        long lngAnterior = 0;
        for (double[] punto : puntos) {
            long lat = Math.round(punto[0] * 1e5);
            long lng = Math.round(punto[1] * 1e5);
            codificar(lat - latAnterior, sb);
            codificar(lng - lngAnterior, sb);
            latAnterior = lat;
            lngAnterior = lng;
        }
        return sb.toString();
    }

    private static void codificar(long valor, StringBuilder sb) {
        long v = valor < 0 ? ~(valor << 1) : valor << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    /** Plates and registrations match without case, spaces or dashes; idCiudad 0 looks everywhere. */
    private Object buscarTaxi(Map<String, String> p) {
        String buscado = normalizar(p.get("placa"));
        if (buscado.isEmpty()) {
            return respuesta(0, "Ingrese la placa o el número de registro.");
        }
        int idCiudad = entero(p, "idCiudad");
        List<Map<String, Object>> encontrados = new ArrayList<>();
        for (Ciudades.Ciudad c : Ciudades.DATOS.ciudades) {
            if (idCiudad > 0 && c.id != idCiudad) {
                continue;
            }
            for (JsonObject v : c.vehiculos) {
                if (buscado.equals(normalizar(v.get("placa").getAsString())) || buscado.equals(normalizar(v.get("reg").getAsString()))) {
                    Map<String, Object> taxi = new LinkedHashMap<>();
                    for (Ciudades.Empresa e : c.empresas) {
                        if (e.id == v.get("idEmpresa").getAsInt()) {
                            taxi.put("empresa", e.n);
                        }
                    }
                    for (String campo : new String[]{"reg", "placa", "telefono", "imgVehiculo", "c"}) {
                        taxi.put(campo, v.get(campo));
                    }
                    encontrados.add(taxi);
                }
            }
        }
        Map<String, Object> r = respuesta(1, encontrados.isEmpty() ? "No se encontró el vehículo." : "Vehículo encontrado.");
        r.put("lV", encontrados);
        return r;
    }

    private static String normalizar(String texto) {
        return texto == null ? "" : texto.toUpperCase(Locale.ROOT).replaceAll("[^A-Z0-9]", "");
    }

    private Object paises() {
        List<Map<String, Object>> lP = new ArrayList<>();
        for (Ciudades.Pais pais : Ciudades.DATOS.paises) {
            List<Map<String, Object>> ciudades = new ArrayList<>();
            for (Ciudades.Ciudad c : Ciudades.DATOS.ciudades) {
                if (c.codigoPais.equals(pais.codigo)) {
                    ciudades.add(Map.of("idCiudad", c.id, "ciudad", c.nombre));
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("idPais", pais.idPais);
            item.put("pais", pais.pais);
            item.put("c", ciudades);
            lP.add(item);
        }
        Map<String, Object> r = respuesta(1, "Países");
        r.put("lP", lP);
        return r;
    }

    private Object formasPago(Map<String, String> p) {
        Ciudades.Ciudad c = Ciudades.porId(entero(p, "idCiudad"));
        if (c == null) {
            return respuesta(0, "No tenemos cobertura en esta ciudad.");
        }
        Map<String, Object> r = respuesta(1, "Formas de pago de " + c.nombre);
        r.put("fp", c.formasPago);
        return r;
    }

    private Object vouchers(Map<String, String> p) {
        Ciudades.Ciudad c = Ciudades.porId(entero(p, "idCiudad"));
        if (entero(p, "idCliente") <= 0) {
            return respuesta(0, "Inicie sesión para usar sus vouchers.");
        }
        if (c == null || c.vouchers.size() == 0) {
            return respuesta(0, "No tiene vouchers disponibles en esta ciudad.");
        }
        // Each department with the credit period that holds today (lS, what is left of it), as the credit check answers.
        JsonArray lD = new JsonArray();
        for (JsonElement d : c.vouchers) {
            JsonObject departamento = d.getAsJsonObject().deepCopy();
            JsonArray lS = new JsonArray();
            for (JsonElement periodo : departamento.getAsJsonArray("lS")) {
                if (Saldos.vigente(periodo.getAsJsonObject())) {
                    lS.add(periodo);
                }
            }
            departamento.add("lS", lS);
            lD.add(departamento);
        }
        Map<String, Object> r = respuesta(1, "Vouchers de " + c.nombre);
        r.put("lD", lD);
        return r;
    }

    /** The entries of the city that contains the map centre, nearest first, by pages from 1. */
    private Object agenda(Map<String, String> p) {
        double lat = real(p, "latitudCentro");
        double lng = real(p, "longitudCentro");
        Ciudades.Ciudad c = Ciudades.enPunto(lat, lng);
        if (c == null) {
            return respuesta(0, "No hay agenda en este lugar.");
        }
        List<JsonObject> entradas = new ArrayList<>(c.agenda);
        entradas.sort(Comparator.comparingDouble(a -> Ciudades.distanciaKm(
                a.get("latitud").getAsDouble(), a.get("longitud").getAsDouble(), lat, lng)));
        int desde = Math.min(entradas.size(), (Math.max(1, entero(p, "p")) - 1) * AGENDA_POR_PAGINA);
        Map<String, Object> r = respuesta(1, "Agenda de " + c.nombre);
        r.put("lA", entradas.subList(desde, Math.min(entradas.size(), desde + AGENDA_POR_PAGINA)));
        return r;
    }

    private synchronized Object marcarLecturaAgenda(Map<String, String> p) {
        int idAgenda = entero(p, "idAgenda");
        int idContacto = entero(p, "idAgendaContacto");
        int accion = entero(p, "accion");
        if (accion != 1 && accion != 2) {
            return respuesta(0, "Acción no válida.");
        }
        for (Ciudades.Ciudad c : Ciudades.DATOS.ciudades) {
            for (JsonObject a : c.agenda) {
                if (a.get("idAgenda").getAsInt() != idAgenda) {
                    continue;
                }
                for (JsonElement contacto : a.getAsJsonArray("lC")) {
                    if (contacto.getAsJsonObject().get("idAgendaContacto").getAsInt() == idContacto) {
                        Map<String, Object> lectura = new LinkedHashMap<>();
                        lectura.put("idCliente", entero(p, "idCliente"));
                        lectura.put("idAgenda", idAgenda);
                        lectura.put("idAgendaContacto", idContacto);
                        lectura.put("accion", accion);
                        lecturasAgenda.add(lectura);
                        return respuesta(1, "Lectura registrada.");
                    }
                }
            }
        }
        return respuesta(0, "El contacto no pertenece a la agenda.");
    }
}
