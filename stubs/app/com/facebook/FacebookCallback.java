/*
 * Stand-in for the Facebook SDK (a sign-in service that can't be had here): the outcome of a
 * sign-in.
 */
package com.facebook;

/**
 * Told on the main thread whether the sign-in succeeded, was cancelled or failed.
 */
public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
