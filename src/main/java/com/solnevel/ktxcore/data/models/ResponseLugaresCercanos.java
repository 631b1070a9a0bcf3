package com.solnevel.ktxcore.data.models;

import java.util.List;

/**
 * The places lC whose name matches the destination search.
 */
public class ResponseLugaresCercanos {

    private int en;
    private List<LugaresCercanos.LugarCercano> lC;

    public int getEn() {
        return en;
    }

    public List<LugaresCercanos.LugarCercano> getlC() {
        return lC;
    }
}
