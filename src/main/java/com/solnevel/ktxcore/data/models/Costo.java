package com.solnevel.ktxcore.data.models;

import java.io.Serializable;

/**
 * The fare of a route and its currency.
 */
public class Costo implements Serializable {

    private double valor;
    private String moneda;

    public double getValor() {
        return valor;
    }

    public String getMoneda() {
        return moneda;
    }
}
