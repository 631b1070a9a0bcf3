package com.solnevel.ktxcore.sdk.interfaces;

import org.json.JSONObject;

/**
 * Socket events of ConexionServer: connection changes, request data and chat messages.
 */
public interface ConeccionListener {

    void enConexion();

    void enDesconexion();

    void enErrorAlConectar();

    void enDatosSolicitud(Object... args);

    void enMensajeChat(JSONObject mensaje);
}
