package com.solnevel.ktxcore.data.models;

/**
 * The answer to a referral code lookup, with the code's id.
 */
public class RespuestaConsultarCodigoReferido extends ResponseApiCorto {

    private int idCodigo;

    public int getIdCodigo() {
        return idCodigo;
    }
}
