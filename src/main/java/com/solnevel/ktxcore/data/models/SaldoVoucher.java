/*
 * Holds one voucher balance and passes it between Android components as a Parcel; its values are
 * only read once built.
 */
package com.solnevel.ktxcore.data.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A voucher balance: the credit in a currency and the dates it is valid from and to.
 */
public class SaldoVoucher implements Parcelable {

    /**
     * desde and hasta are kept as the text given; nothing here parses them or checks that desde
     * comes first.
     */
    private String desde;
    private String hasta;
    private double credito;
    private String moneda;

    public SaldoVoucher() {
    }

    /**
     * The field order must match writeToParcel: string, string, double, then string.
     */
    protected SaldoVoucher(Parcel in) {
        desde = in.readString();
        hasta = in.readString();
        credito = in.readDouble();
        moneda = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desde);
        dest.writeString(hasta);
        dest.writeDouble(credito);
        dest.writeString(moneda);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds balances from a parcel through this public static CREATOR field.
     */
    public static final Creator<SaldoVoucher> CREATOR = new Creator<SaldoVoucher>() {
        @Override
        public SaldoVoucher createFromParcel(Parcel in) {
            return new SaldoVoucher(in);
        }

        @Override
        public SaldoVoucher[] newArray(int size) {
            return new SaldoVoucher[size];
        }
    };

    public String getDesde() {
        return desde;
    }

    public String getHasta() {
        return hasta;
    }

    public double getCredito() {
        return credito;
    }

    public String getMoneda() {
        return moneda;
    }
}
