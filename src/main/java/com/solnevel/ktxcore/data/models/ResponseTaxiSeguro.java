package com.solnevel.ktxcore.data.models;

import java.util.List;

/**
 * The vehicles lV found by plate or registration number.
 */
public class ResponseTaxiSeguro extends ResponseApiCorto {

    private List<TaxiSeguro> lV;

    public List<TaxiSeguro> getlV() {
        return lV;
    }
}
