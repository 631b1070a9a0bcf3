/*
 * Fetches agenda entries with AgendaRequest for a user saved in the session, then binds them
 * through AdaptadorAgenda in a RecyclerView inside a bare activity. It checks the first card's
 * text and position, that the second card hides its WhatsApp entry, and what the call and WhatsApp
 * entries do when tapped. The session user is saved before the request. The static
 * Constantes.urlBaseImagenes is set before the adapter is attached.
 */
package com.solnevel.ktxcore.modulos.agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.Agenda;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.ResponseAgenda;
import com.solnevel.ktxcore.data.peticiones.AgendaRequest;
import com.solnevel.ktxcore.sdk.Constantes;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The agenda list of the home screen's form, with the entries the stand-in gives near the map centre. */
@RunWith(AppRunner.class)
public class AdaptadorAgendaTest {

    @Test
    public void eachEntryShowsItsCardAndItsContactsCallEntryOpensTheDialer() {
        Application app = RuntimeEnvironment.getApplication();
        DatosCliente.Usuario usuario = new DatosCliente.Usuario();
        // Same id 7 that is passed as the second argument of obtenerAgenda.
        usuario.setId(7);
        new SesionManager(app).saveUser(usuario);
        AtomicReference<List<Agenda>> agenda = new AtomicReference<>();
        // The coordinates match the GeoPoint given to the adapter below.
        new AgendaRequest(app).obtenerAgenda(1, 7, 0, 0, -0.9340, -78.6160, 0, new AgendaRequest.AgendaListerner() {
            @Override
            public void onSuccess(ResponseAgenda respuestaAgenda) {
                // Only a successful answer sets the list; the other callbacks leave the wait to
                // time out.
                agenda.set(respuestaAgenda.getlA());
            }

            @Override
            public void onException() {
            }

            @Override
            public void onMessage(String mensaje) {
            }
        });
        assertTrue(AppRunner.esperar(() -> agenda.get() != null, 5000));

        // The image server of the stored configuration, as each screen of the app takes it when it opens.
        Constantes.urlBaseImagenes = new SesionManager(app).getConfiguracionApp().getUrlImg();
        // As UtilRequestMainActivity.cargarAgenda puts it in the form's list.
        Activity pantalla = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView lista = new RecyclerView(pantalla);
        pantalla.setContentView(lista);
        lista.setLayoutManager(new LinearLayoutManager(pantalla));
        lista.setAdapter(new AdaptadorAgenda(agenda.get(), new GeoPoint(-0.9340, -78.6160), app));
        // Runs the main looper's pending work so the RecyclerView lays out and binds its rows
        // before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();
        View mamaNegra = lista.getChildAt(0);
        assertEquals("Mama Negra", ((TextView) mamaNegra.findViewById(R.id.txt_descripcion)).getText().toString());
        // Shows the first entry's place as "1/2", first of the two entries.
        assertEquals("1/2", ((TextView) mamaNegra.findViewById(R.id.txt_posicion)).getText().toString());
        assertEquals(View.GONE, lista.getChildAt(1).findViewById(R.id.cont_whatsapp).getVisibility());

        mamaNegra.findViewById(R.id.cont_llamar).performClick();
        Intent llamada = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, llamada.getAction());
        // ACTION_DIAL only opens the dialer with the number filled in; nothing is called.
        assertEquals("tel:032800500", llamada.getDataString());
        mamaNegra.findViewById(R.id.cont_whatsapp).performClick();
        // Without a WhatsApp app in the test environment, tapping the entry shows this toast
        // instead of opening a chat.
        assertEquals("No tiene Whatsapp instalado", ShadowToast.getTextOfLatestToast());
    }
}
