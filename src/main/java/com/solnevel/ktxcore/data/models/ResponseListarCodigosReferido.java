package com.solnevel.ktxcore.data.models;

import java.util.List;

/**
 * The server's answer listing the client's referral codes: en 1 with the codes, else the message m.
 */
public class ResponseListarCodigosReferido {

    private int en;
    private String m;
    private List<CodigoReferido> codigos;

    public int getEn() {
        return en;
    }

    public String getM() {
        return m;
    }

    public List<CodigoReferido> getCodigos() {
        return codigos;
    }

    /** A referral code that the client can hand on. */
    public static class CodigoReferido {

        private String codigo;

        public String getCodigo() {
            return codigo;
        }
    }
}
