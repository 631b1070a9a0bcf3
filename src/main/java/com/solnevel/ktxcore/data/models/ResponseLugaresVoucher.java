package com.solnevel.ktxcore.data.models;

import java.util.List;

/**
 * The buildings lE where a company's voucher can be used, with en and m.
 */
public class ResponseLugaresVoucher extends ResponseApiCorto {

    private List<LugarVoucher> lE;

    public List<LugarVoucher> getlE() {
        return lE;
    }
}
