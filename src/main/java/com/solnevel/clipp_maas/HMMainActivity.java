/*
 * Bridges the Flutter UI to native taxi and parking modules over one method channel. Dart calls
 * "openApp" with a module name and a "dataKtaxi" payload, and the handler parses the payload into
 * a JSONObject and passes both to abrirAppExtra. For "taxi", abrirAppExtra stores the user through
 * SesionManager and launches Splash with trip extras; for "parqueo", it writes login data into
 * shared preferences. A payload that is not valid JSON becomes a channel error, and any other
 * method name is answered as not implemented. The activity also supplies SplashActivity as its
 * splash screen.
 */
package com.solnevel.clipp_maas;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.solnevel.clipp_maas.custom_splash.SplashActivity;
import com.solnevel.ktxcore.data.models.Costo;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.Distancia;
import com.solnevel.ktxcore.data.models.ResponseCalcularValor;
import com.solnevel.ktxcore.data.models.Ruta;
import com.solnevel.ktxcore.data.models.TiempoEstimado;
import com.solnevel.ktxcore.modulos.intro.Splash;
import com.solnevel.ktxcore.sdk.util.SesionManager;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.android.SplashScreen;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class HMMainActivity extends FlutterActivity {

    /**
     * Must match the channel name used on the Dart side character for character, or calls never
     * arrive here.
     */
    private static final String CHANNEL = "channel.flutter.io/clipp-app";

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        // Overriding configureFlutterEngine without calling super skips the default plugin
        // registration, so it is done explicitly here.
        GeneratedPluginRegistrant.registerWith(flutterEngine);

        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), CHANNEL).setMethodCallHandler(
                new MethodChannel.MethodCallHandler() {

                    @Override
                    public void onMethodCall(MethodCall call, MethodChannel.Result result) {

                        if (call.method.equals("openApp")) {
                            System.out.println(">>>>>>>>>>>>>>>>>> name "+ call.argument("name"));
                            try {
                                // The payload is turned into text and parsed again. Text that is
                                // not a JSON object throws JSONException, which is reported below.
                                JSONObject jsonObject = new JSONObject(call.argument("dataKtaxi").toString());
                                // The reply is false when the trip or parking data cannot be
                                // read, and true otherwise.
                                result.success(abrirAppExtra(call.<String>argument("name"),jsonObject));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // The error code "dataKtaxi" tells the Dart caller which argument
                                // could not be parsed.
                                result.error("dataKtaxi", e.getMessage(), null);
                            }
                        } else {
                            result.notImplemented();
                        }
                    }
                }
        );
    }

    @Nullable
    @Override
    public SplashScreen provideSplashScreen() {
        // Flutter shows the view from this SplashScreen while the engine starts.
        return new SplashActivity();
    }


    /**
     * "taxi" saves the user and opens Splash, and "parqueo" only writes preferences. "bus" and
     * unknown types do nothing. Every type returns true unless its trip or parking data cannot be read.
     */
    private boolean abrirAppExtra(String type,JSONObject jsonObjectDatosKtaxi){
        if(type.equals("taxi")){
            DatosCliente.Usuario usuario = new DatosCliente.Usuario();
            // A JSONException here is only logged. Fields set before the failing key stay on the
            // Usuario, saveUser is skipped, and Splash still opens.
            try {
                JSONObject data = jsonObjectDatosKtaxi.getJSONObject("usuario");
                usuario.setNombres(data.getString("nombres"));
                usuario.setApellidos(data.getString("apellidos"));
                usuario.setId(data.getInt("id"));
                usuario.setCelular(data.getString("celular"));
                usuario.setCedula(data.getString("cedula"));
                usuario.setCorreo(data.getString("correo"));
                usuario.setCodigoPais(data.getString("codigoPais"));
                usuario.setdE(data.getInt("dE"));
                usuario.setImage(data.getString("image"));
                usuario.setPin(data.getString("pin"));
                usuario.setIdFacebook(data.getString("idFacebook"));

                SesionManager sesionManager = new SesionManager(getApplicationContext());
                sesionManager.saveUser(usuario);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            Intent i = new Intent(this, Splash.class);

            try {
                // The flag picks which extras go out. A missing key gives -1, so only the flag is
                // sent; 0 sends a map position and zoom; any other value sends a precomputed fare
                // response plus the origin.
                int isOrigenDestino = jsonObjectDatosKtaxi.has("isOrigenDestino") ? jsonObjectDatosKtaxi.getInt("isOrigenDestino") : -1;
                i.putExtra("isOrigenDestino", isOrigenDestino);
                if (isOrigenDestino == 0){
                    i.putExtra("ltPosicion", jsonObjectDatosKtaxi.getDouble("ltPosicion"));
                    i.putExtra("lgPosicion", jsonObjectDatosKtaxi.getDouble("lgPosicion"));
                    i.putExtra("zoom", jsonObjectDatosKtaxi.getDouble("zoom"));
                }else if (isOrigenDestino != -1){
                    ResponseCalcularValor responseCalcularValor = new ResponseCalcularValor();
                    Costo costo;
                    TiempoEstimado tiempoEstimado;
                    Distancia distancia;
                    Ruta[] ruta;

                    Gson gson = new Gson();
                    // Reparsing through toString accepts "dataCalculoValor" either as a nested
                    // object or as a JSON string holding that object.
                    JSONObject data = new JSONObject(jsonObjectDatosKtaxi.get("dataCalculoValor").toString());

                    costo = gson.fromJson(data.get("costo").toString(), Costo.class);
                    tiempoEstimado = gson.fromJson(data.get("tiempoEstimado").toString(), TiempoEstimado.class);
                    distancia = gson.fromJson(data.get("distancia").toString(), Distancia.class);
                    // Routes come as an array under key "r" and are copied into an ArrayList below
                    // because setR takes a list.
                    ruta = gson.fromJson(data.get("r").toString(), Ruta[].class);

                    responseCalcularValor.setCosto(costo);
                    responseCalcularValor.setTiempoEstimado(tiempoEstimado);
                    responseCalcularValor.setDistancia(distancia);
                    ArrayList<Ruta> rutas = new ArrayList<Ruta>(Arrays.asList(ruta));
                    responseCalcularValor.setR(rutas);
                    responseCalcularValor.setCallePrincipalDestino(data.getString("callePrincipalDestino"));
                    responseCalcularValor.setCalleSecundariaDestino(data.getString("calleSecundariaDestino"));
                    responseCalcularValor.setLatitudDestino(data.getDouble("latitudDestino"));
                    responseCalcularValor.setLongitudDestino(data.getDouble("longitudDestino"));

                    // The payload keys end in the letter O ("ltO", "lgO"), but the extras end in
                    // the digit zero ("lt0", "lg0"), so Splash must read the zero forms.
                    i.putExtra("lt0", data.getDouble("ltO"));
                    i.putExtra("lg0", data.getDouble("lgO"));

                    i.putExtra("callePrincipal", data.getString("callePrincipal"));
                    i.putExtra("calleSecundaria", data.getString("calleSecundaria"));

                    i.putExtra("response", responseCalcularValor);

                }
            }catch (JSONException e){
                // On a parse failure, Splash is not opened and false is returned.
                e.printStackTrace();
                return false;
            }
            // Reached only when every trip field above was read.
            startActivity(i);
        }else if(type.equals("parqueo")){
            try {
                // Parking data is read from flat top-level keys, unlike the nested "usuario"
                // object in the taxi branch. The password and token are stored blank.
                SharedPreferences datosUsuario = getApplicationContext().getSharedPreferences("datosUsuario", MODE_PRIVATE);
                SharedPreferences.Editor edit = datosUsuario.edit();
                edit.putString("usuario", jsonObjectDatosKtaxi.getString("usuario"));
                edit.putString("clave", "");
                edit.putString("nombre", jsonObjectDatosKtaxi.getString("nombres"));
                edit.putString("apellido", jsonObjectDatosKtaxi.getString("apellidos"));
                edit.putString("celular", jsonObjectDatosKtaxi.getString("celular"));
                edit.putString("correo", jsonObjectDatosKtaxi.getString("correo"));
                edit.putInt("idUsuario", jsonObjectDatosKtaxi.getInt("id"));
                edit.putString("cedula", jsonObjectDatosKtaxi.getString("cedula"));
                edit.putString("token","");
                edit.apply();

                // Both editors apply only after every key has been read, so a missing key returns
                // false with neither preference file changed. Otherwise login = 1 is written as
                // well.
                SharedPreferences banderaInicio = getApplicationContext().getSharedPreferences("banderaInicio", getApplicationContext().MODE_PRIVATE);
                edit = banderaInicio.edit();
                edit.putInt("login", 1);
                edit.apply();
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }else if(type.equals("bus")){

        }

        // Returned after a taxi launch, after the parking writes, and for "bus" or any unknown
        // type.
        return true;
    }

}
