/*
 * Part of the stand-in for the taxi back end: rides and orders over socket.io, and the console
 * that plays their driver and operator. netty-socketio, which speaks the protocol of the app's
 * socket.io client 0.8.x, listens on a port of its own; the stand-in's address takes both kinds of
 * calls: a connection that starts with a socket.io request goes to it, any other to the REST
 * server.
 *
 * A request ("nueva_solicitud") or order ("nuevo_pedido") is kept from its arrival and notified
 * to the drivers: an order at once, a ride when the client confirms it ("notificar_pedido"). From
 * then on only the console moves it, as the driver or the operator would
 * (consola/viajes/{id}/{accion}), and the client's answers are recorded: time accepted, boarded,
 * bid chosen or refused, price accepted, chat, cancel with its code, finish with rating and
 * comment. The drivers and their vehicles are those of datos/conductores.json.
 */
package com.solnevel.stubserver;

import static com.solnevel.stubserver.Ciudades.entero;
import static com.solnevel.stubserver.Ciudades.real;
import static com.solnevel.stubserver.StubServer.respuesta;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.listener.DataListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class Viajes {

    /** A request (tipo 0) or an order (tipo 1 purchase, 2 parcel) and what happened to it. */
    static class Viaje {
        int id, idCliente, tipo, tipoAlgoritmo, estado, tiempo, codigoCancelacion, calificacion;
        double latitud, longitud, costo, precio, cobro, latitudTaxi = -1, longitudTaxi = -1;
        boolean cobroPagado;
        String pedido, comentario, fin;
        Map<String, Object> conductor;
        Map<?, ?> solicitud;
        final List<String> chat = new ArrayList<>();
        final Map<Integer, Map<String, Object>> pujas = new LinkedHashMap<>();
    }

    private final StubServer servidor;
    private final SocketIOServer socket;
    private final int puertoSocket;
    private final List<Map<String, Object>> conductores;
    private final Map<Integer, Viaje> viajes = new LinkedHashMap<>();
    /** The client (idUsuario) of each socket connection. */
    private final Map<UUID, Integer> clientes = new ConcurrentHashMap<>();

    Viajes(StubServer servidor) {
        this.servidor = servidor;
        try (ServerSocket libre = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
             InputStreamReader r = new InputStreamReader(StubServer.class.getResourceAsStream("/conductores.json"), StandardCharsets.UTF_8)) {
            puertoSocket = libre.getLocalPort();
            Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
            conductores = gson.fromJson(r, new TypeToken<List<Map<String, Object>>>() { }.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Configuration configuracion = new Configuration();
        configuracion.setHostname("127.0.0.1");
        configuracion.setPort(puertoSocket);
        socket = new SocketIOServer(configuracion);
        eventos();
        socket.start();
        servidor.ruta("consola/viajes", p -> lista());
        servidor.ruta("consola/viajes/{id}", p -> resumen(viajes.get(entero(p, "id"))));
        servidor.ruta("consola/viajes/{id}/{accion}", this::consola);
        servidor.ruta("viajes/{id}", this::seguimiento);
    }

    /**
     * Listens on the stand-in's address (the given port, or a free one when 0) and returns its
     * port: a connection whose first bytes ask for /socket.io/ is joined to netty-socketio, any
     * other to the REST server on puertoHttp.
     */
    int frente(int puerto, int puertoHttp) {
        try {
            ServerSocket frente = new ServerSocket(puerto, 50, InetAddress.getLoopbackAddress());
            hilo(() -> {
                while (true) {
                    Socket cliente = frente.accept();
                    hilo(() -> unir(cliente, puertoHttp));
                }
            });
            return frente.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void unir(Socket cliente, int puertoHttp) throws IOException {
        byte[] inicio = new byte[15];
        int n = cliente.getInputStream().readNBytes(inicio, 0, inicio.length);
        boolean socketIo = new String(inicio, 0, n, StandardCharsets.US_ASCII).equals("GET /socket.io/");
        Socket destino = new Socket(InetAddress.getLoopbackAddress(), socketIo ? puertoSocket : puertoHttp);
        destino.getOutputStream().write(inicio, 0, n);
        hilo(() -> copiar(destino, cliente));
        copiar(cliente, destino);
    }

    /** Copies until one side ends, then closes both. */
    private static void copiar(Socket de, Socket a) throws IOException {
        try (de; a) {
            de.getInputStream().transferTo(a.getOutputStream());
        }
    }

    private interface Tarea {
        void correr() throws IOException;
    }

    private static void hilo(Tarea tarea) {
        Thread t = new Thread(() -> {
            try {
                tarea.correr();
            } catch (IOException e) {
                // The connection ended.
            }
        }, "stub-viajes");
        t.setDaemon(true);
        t.start();
    }

    // <editor-fold desc="Socket events of the client">
    private void eventos() {
        socket.addMultiTypeEventListener("agregar_usuario_android2", (c, d, ack) -> {
            int idUsuario = d.get(0);
            clientes.put(c.getSessionId(), idUsuario);
            c.joinRoom(sala(idUsuario));
        }, Integer.class, String.class);
        // The SDK's connection (ConexionServer.autenticar): {idUsuario}, answered in its ack.
        socket.addEventListener("a_autenticar", Map.class, (c, d, ack) -> {
            int idUsuario = numero(d.get("idUsuario"));
            if (idUsuario <= 0) {
                ack.sendAckData(respuesta(-1, "Cliente no identificado."));
                return;
            }
            clientes.put(c.getSessionId(), idUsuario);
            c.joinRoom(sala(idUsuario));
            ack.sendAckData(respuesta(1, "Cliente autenticado."));
        });
        socket.addMultiTypeEventListener("consultar_pedido", (c, d, ack) -> ack.sendAckData(pendiente(d.get(0))), Integer.class, String.class);
        socket.addMultiTypeEventListener("nueva_solicitud", (c, d, ack) -> nuevo(c, d.get(0), "idSolicitud", ack), Map.class, Map.class);
        socket.addMultiTypeEventListener("nuevo_pedido", (c, d, ack) -> nuevo(c, d.get(0), "idPedido", ack), Map.class, Map.class);
        socket.addEventListener("notificar_pedido", Integer.class, (c, id, ack) -> ack.sendAckData(notificar(c, id)));
        en("cliente_acepta_tiempo", (v, d) -> {
            v.estado = 5;
            avisar(v, datos(v, 5));
        });
        en("cliente_aborda_taxi", (v, d) -> v.estado = 9);
        en("cliente_cancela_solicitud", (v, d) -> {
            v.codigoCancelacion = numero(d.get("codigo"));
            v.fin = "Cancelada por el cliente (código " + v.codigoCancelacion + ")";
        });
        en("cliente_finaliza_solicitud", (v, d) -> {
            v.calificacion = numero(d.get("calificacion"));
            v.comentario = String.valueOf(d.get("comentario"));
            v.fin = "Finalizada por el cliente";
        });
        en("cliente_acepta_conductor", (v, d) -> {
            Map<String, Object> puja = v.pujas.get(numero(d.get("idVehiculo")));
            if (puja != null) {
                v.conductor = conductor(numero(d.get("idVehiculo")), v);
                v.tiempo = numero(puja.get("tiempo"));
                v.costo = ((Number) puja.get("costo")).doubleValue();
                v.estado = 5;
                avisar(v, datos(v, 5));
            }
        });
        en("cliente_rechaza_conductor", (v, d) -> v.pujas.remove(numero(d.get("idVehiculo"))));
        socket.addMultiTypeEventListener("confirmar_pedido", (c, d, ack) -> responder(c, d.get(1), ack, (v, datos) -> {
            v.estado = 3;
            avisar(v, datos(v, 3));
        }), String.class, Map.class);
        socket.addMultiTypeEventListener("confirma_recepcionp_a_operador", (c, d, ack) -> responder(c, d.get(1), ack, (v, datos) -> { }),
                String.class, Map.class);
        socket.addMultiTypeEventListener("cliente_envia_mensaje", (c, d, ack) -> {
            Map<String, Object> datos = new LinkedHashMap<>();
            datos.put("idSolicitud", d.get(0));
            responder(c, datos, ack, (v, x) -> v.chat.add("cliente: " + d.get(2)));
        }, Integer.class, String.class, String.class);
        en("enviar_mensaje_operador", (v, d) -> v.chat.add("cliente: " + d.get("mensaje")));
        socket.addMultiTypeEventListener("cliente_envia_audio", (c, d, ack) -> responder(c, d.get(0), ack,
                (v, datos) -> v.chat.add("cliente: audio de " + ((byte[]) d.get(1)).length + " bytes")), Map.class, byte[].class);
        socket.addMultiTypeEventListener("cliente_acepta_pago_vaucher", (c, d, ack) -> pagar(c, d.get(1), ack), String.class, Map.class);
        // The link to follow the ride, with the message that goes before it in what the client shares.
        socket.addEventListener("obtener_url_ktaxi", Map.class, (c, d, ack) -> responder(c, d, ack, (v, datos) -> { }, "Sigue mi viaje en vivo: "));
        socket.addEventListener("consultar_localizacion_ack", Map.class, (c, d, ack) -> ack.sendAckData(localizacion(numero(d.get("idVehiculo")))));
        socket.addDisconnectListener(c -> clientes.remove(c.getSessionId()));
    }

    private interface Paso {
        void aplicar(Viaje v, Map<?, ?> datos);
    }

    /** An event with one JSON object that names the ride (idSolicitud or idPedido). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void en(String evento, Paso paso) {
        socket.addEventListener(evento, Map.class, (DataListener<Map>) (c, d, ack) -> responder(c, d, ack, paso));
    }

    /**
     * Applies the step to the ride and acknowledges it: {en: 1, estado: 1} with what some events
     * read (the chat line's number, the link that follows the ride), or en -1 for an unknown ride.
     */
    private void responder(SocketIOClient c, Map<?, ?> datos, AckRequest ack, Paso paso) {
        responder(c, datos, ack, paso, "ok");
    }

    private synchronized void responder(SocketIOClient c, Map<?, ?> datos, AckRequest ack, Paso paso, String mensaje) {
        Integer idCliente = clientes.get(c.getSessionId());
        Object id = datos.containsKey("idPedido") ? datos.get("idPedido") : datos.get("idSolicitud");
        Viaje v = viajes.get(numero(id));
        if (v == null || idCliente == null || v.idCliente != idCliente) {
            ack.sendAckData(respuesta(-1, "No existe la solicitud " + id));
            return;
        }
        paso.aplicar(v, datos);
        Map<String, Object> r = respuesta(1, mensaje);
        r.put("estado", 1);
        r.put("idChatPedido", v.chat.size());
        r.put("url", servidor.getUrl() + "viajes/" + v.id);
        ack.sendAckData(r);
    }

    /**
     * The client accepted the fare that its company's voucher pays: in process (5), then paid (6)
     * when the ride's credit (idCredito) has enough left, which the fare is taken off, or refused (7, 8).
     */
    private synchronized void pagar(SocketIOClient c, Map<?, ?> datos, AckRequest ack) {
        Viaje v = viajes.get(numero(datos.get("idS")));
        if (v == null || v.cobro == 0 || !Integer.valueOf(v.idCliente).equals(clientes.get(c.getSessionId()))) {
            ack.sendAckData(respuesta(-1, "No hay cobro para la solicitud " + datos.get("idS")));
            return;
        }
        v.cobroPagado = servidor.saldos.cobrar(numero(v.solicitud.get("idCredito")), v.cobro);
        ack.sendAckData(respuesta(1, "ok"));
        pago(v, 5);
        pago(v, v.cobroPagado ? 6 : 7);
        if (!v.cobroPagado) {
            pago(v, 8);
        }
    }

    /** The client's open request, or estado -1. */
    private synchronized Map<String, Object> pendiente(int idCliente) {
        Viaje v = abierto(idCliente);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("estado", v == null ? -1 : v.estado);
        if (v != null) {
            r.put("datosSolicitud", datos(v, v.estado));
        }
        return r;
    }

    private Viaje abierto(int idCliente) {
        Viaje ultimo = null;
        for (Viaje v : viajes.values()) {
            if (v.idCliente == idCliente && v.fin == null) {
                ultimo = v;
            }
        }
        return ultimo;
    }

    /**
     * Keeps a new request or order where a city is served and answers with its id; an earlier open
     * one of the client is replaced. The client then hears that it arrived (estado 0) or, for an
     * order, that it was notified (estado 1).
     */
    private synchronized void nuevo(SocketIOClient c, Map<?, ?> solicitud, String clave, AckRequest ack) {
        Integer idCliente = clientes.get(c.getSessionId());
        double latitud = ((Number) solicitud.get("latitud")).doubleValue();
        double longitud = ((Number) solicitud.get("longitud")).doubleValue();
        if (idCliente == null) {
            ack.sendAckData(respuesta(-1, "Cliente no identificado."));
            return;
        }
        if (Ciudades.enPunto(latitud, longitud) == null) {
            ack.sendAckData(respuesta(-1, "No tenemos cobertura en el lugar de la solicitud."));
            return;
        }
        Viaje anterior = abierto(idCliente);
        if (anterior != null) {
            anterior.fin = "Reemplazada por una nueva solicitud";
        }
        Viaje v = new Viaje();
        v.id = viajes.size() + 1;
        v.idCliente = idCliente;
        v.tipo = numero(solicitud.get("tipo"));
        v.tipoAlgoritmo = numero(solicitud.get("tipoAlgoritmo"));
        v.latitud = latitud;
        v.longitud = longitud;
        v.pedido = (String) solicitud.get("pedido");
        v.solicitud = solicitud;
        viajes.put(v.id, v);
        System.out.println("Solicitud " + v.id + " del cliente " + idCliente + ": " + solicitud.get("callePrincipal"));
        Map<String, Object> r = respuesta(1, "Solicitud recibida");
        r.put(clave, v.id);
        ack.sendAckData(r);
        // An order is sent to the drivers at once; a ride once the client confirms it.
        v.estado = v.tipo == 0 ? 0 : 1;
        avisar(v, datos(v, v.estado));
    }

    /** The client confirmed the request: it is sent to the drivers (estado 1). */
    private synchronized Map<String, Object> notificar(SocketIOClient c, int id) {
        Viaje v = viajes.get(id);
        if (v == null || v.fin != null) {
            return respuesta(-1, "No existe la solicitud " + id);
        }
        v.estado = 1;
        Map<String, Object> r = mensaje(datos(v, 1));
        r.put("estado", 1);
        return r;
    }

    private synchronized Map<String, Object> localizacion(int idVehiculo) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("latitud", -1);
        d.put("longitud", -1);
        for (Viaje v : viajes.values()) {
            if (v.fin == null && v.conductor != null && numero(v.conductor.get("idVehiculo")) == idVehiculo) {
                d = posicion(v);
            }
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("datosSolicitud", d);
        return r;
    }
    // </editor-fold>

    // <editor-fold desc="Console: the driver and the operator">
    private synchronized Object consola(Map<String, String> p) {
        Viaje v = viajes.get(entero(p, "id"));
        if (v == null) {
            return respuesta(-1, "No existe el viaje " + p.get("id"));
        }
        if (v.fin != null) {
            return respuesta(0, "El viaje terminó: " + v.fin);
        }
        switch (p.get("accion")) {
            case "estado": {
                // 1 notified, 2 attended, 3 driver assigned by the call centre, 6 finished, 7
                // cancelled by the driver, 8 by the call centre, 9 boarded, 11 no unit, 21 alert
                // (mensaje); orders: 3 accepted, 4 buying or picking up, 5 bought or picked up, 6
                // delivered, 7 cancelled by the driver.
                int estado = entero(p, "estado");
                Map<String, Object> d = datos(v, estado);
                if (p.containsKey("mensaje")) {
                    d.put("mensaje", p.get("mensaje"));
                }
                if (estado != 21) {
                    v.estado = estado;
                }
                if (estado == 7 || estado == 8 || estado == 11 || (estado == 6 && v.tipo == 0)) {
                    v.fin = "Terminada por la central o el conductor (estado " + estado + ")";
                }
                avisar(v, d);
                break;
            }
            case "asignar":
                v.conductor = conductor(entero(p, "idVehiculo"), v);
                v.estado = 3;
                avisar(v, datos(v, 3));
                break;
            case "tiempo":
                if (v.conductor == null || p.containsKey("idVehiculo")) {
                    v.conductor = conductor(entero(p, "idVehiculo"), v);
                }
                v.tiempo = entero(p, "tiempo");
                v.costo = real(p, "costo");
                v.estado = 4;
                avisar(v, datos(v, 4));
                break;
            case "precio":
                if (v.conductor == null || p.containsKey("idVehiculo")) {
                    v.conductor = conductor(entero(p, "idVehiculo"), v);
                }
                v.precio = real(p, "precio");
                v.estado = 2;
                avisar(v, datos(v, 2));
                break;
            case "puja": {
                Map<String, Object> c = conductor(entero(p, "idVehiculo"), v);
                double distancia = Ciudades.distanciaKm(coordenada(c, "latitud"), coordenada(c, "longitud"), v.latitud, v.longitud);
                Map<String, Object> puja = new LinkedHashMap<>();
                puja.put("idVehiculo", c.get("idVehiculo"));
                puja.put("unidad", c.get("numUnidad"));
                puja.put("placa", c.get("placa"));
                puja.put("regMunicipal", c.get("reg"));
                puja.put("nombres", c.get("nombreConductor"));
                puja.put("apellidos", c.get("apellidoConductor"));
                puja.put("telefono", c.get("celularConductor"));
                puja.put("imagen", c.get("imagen"));
                puja.put("empresa", c.get("empresa"));
                puja.put("costo", real(p, "costo"));
                puja.put("distancia", Math.round(distancia * 1000) / 1000.0);
                // At 25 km/h unless the driver says otherwise.
                puja.put("tiempo", p.containsKey("tiempo") ? entero(p, "tiempo") : (int) Math.max(1, Math.round(distancia / 25 * 60)));
                puja.put("puja", p.containsKey("puja") ? entero(p, "puja") : 30);
                Map<String, Object> info = new LinkedHashMap<>();
                for (String campo : new String[]{"color", "modelo", "marca", "calificacion"}) {
                    info.put(campo, c.get(campo));
                }
                info.put("imagen", c.get("imgVehiculo"));
                puja.put("info", info);
                v.pujas.put(numero(c.get("idVehiculo")), puja);
                socket.getRoomOperations(sala(v.idCliente)).sendEvent("en_", puja);
                break;
            }
            case "posicion":
                // Without coordinates the vehicle is at the pickup point: it arrived.
                if (v.conductor == null) {
                    return respuesta(0, "El viaje no tiene conductor.");
                }
                v.latitudTaxi = p.containsKey("latitud") ? real(p, "latitud") : v.latitud;
                v.longitudTaxi = p.containsKey("longitud") ? real(p, "longitud") : v.longitud;
                Map<String, Object> d = datos(v, 12);
                d.putAll(posicion(v));
                avisar(v, d);
                break;
            case "cobro":
                // The driver charges a ride that the client's company voucher pays.
                v.cobro = real(p, "costo");
                pago(v, 1);
                break;
            case "mensaje": {
                v.chat.add("conductor: " + p.get("texto"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put(v.tipo == 0 ? "idSolicitud" : "idPedido", v.id);
                m.put("mensaje", p.get("texto"));
                socket.getRoomOperations(sala(v.idCliente)).sendEvent("cliente_escucha_mensaje", new Gson().toJson(m));
                break;
            }
            default:
                return respuesta(-1, "Acción desconocida: " + p.get("accion"));
        }
        return resumen(v);
    }

    /** The driver of the vehicle given, or the nearest to the request's point. */
    private Map<String, Object> conductor(int idVehiculo, Viaje v) {
        Map<String, Object> elegido = null;
        double menor = Double.MAX_VALUE;
        for (Map<String, Object> c : conductores) {
            double d = Ciudades.distanciaKm(coordenada(c, "latitud"), coordenada(c, "longitud"), v.latitud, v.longitud);
            if (numero(c.get("idVehiculo")) == idVehiculo || (idVehiculo == 0 && d < menor)) {
                elegido = c;
                menor = idVehiculo == 0 ? d : -1;
            }
        }
        if (elegido == null) {
            throw new IllegalArgumentException("No existe el vehículo " + idVehiculo);
        }
        return elegido;
    }

    private synchronized Object lista() {
        List<Object> r = new ArrayList<>();
        for (Viaje v : viajes.values()) {
            r.add(resumen(v));
        }
        return r;
    }

    private Object resumen(Viaje v) {
        if (v == null) {
            return respuesta(-1, "No existe el viaje");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", v.id);
        r.put("idCliente", v.idCliente);
        r.put("tipo", v.tipo);
        r.put("estado", v.estado);
        r.put("fin", v.fin);
        r.put("codigoCancelacion", v.codigoCancelacion);
        r.put("calificacion", v.calificacion);
        r.put("comentario", v.comentario);
        r.put("conductor", v.conductor == null ? null : v.conductor.get("nombreConductor") + " " + v.conductor.get("apellidoConductor"));
        r.put("tiempo", v.tiempo);
        r.put("costo", v.costo);
        r.put("precio", v.precio);
        r.put("cobro", v.cobro);
        r.put("cobroPagado", v.cobroPagado);
        r.put("pujas", v.pujas.keySet());
        r.put("chat", v.chat);
        r.put("solicitud", v.solicitud);
        return r;
    }

    /** The followed ride's vehicle, for the link the client shares. */
    private synchronized Object seguimiento(Map<String, String> p) {
        Viaje v = viajes.get(entero(p, "id"));
        return v == null ? respuesta(-1, "No existe el viaje") : posicion(v);
    }
    // </editor-fold>

    // <editor-fold desc="Messages to the client">
    /** What en_respuesta_solicitud carries about the ride: its state, point, driver and offer. */
    private Map<String, Object> datos(Viaje v, int estado) {
        Map<String, Object> d = new LinkedHashMap<>();
        if (v.conductor != null) {
            d.putAll(v.conductor);
        }
        d.put(v.tipo == 0 ? "idSolicitud" : "idPedido", v.id);
        d.put("estado", estado);
        d.put("latitud", v.latitud);
        d.put("longitud", v.longitud);
        d.put("chat", "1");
        if (v.tiempo > 0) {
            d.put("tiempo", v.tiempo);
            d.put("Costo", v.costo);
        }
        if (v.tipo != 0) {
            d.put("pedido", v.pedido);
            d.put("precio", v.precio);
        }
        return d;
    }

    private Map<String, Object> posicion(Viaje v) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("latitud", v.latitudTaxi);
        d.put("longitud", v.longitudTaxi);
        d.put("d", 0);
        d.put("tv", v.conductor == null ? 1 : v.conductor.get("tv"));
        d.put("fecha", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd-HH:mm")));
        return d;
    }

    private static Map<String, Object> mensaje(Map<String, Object> datos) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("datosSolicitud", datos);
        return m;
    }

    private void avisar(Viaje v, Map<String, Object> datos) {
        socket.getRoomOperations(sala(v.idCliente)).sendEvent("en_respuesta_solicitud", mensaje(datos));
    }

    /** A payment message of the ride's voucher charge: {idS, estadoPago, c}. */
    private void pago(Viaje v, int estadoPago) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("idS", v.id);
        m.put("estadoPago", estadoPago);
        m.put("c", v.cobro);
        socket.getRoomOperations(sala(v.idCliente)).sendEvent("en_respuesta_solicitud", m);
    }

    private static String sala(int idCliente) {
        return "cliente-" + idCliente;
    }

    private static int numero(Object valor) {
        return valor instanceof Number ? ((Number) valor).intValue() : 0;
    }

    private static double coordenada(Map<String, Object> c, String campo) {
        return ((Number) c.get(campo)).doubleValue();
    }
    // </editor-fold>
}
