package com.solnevel.ktxcore.data.models;

import java.util.List;

/**
 * The places lC whose name matches the destination search.
 */
public class ResponseLugaresCercanos extends ResponseApiCorto {

    private List<LugaresCercanos.LugarCercano> lC;

    public List<LugaresCercanos.LugarCercano> getlC() {
        return lC;
    }
}
