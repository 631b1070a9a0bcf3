package com.solnevel.ktxcore.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.Position;
import com.solnevel.ktxcore.sdk.Preferencia;
import com.solnevel.ktxcore.sdk.urls.ConfiguracionApp;

/**
 * The session kept in the app's preferences: the signed-in user, the user's Preferencia, the
 * app's ConfiguracionApp, the last map position and the country and city chosen for the taxi-safe
 * lookup.
 */
public class SesionManager {

    private static final String PREFERENCIAS = "sesion_ktaxi";
    private static final String USUARIO = "usuario";
    private static final String PREFERENCIA = "preferencia";
    private static final String CONFIGURACION = "configuracionApp";
    private static final String ULTIMA_POSICION = "ultimaPosicion";
    private static final String PAIS = "pais";
    private static final String CIUDAD = "ciudad";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public SesionManager(Context context) {
        preferences = context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE);
    }

    /** The signed-in user, or null when nobody is signed in. */
    public DatosCliente.Usuario getUser() {
        return leer(USUARIO, DatosCliente.Usuario.class);
    }

    public void saveUser(DatosCliente.Usuario usuario) {
        guardar(USUARIO, usuario);
    }

    /** The stored preferences, or the defaults when none were saved. */
    public Preferencia getPreferencia() {
        Preferencia preferencia = leer(PREFERENCIA, Preferencia.class);
        return preferencia == null ? new Preferencia() : preferencia;
    }

    public void savePreferencia(Preferencia preferencia) {
        guardar(PREFERENCIA, preferencia);
    }

    /** The stored configuration, or the defaults when none was saved. */
    public ConfiguracionApp getConfiguracionApp() {
        ConfiguracionApp configuracion = leer(CONFIGURACION, ConfiguracionApp.class);
        return configuracion == null ? new ConfiguracionApp() : configuracion;
    }

    public void saveConfig(ConfiguracionApp configuracionApp) {
        guardar(CONFIGURACION, configuracionApp);
    }

    /** The last position of the map, or null. */
    public Position getLastPostion() {
        return leer(ULTIMA_POSICION, Position.class);
    }

    public void saveLastPostion(Position position) {
        guardar(ULTIMA_POSICION, position);
    }

    /** The chosen country's id, -1 when none. */
    public int getPais() {
        return preferences.getInt(PAIS, -1);
    }

    public void savePais(int idPais) {
        preferences.edit().putInt(PAIS, idPais).apply();
    }

    /** The chosen city's id, -1 when none. */
    public int getCiudad() {
        return preferences.getInt(CIUDAD, -1);
    }

    public void saveCiudad(int idCiudad) {
        preferences.edit().putInt(CIUDAD, idCiudad).apply();
    }

    /** Ends the session: the user, and the country and city chosen, are forgotten. */
    public void clear() {
        preferences.edit().remove(USUARIO).remove(PAIS).remove(CIUDAD).apply();
    }

    private <T> T leer(String clave, Class<T> clase) {
        String json = preferences.getString(clave, null);
        return json == null ? null : gson.fromJson(json, clase);
    }

    private void guardar(String clave, Object valor) {
        preferences.edit().putString(clave, gson.toJson(valor)).apply();
    }
}
