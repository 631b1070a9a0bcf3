/*
 * Stand-in for Facebook Account Kit (a sign-in service, discontinued): the token of a verified
 * account.
 */
package com.facebook.accountkit;

/**
 * Issued at each verification, for the account verified.
 */
public final class AccessToken {

    private final Account account;

    AccessToken(Account account) {
        this.account = account;
    }

    Account getAccount() {
        return account;
    }
}
