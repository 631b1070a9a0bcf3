package com.solnevel.ktxcore.data.models;

import java.util.List;

/**
 * The agenda entries lA near the map centre.
 */
public class ResponseAgenda extends ResponseApiCorto {

    private List<Agenda> lA;

    public List<Agenda> getlA() {
        return lA;
    }
}
