package com.solnevel.ktxcore.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * The payment methods fp available in the client's city.
 */
public class ResposeFormasPago implements Serializable {

    private int en;
    private List<FormaPago> fp;

    public int getEn() {
        return en;
    }

    public List<FormaPago> getFp() {
        return fp;
    }
}
