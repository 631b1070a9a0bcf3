package com.solnevel.ktxcore.data.models;

/**
 * A help question of a category.
 */
public class ModelSubCategory {

    private int idAc;

    public int getIdAc() {
        return idAc;
    }
}
