package com.solnevel.ktxcore.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * The services s active at the map point, with its neighbourhood nB, city nC and city id idC, the
 * client's role rC, the zone l and the client's settings cnf.
 */
public class RespuestaServicios implements Serializable {

    private int en;
    private String m;
    private int rC;
    private String nB;
    private String nC;
    private int idC;
    private List<Servicio> s;
    private Lugar l;
    private List<Configuracion.DatoConfiguracion> cnf;

    public int getEn() {
        return en;
    }

    public String getM() {
        return m;
    }

    public int getrC() {
        return rC;
    }

    public String getnB() {
        return nB;
    }

    public String getnC() {
        return nC;
    }

    public int getIdC() {
        return idC;
    }

    public List<Servicio> getS() {
        return s;
    }

    public Lugar getL() {
        return l;
    }

    public List<Configuracion.DatoConfiguracion> getCnf() {
        return cnf;
    }

    /**
     * A service: name nS, icon icoTaxi, type t (4 shown apart), its id in the city idC (the
     * idServicio of the companies call), room, its request's tipoAlgoritmo (2: drivers bid), idSa
     * for its extras, its description d and fare tf.
     */
    public static class Servicio implements Serializable {

        private int t;
        private int idC;
        private int room;
        private int tipoAlgoritmo;
        private int idSa;
        private String nS;
        private String icoTaxi;
        private String d;
        private Tarifa tf;

        public int getT() {
            return t;
        }

        public int getIdC() {
            return idC;
        }

        public int getRoom() {
            return room;
        }

        public int getTipoAlgoritmo() {
            return tipoAlgoritmo;
        }

        public int getIdSa() {
            return idSa;
        }

        public String getnS() {
            return nS;
        }

        public String getIcoTaxi() {
            return icoTaxi;
        }

        public String getD() {
            return d;
        }

        public Tarifa getTf() {
            return tf;
        }
    }

    /** A fare: start fee, per km, per minute and minimum fare, in a currency. */
    public static class Tarifa implements Serializable {

        private double arranque;
        private double km;
        private double minuto;
        private double minima;
        private String moneda;

        public double getArranque() {
            return arranque;
        }

        public double getKm() {
            return km;
        }

        public double getMinuto() {
            return minuto;
        }

        public double getMinima() {
            return minima;
        }

        public String getMoneda() {
            return moneda;
        }
    }
}
