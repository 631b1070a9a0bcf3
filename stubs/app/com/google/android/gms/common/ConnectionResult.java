/*
 * Stand-in for Google Play services (common): the outcome of a connection or availability check.
 * The Play services app does not run here; the stand-in is always available.
 */
package com.google.android.gms.common;

/**
 * Result codes of the availability checks; only success occurs here.
 */
public final class ConnectionResult {

    public static final int SUCCESS = 0;
}
