package com.solnevel.ktxcore.data.models;

import java.io.Serializable;

/**
 * A driver of a vehicle found by the taxi-safe lookup: role, names and photo.
 */
public class Conductor implements Serializable {

    private String rol;
    private String nombres;
    private String imgConductor;

    public String getRol() {
        return rol;
    }

    public String getNombres() {
        return nombres;
    }

    public String getImgConductor() {
        return imgConductor;
    }
}
