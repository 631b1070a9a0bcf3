package com.solnevel.ktxcore.sdk.util;

import java.util.Locale;

/**
 * Distances between points and money amounts as the screens show them.
 */
public class Utilidades {

    private static final double RADIO_TIERRA_KM = 6371;

    /** The great-circle distance in km between two points given in degrees. */
    public double calculationByDistance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return RADIO_TIERRA_KM * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The amount with two decimals and a point, e.g. "1.50". */
    public static String dosDecimales(double valor) {
        return String.format(Locale.US, "%.2f", valor);
    }
}
