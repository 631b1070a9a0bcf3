/*
 * Declares the callback set a request screen implements so SDK and socket code can push
 * service-request events to it. These cover taxi and unit tracking, driver bids, state changes,
 * chat state and unread counts, payment and voucher messages, cancellation, completion and nearby
 * vehicles, plus the inherited purchase, taxi, server-connection and service listener contracts.
 */
package com.solnevel.ktxcore.sdk.interfaces;

import com.solnevel.ktxcore.data.models.ConductorPuja;
import com.solnevel.ktxcore.data.models.Position;
import com.solnevel.ktxcore.data.models.SolicitudServicio;
import com.solnevel.ktxcore.data.models.Taxi;

import java.util.ArrayList;

public interface CallbackSolicitud extends CompraListener, TaxiListener, ConexionServidorListener, ServicioListener {

    boolean isActividadActiva();

    void alerta(String msg);

    void activarChat(boolean estado);

    void avisoNuevoMensaje(int cantMensajes);

    void mostrarCobroSolicitud(String mensaje);

    void onIdObtenido();

    void mostrarMensajeTransaccionPago(String mensaje);

    void solicitudCanceladaOk();

    void solicitudFinalizado();

    void limpiarVehiculos();

    void onRastreoTaxi(Taxi taxi);

    void onConductorPuja(ConductorPuja conductorPuja);

    void onEstadoSolicitud(int estadoServicio, SolicitudServicio solicitudServicio);

    void onAviso(String msg);

    void vehiculosCercanos(ArrayList<Position> puntos);

    void onCambioUnidad();

    void onRastreoUnidad(Position position, String idPedido, String numeroVehiculo);

    /**
     * Events.obtenerUrlTemporalKtaxi calls this only when the server's ack has estado 1; mensaje
     * is null when that reply carries no m field.
     */
    void onUrlTemporal(String url, String mensaje);

    void onRetomarDatosSolicitud(SolicitudServicio solicitudServicio);

    void onSolicitudRetomadaDelServidor();

    void ocultarProgresDialog();
}
