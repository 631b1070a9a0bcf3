package com.solnevel.ktxcore.data.models;

/**
 * A card of the voucher components screen: title t, description dC and image img; url, when
 * there is one, is the link the card opens.
 */
public class ComponenteBase {

    private String t;
    private String dC;
    private String img;
    private String url;

    public String getT() {
        return t;
    }

    public String getdC() {
        return dC;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
