/*
 * Handles the rating panel on the map screen: submitting a score and comment, minimising it back
 * to the driver panel, showing the driver's photo, showing messages as toasts and opening the
 * contact form for this request. Submission sends the rating at once when both the network and the
 * socket are up, and sets the finished result code. Otherwise it stores the rating as pending,
 * closes the socket connection and finishes the activity.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_taxi.views_impl;

import android.content.Intent;

import com.solnevel.ktxcore.data.models.Taxi;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.modulos.contactenos.ContactoActivity;
import com.solnevel.ktxcore.modulos.servicios.solicitud_taxi.MapaTaxiActivity;
import com.solnevel.ktxcore.sdk.Constantes;
import com.ktx.widgets.views.RateView;

public class RateViewImpl implements RateView.RateListener {

    MapaTaxiActivity activity;

    public RateViewImpl(MapaTaxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRateOk(int califaccion, String coment) {
        // The two fallback branches are identical. Only a live network together with a connected
        // socket sends the rating now, and in that case the activity is not finished here.
        if (activity.isConexcionRedEstablecida()) {
            if (activity.getService().socketIsConnect()) {
                activity.getService().finalizarCarrera(califaccion, coment);
                activity.setResult(BaseActivity.SOLICITUD_FINALIZADA_OK);
            } else {
                activity.getService().guardarEnvioValoracionPendiente(califaccion, coment);
                activity.getService().finalizarConexionSocket(true);
                activity.finish();
            }
        } else {
            activity.getService().guardarEnvioValoracionPendiente(califaccion, coment);
            activity.getService().finalizarConexionSocket(true);
            activity.finish();
        }
    }

    @Override
    public void minimizar() {
        activity.getRateView().hide();
        activity.getDriverView().show();
    }

    @Override
    public void onImageView() {
        if (activity.getService() == null) return;
        Taxi taxi = activity.getService().getTaxiAsignado();
        if (taxi == null) return;
        String url = Constantes.urlBaseImagenes + Constantes.urlRutaPerfilTaxista + taxi.getImagen();
        activity.showImage(url);
    }

    @Override
    public void onMensaje(String msg) {
        activity.showToast(msg);
    }

    @Override
    public void onContacto() {
        if (activity.getSolicitarcarrera() != null) {
            Intent intent = new Intent(activity, ContactoActivity.class);
            // The contact form receives type 6 and the request id; when there is no request,
            // nothing opens.
            intent.putExtra("tipo", 6);
            intent.putExtra("idSolicitud", activity.getSolicitarcarrera().getIdSolicitud());
            activity.startActivity(intent);
        }
    }
}
