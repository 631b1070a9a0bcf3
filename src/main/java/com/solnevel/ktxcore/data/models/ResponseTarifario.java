package com.solnevel.ktxcore.data.models;

/**
 * A city's tariff t, with en and m.
 */
public class ResponseTarifario extends ResponseApiCorto {

    private TarifaTaximetro t;

    public TarifaTaximetro getT() {
        return t;
    }
}
