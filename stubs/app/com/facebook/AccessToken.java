/*
 * Stand-in for the Facebook SDK (a sign-in service that can't be had here): the token of a
 * signed-in user.
 */
package com.facebook;

import android.os.Bundle;

/**
 * Issued at each sign-in; it carries the profile the user typed on the stand-in's sign-in screen,
 * which the Graph requests made with it answer from.
 */
public final class AccessToken {

    private static AccessToken actual;

    final Bundle perfil;

    public AccessToken(Bundle perfil) {
        this.perfil = new Bundle(perfil);
    }

    public static AccessToken getCurrentAccessToken() {
        return actual;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        actual = accessToken;
    }
}
