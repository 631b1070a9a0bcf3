/*
 * Adds the department list lD to the inherited status en and message m; lD is null until filled.
 */
package com.solnevel.ktxcore.data.models;

import java.util.List;

/**
 * The client's voucher departments lD.
 */
public class ResponseComponenteVoucher extends ResponseApiCorto {

    private List<DepartamentoVoucher> lD;

    public List<DepartamentoVoucher> getlD() {
        return lD;
    }
}
