/*
 * Each getter queries the Android system again on every call, and the Context is the only state
 * kept. toJson gathers the readings into one JSONObject under the server's key names. A reading
 * that cannot be taken gives -1, "" or 0 instead of an exception, so a missing system service
 * never stops a request from being built.
 */
package com.solnevel.ktxcore.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the server is told about the device with each registration, request and contact: app and
 * system version, make and model, battery, carrier, network and GPS state.
 */
public class Metadata {

    private final Context context;

    public Metadata(Context context) {
        this.context = context;
    }

    public String getVersionApp() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getVersionSO() {
        return Build.VERSION.RELEASE;
    }

    public String getMarcaDispositivo() {
        return Build.MANUFACTURER;
    }

    public String getModeloDispositivo() {
        return Build.MODEL;
    }

    public int getNivelBateria() {
        // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast only returns
        // its last Intent and registers nothing, so nothing has to be unregistered.
        Intent bateria = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (bateria == null) {
            return -1;
        }
        int nivel = bateria.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int escala = bateria.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // The result is a whole percentage: level 45 of scale 100 gives 45, and 3 of 4 gives 75.
        // Integer division truncates, so 2 of 3 gives 66. A missing level or a scale of zero or
        // less gives -1 instead of a division by zero.
        return nivel < 0 || escala <= 0 ? -1 : nivel * 100 / escala;
    }

    public String getProveedorRed() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    /** 1 when the device has a connected network, else 0. */
    public int getConeccionActiva() {
        NetworkInfo info = redActiva();
        return info != null && info.isConnected() ? 1 : 0;
    }

    public int getTipoRed() {
        NetworkInfo info = redActiva();
        return info == null ? -1 : info.getType();
    }

    public String getNombreTipoRed() {
        NetworkInfo info = redActiva();
        return info == null ? "" : info.getTypeName();
    }

    /** 1 when the GPS provider is on, else 0. */
    public int getIsGps() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ? 1 : 0;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("versionKtaxi", getVersionApp());
            json.put("versionSo", getVersionSO());
            json.put("marca", getMarcaDispositivo());
            json.put("modelo", getModeloDispositivo());
            json.put("nivelBateria", getNivelBateria());
            json.put("operadora", getProveedorRed());
            // tipoConexion carries the connected flag, 1 or 0, and not a network type. The type
            // travels by name under tipoRed.
            json.put("tipoConexion", getConeccionActiva());
            json.put("tipoRed", getNombreTipoRed());
            json.put("usandoGps", getIsGps());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Shared by the three network getters, so each asks for the active network again. It is null
     * when no network is active or the service is unavailable, and the callers turn that into 0,
     * -1 or "".
     */
    private NetworkInfo redActiva() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
