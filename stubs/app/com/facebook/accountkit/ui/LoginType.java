/*
 * Stand-in for Facebook Account Kit (a sign-in service, discontinued): what is verified.
 */
package com.facebook.accountkit.ui;

/**
 * A phone number or an e-mail address.
 */
public enum LoginType {
    PHONE,
    EMAIL
}
