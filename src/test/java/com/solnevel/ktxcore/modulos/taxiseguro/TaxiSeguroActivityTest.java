/*
 * Looks up a taxi by plate: with a saved user, the screen lists the countries and cities, refuses
 * an empty plate with a field error and no new screen, then opens the vehicle detail for a known
 * plate. The detail screen is built from the intent that the search started, and its driver list
 * is read once the main looper has idled.
 */
package com.solnevel.ktxcore.modulos.taxiseguro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Taxi-safe: the lookup by plate in the city chosen, against the vehicles of the stand-in's data. */
@RunWith(AppRunner.class)
public class TaxiSeguroActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aSeededPlateIsFoundAndShownWithItsDriversAndAnEmptyFieldIsRefused() {
        // The session needs a user with an id before the screen is built.
        DatosCliente.Usuario usuario = new DatosCliente.Usuario();
        usuario.setId(7);
        new SesionManager(app).saveUser(usuario);
        TaxiSeguroActivity activity = Robolectric.buildActivity(TaxiSeguroActivity.class).setup().get();
        // The network's broadcast (sticky on a device) makes the screen ask for the countries.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Spinner ciudades = activity.findViewById(R.id.spnCiudades);
        // The city spinner gets its adapter only after the country data arrives; the test polls
        // for up to 5000 ms.
        assertTrue(AppRunner.esperar(() -> ciudades.getAdapter() != null, 5000));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llPaises).getVisibility());
        // Latacunga is the selected city when the list first appears.
        assertEquals("Latacunga", ciudades.getSelectedItem());

        TextView placa = activity.findViewById(R.id.txtPlacaRegistro);
        activity.findViewById(R.id.btnBuscarTaxi).performClick();
        // An empty plate sets an error on the plate field and starts no activity.
        assertEquals(activity.getString(R.string.msg_ingrese_dato_de_busqueda), placa.getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idle();
        // Typed in lower case with a space; the detail shows it as "XBA-1234".
        placa.setText("xba 1234");
        activity.findViewById(R.id.btnBuscarTaxi).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can still
        // take it on the next line.
        assertTrue(AppRunner.esperar(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000));
        Intent detalle = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetalleTaxiSeguroActivity.class.getName(), detalle.getComponent().getClassName());

        DetalleTaxiSeguroActivity vehiculo = Robolectric.buildActivity(DetalleTaxiSeguroActivity.class, detalle).setup().get();
        assertEquals("XBA-1234", ((TextView) vehiculo.findViewById(R.id.tvPlaca)).getText().toString());
        assertEquals("Cooperativa Cotopaxi", ((TextView) vehiculo.findViewById(R.id.tvNombreEmpresa)).getText().toString());
        RecyclerView conductores = vehiculo.findViewById(R.id.recyclerView);
        // Idling lets the RecyclerView lay out its rows before getChildAt(0) reads the first
        // driver.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Luis Toapanta", ((TextView) conductores.getChildAt(0).findViewById(R.id.txtNombre)).getText().toString());
    }
}
