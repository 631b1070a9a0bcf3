package com.solnevel.ktxcore.data.models;

import java.util.List;

/**
 * A help category: its label l and its questions lC.
 */
public class ModelCategory {

    private String l;
    private List<ModelSubCategory> lC;

    public String getL() {
        return l;
    }

    public List<ModelSubCategory> getlC() {
        return lC;
    }
}
