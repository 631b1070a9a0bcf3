/*
 * Stand-in for Google Play services (location): status codes of a location settings check.
 */
package com.google.android.gms.location;

/**
 * Location settings are satisfied, or the user has to change them.
 */
public final class LocationSettingsStatusCodes {

    public static final int SUCCESS = 0;
    public static final int RESOLUTION_REQUIRED = 6;
}
