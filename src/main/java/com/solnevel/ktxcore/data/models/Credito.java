package com.solnevel.ktxcore.data.models;

/**
 * A client's voucher credit: its id i and the balance c, with en and m.
 */
public class Credito extends ResponseApiCorto {

    private int i;
    private double c;

    public int getI() {
        return i;
    }

    public double getC() {
        return c;
    }
}
