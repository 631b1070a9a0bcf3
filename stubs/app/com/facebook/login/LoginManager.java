/*
 * Stand-in for the Facebook SDK (a sign-in service that can't be had here): starts and ends
 * sign-ins.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Signs in through the stand-in's screen (FacebookActivity); the profile typed there becomes the
 * current token's. Signing out drops the current token.
 */
public class LoginManager {

    public static final int REQUEST_CODE = 0xFACE;
    private static final LoginManager INSTANCIA = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCIA;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(activity, FacebookActivity.class);
        intent.putStringArrayListExtra(FacebookActivity.EXTRA_PERMISOS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * The sign-in screen's result, forwarded through the CallbackManager, goes to the callback.
     */
    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(FacebookActivity.EXTRA_PERFIL)) {
                AccessToken accessToken = new AccessToken(data.getBundleExtra(FacebookActivity.EXTRA_PERFIL));
                AccessToken.setCurrentAccessToken(accessToken);
                callback.onSuccess(new LoginResult(accessToken));
            } else {
                callback.onCancel();
            }
        });
    }
}
