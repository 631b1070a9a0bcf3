package com.solnevel.ktxcore.modulos.servicios.solicitud_taxi;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.modulos.servicios.ViajeEnPrueba;
import com.solnevel.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The fare form that a finished ride opens: what the client types reaches the stand-in. */
@RunWith(AppRunner.class)
public class FormularioCobroCarreraActivityTest {

    @Test
    public void theTypedFareAndPassengersAreRecorded() {
        ViajeEnPrueba viaje = new ViajeEnPrueba();
        int idSolicitud = 500000 + (int) (System.nanoTime() % 400000);
        // The extras MapaTaxiActivity gives for the label "1,50&0,25&4&1&1&USD".
        FormularioCobroCarreraActivity activity = viaje.abrir(FormularioCobroCarreraActivity.class, new Intent()
                .putExtra("idSolicitud", idSolicitud).putExtra("defaultCosto", 1.5).putExtra("defaultIncremeto", 0.25)
                .putExtra("maximoPasajeros", 4).putExtra("defaultPasajeros", 1).putExtra("obligatorio", true).putExtra("moneda", "USD"));
        TextView costo = activity.findViewById(R.id.txtCostoPagado);
        assertEquals("1.5", costo.getText().toString());
        costo.setText("3.75");
        ((TextView) activity.findViewById(R.id.txtNumeroPasajeros)).setText("2");
        activity.findViewById(R.id.btnRegistrarCosto).performClick();

        ViajeEnPrueba.esperar(activity::isFinishing);
        JsonObject registro = ViajeEnPrueba.get("consola/costos/" + idSolicitud);
        assertEquals(3.75, registro.get("costo").getAsDouble(), 0);
        assertEquals(2, registro.get("pasajeros").getAsInt());
    }
}
