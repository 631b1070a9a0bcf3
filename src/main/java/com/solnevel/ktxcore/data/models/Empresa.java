package com.solnevel.ktxcore.data.models;

import java.io.Serializable;

/**
 * A taxi company that the client can choose: id and name n.
 */
public class Empresa implements Serializable {

    private int id;
    private String n;

    public int getId() {
        return id;
    }

    public String getN() {
        return n;
    }
}
