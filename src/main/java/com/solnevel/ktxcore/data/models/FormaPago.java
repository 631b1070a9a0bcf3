package com.solnevel.ktxcore.data.models;

import java.io.Serializable;

/**
 * A payment method: type t (0 cash), payment id i, characteristic c, name n and e 1 when it is
 * hidden.
 */
public class FormaPago implements Serializable {

    private int t;
    private int i;
    private int c;
    private String n;
    private int e;

    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }

    public int getC() {
        return c;
    }

    public void setC(int c) {
        this.c = c;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public int getE() {
        return e;
    }
}
