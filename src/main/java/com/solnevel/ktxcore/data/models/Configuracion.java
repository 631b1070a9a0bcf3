package com.solnevel.ktxcore.data.models;

import java.io.Serializable;

/**
 * Settings that the server sends with the active services (the client's labels).
 */
public class Configuracion {

    /**
     * One setting; vd is its value.
     */
    public static class DatoConfiguracion implements Serializable {

        private String vd;

        public String getVd() {
            return vd;
        }
    }
}
