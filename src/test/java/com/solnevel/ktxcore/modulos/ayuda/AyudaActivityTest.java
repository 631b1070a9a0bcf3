/*
 * Walks through the help screens. AyudaActivity lists three topics from the server, and tapping
 * the first topic expands its questions. Tapping a question starts DetalleAyudaActivity with that
 * question's id in "idAc". The answer is rated with the happy face and then opened a second time
 * to check that the rating the server kept is shown. A session is set up first with
 * FormaPagoActivityTest.sesion.
 */
package com.solnevel.ktxcore.modulos.ayuda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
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

/** The help topics, a question's answer and its rating. */
@RunWith(AppRunner.class)
public class AyudaActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the detail screen from the intent the list started and waits until the answer's title
     * has loaded before returning it.
     */
    private static DetalleAyudaActivity detalle(Intent intent) {
        DetalleAyudaActivity activity = Robolectric.buildActivity(DetalleAyudaActivity.class, intent).setup().get();
        TextView titulo = activity.findViewById(R.id.txtTitle);
        assertTrue(AppRunner.esperar(() -> titulo.getText().toString().equals("¿Cómo pido un taxi?"), 5000));
        return activity;
    }

    @Test
    public void aTopicExpandsAndItsAnswerIsRated() {
        FormaPagoActivityTest.sesion(app, 9341);
        AyudaActivity ayuda = Robolectric.buildActivity(AyudaActivity.class).setup().get();
        ListView lista = ayuda.findViewById(R.id.list);
        assertTrue(AppRunner.esperar(() -> lista.getChildCount() == 3, 5000));
        View tema = lista.getChildAt(0);
        assertEquals("Pedir un taxi", ((TextView) tema.findViewById(R.id.txtNameCategory)).getText().toString());

        tema.findViewById(R.id.lista).performClick();
        assertEquals(View.VISIBLE, tema.findViewById(R.id.linearLayoutDetails).getVisibility());
        assertEquals("Opciones", ((TextView) tema.findViewById(R.id.txtOption)).getText().toString());
        RecyclerView preguntas = tema.findViewById(R.id.card_recycler_view);
        // The nested list is measured and laid out by hand at 320 by 470 so
        // findViewHolderForAdapterPosition has a bound holder to return for position 0.
        preguntas.measure(0, 0);
        preguntas.layout(0, 0, 320, 470);
        preguntas.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent abierta = shadowOf(ayuda).getNextStartedActivity();
        // The first question opens with id 1 in the "idAc" extra.
        assertEquals(1, abierta.getIntExtra("idAc", 0));

        DetalleAyudaActivity respuesta = detalle(abierta);
        respuesta.findViewById(R.id.btnFaceHappy).performClick();
        assertTrue(AppRunner.esperar(() -> "Gracias por calificar la respuesta.".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Opened again, the answer shows the rating the stand-in kept.
        ImageButton feliz = detalle(abierta).findViewById(R.id.btnFaceHappy);
        // The happy face was built from facehappy2, the image shown once an answer has been rated.
        assertEquals(R.drawable.facehappy2, shadowOf(feliz.getDrawable()).getCreatedFromResId());
    }
}
