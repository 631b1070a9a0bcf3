/*
 * Stand-in for the Facebook SDK (a sign-in service that can't be had here): an error of the SDK.
 */
package com.facebook;

/**
 * An error reported to a FacebookCallback.
 */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
