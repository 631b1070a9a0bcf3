/*
 * Describes one voucher department and is Parcelable, nested SaldoVoucher list included, so it can
 * pass between Android components. writeToParcel and the Parcel constructor must keep the same
 * field order, and the boolean crosses as 1 or 0. The note rule is stored as a plain int compared
 * against the TIPO_NOTA_* constants, so any other value the server sends is kept as it is.
 */
package com.solnevel.ktxcore.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A company department whose voucher the client may use: its code, whether a note is asked
 * (isNota, one of TIPO_NOTA_*) and whether origin and destination are, and its balances lS.
 */
public class DepartamentoVoucher implements Parcelable {

    /**
     * These are the values isNota is expected to hold; nothing here rejects an int outside 0 to 2.
     */
    public static final int TIPO_NOTA_NO_OBLIGATORIA = 0;
    public static final int TIPO_NOTA_OBLIGATORIA = 1;
    public static final int TIPO_NOTA_OPCIONAL = 2;

    private int idCompania;
    private String codigo;
    private String compania;
    private String sucursal;
    private String departamento;
    private int isNota;
    private boolean isOrigenDestino;
    private ArrayList<SaldoVoucher> lS;

    public DepartamentoVoucher() {
    }

    protected DepartamentoVoucher(Parcel in) {
        idCompania = in.readInt();
        codigo = in.readString();
        compania = in.readString();
        sucursal = in.readString();
        departamento = in.readString();
        isNota = in.readInt();
        isOrigenDestino = in.readInt() == 1;
        // Rebuilds the balances with SaldoVoucher.CREATOR; a list written as null by
        // writeTypedList reads back as null, not as an empty list.
        lS = in.createTypedArrayList(SaldoVoucher.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idCompania);
        dest.writeString(codigo);
        dest.writeString(compania);
        dest.writeString(sucursal);
        dest.writeString(departamento);
        dest.writeInt(isNota);
        dest.writeInt(isOrigenDestino ? 1 : 0);
        // Each balance is written through its own Parcelable code, which is why lS must be read
        // back with createTypedArrayList at the same position.
        dest.writeTypedList(lS);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DepartamentoVoucher> CREATOR = new Creator<DepartamentoVoucher>() {
        @Override
        public DepartamentoVoucher createFromParcel(Parcel in) {
            return new DepartamentoVoucher(in);
        }

        @Override
        public DepartamentoVoucher[] newArray(int size) {
            return new DepartamentoVoucher[size];
        }
    };

    public int getIdCompania() {
        return idCompania;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getCompania() {
        return compania;
    }

    public String getSucursal() {
        return sucursal;
    }

    public String getDepartamento() {
        return departamento;
    }

    public int getIsNota() {
        return isNota;
    }

    public boolean getIsOrigenDestino() {
        return isOrigenDestino;
    }

    public ArrayList<SaldoVoucher> getlS() {
        return lS;
    }
}
