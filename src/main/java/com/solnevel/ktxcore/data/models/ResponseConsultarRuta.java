package com.solnevel.ktxcore.data.models;

/**
 * The server's answer to a route lookup.
 */
public class ResponseConsultarRuta {
}
