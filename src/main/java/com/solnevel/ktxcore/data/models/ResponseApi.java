package com.solnevel.ktxcore.data.models;

/**
 * Server answer: estado 1 for success, and a message.
 */
public class ResponseApi {

    private int estado;
    private String mensaje;

    public int getEstado() {
        return estado;
    }

    public String getMensaje() {
        return mensaje;
    }
}
