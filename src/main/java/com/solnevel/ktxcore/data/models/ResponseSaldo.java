package com.solnevel.ktxcore.data.models;

/**
 * The server's answer to a balance query: the client's balance.
 */
public class ResponseSaldo extends ResponseApiCorto {

    private double saldo;

    public double getSaldo() {
        return saldo;
    }
}
