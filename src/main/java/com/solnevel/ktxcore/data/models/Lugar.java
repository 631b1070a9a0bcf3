package com.solnevel.ktxcore.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * A zone (e.g. an airport) that the map point lies in: its texts, its boundary limite (an encoded
 * polyline) drawn in color, and its pick-up points lP.
 */
public class Lugar implements Serializable {

    private String descripcion;
    private String detalle;
    private String limite;
    private String color;
    private List<PuntoDireccion> lP;

    public String getDescripcion() {
        return descripcion;
    }

    public String getDetalle() {
        return detalle;
    }

    public String getLimite() {
        return limite;
    }

    public String getColor() {
        return color;
    }

    public List<PuntoDireccion> getlP() {
        return lP;
    }
}
