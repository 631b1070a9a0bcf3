package com.solnevel.ktxcore.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps one object of each class (e.g. the request in progress) in the app's preferences, so that
 * it survives the process and the request can be resumed.
 */
public class CacheManager {

    private static final String PREFERENCIAS = "cache_ktaxi";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public CacheManager(Context context) {
        preferences = context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE);
    }

    /** Replaces the stored object of the same class. */
    public void save(Object objeto) {
        preferences.edit().putString(objeto.getClass().getName(), gson.toJson(objeto)).commit();
    }

    /** The stored object of this class, or null. */
    public <T> T get(Class<T> clase) {
        String json = preferences.getString(clase.getName(), null);
        return json == null ? null : gson.fromJson(json, clase);
    }

    public void clear() {
        preferences.edit().clear().commit();
    }
}
