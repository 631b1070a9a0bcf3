/*
 * Registers a new client through the account test's helper, signs them in and checks their
 * referral-code list. The list holds two fixed codes, then one built from the client's id. Tapping
 * a code starts a chooser that wraps a send intent carrying the share text.
 */
package com.solnevel.ktxcore.modulos.referido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.peticiones.CuentaRequestTest;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class CodigoReferidoCompartirActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theSeededCodesAreListedAndATappedOneIsShared() {
        // Builds a new mobile number for each run so registration gets a fresh account. A
        // remainder of 0 gives 0910000000, and non-negative remainders keep eight digits after 09.
        String celular = "09" + (10000000 + System.nanoTime() % 89999999);
        DatosCliente registrado = CuentaRequestTest.registrar(app, celular, "codigos" + celular + "@example.com");
        new SesionManager(app).saveUser(registrado.getUsuario());

        CodigoReferidoCompartirActivity activity = Robolectric.buildActivity(CodigoReferidoCompartirActivity.class).setup().get();
        ListView lista = activity.findViewById(R.id.lvCodigosReferido);
        // The codes load from the server, so the test waits up to 5000 ms for any rows.
        assertTrue(AppRunner.esperar(() -> lista.getCount() > 0, 5000));
        assertEquals("BIENVENIDO", lista.getItemAtPosition(0));
        assertEquals("CLIPP2024", lista.getItemAtPosition(1));
        // The third code is ANA followed by the id padded to three digits; for example, id 7 gives
        // ANA007.
        assertEquals(String.format("ANA%03d", registrado.getId()), lista.getItemAtPosition(2));

        // Taps position 1, the second fixed code, which the share text below must contain.
        lista.performItemClick(null, 1, 1);
        // The started activity is a chooser; the send intent itself is in its EXTRA_INTENT extra.
        Intent compartir = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, compartir.getAction());
        assertEquals("Regístrate en Clipp con mi código de referido CLIPP2024", compartir.getStringExtra(Intent.EXTRA_TEXT));
    }
}
