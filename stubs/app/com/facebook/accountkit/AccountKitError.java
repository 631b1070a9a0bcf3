/*
 * Stand-in for Facebook Account Kit (a sign-in service, discontinued): an error of a call.
 */
package com.facebook.accountkit;

/**
 * Why a call failed.
 */
public final class AccountKitError {

    private final String message;

    AccountKitError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
