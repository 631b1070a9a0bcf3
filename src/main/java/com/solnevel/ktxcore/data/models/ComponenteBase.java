package com.solnevel.ktxcore.data.models;

/**
 * A card of the voucher components screen: title t, description dC and image img.
 */
public class ComponenteBase {

    private String t;
    private String dC;
    private String img;

    public String getT() {
        return t;
    }

    public String getdC() {
        return dC;
    }

    public String getImg() {
        return img;
    }
}
