/*
 * Stand-in for the Facebook SDK (a sign-in service that can't be had here): a request to the Graph
 * API. The "me" request answers from the profile the user typed when signing in.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers on the main thread with the asked "fields" (default "id") that the profile holds;
 * a field left blank at sign-in is missing from the answer. Without a token the object is null.
 */
public class GraphRequest {

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject object = accessToken == null ? null : leerPerfil();
            callback.onCompleted(object, new GraphResponse());
        });
    }

    private JSONObject leerPerfil() {
        JSONObject object = new JSONObject();
        for (String campo : parameters.getString("fields", "id").split(",")) {
            String valor = accessToken.perfil.getString(campo.trim());
            if (valor != null && !valor.isEmpty()) {
                try {
                    object.put(campo.trim(), valor);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return object;
    }
}
