package com.solnevel.ktxcore.data.models;

import java.io.Serializable;

/**
 * The time a route takes and its unit.
 */
public class TiempoEstimado implements Serializable {

    private String valor;
    private String unidad;

    public String getValor() {
        return valor;
    }

    public String getUnidad() {
        return unidad;
    }
}
