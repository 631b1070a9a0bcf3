package com.solnevel.ktxcore.sdk.interfaces;

/**
 * Told when the request service's socket connects to or disconnects from the server.
 */
public interface ConexionServidorListener {

    void cambioConexion(boolean conectado);
}
