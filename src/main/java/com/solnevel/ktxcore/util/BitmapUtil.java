package com.solnevel.ktxcore.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Keeps downloaded images in the app's preferences as Base64 PNG text under the image's name, so
 * that they show at once the next time, before the download ends.
 */
public class BitmapUtil {

    private static final String PREFERENCIAS = "imagenes_base64";

    private final SharedPreferences preferences;

    public BitmapUtil(Context context) {
        preferences = context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE);
    }

    public void encodeTobase64(Bitmap imagen, String nombre) {
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
        preferences.edit().putString(nombre, Base64.encodeToString(salida.toByteArray(), Base64.DEFAULT)).apply();
    }

    /**
     * The image kept under the name, or null when there is none.
     */
    public Bitmap decodeBase64(String nombre) {
        String texto = preferences.getString(nombre, null);
        if (texto == null) {
            return null;
        }
        byte[] bytes = Base64.decode(texto, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
