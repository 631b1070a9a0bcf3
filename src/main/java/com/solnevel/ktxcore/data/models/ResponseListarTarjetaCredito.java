package com.solnevel.ktxcore.data.models;

import java.util.List;

/**
 * The server's answer listing the client's credit cards lT.
 */
public class ResponseListarTarjetaCredito extends ResponseApiCorto {

    private List<TarjetaCredito> lT;

    public List<TarjetaCredito> getlT() {
        return lT;
    }
}
