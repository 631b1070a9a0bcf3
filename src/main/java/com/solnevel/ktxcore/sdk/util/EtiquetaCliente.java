package com.solnevel.ktxcore.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.gson.Gson;
import com.solnevel.ktxcore.data.models.Configuracion;
import com.solnevel.ktxcore.data.models.DatosNotificacion;

/**
 * The client's labels kept in the app's preferences: the splash image (Base64), the setting
 * that asks for the ride's cost to be registered when a ride ends, and the last advertising
 * notification and banner.
 */
public class EtiquetaCliente {

    private static final String PREFERENCIAS = "etiquetas_cliente";
    private static final String IMAGEN_SPLASH = "imagenSplash";
    private static final String REGISTRO_COSTO = "registroCosto";
    private static final String NOTIFICACION_PUBLICIDAD = "notificacionPublicidad";
    private static final String BANNER_PUBLICIDAD = "bannerPublicidad";

    private final SharedPreferences preferences;

    public EtiquetaCliente(Context context) {
        preferences = context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE);
    }

    /** The client's splash image, or null when there is none. */
    public Bitmap obtenerImagenSplash() {
        String base64 = preferences.getString(IMAGEN_SPLASH, null);
        if (base64 == null) {
            return null;
        }
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** The cost registration setting, or null when there is none. */
    public Configuracion.DatoConfiguracion obtenerEtiquetaRegistroCosto() {
        String json = preferences.getString(REGISTRO_COSTO, null);
        return json == null ? null : new Gson().fromJson(json, Configuracion.DatoConfiguracion.class);
    }

    public void guardarEtiquetaRegistroCosto(Configuracion.DatoConfiguracion etiqueta) {
        preferences.edit().putString(REGISTRO_COSTO, new Gson().toJson(etiqueta)).apply();
    }

    public void eliminarEtiquetaRegistroCosto() {
        preferences.edit().remove(REGISTRO_COSTO).apply();
    }

    public void guardarNotificacionPublicidad(DatosNotificacion notificacion) {
        preferences.edit().putString(NOTIFICACION_PUBLICIDAD, new Gson().toJson(notificacion)).apply();
    }

    public void guardarBarnerPublicidad(DatosNotificacion banner) {
        preferences.edit().putString(BANNER_PUBLICIDAD, new Gson().toJson(banner)).apply();
    }

    /** The last advertising banner, or null when there is none. */
    public DatosNotificacion getBarnerPublicidad() {
        String json = preferences.getString(BANNER_PUBLICIDAD, null);
        return json == null ? null : new Gson().fromJson(json, DatosNotificacion.class);
    }
}
