/*
 * Stand-in for Facebook Account Kit (a sign-in service, discontinued): a phone number.
 */
package com.facebook.accountkit;

import java.io.Serializable;

/**
 * A country code and a national number.
 */
public final class PhoneNumber implements Serializable {

    private final String countryCode;
    private final String phoneNumber;

    public PhoneNumber(String countryCode, String phoneNumber) {
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
