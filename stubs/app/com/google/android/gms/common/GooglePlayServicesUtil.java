/*
 * Stand-in for Google Play services (common): the old availability check.
 */
package com.google.android.gms.common;

import android.content.Context;

/**
 * Availability check: the stand-in services are always there.
 */
public final class GooglePlayServicesUtil {

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
