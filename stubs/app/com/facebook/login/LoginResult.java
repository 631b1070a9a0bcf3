/*
 * Stand-in for the Facebook SDK (a sign-in service that can't be had here): a successful sign-in.
 */
package com.facebook.login;

import com.facebook.AccessToken;

/**
 * Holds the token issued at the sign-in.
 */
public class LoginResult {

    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
