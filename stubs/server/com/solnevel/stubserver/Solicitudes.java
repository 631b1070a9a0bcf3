/*
 * Part of the stand-in for the taxi back end: what the client records about rides. The fare paid
 * for a finished ride (one record per ride), reservations at a point of a served city, and the
 * conditions for purchase and parcel orders, which ask for a ride recorded before (or the rides
 * of a client in datos/clientes.json).
 */
package com.solnevel.stubserver;

import static com.solnevel.stubserver.Ciudades.entero;
import static com.solnevel.stubserver.Ciudades.real;
import static com.solnevel.stubserver.StubServer.respuesta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Solicitudes {

    /** The fares recorded, by ride (idSolicitud). */
    private final Map<Integer, Map<String, Object>> costos = new LinkedHashMap<>();
    private final List<Map<String, Object>> reservas = new ArrayList<>();

    Solicitudes(StubServer servidor) {
        servidor.ruta("solicitud/registrar-costo", this::registrarCosto);
        servidor.ruta("consola/costos/{id}", p -> costos.getOrDefault(entero(p, "id"), respuesta(-1, "Sin costo registrado")));
        servidor.ruta("reserva/reservar", this::reservar);
        servidor.ruta("pedidos/condiciones", this::condicionesPedidos);
    }

    private synchronized Object registrarCosto(Map<String, String> p) {
        int idSolicitud = entero(p, "idSolicitud");
        int pasajeros = entero(p, "pasajeros");
        double costo = real(p, "costo");
        if (entero(p, "idCliente") <= 0 || idSolicitud <= 0) {
            return respuesta(0, "Carrera no válida.");
        }
        if (costo <= 0) {
            return respuesta(0, "Ingrese el costo de la carrera.");
        }
        if (pasajeros < 1) {
            return respuesta(0, "Ingrese el número de pasajeros.");
        }
        if (costos.containsKey(idSolicitud)) {
            return respuesta(0, "El costo de esta carrera ya fue registrado.");
        }
        Map<String, Object> registro = new LinkedHashMap<>();
        registro.put("idCliente", entero(p, "idCliente"));
        registro.put("pasajeros", pasajeros);
        registro.put("costo", costo);
        registro.put("latitud", real(p, "latitud"));
        registro.put("longitud", real(p, "longitud"));
        costos.put(idSolicitud, registro);
        return respuesta(1, String.format(Locale.US, "Costo registrado: %.2f", costo));
    }

    private synchronized Object reservar(Map<String, String> p) {
        Ciudades.Ciudad c = Ciudades.enPunto(real(p, "latitud"), real(p, "longitud"));
        String fecha = p.getOrDefault("fechaHoraCliente", "").trim();
        if (entero(p, "idCliente") <= 0) {
            return respuesta(0, "Inicie sesión para reservar.");
        }
        if (c == null) {
            return respuesta(0, "No tenemos cobertura en el lugar de la reserva.");
        }
        if (fecha.isEmpty()) {
            return respuesta(0, "Indique la fecha y la hora de la reserva.");
        }
        if (p.getOrDefault("callePrincipal", "").trim().isEmpty()) {
            return respuesta(0, "Indique la calle principal.");
        }
        Map<String, Object> reserva = new LinkedHashMap<>(p);
        reserva.put("idCiudad", c.id);
        reservas.add(reserva);
        return respuesta(1, "Reserva registrada en " + c.nombre + " para " + fecha + ".");
    }

    private synchronized Object condicionesPedidos(Map<String, String> p) {
        int idCliente = entero(p, "idCliente");
        if (idCliente <= 0) {
            return respuesta(0, "Inicie sesión para hacer pedidos.");
        }
        boolean conCarrera = Servicios.cliente(idCliente).has("carreras");
        for (Map<String, Object> registro : costos.values()) {
            conCarrera |= registro.get("idCliente").equals(idCliente);
        }
        Map<String, Object> r = respuesta(1, "Condiciones para hacer pedidos");
        r.put("c", List.of(respuesta(conCarrera ? 1 : 0, "Haber completado al menos una carrera.")));
        return r;
    }
}
