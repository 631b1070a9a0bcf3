/*
 * Stand-in for Facebook Account Kit (a sign-in service, discontinued): the look of the
 * verification screen.
 */
package com.facebook.accountkit.ui;

import java.io.Serializable;

/**
 * The theme the verification screen is shown in.
 */
public class ThemeUIManager implements Serializable {

    final int themeId;

    public ThemeUIManager(int themeId) {
        this.themeId = themeId;
    }
}
