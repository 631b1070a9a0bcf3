/*
 * Stand-in for Google Play services (common): an API that a client is built with.
 */
package com.google.android.gms.common.api;

/**
 * Names an API for GoogleApiClient.Builder.addApi; the stand-in serves location only.
 */
public final class Api {
}
