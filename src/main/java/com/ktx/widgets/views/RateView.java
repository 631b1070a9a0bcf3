/*
 * Inflates ktx_view_rate and forwards its taps to a RateListener set with setRateListener; until
 * one is set every tap is ignored. The send button runs enviar, which reads the star bar and the
 * trimmed comment and either asks for more through onMensaje or hands the result to onRateOk. The
 * setters only fill the driver's photo, name and detail.
 */
package com.ktx.widgets.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ktx.widgets.R;

/**
 * Card to rate the driver at the end of a ride: stars and a comment. Sending without stars, or
 * with one or two stars and no comment, only gives the listener a message asking for them. The
 * listener gets the rating on the scale that ValorarCarreraActivity sends (5 stars are 1, 1 star is 5).
 */
public class RateView extends BaseView {

    /**
     * minimizar, onImageView and onContacto mirror a tap on their views; onMensaje carries a text
     * for the host to show; onRateOk gets the inverted rating and the comment.
     */
    public interface RateListener {
        void onRateOk(int calificacion, String comentario);

        void minimizar();

        void onImageView();

        void onMensaje(String mensaje);

        void onContacto();
    }

    private final ImageView ivFoto;
    private final TextView tvNombre;
    private final TextView tvDetalle;
    private final RatingBar estrellas;
    private final EditText txtComentario;
    private RateListener listener;

    public RateView(Context context) {
        this(context, null);
    }

    public RateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflar(R.layout.ktx_view_rate);
        ivFoto = findViewById(R.id.ktx_rate_foto);
        tvNombre = findViewById(R.id.ktx_rate_nombre);
        tvDetalle = findViewById(R.id.ktx_rate_detalle);
        estrellas = findViewById(R.id.ktx_rate_estrellas);
        txtComentario = findViewById(R.id.ktx_rate_comentario);
        ivFoto.setOnClickListener(v -> {
            if (listener != null) listener.onImageView();
        });
        findViewById(R.id.ktx_rate_minimizar).setOnClickListener(v -> {
            if (listener != null) listener.minimizar();
        });
        findViewById(R.id.ktx_rate_contacto).setOnClickListener(v -> {
            if (listener != null) listener.onContacto();
        });
        findViewById(R.id.ktx_rate_enviar).setOnClickListener(v -> enviar());
    }

    /**
     * Returns early with no listener, so a tap on send then does nothing and no message is built.
     */
    private void enviar() {
        if (listener == null) return;
        // The cast truncates: a rating of 2.5 counts as 2 and 0.5 as 0, so a lone half star is
        // treated as no rating.
        int calificacion = (int) estrellas.getRating();
        // Trimmed so that a comment of only spaces counts as empty for the low-rating check.
        String comentario = txtComentario.getText().toString().trim();
        if (calificacion == 0) {
            listener.onMensaje(getContext().getString(R.string.msg_valore_servicio));
        } else if (calificacion <= 2 && comentario.isEmpty()) {
            listener.onMensaje(getContext().getString(R.string.msg_motivo_calificacion));
        } else {
            // Inverts the scale: 5 stars give 1, 4 give 2, 2 give 4.
            listener.onRateOk(6 - calificacion, comentario);
        }
    }

    public void setRateListener(RateListener listener) {
        this.listener = listener;
    }

    public void setNombre(String nombre) {
        tvNombre.setText(nombre);
    }

    public void setDetalle(String detalle) {
        tvDetalle.setText(detalle);
    }

    public void setImagen(String url) {
        cargarImagen(url, ivFoto);
    }
}
