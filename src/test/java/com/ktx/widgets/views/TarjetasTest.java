package com.ktx.widgets.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RatingBar;

import com.ktx.widgets.R;
import com.solnevel.start.AppRunner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The ride screens' cards. */
@RunWith(AppRunner.class)
public class TarjetasTest {
    private final List<String> avisos = new ArrayList<>();

    @Test
    public void theTimeCardsAcceptAndRejectReachTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TimeView tarjeta = new TimeView(activity);
        activity.setContentView(tarjeta);
        tarjeta.setTimeViewListener(new TimeView.TimeViewListener() {
            @Override
            public void onAceptar() {
                avisos.add("aceptar");
            }

            @Override
            public void onRechazar() {
                avisos.add("rechazar");
            }
        });

        activity.findViewById(R.id.ktx_time_aceptar).performClick();
        activity.findViewById(R.id.ktx_time_rechazar).performClick();

        assertEquals(List.of("aceptar", "rechazar"), avisos);
    }

    @Test
    public void theRateCardAsksForStarsAndForAReasonBehindALowRating() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RateView tarjeta = new RateView(activity);
        activity.setContentView(tarjeta);
        tarjeta.setRateListener(new RateView.RateListener() {
            @Override
            public void onRateOk(int calificacion, String comentario) {
                avisos.add(calificacion + " " + comentario);
            }

            @Override
            public void minimizar() {
            }

            @Override
            public void onImageView() {
            }

            @Override
            public void onMensaje(String mensaje) {
                avisos.add(mensaje);
            }

            @Override
            public void onContacto() {
            }
        });
        RatingBar estrellas = activity.findViewById(R.id.ktx_rate_estrellas);
        EditText comentario = activity.findViewById(R.id.ktx_rate_comentario);

        activity.findViewById(R.id.ktx_rate_enviar).performClick();
        estrellas.setRating(2);
        activity.findViewById(R.id.ktx_rate_enviar).performClick();
        comentario.setText("Llegó tarde");
        activity.findViewById(R.id.ktx_rate_enviar).performClick();

        assertEquals(List.of(activity.getString(R.string.msg_valore_servicio),
                activity.getString(R.string.msg_motivo_calificacion), "4 Llegó tarde"), avisos); // 2 stars on the rating scale
    }
}
