/*
 * Reacts to the driver panel on the map screen: its option buttons, the boarding action and the
 * finish action. Option codes 0 to 5 open the details dialog, dial the driver, open the chat,
 * re-centre on the taxi marker, request a shareable trip link, or open the taximeter. Boarding
 * tells the service the passenger is aboard and switches the screen from the waiting layout to the
 * normal trip layout. Finishing opens the rating screen and waits for its result.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_taxi.views_impl;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.Taxi;
import com.solnevel.ktxcore.modulos.chat.ChatActivity;
import com.solnevel.ktxcore.modulos.servicios.solicitud_taxi.MapaTaxiActivity;
import com.solnevel.ktxcore.modulos.servicios.solicitud_taxi.ValorarCarreraActivity;
import com.solnevel.ktxcore.modulos.taximetro.TaximetroActivity;
import com.solnevel.ktxcore.sdk.Preferencia;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.ktx.widgets.views.DriverView;

public class DriverViewImpl implements DriverView.DriverViewListener {
    MapaTaxiActivity activity;

    public DriverViewImpl(MapaTaxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDriverOption(int opcion) {

        // Codes outside 0 to 5 match no case and are ignored.
        switch (opcion) {
            case 0: //More
                activity.getDialogTaxi().show();
                break;
            case 1: { //Call
                Taxi taxi = activity.getService().getTaxiAsignado();
                if (taxi != null) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + taxi.getCelularConductor()));
                    activity.startActivity(intent);
                }
                break;
            }
            case 2: //Chat
                activity.startActivity(new Intent(activity, ChatActivity.class));
                break;
            case 3: //centrar mapa
                // A map source of 2 uses the Google marker and any other value the OSM one; a
                // missing marker returns without moving the map.
                if (activity.getPreferencia().getFuenteMapa() == 2) {
                    if (activity.getMarkerTaxiGoogle() == null) return;
                    activity.centrarMapa(activity.getMarkerTaxiGoogle().getPosition());
                } else {
                    if (activity.getMarkerTaxiOsm() == null) return;
                    activity.centrarMapa(activity.getMarkerTaxiOsm().getPosition());
                }
                break;
            case 4://compartir carrera
                // With no service, neither the progress dialog nor the link request happens.
                if (activity.getService() == null) return;
                activity.mostrarProgressDiealog(activity.getString(R.string.msg_generando_enlace), true);
                activity.getService().obtenerUrlTemporalKtaxi();
                break;
            case 5: {
                Intent intent = new Intent(activity, TaximetroActivity.class);
                activity.startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onAbordar() {
        // Clears the panel's label and value, then hides the countdown, progress, summary card,
        // bid layout and list so only the normal trip layout shows.
        activity.getDriverView().setEtiqueta("");
        activity.getDriverView().setValor("");
        activity.getService().abordarTaxi();
        activity.getToolbar().setNavigationIcon(null);
        activity.getTimeView().hide();
        activity.getProgressTime().hide();
        activity.getCardResumen().setVisibility(View.GONE);
        activity.findViewById(R.id.llNormal).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.llPuja).setVisibility(View.GONE);
        activity.getRecyclerView().setVisibility(View.GONE);

        if (activity.getService() != null) {
            String pin = activity.getService().getPin();
            // A non-null, non-empty pin puts the panel in pin mode, and its label and value are
            // cleared again after that.
            if (pin != null && !pin.isEmpty()) {
                activity.getDriverView().enablePin(pin);
                activity.getDriverView().setEtiqueta("");
                activity.getDriverView().setValor("");
            }
        }

        // Preferences are read through a new SesionManager here. A map source of 2 centres on the
        // Google marker at zoom 17, otherwise on the OSM marker, and a missing marker leaves the
        // map as it is.
        Preferencia preferencia = new SesionManager(activity.getApplicationContext()).getPreferencia();
        if (preferencia.getFuenteMapa() == 2) {
            if (activity.getMarkerTaxiGoogle() != null)
                activity.centrarMapa(activity.getMarkerTaxiGoogle().getPosition(), 17f);
        } else {
            if (activity.getMarkerTaxiOsm() != null)
                activity.centrarMapa(activity.getMarkerTaxiOsm().getPosition(), 17d);
        }
        // The boarding announcement is spoken only when the sound-on-boarding preference is set.
        if (preferencia.isSonidoEnAbordo()) {
            activity.getReproducirTextAudio().speak(activity.getString(R.string.msg_sonido_en_abordo));
        }
    }

    @Override
    public void onFinalizar() {
        // The assigned taxi and the request id go to the rating screen, and its result comes back
        // to the activity's onActivityResult under request code 2243.
        Intent intent = new Intent(activity, ValorarCarreraActivity.class);
        intent.putExtra("taxi", activity.getService().getTaxiAsignado());
        intent.putExtra("idSolicitud", activity.getSolicitarcarrera().getIdSolicitud());
        activity.startActivityForResult(intent, 2243);
    }
}
