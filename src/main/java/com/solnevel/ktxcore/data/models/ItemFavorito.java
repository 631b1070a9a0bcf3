/*
 * Keeps a client's favourite addresses as ActiveAndroid rows that can also be passed between
 * components as Parcelables. Static queries look rows up by server id, by serialNumber or by
 * client. Two helpers turn favourites into ItemDestino entries for the destination list:
 * obtenerUltimoFavoritos picks the newest three and convertirFavorito does the copying. The parcel
 * form writes the fields in one order that the Parcel constructor must read back identically, and
 * it leaves out the row id, so a parcelled copy is detached from its row. Queries filter by
 * idCliente, so rows of several clients can coexist until deleteAll clears them all.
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
 * A favourite address of the client, downloaded from the server (its field names are the
 * server's keys) and kept in the local table, in the client's own order (posicion).
 */
@Table(name = "ItemFavorito")
public class ItemFavorito extends Model implements Parcelable {

    /** How many of the newest favourites the destination screen shows as recent. */
    private static final int ULTIMOS = 3;

    /**
     * Server id of the favourite, distinct from the row id in Model; get looks rows up by it, and
     * obtenerUltimoFavoritos treats the highest value as the newest.
     */
    @Column(name = "idItem")
    private int idItem;
    @Column(name = "idCliente")
    private int idCliente;
    @Column(name = "idCiudad")
    private int idCiudad;
    /**
     * Sort key set through setPosicion; getAll orders ascending on it first.
     */
    @Column(name = "posicion")
    private int posicion;
    @Column(name = "dashbutton")
    private int dashbutton;
    @Column(name = "serialNumber")
    private String serialNumber;
    @Column(name = "callePrincipal")
    private String callePrincipal;
    @Column(name = "calleSecundaria")
    private String calleSecundaria;
    @Column(name = "alias")
    private String alias;
    @Column(name = "barrioCliente")
    private String barrioCliente;
    @Column(name = "referenciaCliente")
    private String referenciaCliente;
    @Column(name = "latitud")
    private double latitud;
    @Column(name = "longitud")
    private double longitud;

    public ItemFavorito() {
    }

    /**
     * Must read in the same order writeToParcel writes: five ints, six strings, then two doubles.
     */
    protected ItemFavorito(Parcel in) {
        idItem = in.readInt();
        idCliente = in.readInt();
        idCiudad = in.readInt();
        posicion = in.readInt();
        dashbutton = in.readInt();
        serialNumber = in.readString();
        callePrincipal = in.readString();
        calleSecundaria = in.readString();
        alias = in.readString();
        barrioCliente = in.readString();
        referenciaCliente = in.readString();
        latitud = in.readDouble();
        longitud = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idItem);
        dest.writeInt(idCliente);
        dest.writeInt(idCiudad);
        dest.writeInt(posicion);
        dest.writeInt(dashbutton);
        dest.writeString(serialNumber);
        dest.writeString(callePrincipal);
        dest.writeString(calleSecundaria);
        dest.writeString(alias);
        dest.writeString(barrioCliente);
        dest.writeString(referenciaCliente);
        dest.writeDouble(latitud);
        dest.writeDouble(longitud);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ItemFavorito> CREATOR = new Creator<ItemFavorito>() {
        @Override
        public ItemFavorito createFromParcel(Parcel in) {
            return new ItemFavorito(in);
        }

        @Override
        public ItemFavorito[] newArray(int size) {
            return new ItemFavorito[size];
        }
    };

    /** The stored favourite with the server's id idItem, or null. */
    public static ItemFavorito get(int idItem) {
        // executeSingle yields the first matching row; if several rows share an idItem, no
        // ordering fixes which one comes back.
        return new Select().from(ItemFavorito.class).where("idItem = ?", idItem).executeSingle();
    }

    /**
     * Looks up by serial number alone, across all clients, and returns the first match or null
     * when there is none.
     */
    public static ItemFavorito getBySerialDashbutton(String serialNumber) {
        return new Select().from(ItemFavorito.class).where("serialNumber = ?", serialNumber).executeSingle();
    }

    /**
     * Counts the client's rows with a SQL count rather than loading them.
     */
    public static int count(int idCliente) {
        return new Select().from(ItemFavorito.class).where("idCliente = ?", idCliente).count();
    }

    /** The client's favourites in the client's order. */
    public static List<ItemFavorito> getAll(int idCliente) {
        // Id is ActiveAndroid's row id, so rows with equal posicion fall back to lower row id
        // first. For example, posicion 0, 1, 1 with ids 4, 2, 7 lists 4, then 2, then 7.
        return new Select().from(ItemFavorito.class).where("idCliente = ?", idCliente).orderBy("posicion, Id").execute();
    }

    public static void deleteAll() {
        new Delete().from(ItemFavorito.class).execute();
    }

    /** The client's newest favourites (highest server id first) as destination entries. */
    public static List<ItemDestino> obtenerUltimoFavoritos(int idCliente) {
        // Sorted by server id descending and cut to ULTIMOS rows, so ids 5, 9, 12 and 20 give 20,
        // 12 and 9; fewer than three rows return all of them.
        List<ItemFavorito> ultimos = new Select().from(ItemFavorito.class).where("idCliente = ?", idCliente)
                .orderBy("idItem DESC").limit(ULTIMOS).execute();
        return convertirFavorito(ultimos);
    }

    /** Favourites as destination entries of tipo 2. */
    public static List<ItemDestino> convertirFavorito(List<ItemFavorito> favoritos) {
        // The list must not be null. An empty list gives an empty result, and the output keeps the
        // input's order.
        List<ItemDestino> destinos = new ArrayList<>();
        for (ItemFavorito favorito : favoritos) {
            ItemDestino destino = new ItemDestino();
            destino.setCallePrincipal(favorito.callePrincipal);
            destino.setCalleSecundario(favorito.calleSecundaria);
            destino.setBarrio(favorito.barrioCliente);
            destino.setReferencia(favorito.referenciaCliente);
            // A favourite shows its own alias, unlike past requests, which reuse the principal
            // street.
            destino.setAlias(favorito.alias);
            destino.setLatitudDestino(favorito.latitud);
            destino.setLongitudDestino(favorito.longitud);
            destino.setTipo(2);
            destinos.add(destino);
        }
        return destinos;
    }

    public int getIdItem() {
        return idItem;
    }

    public int getIdCliente() {
        return idCliente;
    }

    /**
     * Reassigns the owner; the change reaches the table only when the model is saved.
     */
    public void setIdCliente(int idCliente) {
        this.idCliente = idCliente;
    }

    public int getIdCiudad() {
        return idCiudad;
    }

    public int getPosicion() {
        return posicion;
    }

    public void setPosicion(int posicion) {
        this.posicion = posicion;
    }

    public int getDashbutton() {
        return dashbutton;
    }

    public void setDashbutton(int dashbutton) {
        this.dashbutton = dashbutton;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getCallePrincipal() {
        return callePrincipal;
    }

    public String getCalleSecundaria() {
        return calleSecundaria;
    }

    public String getAlias() {
        return alias;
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

    public void setIdCiudad(int idCiudad) {
        this.idCiudad = idCiudad;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCallePrincipal(String callePrincipal) {
        this.callePrincipal = callePrincipal;
    }

    public void setCalleSecundaria(String calleSecundaria) {
        this.calleSecundaria = calleSecundaria;
    }

    public void setBarrioCliente(String barrioCliente) {
        this.barrioCliente = barrioCliente;
    }

    public void setReferenciaCliente(String referenciaCliente) {
        this.referenciaCliente = referenciaCliente;
    }

    public void setLatitud(double latitud) {
        this.latitud = latitud;
    }

    public void setLongitud(double longitud) {
        this.longitud = longitud;
    }
}
