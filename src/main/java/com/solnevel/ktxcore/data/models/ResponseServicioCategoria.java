package com.solnevel.ktxcore.data.models;

import java.util.List;

/**
 * The extras lC of a service (see ServicioCategoria).
 */
public class ResponseServicioCategoria extends ResponseApiCorto {

    private List<ServicioCategoria> lC;

    public List<ServicioCategoria> getlC() {
        return lC;
    }
}
