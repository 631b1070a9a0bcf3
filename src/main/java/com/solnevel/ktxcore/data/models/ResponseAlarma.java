package com.solnevel.ktxcore.data.models;

import java.util.List;

/**
 * The client's reminders lA, with en and m.
 */
public class ResponseAlarma extends ResponseApiCorto {

    private List<Recordatorio> lA;

    public List<Recordatorio> getlA() {
        return lA;
    }
}
