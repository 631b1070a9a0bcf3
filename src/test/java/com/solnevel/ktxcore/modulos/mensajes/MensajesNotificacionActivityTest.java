/*
 * Drives the notifications inbox and a survey message's detail screen against the test server. The
 * test signs in client 9331, opens the inbox for city 1 and waits for three rows. It lays the list
 * out so row views exist, then taps the first row and keeps the intent that tap started. That
 * intent is replayed to build the detail screen three times: a blank answer is refused on the
 * screen, a real answer closes the screen once the server accepts it, and a second answer to the
 * same message is refused. Order matters, because that last refusal depends on the answer accepted
 * before it.
 */
package com.solnevel.ktxcore.modulos.mensajes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.modulos.formas_pago.FormaPagoActivityTest;
import com.solnevel.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The inbox and a survey message answered from its detail. */
@RunWith(AppRunner.class)
public class MensajesNotificacionActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds and shows a new detail screen from the given intent, types the answer and presses
     * accept. It returns the activity so the caller can check whether it began finishing.
     */
    private DetalleMensajeNotificacionActivity responder(Intent detalle, String respuesta) {
        DetalleMensajeNotificacionActivity activity = Robolectric.buildActivity(DetalleMensajeNotificacionActivity.class, detalle).setup().get();
        ((TextView) activity.findViewById(R.id.txtRespuestaTexto)).setText(respuesta);
        activity.findViewById(R.id.btnAceptar).performClick();
        return activity;
    }

    @Test
    public void theInboxListsTheMessagesAndASurveyIsAnsweredOnce() {
        // The payment-methods test's helper stores a signed-in client with id 9331, whose messages
        // the server lists.
        FormaPagoActivityTest.sesion(app, 9331);
        MensajesNotificacionActivity inbox = Robolectric.buildActivity(MensajesNotificacionActivity.class,
                new Intent(app, MensajesNotificacionActivity.class).putExtra("idCiudad", 1)).setup().get();
        RecyclerView lista = inbox.findViewById(R.id.my_recycler_view);
        // Rows arrive after the screen is built, so the test waits up to 5000 ms for exactly
        // three.
        assertTrue(AppRunner.esperar(() -> lista.getAdapter().getItemCount() == 3, 5000));
        // A RecyclerView makes no view holders until it is measured and laid out. Without these
        // two calls, findViewHolderForAdapterPosition below returns null.
        lista.measure(0, 0);
        lista.layout(0, 0, 320, 470);
        TextView titulo = lista.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtTitulo);
        assertEquals("Sugerencias para Latacunga", titulo.getText().toString());
        // The header's wording is shared with the favourites screen.
        assertEquals("Deslice hacia arriba al final de la lista para descargar más (3+)",
                ((TextView) inbox.findViewById(R.id.txtCantidad)).getText().toString());

        lista.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent started by the row tap is kept and replayed for each answer attempt.
        Intent detalle = shadowOf(inbox).getNextStartedActivity();
        // A single space counts as no answer: the screen shows the enter-an-answer toast and stays
        // open.
        DetalleMensajeNotificacionActivity blanco = responder(detalle, " ");
        assertEquals(app.getString(R.string.msg_ingrese_respuesta), ShadowToast.getTextOfLatestToast());
        assertFalse(blanco.isFinishing());

        DetalleMensajeNotificacionActivity respondido = responder(detalle, "El parque Vicente León");
        // The screen finishes only after the server replies, so the test waits instead of checking
        // at once.
        assertTrue(AppRunner.esperar(respondido::isFinishing, 5000));
        // The stand-in has the answer: a second one is refused and the detail stays open.
        DetalleMensajeNotificacionActivity otra = responder(detalle, "La laguna de Quilotoa");
        // The refusal shows up as the generic try-later toast, which also comes after a server
        // reply.
        assertTrue(AppRunner.esperar(() -> app.getString(R.string.msg_intente_mas_tarde).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(otra.isFinishing());
    }
}
