/*
 * Stand-in for Facebook Account Kit (a sign-in service, discontinued): how the verification
 * screen starts.
 */
package com.facebook.accountkit.ui;

import com.facebook.accountkit.PhoneNumber;

import java.io.Serializable;

/**
 * What to verify, the values the screen starts with and its theme.
 */
public final class AccountKitConfiguration implements Serializable {

    /**
     * Carries the builder's settings into the serializable extra the verification screen reads;
     * the builder ignores its response type argument, which in Account Kit chooses between an
     * access token and an authorization code.
     */
    final LoginType loginType;
    final PhoneNumber initialPhoneNumber;
    final String initialEmail;
    final ThemeUIManager uiManager;

    private AccountKitConfiguration(AccountKitConfigurationBuilder builder) {
        loginType = builder.loginType;
        initialPhoneNumber = builder.initialPhoneNumber;
        initialEmail = builder.initialEmail;
        uiManager = builder.uiManager;
    }

    /**
     * Only the token response type exists here.
     */
    public static class AccountKitConfigurationBuilder {

        private final LoginType loginType;
        private PhoneNumber initialPhoneNumber;
        private String initialEmail;
        private ThemeUIManager uiManager;

        public AccountKitConfigurationBuilder(LoginType loginType, AccountKitActivity.ResponseType responseType) {
            this.loginType = loginType;
        }

        public AccountKitConfigurationBuilder setInitialPhoneNumber(PhoneNumber phoneNumber) {
            initialPhoneNumber = phoneNumber;
            return this;
        }

        public AccountKitConfigurationBuilder setInitialEmail(String email) {
            initialEmail = email;
            return this;
        }

        public AccountKitConfigurationBuilder setUIManager(ThemeUIManager uiManager) {
            this.uiManager = uiManager;
            return this;
        }

        public AccountKitConfiguration build() {
            return new AccountKitConfiguration(this);
        }
    }
}
