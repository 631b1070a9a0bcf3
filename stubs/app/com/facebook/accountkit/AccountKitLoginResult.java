/*
 * Stand-in for Facebook Account Kit (a sign-in service, discontinued): the outcome of a
 * verification.
 */
package com.facebook.accountkit;

/**
 * The token of the verified account, or none when the user cancelled.
 */
public final class AccountKitLoginResult {

    private final AccessToken accessToken;

    AccountKitLoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public boolean wasCancelled() {
        return accessToken == null;
    }

    /**
     * The stand-in's tokens do not expire, so there is nothing to refresh.
     */
    public long getTokenRefreshIntervalInSeconds() {
        return 0;
    }
}
