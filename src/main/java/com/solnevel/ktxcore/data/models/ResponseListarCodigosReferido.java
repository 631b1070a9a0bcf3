package com.solnevel.ktxcore.data.models;

/**
 * The server's answer listing the client's referral codes.
 */
public class ResponseListarCodigosReferido {
}
