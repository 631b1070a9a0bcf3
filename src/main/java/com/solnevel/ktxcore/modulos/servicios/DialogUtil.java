package com.solnevel.ktxcore.modulos.servicios;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.RatingBar;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.Taxi;
import com.solnevel.ktxcore.modulos.base.BaseMapImpServiceActivity;
import com.solnevel.ktxcore.modulos.servicios.service.BaseSolicitudService;
import com.ktx.widgets.views.DriverView;

/**
 * The questions a ride screen asks about its request: cancel it, leave the screen while it goes
 * on, confirm the boarding the driver reported, accept the fare charged to a voucher, and rate a
 * driver who cancelled.
 */
public class DialogUtil {

    /** Built, not shown: the caller shows it. Yes cancels the request as the client's own (code 4). */
    public AlertDialog dialogCancelarSolicitud(Activity activity, final BaseSolicitudService service) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.str_title_informacion)
                .setMessage(R.string.msg_cancelar_solicitud)
                .setPositiveButton(R.string.str_si, (dialog, which) -> service.cancelarSolicitud(4, "", true))
                .setNegativeButton(R.string.str_no, null)
                .create();
    }

    /** Leaving the screen does not end the request: the service keeps it and tells its changes. */
    public void dialogSalida(final Activity activity, BaseSolicitudService service) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.str_title_informacion)
                .setMessage(R.string.msg_salir_solicitud)
                .setPositiveButton(R.string.str_salir, (dialog, which) -> activity.finish())
                .setNegativeButton(R.string.str_no, null)
                .show();
    }

    /**
     * The driver says the client boarded: a yes boards the ride as the card's own button does, a
     * no leaves it waiting. The previous question, if still open, gives way to this one.
     */
    public AlertDialog preguntaAbordado(Activity activity, AlertDialog anterior, final DriverView driverView, final BaseSolicitudService service) {
        if (anterior != null && anterior.isShowing()) {
            anterior.dismiss();
        }
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.str_title_informacion)
                .setMessage(R.string.msg_informe_abordado)
                .setCancelable(false)
                .setPositiveButton(R.string.str_si, (dialog, which) -> {
                    service.abordarTaxi();
                    driverView.setAbordado();
                    driverView.hideChat();
                })
                .setNegativeButton(R.string.str_no, null)
                .show();
    }

    /** The fare of a ride paid with a voucher, which the client accepts. */
    public void mostrarCobroSolicitud(String costo, Activity activity, final BaseSolicitudService service) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.str_title_informacion)
                .setMessage(activity.getString(R.string.msg_cobro_solicitud, costo))
                .setCancelable(false)
                .setPositiveButton(R.string.str_aceptar, (dialog, which) -> service.aceptarCobroVoucher())
                .show();
    }

    /**
     * The driver cancelled an assigned ride: the client may rate him (1 to 5 stars) before the
     * screen closes; skipping closes it at once.
     */
    public void mostrarDialogValoracionCancelado(final BaseMapImpServiceActivity activity, final int idSolicitud, final Taxi taxi) {
        final RatingBar estrellas = new RatingBar(activity);
        estrellas.setNumStars(5);
        estrellas.setStepSize(1);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.str_title_informacion)
                .setMessage(activity.getString(R.string.msg_valorar_cancelado, taxi.getNombreConductor() + " " + taxi.getApellidoConductor()))
                .setView(estrellas)
                .setCancelable(false)
                .setPositiveButton(R.string.str_enviar, (dialog, which) -> {
                    activity.lanzarActivityMain();
                    int idCiudad = activity.getSolicitarcarrera() != null ? activity.getSolicitarcarrera().getIdCiudad() : 0;
                    activity.valorarConductor(idCiudad, (int) estrellas.getRating(), "Solicitud " + idSolicitud + " cancelada por el conductor " + taxi.getPlacaVehiculo());
                })
                .setNegativeButton(R.string.ktx_omitir, (dialog, which) -> {
                    activity.lanzarActivityMain();
                    activity.finish();
                })
                .show();
    }
}
