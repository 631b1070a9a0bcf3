/*
 * Checks that the preferences screen sets its switches from the saved preferences and writes each
 * change back at once. Values are saved first, then the screen is built and both switches are
 * tapped. Finally the preferences are read again through a new SesionManager.
 */
package com.solnevel.ktxcore.modulos.otros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.Switch;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.sdk.Preferencia;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class PreferenciaActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theSwitchesStartFromTheStoredValuesAndSaveAtOnce() {
        Preferencia preferencia = new SesionManager(app).getPreferencia();
        preferencia.setMostrarAyuda(true);
        preferencia.setFuenteMapa(2);
        // These values must be saved before the screen is built, because the screen reads them
        // only on creation.
        new SesionManager(app).savePreferencia(preferencia);

        PreferenciaActivity activity = Robolectric.buildActivity(PreferenciaActivity.class).setup().get();
        Switch ayuda = activity.findViewById(R.id.swAyuda);
        Switch osm = activity.findViewById(R.id.swOsm);
        assertTrue(ayuda.isChecked());
        // Map source 2 leaves the OSM switch off.
        assertFalse(osm.isChecked());

        ayuda.performClick();
        osm.performClick();
        // The values are read right after the taps, so each tap must store its change by itself,
        // with no save button.
        Preferencia guardada = new SesionManager(app).getPreferencia();
        assertFalse(guardada.isMostrarAyuda());
        // Turning the OSM switch on stores map source 1.
        assertEquals(1, guardada.getFuenteMapa());
    }
}
