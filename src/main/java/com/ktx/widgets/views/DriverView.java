package com.ktx.widgets.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ktx.widgets.R;

/**
 * Card of the assigned driver: photo, name, company and plate, a label with a value (such as the
 * arrival time), the ride's PIN, the actions (more, call, chat with its count of new messages,
 * locate the vehicle, share, taximeter) and the boarding and finishing buttons. A tap on its header
 * hides or shows the actions and buttons.
 */
public class DriverView extends BaseView {

    public interface DriverViewListener {
        /** opcion: 0 more, 1 call, 2 chat, 3 locate the vehicle, 4 share, 5 taximeter. */
        void onDriverOption(int opcion);

        void onAbordar();

        void onFinalizar();
    }

    private static final int[] OPCIONES = {R.id.ktx_driver_mas, R.id.ktx_driver_llamar, R.id.ktx_driver_chat,
            R.id.ktx_driver_ubicacion, R.id.ktx_driver_compartir, R.id.ktx_driver_taximetro};

    private final View cabecera;
    private final ImageView ivFoto;
    private final TextView tvNombre;
    private final TextView tvDetalle;
    private final TextView tvEtiqueta;
    private final TextView tvValor;
    private final TextView tvPin;
    private final TextView tvMensajes;
    private DriverViewListener listener;

    public DriverView(Context context) {
        this(context, null);
    }

    public DriverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflar(R.layout.ktx_view_driver);
        cabecera = findViewById(R.id.ktx_driver_cabecera);
        ivFoto = findViewById(R.id.ktx_driver_foto);
        tvNombre = findViewById(R.id.ktx_driver_nombre);
        tvDetalle = findViewById(R.id.ktx_driver_detalle);
        tvEtiqueta = findViewById(R.id.ktx_driver_etiqueta);
        tvValor = findViewById(R.id.ktx_driver_valor);
        tvPin = findViewById(R.id.ktx_driver_pin);
        tvMensajes = findViewById(R.id.ktx_driver_mensajes);
        setParteExtra(cabecera, findViewById(R.id.ktx_driver_extra));
        for (int i = 0; i < OPCIONES.length; i++) {
            final int opcion = i;
            findViewById(OPCIONES[i]).setOnClickListener(v -> {
                if (listener != null) listener.onDriverOption(opcion);
            });
        }
        // Once on board, the card offers to finish the ride.
        findViewById(R.id.ktx_driver_abordar).setOnClickListener(v -> {
            setAbordado();
            if (listener != null) listener.onAbordar();
        });
        findViewById(R.id.ktx_driver_finalizar).setOnClickListener(v -> {
            if (listener != null) listener.onFinalizar();
        });
    }

    public void setDriverViewListener(DriverViewListener listener) {
        this.listener = listener;
    }

    public void setEnableTaximetro(boolean enable) {
        findViewById(R.id.ktx_driver_taximetro).setVisibility(enable ? VISIBLE : GONE);
    }

    public void enableShare(boolean enable) {
        findViewById(R.id.ktx_driver_compartir).setVisibility(enable ? VISIBLE : GONE);
    }

    /** Shows the ride's PIN; an empty one hides it. */
    public void enablePin(String pin) {
        boolean hay = pin != null && !pin.isEmpty();
        tvPin.setText(hay ? getContext().getString(R.string.ktx_pin, pin) : "");
        tvPin.setVisibility(hay ? VISIBLE : GONE);
    }

    public void setEtiqueta(String etiqueta) {
        tvEtiqueta.setText(etiqueta);
    }

    public void setValor(String valor) {
        tvValor.setText(valor);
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

    /** Count of unread chat messages; 0 hides it. */
    public void setCountChat(int mensajes) {
        tvMensajes.setText(String.valueOf(mensajes));
        tvMensajes.setVisibility(mensajes > 0 ? VISIBLE : GONE);
    }

    /** The passenger is on board: the boarding button gives way to the finishing one. */
    public void setAbordado() {
        findViewById(R.id.ktx_driver_abordar).setVisibility(GONE);
        findViewById(R.id.ktx_driver_finalizar).setVisibility(VISIBLE);
    }

    public void showChat() {
        findViewById(R.id.ktx_driver_marco_chat).setVisibility(VISIBLE);
    }

    public void hideChat() {
        findViewById(R.id.ktx_driver_marco_chat).setVisibility(GONE);
    }

    /** Height of the card with its actions hidden. */
    public int getMinHeigth() {
        return cabecera.getHeight() + getPaddingTop() + getPaddingBottom();
    }

    public int getivChat() {
        return R.id.ktx_driver_chat;
    }

    public int getivUbicacionVehiculo() {
        return R.id.ktx_driver_ubicacion;
    }

    public int getivCompartir() {
        return R.id.ktx_driver_compartir;
    }

    public int getivLlamar() {
        return R.id.ktx_driver_llamar;
    }
}
