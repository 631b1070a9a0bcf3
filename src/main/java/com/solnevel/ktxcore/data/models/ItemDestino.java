/*
 * Plain mutable row for the destination list. convertirFavorito and convertirHistorial fill it
 * through its setters, copying a favourite's or past request's address and coordinates and
 * stamping the tipo. It is neither stored nor Parcelable, so it lives only in memory.
 */
package com.solnevel.ktxcore.data.models;

/**
 * A row of the destination search: tipo 1 a nearby place, 2 a favourite, 3 a past ride.
 */
public class ItemDestino {

    private int tipo;
    private String callePrincipal;
    /**
     * Spelled calleSecundario here while the source classes use calleSecundaria; the converters
     * copy between the two through the setter, so renaming either side means updating them.
     */
    private String calleSecundario;
    private String barrio;
    private String referencia;
    private String alias;
    /**
     * Coordinates of the destination, copied from the source's latitud and longitud.
     */
    private double latitudDestino;
    private double longitudDestino;

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public String getCallePrincipal() {
        return callePrincipal;
    }

    public void setCallePrincipal(String callePrincipal) {
        this.callePrincipal = callePrincipal;
    }

    public String getCalleSecundario() {
        return calleSecundario;
    }

    public void setCalleSecundario(String calleSecundario) {
        this.calleSecundario = calleSecundario;
    }

    public String getBarrio() {
        return barrio;
    }

    public void setBarrio(String barrio) {
        this.barrio = barrio;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public double getLatitudDestino() {
        return latitudDestino;
    }

    public void setLatitudDestino(double latitudDestino) {
        this.latitudDestino = latitudDestino;
    }

    public double getLongitudDestino() {
        return longitudDestino;
    }

    public void setLongitudDestino(double longitudDestino) {
        this.longitudDestino = longitudDestino;
    }
}
