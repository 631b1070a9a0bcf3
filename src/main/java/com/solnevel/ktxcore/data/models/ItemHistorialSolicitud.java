/*
 * Records the client's past pickups as ActiveAndroid rows, one per request, that can also be
 * passed as Parcelables. Each row is built from a SolicitudServicio once the request carries the
 * server's id. getAll lists a client's rows by descending request id, obtenerUltimoHistorial takes
 * the newest three, and convertirHistorial turns them into ItemDestino entries for the destination
 * list. The parcel form writes the fields in an order the Parcel constructor must follow, and it
 * leaves out the row id. No setters exist, so a row changes only by being built again.
 */
package com.solnevel.ktxcore.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.ArrayList;
import java.util.List;

/**
 * A past request of the client (its pickup), saved in the local table when the server gives the
 * request its id (its field names are the server's keys), newest request first.
 */
@Table(name = "ItemHistorialSolicitud")
public class ItemHistorialSolicitud extends Model implements Parcelable {

    /** How many of the newest requests the destination screen shows as recent. */
    private static final int ULTIMOS = 3;

    /**
     * Server id of the request; sorting on it in descending order is what makes a row count as the
     * newest.
     */
    @Column(name = "idSolicitud")
    private int idSolicitud;
    @Column(name = "idCliente")
    private int idCliente;
    @Column(name = "idCiudad")
    private int idCiudad;
    @Column(name = "callePrincipal")
    private String callePrincipal;
    @Column(name = "calleSecundaria")
    private String calleSecundaria;
    @Column(name = "barrioCliente")
    private String barrioCliente;
    @Column(name = "referenciaCliente")
    private String referenciaCliente;
    @Column(name = "latitud")
    private double latitud;
    @Column(name = "longitud")
    private double longitud;

    public ItemHistorialSolicitud() {
    }

    /** A request the client sent, under the id that the server gave it. */
    public ItemHistorialSolicitud(SolicitudServicio solicitud, int idCliente) {
        // Copies the pickup fields from the request; idCliente comes from the caller, not from the
        // request.
        idSolicitud = solicitud.getIdSolicitud();
        this.idCliente = idCliente;
        idCiudad = solicitud.getIdCiudad();
        callePrincipal = solicitud.getCallePrincipal();
        calleSecundaria = solicitud.getCalleSecundaria();
        barrioCliente = solicitud.getBarrio();
        referenciaCliente = solicitud.getReferencia();
        latitud = solicitud.getLatitud();
        longitud = solicitud.getLongitud();
    }

    /**
     * Reads three ints, four strings and two doubles in the order writeToParcel writes them;
     * changing one side alone shifts every later field.
     */
    protected ItemHistorialSolicitud(Parcel in) {
        idSolicitud = in.readInt();
        idCliente = in.readInt();
        idCiudad = in.readInt();
        callePrincipal = in.readString();
        calleSecundaria = in.readString();
        barrioCliente = in.readString();
        referenciaCliente = in.readString();
        latitud = in.readDouble();
        longitud = in.readDouble();
    }

    /**
     * Writes no row id, so the unparcelled copy stands apart from its stored row.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idSolicitud);
        dest.writeInt(idCliente);
        dest.writeInt(idCiudad);
        dest.writeString(callePrincipal);
        dest.writeString(calleSecundaria);
        dest.writeString(barrioCliente);
        dest.writeString(referenciaCliente);
        dest.writeDouble(latitud);
        dest.writeDouble(longitud);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ItemHistorialSolicitud> CREATOR = new Creator<ItemHistorialSolicitud>() {
        @Override
        public ItemHistorialSolicitud createFromParcel(Parcel in) {
            return new ItemHistorialSolicitud(in);
        }

        @Override
        public ItemHistorialSolicitud[] newArray(int size) {
            return new ItemHistorialSolicitud[size];
        }
    };

    /** The client's requests, newest (highest server id) first. */
    public static List<ItemHistorialSolicitud> getAll(int idCliente) {
        // Returns only this client's rows; for example, ids 40, 55 and 41 come back as 55, 41, 40.
        return new Select().from(ItemHistorialSolicitud.class).where("idCliente = ?", idCliente)
                .orderBy("idSolicitud DESC").execute();
    }

    /**
     * Removes the history of every client, not only one client's.
     */
    public static void deleteAll() {
        new Delete().from(ItemHistorialSolicitud.class).execute();
    }

    /** The client's newest requests as destination entries. */
    public static List<ItemDestino> obtenerUltimoHistorial(int idCliente) {
        // The same query as getAll but limited to ULTIMOS rows, so stored requests 40, 41, 55 and
        // 60 yield 60, 55 and 41.
        List<ItemHistorialSolicitud> ultimos = new Select().from(ItemHistorialSolicitud.class).where("idCliente = ?", idCliente)
                .orderBy("idSolicitud DESC").limit(ULTIMOS).execute();
        return convertirHistorial(ultimos);
    }

    /**
     * Requests as destination entries of tipo 3; the principal street doubles as the alias, as
     * the destination screen does with a picked request.
     */
    public static List<ItemDestino> convertirHistorial(List<ItemHistorialSolicitud> historial) {
        List<ItemDestino> destinos = new ArrayList<>();
        // Keeps the input order and gives an empty list for empty input; a null list is not
        // accepted.
        for (ItemHistorialSolicitud item : historial) {
            ItemDestino destino = new ItemDestino();
            destino.setCallePrincipal(item.callePrincipal);
            destino.setCalleSecundario(item.calleSecundaria);
            destino.setBarrio(item.barrioCliente);
            destino.setReferencia(item.referenciaCliente);
            destino.setAlias(item.callePrincipal);
            destino.setLatitudDestino(item.latitud);
            destino.setLongitudDestino(item.longitud);
            // Tipo 3 lets the destination list tell past requests apart from favourites, which are
            // tipo 2.
            destino.setTipo(3);
            destinos.add(destino);
        }
        return destinos;
    }

    public int getIdSolicitud() {
        return idSolicitud;
    }

    public int getIdCliente() {
        return idCliente;
    }

    public int getIdCiudad() {
        return idCiudad;
    }

    public String getCallePrincipal() {
        return callePrincipal;
    }

    public String getCalleSecundaria() {
        return calleSecundaria;
    }

    public String getBarrioCliente() {
        return barrioCliente;
    }

    public String getReferenciaCliente() {
        return referenciaCliente;
    }

    public double getLatitud() {
        return latitud;
    }

    public double getLongitud() {
        return longitud;
    }
}
