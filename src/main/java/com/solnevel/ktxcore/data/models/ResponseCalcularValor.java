/*
 * Holds the fare answer for a trip to the chosen destination and is passed on as a Serializable
 * extra. Every object it holds must therefore be Serializable too: ArrayList and Ruta are, and
 * Costo, TiempoEstimado and Distancia must be, or writing the extra throws
 * NotSerializableException. The en and m fields are kept here directly rather than inherited from
 * ResponseApiCorto.
 */
package com.solnevel.ktxcore.data.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The fare of a ride to the chosen destination: cost, estimated time, distance, the route r (also
 * as the encoded polyline lP) and the destination's address and coordinates. Handed to the home
 * screen as a Serializable extra.
 */
public class ResponseCalcularValor implements Serializable {

    private int en;
    private String m;
    private Costo costo;
    private TiempoEstimado tiempoEstimado;
    private Distancia distancia;
    /**
     * r and lP describe the same route twice: r as a list of points and lP as one encoded polyline
     * string. setR replaces only r, so after it is called the two can differ.
     */
    private ArrayList<Ruta> r;
    private String lP;
    /**
     * Unlike en, m and lP, the destination fields can be overwritten through setters; until they
     * are set, the texts are null and the coordinates 0.0.
     */
    private String callePrincipalDestino;
    private String calleSecundariaDestino;
    private String barrioDestino;
    private double latitudDestino;
    private double longitudDestino;

    public int getEn() {
        return en;
    }

    public String getM() {
        return m;
    }

    public Costo getCosto() {
        return costo;
    }

    public void setCosto(Costo costo) {
        this.costo = costo;
    }

    public TiempoEstimado getTiempoEstimado() {
        return tiempoEstimado;
    }

    public void setTiempoEstimado(TiempoEstimado tiempoEstimado) {
        this.tiempoEstimado = tiempoEstimado;
    }

    public Distancia getDistancia() {
        return distancia;
    }

    public void setDistancia(Distancia distancia) {
        this.distancia = distancia;
    }

    public ArrayList<Ruta> getR() {
        return r;
    }

    public void setR(ArrayList<Ruta> r) {
        this.r = r;
    }

    public String getlP() {
        return lP;
    }

    public String getCallePrincipalDestino() {
        return callePrincipalDestino;
    }

    public void setCallePrincipalDestino(String callePrincipalDestino) {
        this.callePrincipalDestino = callePrincipalDestino;
    }

    public String getCalleSecundariaDestino() {
        return calleSecundariaDestino;
    }

    public void setCalleSecundariaDestino(String calleSecundariaDestino) {
        this.calleSecundariaDestino = calleSecundariaDestino;
    }

    public String getBarrioDestino() {
        return barrioDestino;
    }

    public void setBarrioDestino(String barrioDestino) {
        this.barrioDestino = barrioDestino;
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
