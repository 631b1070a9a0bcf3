/*
 * Stand-in for Facebook Account Kit (a sign-in service, discontinued): the outcome of a call.
 */
package com.facebook.accountkit;

/**
 * Told on the main thread of the result or the error.
 */
public interface AccountKitCallback<RESULT> {

    void onSuccess(RESULT result);

    void onError(AccountKitError error);
}
