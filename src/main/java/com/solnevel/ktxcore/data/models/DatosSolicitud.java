/*
 * Carries a pending request as data only. It has no constructor or setters, so its fields hold
 * whatever reflection-based filling, such as JSON parsing or Java deserialization, put there, and
 * otherwise stay at 0, 0.0 or null. Because it is Serializable and its nested DatosTaxi is
 * Serializable too, the whole object can travel in an Intent or Bundle extra.
 */
package com.solnevel.ktxcore.data.models;

import java.io.Serializable;

/**
 * A request that the server still holds for the client, from which the ride screen resumes it.
 */
public class DatosSolicitud implements Serializable {

    private int idSolicitud;
    private int estado;
    private int tipo;
    private int tipoAlgoritmo;
    private int idCiudad;
    private double latitud;
    private double longitud;
    private String callePrincipal;
    private String calleSecundaria;
    private String barrio;
    private String referencia;
    private String empresa;
    private int id_empresa;
    private int id_vehiculo;
    private String pedido;
    private String lugarCompra;
    private double precio;
    private String chat;
    private String usernameAtendio;
    /**
     * Left null unless the filling data carried a taxi object, so callers should test it for null
     * before reading it.
     */
    private DatosTaxi taxiAsignado;

    public int getIdSolicitud() {
        return idSolicitud;
    }

    public int getEstado() {
        return estado;
    }

    public int getTipo() {
        return tipo;
    }

    public int getTipoAlgoritmo() {
        return tipoAlgoritmo;
    }

    public int getIdCiudad() {
        return idCiudad;
    }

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

    public String getBarrio() {
        return barrio;
    }

    public String getReferencia() {
        return referencia;
    }

    public String getEmpresa() {
        return empresa;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public int getId_vehiculo() {
        return id_vehiculo;
    }

    public String getPedido() {
        return pedido;
    }

    public String getLugarCompra() {
        return lugarCompra;
    }

    public double getPrecio() {
        return precio;
    }

    public String getChat() {
        return chat;
    }

    public String getUsernameAtendio() {
        return usernameAtendio;
    }

    public DatosTaxi getTaxiAsignado() {
        return taxiAsignado;
    }
}
