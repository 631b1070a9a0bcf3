package com.solnevel.ktxcore.modulos.base;

import com.solnevel.ktxcore.data.models.ConductorPuja;
import com.solnevel.ktxcore.data.models.Position;
import com.solnevel.ktxcore.data.models.SolicitudServicio;
import com.solnevel.ktxcore.sdk.interfaces.CallbackSolicitud;

/**
 * The screen side of a request that BaseSolicitudService follows: the map screens register
 * themselves as its CallbackSolicitud. This class answers the callbacks that are the same on
 * every ride or order screen, or that only one kind of screen needs (the others ignore them);
 * the service calls them from its own threads too, so anything that touches a view runs on the
 * UI thread.
 */
public abstract class BaseMapServiceActivity extends BaseMapActivity implements CallbackSolicitud {

    /** An operator's alert about the request (state 21). */
    @Override
    public void alerta(final String msg) {
        runOnUiThread(() -> mensaje(msg));
    }

    /** How the voucher payment of the ride went. */
    @Override
    public void mostrarMensajeTransaccionPago(final String mensaje) {
        runOnUiThread(() -> mensaje(mensaje));
    }

    /** The service found no request while counting down: there is nothing left to show. */
    @Override
    public void solicitudFinalizado() {
        runOnUiThread(this::finish);
    }

    /** The ride ended with the client's rating: the home screen resets its form on this result. */
    @Override
    public void onSolicitudFinalizadaCorrectamente(int idSolicitud) {
        setResult(SOLICITUD_FINALIZADA_OK);
    }

    // The state changes below are shown by onEstadoSolicitud, onRastreoTaxi or the order callbacks
    // where a screen needs them.
    @Override
    public void onIdObtenido() {
    }

    @Override
    public void onRastreoUnidad(Position position, String fecha, String hora) {
    }

    @Override
    public void onRetomarDatosSolicitud(SolicitudServicio solicitudServicio) {
    }

    @Override
    public void onSolicitudRetomadaDelServidor() {
    }

    @Override
    public void onSolicitudNotificada() {
    }

    @Override
    public void onTiempoAceptado() {
    }

    @Override
    public void actualizarProgressBarTiempoRestante(int segundos) {
    }

    @Override
    public void onEstadoAbordo(boolean taxiAbordado) {
    }

    // A taxi ride's screen has no order; an order's screen has no bids, time offer or boarding.
    @Override
    public void onPedidoAceptado(int tipo) {
    }

    @Override
    public void estadoPedidoAtendido(double precio, String pedido, int tipo) {
    }

    @Override
    public void estadoPedidoEnCompra(int tipo) {
    }

    @Override
    public void estadoPedidoAdquirido(int tipo) {
    }

    @Override
    public void estadoPedidoEntregado(int tipo) {
    }

    @Override
    public void datosCompra(String pedido, double precio, int tipo, boolean retomado) {
    }

    @Override
    public void onCompraPendiente() {
    }

    @Override
    public void onConductorPuja(ConductorPuja conductorPuja) {
    }

    @Override
    public void onAsignacionTiempo(int tiempo, String costo, int rol) {
    }

    @Override
    public void onAckTiempoAceptado() {
    }

    @Override
    public void AbordadoPorTaxista() {
    }

    @Override
    public void mostrarCobroSolicitud(String mensaje) {
    }
}
