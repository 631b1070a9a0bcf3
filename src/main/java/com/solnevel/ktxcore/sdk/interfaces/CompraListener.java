package com.solnevel.ktxcore.sdk.interfaces;

/**
 * The states of a purchase or parcel order (tipo 1 or 2) that the request service reports to the
 * screen.
 */
public interface CompraListener {

    void onPedidoAceptado(int tipo);

    void estadoPedidoAtendido(double precio, String pedido, int tipo);

    void estadoPedidoEnCompra(int tipo);

    void estadoPedidoAdquirido(int tipo);

    void estadoPedidoEntregado(int tipo);

    void datosCompra(String pedido, double precio, int tipo, boolean retomado);

    void onCompraPendiente();
}
