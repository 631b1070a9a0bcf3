package com.solnevel.ktxcore.sdk.interfaces;

/**
 * The life of a request that the request service reports to the screen, whatever its type: the
 * waiting countdown, notices, and how the request ended.
 */
public interface ServicioListener {

    void onUpdateCronometro(String titulo, String tiempoRestante, int progreso);

    void onSolicitudNotificada();

    void onAtendiendoSolicitud(String mensaje);

    void avisoUsuarioBloqueado(String mensaje);

    void showProgressDialog(String mensaje);

    void onTiempoNoAceptado(String mensaje);

    void onFinalizadoPorServidor();

    void onSolicitudFinalizadaCorrectamente(int idSolicitud);
}
