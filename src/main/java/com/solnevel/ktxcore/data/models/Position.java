package com.solnevel.ktxcore.data.models;

import java.io.Serializable;

/**
 * A point on the map (latitude lt, longitude lg) and, for a vehicle, its heading d.
 */
public class Position implements Serializable {

    private double lt;
    private double lg;
    private double d;

    public Position() {
    }

    public Position(double lt, double lg) {
        this.lt = lt;
        this.lg = lg;
    }

    public Position(double lt, double lg, double d) {
        this(lt, lg);
        this.d = d;
    }

    public double getLt() {
        return lt;
    }

    public void setLt(double lt) {
        this.lt = lt;
    }

    public double getLg() {
        return lg;
    }

    public void setLg(double lg) {
        this.lg = lg;
    }

    public double getD() {
        return d;
    }
}
