package com.solnevel.ktxcore.data.models;

/**
 * The mirror's answer: en 0 try again later, 1 the app must be updated (message m), 2 use url.
 */
public class ResponseRespaldoPing {

    private int en;
    private String m;
    private String url;

    public int getEn() {
        return en;
    }

    public String getM() {
        return m;
    }

    public String getUrl() {
        return url;
    }
}
