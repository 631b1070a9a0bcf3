package com.solnevel.ktxcore.data.models;

import android.content.Context;

import com.google.gson.Gson;

import java.util.List;

/**
 * What the client must fulfil to place purchase or parcel orders: each condition c says whether
 * it is met (en 1) and what it asks (m). Kept in the app's preferences under a key until the
 * conditions screen reads it.
 */
public class CondicionesPedidos {

    private static final String PREFERENCIAS = "condiciones_pedidos";

    private int en;
    private String m;
    private List<Condicion> c;

    public static void guardarCondicionesPedidos(CondicionesPedidos condiciones, String clave, Context context) {
        context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE).edit()
                .putString(clave, new Gson().toJson(condiciones)).apply();
    }

    /** The conditions stored under clave, or null. */
    public static CondicionesPedidos obtenerCondicionesPedidos(String clave, Context context) {
        String json = context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE).getString(clave, null);
        return json == null ? null : new Gson().fromJson(json, CondicionesPedidos.class);
    }

    /** True when no condition is unmet (en 0). */
    public boolean comprobarEstado() {
        if (c != null) {
            for (Condicion condicion : c) {
                if (condicion.getEn() == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    public int getEn() {
        return en;
    }

    public String getM() {
        return m;
    }

    public List<Condicion> getC() {
        return c;
    }

    /**
     * One condition: en 1 when it is met, and its text m.
     */
    public static class Condicion {

        private int en;
        private String m;

        public int getEn() {
            return en;
        }

        public String getM() {
            return m;
        }
    }
}
