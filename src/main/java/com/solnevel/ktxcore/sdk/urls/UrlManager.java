package com.solnevel.ktxcore.sdk.urls;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.solnevel.ktxcore.sdk.Constantes;

/**
 * Keeps the UrlConfig in the app's preferences; without a stored one, load gives the defaults.
 * The server address loaded or saved is also the SDK's Constantes.urlServer, which the requests
 * made without a Context use.
 */
public class UrlManager {

    private static final String PREFERENCIAS = "url_config";
    private static final String CLAVE = "config";

    private final SharedPreferences preferences;

    public UrlManager(Context context) {
        preferences = context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE);
    }

    public UrlConfig load() {
        String json = preferences.getString(CLAVE, null);
        UrlConfig urlConfig = json == null ? new UrlConfig() : new Gson().fromJson(json, UrlConfig.class);
        Constantes.urlServer = urlConfig.getUrlServer();
        return urlConfig;
    }

    public void save(UrlConfig urlConfig) {
        preferences.edit().putString(CLAVE, new Gson().toJson(urlConfig)).commit();
        Constantes.urlServer = urlConfig.getUrlServer();
    }
}
