package com.solnevel.ktxcore.data.models;

import java.io.Serializable;

/**
 * The length of a route and its unit.
 */
public class Distancia implements Serializable {

    private String valor;
    private String unidad;

    public String getValor() {
        return valor;
    }

    public String getUnidad() {
        return unidad;
    }
}
