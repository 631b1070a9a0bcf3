package com.solnevel.ktxcore.data.models;

import java.io.Serializable;

/**
 * A city of a country, as the taxi-safe lookup lists it.
 */
public class Ciudad implements Serializable {

    private int idCiudad;
    private String ciudad;

    public int getIdCiudad() {
        return idCiudad;
    }

    public String getCiudad() {
        return ciudad;
    }
}
