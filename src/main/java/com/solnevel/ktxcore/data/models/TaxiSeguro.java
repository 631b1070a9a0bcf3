package com.solnevel.ktxcore.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * A vehicle found by the taxi-safe lookup: company, registration, plate, phones, picture and
 * drivers c.
 */
public class TaxiSeguro implements Serializable {

    private String empresa;
    private String reg;
    private String placa;
    private String telefono;
    private String imgVehiculo;
    private List<Conductor> c;

    public String getEmpresa() {
        return empresa;
    }

    public String getReg() {
        return reg;
    }

    public String getPlaca() {
        return placa;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getImgVehiculo() {
        return imgVehiculo;
    }

    public List<Conductor> getC() {
        return c;
    }
}
