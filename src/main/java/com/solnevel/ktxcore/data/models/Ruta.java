/*
 * A read-only latitude and longitude pair; it is Serializable so lists of these can travel inside
 * ResponseCalcularValor.
 */
package com.solnevel.ktxcore.data.models;

import java.io.Serializable;

/**
 * A point of a route.
 */
public class Ruta implements Serializable {

    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
