/*
 * Stand-in for Google Play services (common): the availability check.
 */
package com.google.android.gms.common;

import android.content.Context;

/**
 * Availability check: the stand-in services are always there.
 */
public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCIA = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCIA;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
