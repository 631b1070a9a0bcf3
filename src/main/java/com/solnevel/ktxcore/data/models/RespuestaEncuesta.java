/*
 * Holds one survey option and moves it between Android components as a Parcel; both fields are
 * read-only once built.
 */
package com.solnevel.ktxcore.data.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An option of a survey message: its id and its text.
 */
public class RespuestaEncuesta implements Parcelable {

    private int id;
    private String pregunta;

    public RespuestaEncuesta() {
    }

    /**
     * Reads id and then pregunta, the order writeToParcel writes them; changing the order on only
     * one side would misread the parcel.
     */
    protected RespuestaEncuesta(Parcel in) {
        id = in.readInt();
        pregunta = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(pregunta);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild options from a parcel.
     */
    public static final Creator<RespuestaEncuesta> CREATOR = new Creator<RespuestaEncuesta>() {
        @Override
        public RespuestaEncuesta createFromParcel(Parcel in) {
            return new RespuestaEncuesta(in);
        }

        @Override
        public RespuestaEncuesta[] newArray(int size) {
            return new RespuestaEncuesta[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getPregunta() {
        return pregunta;
    }
}
