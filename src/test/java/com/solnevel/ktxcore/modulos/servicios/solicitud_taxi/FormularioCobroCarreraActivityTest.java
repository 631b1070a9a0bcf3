/*
 * Opens the fare form with the extras a finished ride passes and types a fare of 3.75 and 2
 * passengers. It first points the saved server URL at an address with no server to check that the
 * obligatory form warns and stays open. It then restores the URL and checks that the stub server's
 * cost record holds the typed values.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.modulos.servicios.ViajeEnPrueba;
import com.solnevel.ktxcore.sdk.urls.UrlConfig;
import com.solnevel.ktxcore.sdk.urls.UrlManager;
import com.solnevel.ktxcore.util.UrlConfigManagerTest;
import com.solnevel.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The fare form that a finished ride opens: what the client types reaches the stand-in. */
@RunWith(AppRunner.class)
public class FormularioCobroCarreraActivityTest {

    @Test
    public void theTypedFareAndPassengersAreRecorded() {
        ViajeEnPrueba viaje = new ViajeEnPrueba();
        // A varying id keeps this run's cost record apart from others on the server.
        int idSolicitud = 500000 + (int) (System.nanoTime() % 400000);
        // The extras MapaTaxiActivity gives for the label "1,50&0,25&4&1&1&USD".
        FormularioCobroCarreraActivity activity = viaje.abrir(FormularioCobroCarreraActivity.class, new Intent()
                .putExtra("idSolicitud", idSolicitud).putExtra("defaultCosto", 1.5).putExtra("defaultIncremeto", 0.25)
                .putExtra("maximoPasajeros", 4).putExtra("defaultPasajeros", 1).putExtra("obligatorio", true).putExtra("moneda", "USD"));
        TextView costo = activity.findViewById(R.id.txtCostoPagado);
        // The default cost 1.5 is prefilled as "1.5".
        assertEquals("1.5", costo.getText().toString());
        costo.setText("3.75");
        ((TextView) activity.findViewById(R.id.txtNumeroPasajeros)).setText("2");

        // While the server is down the obligatory form says so and stays open.
        UrlManager urls = new UrlManager(activity);
        // Loaded twice: one copy is kept to restore later, and the other is changed and saved.
        UrlConfig servidor = urls.load();
        UrlConfig caido = urls.load();
        caido.setUrlServer(UrlConfigManagerTest.direccionSinServidor());
        urls.save(caido);
        activity.findViewById(R.id.btnRegistrarCosto).performClick();
        // The form shows the try-later message instead of closing.
        ViajeEnPrueba.esperar(() -> activity.getString(R.string.msg_intente_mas_tarde).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        urls.save(servidor);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the last one is done
        activity.findViewById(R.id.btnRegistrarCosto).performClick();

        ViajeEnPrueba.esperar(activity::isFinishing);
        // Reads the cost record at "consola/costos/<id>".
        JsonObject registro = ViajeEnPrueba.get("consola/costos/" + idSolicitud);
        // A delta of 0 demands the exact value 3.75.
        assertEquals(3.75, registro.get("costo").getAsDouble(), 0);
        assertEquals(2, registro.get("pasajeros").getAsInt());
    }
}
