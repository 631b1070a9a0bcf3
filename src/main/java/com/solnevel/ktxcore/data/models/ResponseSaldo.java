package com.solnevel.ktxcore.data.models;

/**
 * The server's answer to a balance query.
 */
public class ResponseSaldo extends ResponseApiCorto {
}
