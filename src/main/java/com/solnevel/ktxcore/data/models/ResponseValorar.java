package com.solnevel.ktxcore.data.models;

/**
 * The server's answer to a driver rating: en 1 when kept, else the message m.
 */
public class ResponseValorar extends ResponseApiCorto {
}
