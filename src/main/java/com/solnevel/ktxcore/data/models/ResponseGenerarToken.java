package com.solnevel.ktxcore.data.models;

/**
 * The server's answer to a card token request: the address of the card-entry page opened with
 * that token.
 */
public class ResponseGenerarToken extends ResponseApiCorto {

    private String url;

    public String getUrl() {
        return url;
    }
}
