package com.solnevel.ktxcore.data.models;

import java.util.List;

/**
 * The countries lP with their cities.
 */
public class ResponsePaises {

    private int en;
    private List<Pais> lP;

    public int getEn() {
        return en;
    }

    public List<Pais> getlP() {
        return lP;
    }
}
