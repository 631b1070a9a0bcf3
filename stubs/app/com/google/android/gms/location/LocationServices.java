/*
 * Stand-in for Google Play services (location): the entry points of the location API.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

/**
 * The location API, its fused updates and its settings check.
 */
public final class LocationServices {

    public static final Api API = new Api();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
    public static final SettingsApi SettingsApi = new SettingsApi();
}
