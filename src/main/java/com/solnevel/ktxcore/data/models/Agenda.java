package com.solnevel.ktxcore.data.models;

import java.util.List;

/**
 * An entry of the agenda (events and places) near the map centre: where it is, its texts, its
 * images lI and its contacts lC.
 */
public class Agenda {

    private int idAgenda;
    private String descripcion;
    private String detalle;
    private double latitud;
    private double longitud;
    private List<String> lI;
    private List<Contacto> lC;

    public int getIdAgenda() {
        return idAgenda;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getDetalle() {
        return detalle;
    }

    public double getLatitud() {
        return latitud;
    }

    public double getLongitud() {
        return longitud;
    }

    public List<String> getlI() {
        return lI;
    }

    public List<Contacto> getlC() {
        return lC;
    }

    /**
     * A way to reach the place: phone (contacto), WhatsApp number (watzap) and its label.
     */
    public static class Contacto {

        private int idAgendaContacto;
        private String contacto;
        private String watzap;
        private String label;

        public int getIdAgendaContacto() {
            return idAgendaContacto;
        }

        public String getContacto() {
            return contacto;
        }

        public String getWatzap() {
            return watzap;
        }

        public String getLabel() {
            return label;
        }
    }
}
