/*
 * Stand-in for the Facebook SDK (a sign-in service that can't be had here): its set-up.
 */
package com.facebook;

import android.content.Context;

/**
 * Nothing to set up: the stand-in signs in through its own screen (FacebookActivity).
 */
public final class FacebookSdk {

    public static void sdkInitialize(Context context) {
    }
}
