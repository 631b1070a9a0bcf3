/*
 * Adds the category list lC to the inherited en and m; lC is null until filled.
 */
package com.solnevel.ktxcore.data.models;

import java.util.List;

/**
 * The help topics lC.
 */
public class ResponseCategorias extends ResponseApiCorto {

    private List<ModelCategory> lC;

    public List<ModelCategory> getlC() {
        return lC;
    }
}
