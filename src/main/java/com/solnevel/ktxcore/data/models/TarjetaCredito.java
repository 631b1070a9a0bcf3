package com.solnevel.ktxcore.data.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved credit card chosen for the payment, with its verification code con and its number
 * numero as the processor shows it (last four digits).
 */
public class TarjetaCredito implements Parcelable {

    private String con;
    private String numero;

    public TarjetaCredito() {
    }

    protected TarjetaCredito(Parcel in) {
        con = in.readString();
        numero = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(con);
        dest.writeString(numero);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TarjetaCredito> CREATOR = new Creator<TarjetaCredito>() {
        @Override
        public TarjetaCredito createFromParcel(Parcel in) {
            return new TarjetaCredito(in);
        }

        @Override
        public TarjetaCredito[] newArray(int size) {
            return new TarjetaCredito[size];
        }
    };

    public String getCon() {
        return con;
    }

    public String getNumero() {
        return numero;
    }
}
