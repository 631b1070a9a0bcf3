/*
 * Stand-in for Facebook Account Kit (a sign-in service, discontinued): a verified account.
 */
package com.facebook.accountkit;

/**
 * The phone number or the e-mail address that was verified; the other is null.
 */
public final class Account {

    private final PhoneNumber phoneNumber;
    private final String email;

    Account(PhoneNumber phoneNumber, String email) {
        this.phoneNumber = phoneNumber;
        this.email = email;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }
}
