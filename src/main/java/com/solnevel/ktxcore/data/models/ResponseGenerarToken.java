package com.solnevel.ktxcore.data.models;

/**
 * The server's answer to a card token request.
 */
public class ResponseGenerarToken {
}
