package com.solnevel.ktxcore.data.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved credit card chosen for the payment, with its verification code con.
 */
public class TarjetaCredito implements Parcelable {

    private String con;

    public TarjetaCredito() {
    }

    protected TarjetaCredito(Parcel in) {
        con = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(con);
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
}
