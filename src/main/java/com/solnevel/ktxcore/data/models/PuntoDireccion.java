/*
 * Holds one pick-up point of a zone: its coordinates, streets, reference, neighbourhood and
 * picture. There are only getters, so values arrive from whatever fills the fields directly; an
 * unset coordinate reads 0.0 and an unset text reads null.
 */
package com.solnevel.ktxcore.data.models;

import java.io.Serializable;

/**
 * A pick-up point of a zone, with its address and picture.
 */
public class PuntoDireccion implements Serializable {

    private double latitud;
    private double longitud;
    private String callePrincipal;
    private String calleSecundaria;
    private String referencia;
    private String barrio;
    private String imagen;

    public double getLatitud() {
        return latitud;
    }

    public double getLongitud() {
        return longitud;
    }

    public String getCallePrincipal() {
        return callePrincipal;
    }

    public String getCalleSecundaria() {
        return calleSecundaria;
    }

    public String getReferencia() {
        return referencia;
    }

    public String getBarrio() {
        return barrio;
    }

    public String getImagen() {
        return imagen;
    }
}
