package com.solnevel.ktxcore.data.models;

import java.util.Currency;
import java.util.List;
import java.util.Locale;

/**
 * A country with its cities c, as the taxi-safe lookup lists it.
 */
public class Pais {

    private int idPais;
    private String pais;
    private List<Ciudad> c;

    /** The currency symbol of a country given by its ISO code ("EC" gives "$"), "" if unknown. */
    public static String getMonedaPais(String codigoPais) {
        try {
            Locale locale = new Locale("es", codigoPais);
            return Currency.getInstance(locale).getSymbol(locale);
        } catch (RuntimeException e) {
            return "";
        }
    }

    public int getIdPais() {
        return idPais;
    }

    public String getPais() {
        return pais;
    }

    public List<Ciudad> getC() {
        return c;
    }
}
