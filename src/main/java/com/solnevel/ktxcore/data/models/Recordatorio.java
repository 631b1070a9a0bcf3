/*
 * Keeps a client's reminder in three forms at once. It is a row of the local table Recordatorio
 * through ActiveAndroid, with column names equal to the field names. It is a Parcel, so it can
 * travel between Android components. It is also a server object through its getters and setters.
 * The Parcel constructor and writeToParcel must list the same fields in the same order, because a
 * Parcel holds no field names.
 */
package com.solnevel.ktxcore.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A reminder of the client: a name, when it sounds ("yyyy-MM-dd HH:mm:ss") and the place to go.
 * It is sent to and read from the server, so its field names are the server's keys.
 */
@Table(name = "Recordatorio")
public class Recordatorio extends Model implements Parcelable {

    @Column(name = "idClienteAlarma")
    private int idClienteAlarma;
    @Column(name = "idCliente")
    private int idCliente;
    @Column(name = "idCiudad")
    private int idCiudad;
    @Column(name = "idAplicativo")
    private int idAplicativo;
    @Column(name = "nombre")
    private String nombre;
    /**
     * sonara is kept as the text "yyyy-MM-dd HH:mm:ss"; nothing here parses or checks it, so a
     * badly formed date passes through unchanged.
     */
    @Column(name = "sonara")
    private String sonara;
    @Column(name = "callePrincipal")
    private String callePrincipal;
    @Column(name = "calleSecundaria")
    private String calleSecundaria;
    @Column(name = "barrio")
    private String barrio;
    @Column(name = "referencia")
    private String referencia;
    @Column(name = "latitud")
    private double latitud;
    @Column(name = "longitud")
    private double longitud;

    /**
     * ActiveAndroid builds loaded rows through a no-argument constructor, so this one has to
     * remain.
     */
    public Recordatorio() {
    }

    /**
     * Reads the twelve values in the order writeToParcel wrote them: four ints, six strings, then
     * two doubles. Only these are carried, so an object read back holds nothing else from the
     * Model base.
     */
    protected Recordatorio(Parcel in) {
        idClienteAlarma = in.readInt();
        idCliente = in.readInt();
        idCiudad = in.readInt();
        idAplicativo = in.readInt();
        nombre = in.readString();
        sonara = in.readString();
        callePrincipal = in.readString();
        calleSecundaria = in.readString();
        barrio = in.readString();
        referencia = in.readString();
        latitud = in.readDouble();
        longitud = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idClienteAlarma);
        dest.writeInt(idCliente);
        dest.writeInt(idCiudad);
        dest.writeInt(idAplicativo);
        dest.writeString(nombre);
        dest.writeString(sonara);
        dest.writeString(callePrincipal);
        dest.writeString(calleSecundaria);
        dest.writeString(barrio);
        dest.writeString(referencia);
        // A new field has to be added here and in the Parcel constructor at the same position;
        // otherwise every later value is read as the wrong one.
        dest.writeDouble(latitud);
        dest.writeDouble(longitud);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds the unparcelling factory through this public static field named CREATOR;
     * newArray only sizes an array of nulls.
     */
    public static final Creator<Recordatorio> CREATOR = new Creator<Recordatorio>() {
        @Override
        public Recordatorio createFromParcel(Parcel in) {
            return new Recordatorio(in);
        }

        @Override
        public Recordatorio[] newArray(int size) {
            return new Recordatorio[size];
        }
    };

    public int getIdClienteAlarma() {
        return idClienteAlarma;
    }

    public void setIdClienteAlarma(int idClienteAlarma) {
        this.idClienteAlarma = idClienteAlarma;
    }

    public int getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(int idCliente) {
        this.idCliente = idCliente;
    }

    public int getIdCiudad() {
        return idCiudad;
    }

    public void setIdCiudad(int idCiudad) {
        this.idCiudad = idCiudad;
    }

    public void setIdAplicativo(int idAplicativo) {
        this.idAplicativo = idAplicativo;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getSonara() {
        return sonara;
    }

    public void setSonara(String sonara) {
        this.sonara = sonara;
    }

    public String getCallePrincipal() {
        return callePrincipal;
    }

    public void setCallePrincipal(String callePrincipal) {
        this.callePrincipal = callePrincipal;
    }

    public String getCalleSecundaria() {
        return calleSecundaria;
    }

    public void setCalleSecundaria(String calleSecundaria) {
        this.calleSecundaria = calleSecundaria;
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
}
