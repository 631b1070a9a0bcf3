package com.solnevel.ktxcore.sdk.util;

import android.content.Context;
import android.provider.Settings;

import com.google.gson.Gson;
import com.solnevel.ktxcore.data.models.SolicitudServicio;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device's id, which the server calls imei, and the request as the server receives it.
 */
public class Util {

    public String getIdDispositivo(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The request's fields under their own names, plus the device's imei. */
    public JSONObject solicitudToJson(SolicitudServicio solicitud, Context context) {
        try {
            JSONObject json = new JSONObject(new Gson().toJson(solicitud));
            json.put("imei", getIdDispositivo(context));
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
