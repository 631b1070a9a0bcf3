package com.solnevel.ktxcore.data.models;

/**
 * The answer to a new reminder, with the id the server gave it.
 */
public class ResponseAgregarAlarma extends ResponseApiCorto {

    private int idClienteAlarma;

    public int getIdClienteAlarma() {
        return idClienteAlarma;
    }
}
