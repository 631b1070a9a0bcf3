package com.solnevel.ktxcore.sdk.interfaces;

/**
 * Receives the server's acknowledgement of the socket authentication (ConexionServer.autenticar).
 */
public interface AutenticacionListener {

    void autenticacionCorrecta(Object... args);
}
