package com.solnevel.ktxcore.data.models;

/**
 * The server's answer listing the client's credit cards.
 */
public class ResponseListarTarjetaCredito {
}
