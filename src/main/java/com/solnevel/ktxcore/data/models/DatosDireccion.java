package com.solnevel.ktxcore.data.models;

/**
 * The address of a point: main street st1 and cross street st2 (en 1; else the message m).
 */
public class DatosDireccion extends ResponseApiCorto {

    private String st1;
    private String st2;

    public String getSt1() {
        return st1;
    }

    public String getSt2() {
        return st2;
    }
}
