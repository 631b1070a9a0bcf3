package com.solnevel.ktxcore.data.models;

import java.util.List;

/**
 * The server's answer about the client's messages: a block of them lM, or their number n and how
 * many are unread nN.
 */
public class ResponseMensajes extends ResponseApiCorto {

    private List<DatosNotificacion> lM;
    private int n;
    private int nN;

    public List<DatosNotificacion> getlM() {
        return lM;
    }

    public int getN() {
        return n;
    }

    public int getnN() {
        return nN;
    }
}
