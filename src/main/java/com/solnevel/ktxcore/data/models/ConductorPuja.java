/*
 * Holds one driver's bid as read from a server answer, with a nested Info for the vehicle's look
 * and the driver's rating. It has no constructor arguments or setters, so the rest of the app only
 * reads its values through the getters.
 */
package com.solnevel.ktxcore.data.models;

/**
 * A driver's bid for a request (tipoAlgoritmo 2): vehicle, driver, price, distance, time and the
 * seconds left to accept it (puja).
 */
public class ConductorPuja {

    private int idVehiculo;
    private int unidad;
    private String placa;
    private String regMunicipal;
    private String nombres;
    private String apellidos;
    private String telefono;
    private String imagen;
    private String empresa;
    /**
     * costo and distancia carry no unit or currency of their own; they are shown as the server
     * sends them.
     */
    private double costo;
    private double distancia;
    private int tiempo;
    /**
     * puja is the count of seconds at the moment the answer was read. This field never counts down
     * by itself, so a screen showing time left must track the elapsed seconds on its own.
     */
    private int puja;
    private Info info;

    public int getIdVehiculo() {
        return idVehiculo;
    }

    public int getUnidad() {
        return unidad;
    }

    public String getPlaca() {
        return placa;
    }

    public String getRegMunicipal() {
        return regMunicipal;
    }

    public String getNombres() {
        return nombres;
    }

    public String getApellidos() {
        return apellidos;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getImagen() {
        return imagen;
    }

    public String getEmpresa() {
        return empresa;
    }

    public double getCosto() {
        return costo;
    }

    public double getDistancia() {
        return distancia;
    }

    public int getTiempo() {
        return tiempo;
    }

    public int getPuja() {
        return puja;
    }

    public Info getInfo() {
        return info;
    }

    /**
     * The vehicle of the bid and the driver's rating.
     */
    public static class Info {

        private String imagen;
        private String color;
        private String modelo;
        private String marca;
        /**
         * calificacion is a double, so a rating can hold a fraction rather than whole stars only.
         */
        private double calificacion;

        public String getImagen() {
            return imagen;
        }

        public String getColor() {
            return color;
        }

        public String getModelo() {
            return modelo;
        }

        public String getMarca() {
            return marca;
        }

        public double getCalificacion() {
            return calificacion;
        }
    }
}
