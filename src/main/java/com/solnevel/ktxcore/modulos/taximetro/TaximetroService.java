/*
 * Runs a taximeter as a started service, counting distance from GPS fixes and waiting time on a
 * one-second clock. At each tick and each fix it works out the fare and broadcasts every figure to
 * the app. Both paths run on the main looper and share the counters. A static flag lets
 * onStartCommand begin only one run until onDestroy clears it.
 */
package com.solnevel.ktxcore.modulos.taximetro;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.solnevel.ktxcore.sdk.Constantes;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * The running taximeter. It follows the device's GPS positions from its start, adds up the
 * distance, the running time and the waiting time (below VELOCIDAD_ESPERA, or with no fix for
 * SIN_POSICION_MS), and each second and at each position broadcasts ACTION_DATOS_TAXIMETRO to the
 * app with the OUTPUT_* extras that TaximetroActivity shows. The fare is start + distance + waiting
 * at the tariff stored in "datosTaximetro" (ConfiguracionTaximetro) when it started, by day or by
 * night (19:00 to 06:00), never under the minimum fare.
 */
public class TaximetroService extends Service implements LocationListener {

    public static final String ACTION_DATOS_TAXIMETRO = "ACTION_DATOS_TAXIMETRO";
    public static final String OUTPUT_TIEMPO_ESPERA = "tiempoEspera";
    public static final String OUTPUT_VALOR_TIEMPO = "valorTiempo";
    public static final String OUTPUT_VALOR_VELOCIDAD = "valorVelocidad";
    public static final String OUTPUT_VALOR_DISTANCIA_RECORRIDA = "valorDistanciaRecorrida";
    public static final String OUTPUT_VALOR_PRINCIPAL = "valorPrincipal";
    public static final String OUTPUT_VALOR_DISTANCIA = "valorDistancia";
    public static final String OUTPUT_VALOR_CRONOMETRO = "valorCronometro";
    public static final String OUTPUT_HORA_INICIO = "horaInicio";
    public static final String OUTPUT_TARIFA_ARRANQUE = "tarifaArranque";
    public static final String OUTPUT_TOTAL_CARRERA = "totalCarrera";
    public static final String OUTPUT_TOTAL_ARRANQUE = "totalArranque";

    /** km/h under which the taxi counts as waiting. */
    private static final double VELOCIDAD_ESPERA = 10;
    /**
     * With no fix for longer than this, the clock counts the time as waiting whatever the last
     * speed was.
     */
    private static final long SIN_POSICION_MS = 5000;

    /**
     * Static, so a second start while a run is active is ignored, and the screen can check whether
     * a run is active.
     */
    public static boolean serviceActived;
    private static long horaInicio;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable reloj = new Runnable() {
        @Override
        public void run() {
            long ahora = SystemClock.elapsedRealtime();
            // Each tick adds the time since the last tick to waiting. Speed starts at 0, so
            // waiting accrues from the start until a fix reports 10 km/h or more.
            if (velocidad < VELOCIDAD_ESPERA || ahora - ultimaPosicion > SIN_POSICION_MS) {
                esperaMs += ahora - ultimoTick;
            }
            ultimoTick = ahora;
            publicar();
            handler.postDelayed(this, 1000);
        }
    };
    /** The tariff stored when the run started: a city chosen meanwhile counts from the next run. */
    private Map<String, ?> tarifa;
    private Location anterior;
    private double metros;
    private double velocidad;
    private long inicio;
    private long ultimoTick;
    private long ultimaPosicion;
    private long esperaMs;

    /** The start time of the running taximeter, HH:mm. */
    public static String obtenerHora() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(horaInicio));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!serviceActived) {
            serviceActived = true;
            horaInicio = System.currentTimeMillis();
            inicio = ultimoTick = ultimaPosicion = SystemClock.elapsedRealtime();
            // Read once per run; the stored values are strings, which valor parses.
            tarifa = getSharedPreferences(Constantes.DATOS_TAXIMETRO, Context.MODE_PRIVATE).getAll();
            try {
                ((LocationManager) getSystemService(LOCATION_SERVICE)).requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
            } catch (SecurityException e) {
                Log.e(TaximetroService.class.getSimpleName(), "onStartCommand", e);
            }
            handler.post(reloj);
        }
        // If the system kills the service, it is not restarted.
        return START_NOT_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        long ahora = SystemClock.elapsedRealtime();
        double tramo = anterior == null ? 0 : anterior.distanceTo(location);
        metros += tramo;
        // The reported speed is used in km/h. Otherwise speed comes from the leg: metres per
        // millisecond are kilometres per second, so 10 m in 1000 ms gives 36 km/h. The max of 1
        // avoids dividing by zero.
        velocidad = location.hasSpeed() ? location.getSpeed() * 3.6 : tramo / Math.max(1, ahora - ultimaPosicion) * 3600;
        anterior = location;
        ultimaPosicion = ahora;
        publicar();
    }

    private double valor(String clave) {
        int hora = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The night tariff applies from 19:00 to 05:59: 18:59 uses Diurno and 19:00 uses Nocturno.
        // A missing key counts as 0.
        Object valor = tarifa.get(clave + (hora >= 19 || hora < 6 ? "Nocturno" : "Diurno"));
        return valor == null ? 0 : Double.parseDouble(valor.toString());
    }

    private void publicar() {
        double km = metros / 1000;
        double arranque = valor("tarifaArra");
        double valorDistancia = km * valor("tarifaKmRecorrido");
        double valorEspera = esperaMs / 60000.0 * valor("tarifaMinEsp");
        // Example: start 0.40, 3 km at 0.50, and 2 minutes of waiting at 0.10 make 2.10. With a
        // minimum fare of 2.50, the total shown is 2.50.
        double total = Math.max(valor("tarifaCarMin"), arranque + valorDistancia + valorEspera);
        // setPackage limits the broadcast to this app. The two TOTAL extras are doubles; the
        // others are formatted strings.
        Intent datos = new Intent(ACTION_DATOS_TAXIMETRO).setPackage(getPackageName());
        datos.putExtra(OUTPUT_TIEMPO_ESPERA, tiempo(esperaMs));
        datos.putExtra(OUTPUT_VALOR_TIEMPO, String.format("%.2f", valorEspera));
        datos.putExtra(OUTPUT_VALOR_VELOCIDAD, String.format("%.1f", velocidad));
        datos.putExtra(OUTPUT_VALOR_DISTANCIA_RECORRIDA, String.format("%.2f km", km));
        datos.putExtra(OUTPUT_VALOR_PRINCIPAL, String.format("%.2f", total));
        datos.putExtra(OUTPUT_VALOR_DISTANCIA, String.format("%.2f", valorDistancia));
        datos.putExtra(OUTPUT_VALOR_CRONOMETRO, tiempo(SystemClock.elapsedRealtime() - inicio));
        datos.putExtra(OUTPUT_HORA_INICIO, obtenerHora());
        datos.putExtra(OUTPUT_TARIFA_ARRANQUE, String.format("%.2f", arranque));
        datos.putExtra(OUTPUT_TOTAL_CARRERA, total);
        datos.putExtra(OUTPUT_TOTAL_ARRANQUE, arranque);
        sendBroadcast(datos);
    }

    private static String tiempo(long ms) {
        long s = ms / 1000;
        // 3,725,000 ms is 3,725 s, which shows as "01:02:05".
        return String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag lets the next start begin a new run, and the clock and GPS updates
        // stop with the service.
        serviceActived = false;
        handler.removeCallbacks(reloj);
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(this);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }
}
