/*
 * Runs the taximeter screen: it picks a city tariff, starts and stops TaximetroService, and shows
 * the fare data that the service broadcasts. onCreate fills the city spinner, first switching to
 * the Colombian list if the user's country code is "CO". It then reselects the saved city, which
 * stores that city's tariff in the "datosTaximetro" preferences. The start button goes through the
 * location permission check to centrarUbicacionGps. That method starts or stops the service when
 * GPS is on, and otherwise asks the user to turn GPS on. While the screen is resumed,
 * TaximetroReceiver copies each broadcast into the views and keeps the totals that
 * notificacionFinal shows when the trip ends.
 */
package com.solnevel.ktxcore.modulos.taximetro;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.R2;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.Pais;
import com.solnevel.ktxcore.data.models.TarifaTaximetro;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.sdk.util.SesionManager;

import java.util.List;

public class TaximetroActivity extends BaseActivity implements ResultCallback<LocationSettingsResult>, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Request code handed to startResolutionForResult when the system dialog for turning on
     * location is shown.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1;
    @BindView(R2.id.tvTaximetro)
    TextView tvTaximetro;
    @BindView(R2.id.tvVa)
    TextView tvVa;
    @BindView(R2.id.tvHoraInicio)
    TextView tvHoraInicio;
    @BindView(R2.id.tvHoraFin)
    TextView tvHoraFin;
    @BindView(R2.id.tvDistReco)
    TextView tvDistReco;
    @BindView(R2.id.txtVelocidad)
    TextView txtVelocidad;
    @BindView(R2.id.chInicio)
    TextView chInicio;
    @BindView(R2.id.tvTarifaArra)
    TextView tvTarifaArra;
    @BindView(R2.id.tvValorDis)
    TextView tvValorDis;
    @BindView(R2.id.tvEtiqDistancia)
    TextView tvEtiqDistancia;
    @BindView(R2.id.txtTiemEspera)
    TextView txtTiemEspera;
    @BindView(R2.id.tvValorTiempo)
    TextView tvValorTiempo;
    @BindView(R2.id.tvEtiqTiempo)
    TextView tvEtiqTiempo;
    @BindView(R2.id.btnIniciarTaximetro)
    Button btnIniciarTaximetro;
    @BindView(R2.id.activity_taximetro)
    RelativeLayout activityTaximetro;
    @BindView(R2.id.spCiudades)
    Spinner spCiudades;
    /**
     * A new receiver is created on each onResume and unregistered in onPause, so it is live only
     * while the screen is in the foreground.
     */
    private TaximetroReceiver taximetroReceiver;
    private LocationRequest mLocationRequest;
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    /**
     * Half the update interval, so 10000 / 2 = 5000 ms.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    private GoogleApiClient mGoogleApiClient;
    private LocationSettingsRequest mLocationSettingsRequest;
    /**
     * Assigned and read only inside prenderGPS.
     */
    private static LocationManager locManager;
    /**
     * Result of the last GPS check made in prenderGPS; centrarUbicacionGps branches on it.
     */
    private boolean validarGpsencendido = false;
    /**
     * Last totals taken from a service broadcast, kept for the summary dialog in
     * notificacionFinal; both stay 0 until a broadcast arrives.
     */
    private double totalCarrera;
    private double tarArranque;
    /**
     * City names for the spinner; each entry must match a case in the spinner listener's switch
     * and must keep the same order as listaTarifas.
     */
    private String[] datos = {"Loja", "Quito", "Ibarra", "Machala", "Santo Domingo", "Tulcán"};
    /**
     * Used in place of datos when the logged-in user's country code is "CO".
     */
    private String[] datosCo = {"Cali"};
    private List<TarifaTaximetro> listaTarifas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taximetro);
        ButterKnife.bind(this);
        // Must run before the tariffs and the adapter are built, because it may swap datos for the
        // Colombian list and both of them read datos.
        cargarCiudadesColombia();
        // The tariffs in the order of datos, so that the saved city's position is found.
        listaTarifas = new ConfiguracionTaximetro(getApplicationContext()).obtenerTarifas(datos);
        // Restores the running-trip state when the screen is reopened while the service is active,
        // so the next tap ends the trip instead of starting another.
        if (TaximetroService.serviceActived) {
            tvHoraInicio.setText(TaximetroService.obtenerHora());
            btnIniciarTaximetro.setText("FINALIZAR");
        }

        // Set before the adapter, so the setSelection call at the end of onCreate also reaches
        // this listener.
        spCiudades.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ConfiguracionTaximetro ct = new ConfiguracionTaximetro(getApplicationContext());
                // Dispatches on the selected city name to the matching ConfiguracionTaximetro
                // method; a name without a case loads nothing.
                switch (datos[position]) {
                    case "Loja":
                        ct.cargarTarifaLoja();
                        break;
                    case "Quito":
                        ct.cargarTarifaQuito();
                        break;
                    case "Ibarra":
                        ct.cargarTarifaIbarra();
                        break;
                    case "Machala":
                        ct.cargarTarifaMachala();
                        break;
                    case "Santo Domingo":
                        ct.cargarTarifaStoDomingo();
                        break;
                    case "Tulcán":
                        ct.cargarTarifaTulcan();
                        break;
                    case "Cali":
                        ct.cargarTarifaCali();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        if (datos != null && datos.length > 0) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_dropdown_item_dark, datos);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_dark);
            spCiudades.setAdapter(adapter);
            // Reads the city id saved by cargarTarifaTaximetro; if nothing has been saved, the
            // lookup uses id 0.
            SharedPreferences preferences = getSharedPreferences("datosTaximetro", Context.MODE_PRIVATE);
            int id = preferences.getInt("idCiudad", 0);
            // getIndexIdCiudad also stores the matching tariff as a side effect; an id that is not
            // found selects the first city and stores nothing.
            spCiudades.setSelection(getIndexIdCiudad(id));
        }

    }

    private void cargarCiudadesColombia() {
        SesionManager sesionManager = new SesionManager(getApplicationContext());
        if (sesionManager.getUser().getCodigoPais().equals("CO")) {
            datos = datosCo;
        }
    }

    /**
     * Searches listaTarifas in order for the tariff with this city id. On a match it saves that
     * tariff and returns its index, which is also the spinner position because listaTarifas
     * follows datos. For example, a match at index 2 selects "Ibarra" in the default list. Returns
     * 0 when the list is null or no entry matches.
     */
    private int getIndexIdCiudad(int id) {
        if (listaTarifas != null) {
            for (int i = 0; i < listaTarifas.size(); i++) {
                if (listaTarifas.get(i).getIdCiudad() == id) {
                    cargarTarifaTaximetro(listaTarifas.get(i));
                    return i;
                }
            }
        }
        return 0;
    }

    @OnClick({R2.id.btnIniciarTaximetro})
    public void onClick() {
        verificarPermisosGps();
    }

    @Override
    public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    status.startResolutionForResult(TaximetroActivity.this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Only reads whether the GPS provider is enabled and stores the answer in validarGpsencendido;
     * it changes no setting.
     */
    private void prenderGPS() {
        locManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
        validarGpsencendido = locManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    //Función para activar el gps,si no esta activo

    /**
     * Function to show settings alert dialog
     * On pressing Settings button will lauch Settings Options
     */
    private void showSettingsAlert() {
        AlertDialog.Builder alertDialog;

        // Uses the Material light alert theme from API 21 and the default theme below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            alertDialog = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            alertDialog = new AlertDialog.Builder(this);
        }


        // Setting Dialog Title
        alertDialog.setTitle("INFORMACIÓN");

        // Setting Dialog Message
        alertDialog.setMessage("Configuraciones de GPS\n Su GPS no está habilitado. ¿Desea ir al menú de configuración ahora?");
        alertDialog.setIcon(R.drawable.logo);

        // On pressing Settings button
        alertDialog.setPositiveButton("Configuraciones", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
                dialog.cancel();
            }
        });

        // on pressing cancel button
        alertDialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                validarGpsencendido = false;
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Shows the trip summary built from totalCarrera, tarArranque and the text currently in the
     * views. It is called before stopService, so it reflects the last broadcast that was received.
     */
    private void notificacionFinal() {
        AlertDialog.Builder alertDialog;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            alertDialog = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            alertDialog = new AlertDialog.Builder(this);
        }


        // Setting Dialog Title
        alertDialog.setTitle(String.format("Total de carrera: %.2f", totalCarrera));

        // Setting Dialog Message
        alertDialog.setMessage(String.format("\nCosto Arranque: %.2f", tarArranque) + "\nCosto por km recorrido: " + tvValorDis.getText() + "\nCosto Minuto de Espera: " + tvValorTiempo.getText() + "\nTiempo de Espera: " + txtTiemEspera.getText() + "\nTiempo total de su carrera: " + chInicio.getText() + "\nDistancia: " + tvDistReco.getText() + "\nIva 0%: 0" + String.format("\nTotal de carrera: %.2f", totalCarrera));
        alertDialog.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Resets every display field to its placeholder and sets the button back to
                // "INICIAR", the text centrarUbicacionGps requires before it starts the next trip.
                tvHoraInicio.setText("--:--");
                tvHoraFin.setText("--:--");
                tvDistReco.setText("0");
                txtVelocidad.setText("0,0");
                tvTarifaArra.setText("00,00");
                tvValorDis.setText("0");
                txtTiemEspera.setText("00:00:00");
                chInicio.setText("00:00:00");
                tvValorTiempo.setText("0,00");
                tvVa.setText("0,00");
                btnIniciarTaximetro.setText("INICIAR");
            }
        });
        alertDialog.setIcon(R.drawable.logo);
        alertDialog.create();
        // Not cancelable, so the Aceptar handler, and with it the reset, is the only way to close
        // the dialog.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Called from onResume; each call builds a new receiver, which onPause unregisters.
     */
    private void registerReceiverTaximetro() {
        taximetroReceiver = new TaximetroReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_DATOS_TAXIMETRO");
        // Not exported, so only broadcasts sent from this app reach the receiver.
        // androidx.core 1.6 (the newest whose resources link here) lacks ContextCompat.registerReceiver;
        // the platform's flag does the same from API 33, and a permission that only this app holds before it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(taximetroReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(taximetroReceiver, intentFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    private void buildLocationSettingsRequest() //builds the location settings request used to ask the user to turn on gps.
    {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        // Reads mLocationRequest, so createLocationRequest must run first; setAlwaysShow(true)
        // asks that the settings dialog always be shown when a change is needed.
        builder.addLocationRequest(mLocationRequest).setAlwaysShow(true);
        mLocationSettingsRequest = builder.build();
    }

    /**
     * Receives the "ACTION_DATOS_TAXIMETRO" broadcasts and writes their extras into the views on
     * the main thread.
     */
    public class TaximetroReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            SesionManager sesionManager = new SesionManager(getApplicationContext());
            DatosCliente.Usuario usuario = sesionManager.getUser();
            // Broadcasts with any other action are ignored.
            if (intent != null && intent.getAction().equals("ACTION_DATOS_TAXIMETRO")) {
                try {
                    txtTiemEspera.setText(intent.getStringExtra(TaximetroService.OUTPUT_TIEMPO_ESPERA));
                    tvValorTiempo.setText(intent.getStringExtra(TaximetroService.OUTPUT_VALOR_TIEMPO));
                    txtVelocidad.setText(intent.getStringExtra(TaximetroService.OUTPUT_VALOR_VELOCIDAD));
                    tvDistReco.setText(intent.getStringExtra(TaximetroService.OUTPUT_VALOR_DISTANCIA_RECORRIDA));
                    // Puts the currency for the user's country code in front of the amount.
                    tvVa.setText(Pais.getMonedaPais(usuario.getCodigoPais()) + intent.getStringExtra(TaximetroService.OUTPUT_VALOR_PRINCIPAL));
                    tvValorDis.setText(intent.getStringExtra(TaximetroService.OUTPUT_VALOR_DISTANCIA));
                    chInicio.setText(intent.getStringExtra(TaximetroService.OUTPUT_VALOR_CRONOMETRO));
                    tvHoraInicio.setText(intent.getStringExtra(TaximetroService.OUTPUT_HORA_INICIO));
                    tvTarifaArra.setText(intent.getStringExtra(TaximetroService.OUTPUT_TARIFA_ARRANQUE));
                    // A missing double extra reads as 0.
                    totalCarrera = intent.getDoubleExtra(TaximetroService.OUTPUT_TOTAL_CARRERA, 0);
                    tarArranque = intent.getDoubleExtra(TaximetroService.OUTPUT_TOTAL_ARRANQUE, 0);

                    double unidades;
                    // A positive "unidades" extra switches the screen to a count of units. The
                    // distance views are hidden, and the time row shows the units with one
                    // decimal, so 3.46 appears as "3.5", or "3,5" under a Spanish locale.
                    if ((unidades = intent.getDoubleExtra("unidades", 0)) > 0) {
                        tvEtiqDistancia.setVisibility(View.GONE);
                        tvValorDis.setVisibility(View.GONE);
                        tvEtiqTiempo.setText("Unidades: ");
                        tvValorTiempo.setText(String.format("%.1f", unidades));
                    }


                    // Each broadcast sets the end-trip state, keeping the button consistent while
                    // the service runs.
                    btnIniciarTaximetro.setText("FINALIZAR");
                } catch (NullPointerException e) {
                    Log.e(TaximetroActivity.class.getSimpleName(), "onReceive", e);
                }
            }
        }
    }

    /**
     * Builds the client once and reuses it; connect is called on every use, and onDestroy
     * disconnects the client.
     */
    private synchronized void buildGoogleApiClient() {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        }
        mGoogleApiClient.connect();
    }

    /**
     * Runs asynchronously and delivers its outcome to onResult on this activity. It needs
     * mGoogleApiClient and mLocationSettingsRequest, which centrarUbicacionGps sets up just
     * before.
     */
    private void checkLocationSettings() {
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, mLocationSettingsRequest);
        result.setResultCallback(this);
    }

    /**
     * Asks for high-accuracy updates every 10 s, and no faster than every 5 s; in this class the
     * request is used only to build the settings check.
     */
    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();

        // Sets the desired interval for active location updates. This interval is
        // inexact. You may not receive updates at all if no location sources are available, or
        // you may receive them slower than requested. You may also receive updates faster than
        // requested if other applications are requesting location at a faster interval.
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);

        // Sets the fastest rate for active location updates. This interval is exact, and your
        // application will never receive updates faster than this value.
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);

        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause; broadcasts sent while the screen is paused are
        // not received, and the views catch up on the next one.
        registerReceiverTaximetro();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(taximetroReceiver);
    }

    @Override
    protected void onDestroy() {
        // The client exists only if GPS was found off at some point, since only that path builds
        // it.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Stores a city's day and night tariffs as strings in "datosTaximetro", together with a
     * configured flag and the city id that onCreate reads back. apply writes the values
     * asynchronously.
     */
    public void cargarTarifaTaximetro(TarifaTaximetro tarifaTaximetro) {
        SharedPreferences preferences = getSharedPreferences("datosTaximetro", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("tarifaKmRecorridoDiurno", tarifaTaximetro.getKm_rerorrido_diurno() + "");
        editor.putString("tarifaMinEspDiurno", tarifaTaximetro.getMinuto_espera_diurno() + "");
        editor.putString("tarifaArraDiurno", tarifaTaximetro.getArranque_diurno() + "");
        editor.putString("tarifaCarMinDiurno", tarifaTaximetro.getCarrera_minima_diurno() + "");
        editor.putString("tarifaKmRecorridoNocturno", tarifaTaximetro.getKm_rerorrido_nocturno() + "");
        editor.putString("tarifaMinEspNocturno", tarifaTaximetro.getMinuto_espera_nocturno() + "");
        editor.putString("tarifaArraNocturno", tarifaTaximetro.getArranque_nocturno() + "");
        editor.putString("tarifaCarMinNocturno", tarifaTaximetro.getCarrera_minima_nocturno() + "");
        editor.putBoolean("taximetroConfigOk", true);
        editor.putInt("idCiudad", tarifaTaximetro.getIdCiudad());
        editor.apply();
    }

    private void verificarPermisosGps() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 must match the case handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            centrarUbicacionGps();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty result, as when the request is interrupted, or a denial leaves
                // everything unchanged.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    centrarUbicacionGps();
                }
                break;
        }
    }

    /**
     * Decides what a button tap does. With GPS on, it starts TaximetroService and locks the city
     * choice only if the button reads "INICIAR" and the service is not marked active. Any other
     * state ends the trip: it shows the summary, then stops the service. With GPS off, it prepares
     * the client and the location request and then asks the user to enable GPS.
     */
    private void centrarUbicacionGps() {
        prenderGPS();
        if (validarGpsencendido) {
            if (btnIniciarTaximetro.getText().toString().equalsIgnoreCase("INICIAR") && !TaximetroService.serviceActived) {
                Intent intent = new Intent(this, TaximetroService.class);
                startService(intent);
                btnIniciarTaximetro.setText("FINALIZAR");
                // Locked so the tariff cannot change during a trip; ending the trip unlocks it.
                spCiudades.setEnabled(false);
            } else {
                spCiudades.setEnabled(true);
                notificacionFinal();
                Intent intent = new Intent(this, TaximetroService.class);
                stopService(intent);
            }
        } else {
            /**Cuando la version del api nivel sea de 21 o superior se solicitara la peticion de activar GPS* */
            buildGoogleApiClient();
            // Order matters, because the settings request is built from mLocationRequest.
            createLocationRequest();
            buildLocationSettingsRequest();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                checkLocationSettings();
            } else {
                showSettingsAlert();
            }
        }
    }
}
