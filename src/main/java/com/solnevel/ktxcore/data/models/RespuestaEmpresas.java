package com.solnevel.ktxcore.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * The companies lE that serve the map point, with their vehicles aPP.
 */
public class RespuestaEmpresas extends ResponseApiCorto implements Serializable {

    private List<Empresa> lE;
    private Driver aPP;

    public List<Empresa> getlE() {
        return lE;
    }

    public Driver getaPP() {
        return aPP;
    }

    /**
     * The vehicles v to show on the map.
     */
    public static class Driver implements Serializable {

        private List<Position> v;

        public List<Position> getV() {
            return v;
        }
    }
}
