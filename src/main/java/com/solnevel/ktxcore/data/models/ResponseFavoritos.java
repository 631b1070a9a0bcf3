package com.solnevel.ktxcore.data.models;

import java.util.List;

/**
 * The server's answer about favourites: a block of them lF, or their number n.
 */
public class ResponseFavoritos extends ResponseApiCorto {

    private List<ItemFavorito> lF;
    private int n;

    public List<ItemFavorito> getlF() {
        return lF;
    }

    public int getN() {
        return n;
    }
}
