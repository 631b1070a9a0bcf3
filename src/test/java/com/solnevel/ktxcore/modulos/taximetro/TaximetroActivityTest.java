/*
 * Drives the taximeter end to end: a saved user with country "EC", location permission and an
 * enabled GPS provider come first, then the city choice, the start button, the service it starts,
 * two simulated fixes and the second press that ends the trip. The same LocationManager shadow
 * feeds both fixes, and the main looper is idled between steps so that listeners and broadcasts
 * run before each assertion. The expected distance and fare are recomputed in the test from the
 * two fixes and the clock hour, so the checks hold at any time of day.
 */
package com.solnevel.ktxcore.modulos.taximetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Spinner;
import android.widget.TextView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.sdk.util.SesionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.solnevel.start.AppRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Calendar;

/** The taximeter: the city chosen, the service it starts and the figures it broadcasts to the screen. */
@RunWith(AppRunner.class)
public class TaximetroActivityTest {

    /**
     * The Robolectric application, shared by the session store, the permission shadow and the
     * location service lookups.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each fix carries the current wall clock and elapsed-realtime clock and a speed of 15 m/s,
     * which is 54 km/h (15 × 3.6).
     */
    private static Location posicion(double latitud, double longitud) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitud);
        location.setLongitude(longitud);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        location.setSpeed(15);
        return location;
    }

    @Test
    public void twoPositionsGiveTheDistanceAndTheFareOfTheChosenCity() {
        // The user and the granted permission must be in place before the activity is built, since
        // setup runs its creation code.
        DatosCliente.Usuario usuario = new DatosCliente.Usuario();
        usuario.setCodigoPais("EC");
        new SesionManager(app).saveUser(usuario);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        TaximetroActivity primera = Robolectric.buildActivity(TaximetroActivity.class).setup().get();
        Spinner ciudades = primera.findViewById(R.id.spCiudades);
        // Position 1 of the city list is Quito; idling the looper lets the selection listener run
        // before the check.
        ciudades.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Quito", ciudades.getSelectedItem());
        // Opened again, the screen stays on the city chosen and its tariff.
        TaximetroActivity activity = Robolectric.buildActivity(TaximetroActivity.class).setup().get();
        assertEquals("Quito", ((Spinner) activity.findViewById(R.id.spCiudades)).getSelectedItem());
        shadowOf(Looper.getMainLooper()).idle();

        // The first press starts TaximetroService; the shadow only records the intent, so the
        // service is built from that same intent and started by hand with flags 0 and start id 1.
        activity.findViewById(R.id.btnIniciarTaximetro).performClick();
        Intent iniciar = shadowOf(activity).getNextStartedService();
        assertEquals(TaximetroService.class.getName(), iniciar.getComponent().getClassName());
        ServiceController<TaximetroService> servicio = Robolectric.buildService(TaximetroService.class, iniciar).create().startCommand(0, 1);
        // Two fixes at 54 km/h: no waiting time.
        Location desde = posicion(-0.2100, -78.4950);
        shadowOf(gps).simulateLocation(desde);
        // Advances the main looper clock by two seconds, so the second fix comes later than the
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Only the latitude changes, by 0.045°; at about 111 km per degree that is roughly 5 km,
        // so a day trip comes to about 0.50 + 5 × 0.40 = 2.50.
        Location hasta = posicion(-0.1650, -78.4950);
        shadowOf(gps).simulateLocation(hasta);
        shadowOf(Looper.getMainLooper()).idle();

        // Location.distanceTo gives metres; dividing by 1000 gives kilometres, e.g. 5004 m becomes
        // 5.004 km.
        double km = desde.distanceTo(hasta) / 1000;
        int hora = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Night runs from 19:00 through 05:59; every other hour uses the day figures.
        boolean noche = hora >= 19 || hora < 6;
        // Quito's start and per-km figures in res/values/tarifas_taximetro.xml.
        double total = noche ? 0.55 + km * 0.44 : 0.50 + km * 0.40;
        // Both strings use the default-locale "%.2f", so 5.004 km becomes "5.00 km".
        assertEquals(String.format("%.2f km", km), ((TextView) activity.findViewById(R.id.tvDistReco)).getText().toString());
        // endsWith is used because the fare field carries text before the amount.
        assertTrue(((TextView) activity.findViewById(R.id.tvVa)).getText().toString().endsWith(String.format("%.2f", total)));

        shadowOf(Looper.getMainLooper()).idle();
        // A second press of the same button ends the trip, shows the summary dialog and stops the
        // service.
        activity.findViewById(R.id.btnIniciarTaximetro).performClick();
        AlertDialog resumen = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(String.format("Total de carrera: %.2f", total), shadowOf(resumen).getTitle().toString());
        assertEquals(TaximetroService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        // Destroys the service controller built above.
        servicio.destroy();
    }
}
