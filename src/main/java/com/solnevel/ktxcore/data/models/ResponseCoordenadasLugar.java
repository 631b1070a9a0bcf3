package com.solnevel.ktxcore.data.models;

/**
 * The coordinates l of a place looked up by name.
 */
public class ResponseCoordenadasLugar extends ResponseApiCorto {

    private Ruta l;

    public Ruta getL() {
        return l;
    }
}
