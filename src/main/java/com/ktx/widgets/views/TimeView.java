/*
 * Inflates ktx_view_time, wires its accept and reject buttons to a TimeViewListener and offers
 * setters for the title, detail and PIN; PriceView reuses it unchanged. Taps made before a
 * listener is set are dropped.
 */
package com.ktx.widgets.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ktx.widgets.R;

/**
 * Card with the arrival time that a driver offers: the user accepts or rejects it.
 */
public class TimeView extends BaseView {

    public interface TimeViewListener {
        void onAceptar();

        void onRechazar();
    }

    private final TextView tvTitulo;
    private final TextView tvDetalle;
    private final TextView tvPin;
    private TimeViewListener listener;

    public TimeView(Context context) {
        this(context, null);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflar(R.layout.ktx_view_time);
        tvTitulo = findViewById(R.id.ktx_time_titulo);
        tvDetalle = findViewById(R.id.ktx_time_detalle);
        tvPin = findViewById(R.id.ktx_time_pin);
        // The listener is read at tap time, so it may be set after construction.
        findViewById(R.id.ktx_time_aceptar).setOnClickListener(v -> {
            if (listener != null) listener.onAceptar();
        });
        findViewById(R.id.ktx_time_rechazar).setOnClickListener(v -> {
            if (listener != null) listener.onRechazar();
        });
    }

    public void setTimeViewListener(TimeViewListener listener) {
        this.listener = listener;
    }

    public void setTitulo(String titulo) {
        tvTitulo.setText(titulo);
    }

    public void setDetalle(String detalle) {
        tvDetalle.setText(detalle);
    }

    /** Shows the ride's PIN; an empty one hides it. */
    public void enablePin(String pin) {
        // Null and empty pins are handled alike: the text is cleared and the view is taken out of
        // the layout with GONE.
        boolean hay = pin != null && !pin.isEmpty();
        tvPin.setText(hay ? getContext().getString(R.string.ktx_pin, pin) : "");
        tvPin.setVisibility(hay ? View.VISIBLE : View.GONE);
    }

    /** Id of the view with the offered time. */
    public int getTvDetalle() {
        // Returns the layout's resource id rather than the view itself; the caller resolves it.
        return R.id.ktx_time_detalle;
    }
}
