package com.solnevel.ktxcore.data.models;

/**
 * One option of a survey message (DatosNotificacion.getlP()): its id, sent back when chosen, and
 * its text.
 */
public class RespuestaEncuesta {

    private int id;
    private String pregunta;

    public int getId() {
        return id;
    }

    public String getPregunta() {
        return pregunta;
    }
}
