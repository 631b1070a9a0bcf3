package com.solnevel.ktxcore.data.models;

/**
 * A help question of a category: its id idAc and title t.
 */
public class ModelSubCategory {

    private int idAc;
    private String t;

    public int getIdAc() {
        return idAc;
    }

    public String getT() {
        return t;
    }
}
