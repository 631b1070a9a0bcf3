package com.solnevel.ktxcore.modulos.servicios.solicitud_taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.solnevel.ktxcore.R;
import com.solnevel.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The ride's rating screen: the stars' tags as the reason for a low rating. */
@RunWith(AppRunner.class)
public class ValorarCarreraActivityTest {

    @Test
    public void aLowRatingTakesItsReasonFromTheTagsTappedUnderTheseStars() {
        ValorarCarreraActivity valorar = Robolectric.buildActivity(ValorarCarreraActivity.class,
                new Intent().putExtra("idSolicitud", 41)).setup().get();
        RatingBar estrellas = valorar.findViewById(R.id.rbValoracion);
        ViewGroup etiquetas = valorar.findViewById(R.id.tagcontainer);

        // A tag tapped under two stars is gone once the stars change: one star still lacks its reason.
        estrellas.setRating(2);
        etiquetas.getChildAt(0).performClick();
        estrellas.setRating(1);
        assertEquals(6, etiquetas.getChildCount());
        valorar.findViewById(R.id.btnAceptar).performClick();
        assertEquals(valorar.getString(com.ktx.widgets.R.string.msg_motivo_calificacion), ShadowToast.getTextOfLatestToast());
        assertFalse(valorar.isFinishing());

        // A second tap takes a tag back; the tags left go with the comment.
        etiquetas.getChildAt(0).performClick();
        etiquetas.getChildAt(2).performClick();
        etiquetas.getChildAt(0).performClick();
        // The screen's buttons take one press per pass of the main loop.
        shadowOf(Looper.getMainLooper()).idle();
        valorar.findViewById(R.id.btnAceptar).performClick();
        assertTrue(valorar.isFinishing());
        assertEquals("  - Vehículo incorrecto", shadowOf(valorar).getResultIntent().getStringExtra("comentario"));
    }
}
