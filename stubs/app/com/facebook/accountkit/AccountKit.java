/*
 * Stand-in for Facebook Account Kit (a sign-in service, discontinued): reads the verification
 * screen's result and keeps the verified account. The phone number or e-mail it returns is what
 * the user typed on the stand-in's screen (ui.AccountKitActivity).
 */
package com.facebook.accountkit;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.accountkit.ui.AccountKitActivity;

/**
 * The last verification's account is the current account.
 */
public final class AccountKit {

    private static AccessToken actual;

    /**
     * Null when the intent is not the verification screen's result.
     */
    public static AccountKitLoginResult loginResultWithIntent(Intent data) {
        if (data == null) {
            return null;
        }
        if (data.getBooleanExtra(AccountKitActivity.EXTRA_CANCELADO, false)) {
            return new AccountKitLoginResult(null);
        }
        PhoneNumber telefono = (PhoneNumber) data.getSerializableExtra(AccountKitActivity.EXTRA_TELEFONO);
        String correo = data.getStringExtra(AccountKitActivity.EXTRA_CORREO);
        if (telefono == null && correo == null) {
            return null;
        }
        actual = new AccessToken(new Account(telefono, correo));
        return new AccountKitLoginResult(actual);
    }

    public static void getCurrentAccount(final AccountKitCallback<Account> callback) {
        final AccessToken accessToken = actual;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (accessToken == null) {
                callback.onError(new AccountKitError("No hay una cuenta verificada"));
            } else {
                callback.onSuccess(accessToken.getAccount());
            }
        });
    }
}
