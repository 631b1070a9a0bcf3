/*
 * Carries the vehicle and driver for a request, built either field by field through the setters or
 * in one step by fromJSON from a server message. Because it is Serializable, SolicitudServicio can
 * parcel it whole. Every field is a primitive or a String, so default Java serialization covers
 * the class with no custom code. Two methods derive values: one tests whether a registration is
 * present, the other takes the driver's first name.
 */
package com.solnevel.ktxcore.data.models;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The vehicle and driver assigned to a request, with its last known position (latitud, longitud,
 * rumbo, fechaHora) and vehicle type tv (1 taxi, 2 motorbike, 3 bicycle, 5 van, 6 on foot,
 * 7 truck).
 */
public class Taxi implements Serializable {

    private int idVehiculo;
    private String nombreEmpresa;
    private int numUnidad;
    private String placaVehiculo;
    private String imagen;
    private String regMunicipalVehiculo;
    private String nombreConductor;
    private String apellidoConductor;
    private String celularConductor;
    private String telefono;
    private String marca;
    private String modelo;
    private String color;
    private double latitud;
    private double longitud;
    private String fechaHora;
    private double rumbo;
    private String imagenVehiculo;
    /**
     * Defaults to 1 in fromJSON when the key is absent, whereas a Taxi made with new Taxi() keeps
     * 0.
     */
    private int tv;

    /**
     * Reads the taxi from a server message, whose keys are those of DatosTaxi. Missing keys leave
     * the defaults.
     */
    public static Taxi fromJSON(JSONObject datos) {
        // Starts from a default instance and overwrites each field from its key. The opt methods
        // never throw on a missing key, so a partial message yields a partially filled taxi.
        Taxi taxi = new Taxi();
        taxi.idVehiculo = datos.optInt("idVehiculo");
        // nombreEmpresa, marca, modelo, color and fechaHora fall back to null, while the other
        // string fields fall back to "". Code reading these five must therefore allow for null.
        taxi.nombreEmpresa = datos.optString("empresa", null);
        taxi.numUnidad = datos.optInt("numUnidad");
        taxi.placaVehiculo = datos.optString("placa", "");
        taxi.imagen = datos.optString("imagen", "");
        taxi.regMunicipalVehiculo = datos.optString("reg", "");
        taxi.nombreConductor = datos.optString("nombreConductor", "");
        taxi.apellidoConductor = datos.optString("apellidoConductor", "");
        taxi.celularConductor = datos.optString("celularConductor", "");
        taxi.telefono = datos.optString("telefono", "");
        taxi.marca = datos.optString("marca", null);
        taxi.modelo = datos.optString("modelo", null);
        taxi.color = datos.optString("color", null);
        // A missing position becomes 0 rather than being marked unknown, so such a taxi sits at
        // latitude 0, longitude 0 on a map.
        taxi.latitud = datos.optDouble("latitud", 0);
        taxi.longitud = datos.optDouble("longitud", 0);
        taxi.fechaHora = datos.optString("fechaHora", null);
        taxi.rumbo = datos.optDouble("rumbo", 0);
        taxi.imagenVehiculo = datos.optString("imgVehiculo", "");
        // A missing tv means 1, while a missing idVehiculo or numUnidad gives 0 through optInt.
        taxi.tv = datos.optInt("tv", 1);
        return taxi;
    }

    public int getIdVehiculo() {
        return idVehiculo;
    }

    public void setIdVehiculo(int idVehiculo) {
        this.idVehiculo = idVehiculo;
    }

    public String getNombreEmpresa() {
        return nombreEmpresa;
    }

    public void setNombreEmpresa(String nombreEmpresa) {
        this.nombreEmpresa = nombreEmpresa;
    }

    public int getNumUnidad() {
        return numUnidad;
    }

    public void setNumUnidad(int numUnidad) {
        this.numUnidad = numUnidad;
    }

    public String getPlacaVehiculo() {
        return placaVehiculo;
    }

    public void setPlacaVehiculo(String placaVehiculo) {
        this.placaVehiculo = placaVehiculo;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public String getRegMunicipalVehiculo() {
        return regMunicipalVehiculo;
    }

    public void setRegMunicipalVehiculo(String regMunicipalVehiculo) {
        this.regMunicipalVehiculo = regMunicipalVehiculo;
    }

    /** True when the vehicle has a municipal registration number. */
    public boolean isRegistroMunicipal() {
        // Trims first, so a value of spaces only counts as no registration: "   " gives false and
        // " A12" gives true.
        return regMunicipalVehiculo != null && !regMunicipalVehiculo.trim().isEmpty();
    }

    public String getNombreConductor() {
        return nombreConductor;
    }

    public void setNombreConductor(String nombreConductor) {
        this.nombreConductor = nombreConductor;
    }

    /** The first of the driver's names, "" when there is none. */
    public String getPrimerNombreConductor() {
        // Trims, splits on runs of whitespace and keeps the first piece, so "  First Second "
        // gives "First". An empty or blank-only name gives "", because split then returns one
        // empty string.
        return nombreConductor == null ? "" : nombreConductor.trim().split("\\s+")[0];
    }

    public String getApellidoConductor() {
        return apellidoConductor;
    }

    public void setApellidoConductor(String apellidoConductor) {
        this.apellidoConductor = apellidoConductor;
    }

    public String getCelularConductor() {
        return celularConductor;
    }

    public void setCelularConductor(String celularConductor) {
        this.celularConductor = celularConductor;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public double getLatitud() {
        return latitud;
    }

    public void setLatitud(double latitud) {
        this.latitud = latitud;
    }

    public double getLongitud() {
        return longitud;
    }

    public void setLongitud(double longitud) {
        this.longitud = longitud;
    }

    public String getFechaHora() {
        return fechaHora;
    }

    public void setFechaHora(String fechaHora) {
        this.fechaHora = fechaHora;
    }

    public double getRumbo() {
        return rumbo;
    }

    public void setRumbo(double rumbo) {
        this.rumbo = rumbo;
    }

    public void setImagenVehiculo(String imagenVehiculo) {
        this.imagenVehiculo = imagenVehiculo;
    }

    /**
     * Returns 0 for a Taxi built with new Taxi() and never given a tv, a value outside the types
     * listed in the class comment.
     */
    public int getTv() {
        return tv;
    }

    public void setTv(int tv) {
        this.tv = tv;
    }
}
