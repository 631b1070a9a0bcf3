/*
 * Fills and wires a title-less dialog built from ktx_dialog_taxi: the setters write the driver and
 * vehicle data into its views, and the four taps route through accion to the listener set with
 * setDialogTaxiListener. Each tap reads the listener only when it happens, so the data and the
 * listener may be set before or after construction.
 */
package com.ktx.widgets.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ktx.widgets.R;

/**
 * Dialog with the assigned driver and vehicle: photo, name, company, model, unit number, plate and
 * municipal registration, with buttons to call, chat and see the vehicle. Each action closes it.
 */
public class DialogTaxi extends Dialog {

    public interface DialogTaxiListener {
        void onLlamar();

        void onChat();

        void onImageView();

        void onImageVehiculo();
    }

    private DialogTaxiListener listener;

    public DialogTaxi(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ktx_dialog_taxi);
        // Each lambda reads the listener field when tapped, not now, so a listener set later still
        // receives the tap; the null check lives in accion.
        accion(R.id.ktx_taxi_foto, () -> listener.onImageView());
        accion(R.id.ktx_taxi_vehiculo, () -> listener.onImageVehiculo());
        accion(R.id.ktx_taxi_llamar, () -> listener.onLlamar());
        accion(R.id.ktx_taxi_chat, () -> listener.onChat());
    }

    /**
     * Dismisses before notifying, so the dialog closes even with no listener set, and the listener
     * runs with the dialog already gone.
     */
    private void accion(int id, Runnable aviso) {
        findViewById(id).setOnClickListener(v -> {
            dismiss();
            if (listener != null) aviso.run();
        });
    }

    /**
     * Fills the view with the ktx_dato format, given the label string resolved from its resource
     * id and then the value, e.g. the company label and the company's name.
     */
    private void dato(int id, int etiqueta, String valor) {
        ((TextView) findViewById(id)).setText(getContext().getString(R.string.ktx_dato, getContext().getString(etiqueta), valor));
    }

    public void setDialogTaxiListener(DialogTaxiListener listener) {
        this.listener = listener;
    }

    public void setNombre(String nombre) {
        ((TextView) findViewById(R.id.ktx_taxi_nombre)).setText(nombre);
    }

    /**
     * Dialog is not a BaseView, so the image loader is called as a static method by class name.
     */
    public void setImagen(String url) {
        BaseView.cargarImagen(url, (ImageView) findViewById(R.id.ktx_taxi_foto));
    }

    public void setEmpresa(String empresa) {
        dato(R.id.ktx_taxi_empresa, R.string.ktx_empresa, empresa);
    }

    public void setModelo(String modelo) {
        dato(R.id.ktx_taxi_modelo, R.string.ktx_modelo, modelo);
    }

    public void setNumUnidad(String numUnidad) {
        dato(R.id.ktx_taxi_unidad, R.string.ktx_unidad, numUnidad);
    }

    public void setPlaca(String placa) {
        dato(R.id.ktx_taxi_placa, R.string.ktx_placa, placa);
    }

    public void setRegistro(String registro) {
        dato(R.id.ktx_taxi_registro, R.string.ktx_registro, registro);
    }
}
