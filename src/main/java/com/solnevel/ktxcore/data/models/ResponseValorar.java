package com.solnevel.ktxcore.data.models;

/**
 * The server's answer to a driver rating.
 */
public class ResponseValorar {
}
