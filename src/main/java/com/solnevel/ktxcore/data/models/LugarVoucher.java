package com.solnevel.ktxcore.data.models;

/**
 * A building where a voucher can be used.
 */
public class LugarVoucher {

    private String edificio;

    public String getEdificio() {
        return edificio;
    }
}
