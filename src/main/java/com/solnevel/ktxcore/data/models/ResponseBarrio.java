package com.solnevel.ktxcore.data.models;

/**
 * The server's answer to a neighbourhood lookup.
 */
public class ResponseBarrio {
}
