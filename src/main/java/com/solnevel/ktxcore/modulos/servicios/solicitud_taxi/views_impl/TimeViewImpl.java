/*
 * Handles accepting or rejecting the time shown in the time view on the map screen. Accepting
 * clears the other vehicles, confirms the time with the service, and shows the driver panel in
 * place of the waiting layout. It also resets the counter, points a tutorial at the call button
 * and centres on the taxi. Rejecting clears the vehicles and cancels the request with reason code
 * 8.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_taxi.views_impl;

import android.view.View;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.modulos.servicios.solicitud_taxi.MapaTaxiActivity;
import com.ktx.widgets.showcaseview.ShowcaseView;
import com.ktx.widgets.showcaseview.targets.ViewTarget;
import com.ktx.widgets.views.TimeView;

public class TimeViewImpl implements TimeView.TimeViewListener {
    MapaTaxiActivity activity;

    public TimeViewImpl(MapaTaxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAceptar() {
        activity.limpiarVehiculos();
        activity.getService().aceptarTiempo();
        activity.getDriverView().show();
        activity.getProgressTime().hide();
        activity.getCardResumen().setVisibility(View.GONE);
        activity.findViewById(R.id.llNormal).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.llPuja).setVisibility(View.GONE);
        activity.getRecyclerView().setVisibility(View.GONE);
        activity.setCounter(0);

        // The tutorial targets the driver panel's call icon, sends clicks to the activity and
        // hides on a touch outside it. The activity keeps it, and 3 is the tutorial number passed
        // to singleShot.
        ViewTarget mMarcador = new ViewTarget(activity.findViewById(activity.getDriverView().getivLlamar()));
        ShowcaseView view = new ShowcaseView.Builder(activity)
                .setTarget(mMarcador)
                .hideOnTouchOutside()
                .setStyle(R.style.styleInfo)
                .setOnClickListener(activity)
                .setContentText(activity.getString(R.string.str_deseas_contactarte_con_el_conductor))
                .singleShot(3L) //Numero del tutorial
                .build();
        view.setButtonText(activity.getString(R.string.str_siguiente));
        activity.setShowCaseView(view);

        // Map source 2 centres on the Google marker at zoom 17 and any other source on the OSM
        // marker; a missing marker leaves the map where it is.
        if (activity.getPreferencia().getFuenteMapa() == 2) {
            if (activity.getMarkerTaxiGoogle() != null)
                activity.centrarMapa(activity.getMarkerTaxiGoogle().getPosition(), 17f);
        } else {
            if (activity.getMarkerTaxiOsm() != null)
                activity.centrarMapa(activity.getMarkerTaxiOsm().getPosition(), 17d);
        }
    }

    @Override
    public void onRechazar() {
        activity.limpiarVehiculos();
        activity.getService().cancelarSolicitud(8, "", true);
    }
}
