package com.solnevel.ktxcore.data.models;

/**
 * Short server answer: en 1 for success, and a message m.
 */
public class ResponseApiCorto {

    private int en;
    private String m;

    public int getEn() {
        return en;
    }

    public void setEn(int en) {
        this.en = en;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }
}
