/*
 * Stand-in for Google Play services (common): the status of a call, with an optional way for the
 * user to resolve it.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

/**
 * A status code and, when the user can fix the cause, the screen that lets them do it.
 */
public class Status {

    private final int statusCode;
    private final Intent resolucion;

    public Status(int statusCode, Intent resolucion) {
        this.statusCode = statusCode;
        this.resolucion = resolucion;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Opens the resolution screen for a result with the given request code; does nothing when
     * there is none.
     */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (resolucion != null) {
            activity.startActivityForResult(resolucion, requestCode);
        }
    }
}
