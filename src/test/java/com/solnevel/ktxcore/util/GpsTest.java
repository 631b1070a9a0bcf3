/*
 * Checks that Gps reports the device position through its listener when the provider is on, and
 * asks for the location to be turned on when it is off. A listener kept in fields records the last
 * location and the last status it was given; each test sets the provider state before creating
 * Gps, then waits for the matching field to fill.
 */
package com.solnevel.ktxcore.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.solnevel.start.AppRunner;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

/** The device position that the home map follows (GpsLocationImpl listens to Gps). */
@RunWith(AppRunner.class)
public class GpsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowLocationManager localizacion;
    /**
     * Listener callbacks may come from other threads, so results go into atomic references that
     * the waits read.
     */
    private final AtomicReference<Location> posicion = new AtomicReference<>();
    private final AtomicReference<Status> pedirGps = new AtomicReference<>();

    /**
     * Only onLocationChange and onGpsDisableNewApi record anything; the other callbacks do nothing
     * here.
     */
    private final Gps.LocationListener oyente = new Gps.LocationListener() {
        @Override
        public void onLocationChange(Location location) {
            posicion.set(location);
        }

        @Override
        public void onGpsDisable() {
        }

        @Override
        public void onGpsEnableSuccess() {
        }

        @Override
        public void onGpsDisableNewApi(Status status) {
            pedirGps.set(status);
        }

        @Override
        public void onGooglePlayServicesDisable(int estato) {
        }
    };

    /**
     * Runs before each test; the provider state is left to each test, since it decides which path
     * Gps takes.
     */
    @Before
    public void permiso() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        localizacion = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    @Test
    public void withTheGpsOnThePositionOfTheDeviceReachesTheListener() {
        localizacion.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        new Gps(app, oyente);
        // The condition is never true, so this is a plain 200 ms pause that lets Gps register its
        // listener before the fix is simulated.
        AppRunner.esperar(() -> false, 200);

        Location punto = new Location(LocationManager.GPS_PROVIDER);
        punto.setLatitude(-0.9352);
        punto.setLongitude(-78.6155);
        punto.setTime(System.currentTimeMillis());
        // The shadow hands this fix to the listeners registered for the GPS provider.
        localizacion.simulateLocation(punto);

        assertTrue(AppRunner.esperar(() -> posicion.get() != null, 3000));
        // A 1e-9 delta demands the exact coordinates that were simulated.
        assertEquals(-0.9352, posicion.get().getLatitude(), 1e-9);
        assertEquals(-78.6155, posicion.get().getLongitude(), 1e-9);
    }

    @Test
    public void withTheGpsOffItAsksToEnableIt() throws Exception {
        localizacion.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        new Gps(app, oyente);
        assertTrue(AppRunner.esperar(() -> pedirGps.get() != null, 3000));
        // With the provider off, the status passed to onGpsDisableNewApi carries
        // RESOLUTION_REQUIRED.
        assertEquals(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, pedirGps.get().getStatusCode());

        // As GpsLocationImpl does: the resolution asks the user to turn the location on.
        Activity pantalla = Robolectric.buildActivity(Activity.class).setup().get();
        pedirGps.get().startResolutionForResult(pantalla, Gps.REQUEST_CHECK_SETTINGS);
        // The resolution opens the system location settings, seen as the action of the activity it
        // started.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(pantalla).getNextStartedActivity().getAction());
    }
}
