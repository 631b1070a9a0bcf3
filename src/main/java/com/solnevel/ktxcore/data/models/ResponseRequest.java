package com.solnevel.ktxcore.data.models;

/**
 * The server's answer to a balance code exchange.
 */
public class ResponseRequest extends ResponseApiCorto {
}
