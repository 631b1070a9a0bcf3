/*
 * Holds the vehicle and driver details of an assigned taxi as read-only data. It has no
 * constructor or setters, so values come from reflection-based filling, and any that are missing
 * stay at 0, 0.0 or null. It is Serializable so that a DatosSolicitud holding it can be serialized
 * as a whole.
 */
package com.solnevel.ktxcore.data.models;

import java.io.Serializable;

/**
 * The taxi assigned to a pending request, as the server sends it when the request is resumed.
 */
public class DatosTaxi implements Serializable {

    private int idVehiculo;
    private String empresa;
    private int numUnidad;
    private String placa;
    private String imagen;
    private String reg;
    private String nombreConductor;
    private String apellidoConductor;
    private String celularConductor;
    private String telefono;
    private String marca;
    private String modelo;
    private String color;
    /**
     * A missing position reads as 0.0 here and in longitud, which is a valid point at sea rather
     * than a distinct "no position" marker.
     */
    private double latitud;
    private double longitud;
    /**
     * Date and time are kept as the raw text received; nothing in this class parses them.
     */
    private String fechaHora;
    private double rumbo;
    private String imgVehiculo;

    public int getIdVehiculo() {
        return idVehiculo;
    }

    public String getEmpresa() {
        return empresa;
    }

    public int getNumUnidad() {
        return numUnidad;
    }

    public String getPlaca() {
        return placa;
    }

    public String getImagen() {
        return imagen;
    }

    public String getReg() {
        return reg;
    }

    public String getNombreConductor() {
        return nombreConductor;
    }

    public String getApellidoConductor() {
        return apellidoConductor;
    }

    public String getCelularConductor() {
        return celularConductor;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getMarca() {
        return marca;
    }

    public String getModelo() {
        return modelo;
    }

    public String getColor() {
        return color;
    }

    public double getLatitud() {
        return latitud;
    }

    public double getLongitud() {
        return longitud;
    }

    public String getFechaHora() {
        return fechaHora;
    }

    public double getRumbo() {
        return rumbo;
    }

    public String getImgVehiculo() {
        return imgVehiculo;
    }
}
