/*
 * Opens ConfiguracionActivity and checks that its server field starts with the address UrlManager
 * loads. It then saves a new address typed with spaces around it. Saving finishes the activity
 * with RESULT_OK and stores the trimmed address, which a fresh UrlManager loads back.
 */
package com.solnevel.ktxcore.modulos.administrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.sdk.urls.UrlManager;
import com.solnevel.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class ConfiguracionActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aSavedServerAddressIsTheOneThatUrlManagerLoads() {
        ConfiguracionActivity configuracion = Robolectric.buildActivity(ConfiguracionActivity.class).setup().get();
        TextView servidor = configuracion.findViewById(R.id.txtUrlServidor);
        assertEquals(new UrlManager(app).load().getUrlServer(), servidor.getText().toString());

        // Leading and trailing spaces are typed so the last assert can show they are trimmed
        // before storing.
        servidor.setText(" http://127.0.0.1:9/ ");
        configuracion.findViewById(R.id.btnGuardarConfiguracion).performClick();
        assertTrue(configuracion.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(configuracion).getResultCode());
        // A new UrlManager reads the stored value back, so this checks what was saved, not what
        // the form holds.
        assertEquals("http://127.0.0.1:9/", new UrlManager(app).load().getUrlServer());
    }
}
