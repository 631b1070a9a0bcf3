/*
 * Holds one extra of a service together with the client's pick. iC, n and t are fixed once built,
 * while cantidad and seleccionado are the only fields with setters. The whole object, pick
 * included, travels between Android components as a Parcel.
 */
package com.solnevel.ktxcore.data.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An extra of a service (e.g. a product to buy): its id iC and name n, type t (1 several may be
 * chosen with a quantity, 2 only one), and the client's choice.
 */
public class ServicioCategoria implements Parcelable {

    private int iC;
    private String n;
    private int t;
    /**
     * cantidad starts at 0 and seleccionado at false until they are set.
     */
    private int cantidad;
    private boolean seleccionado;

    public ServicioCategoria() {
    }

    /**
     * Reads int, string, int, int, int in the same order writeToParcel writes them.
     */
    protected ServicioCategoria(Parcel in) {
        iC = in.readInt();
        n = in.readString();
        t = in.readInt();
        cantidad = in.readInt();
        // seleccionado travels as an int, written as 1 for true and 0 for false; it is read back
        // as true only for 1.
        seleccionado = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(iC);
        dest.writeString(n);
        dest.writeInt(t);
        dest.writeInt(cantidad);
        dest.writeInt(seleccionado ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServicioCategoria> CREATOR = new Creator<ServicioCategoria>() {
        @Override
        public ServicioCategoria createFromParcel(Parcel in) {
            return new ServicioCategoria(in);
        }

        @Override
        public ServicioCategoria[] newArray(int size) {
            return new ServicioCategoria[size];
        }
    };

    public int getiC() {
        return iC;
    }

    public String getN() {
        return n;
    }

    public int getT() {
        return t;
    }

    public int getCantidad() {
        return cantidad;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    public boolean isSeleccionado() {
        return seleccionado;
    }

    public void setSeleccionado(boolean seleccionado) {
        this.seleccionado = seleccionado;
    }
}
