package com.solnevel.ktxcore.data.models;

import java.util.List;

/**
 * A city's advertising components lC, with en and m.
 */
public class ResponseComponentes extends ResponseApiCorto {

    private List<ComponenteBase> lC;

    public List<ComponenteBase> getlC() {
        return lC;
    }
}
