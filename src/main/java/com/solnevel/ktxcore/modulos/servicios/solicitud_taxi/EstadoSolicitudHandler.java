/*
 * Updates the taxi map screen for a request state code, and does the work on the UI thread. A
 * switch handles codes 0, 4, 5 and 9, and any other code skips it. Code 0 shows the waiting
 * progress and checks the request type. Codes 4, 5 and 9 hide the progress and summary and show
 * the normal layout. Codes 5 and 9 also show the driver view and hide the cancel button, and 9 can
 * mark the passenger as boarded. After the switch, codes 4 and above hide the banner. Whenever a
 * taxi is assigned, tracking starts, whatever the code.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_taxi;

import android.util.Log;
import android.view.View;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.SolicitudServicio;
import com.solnevel.ktxcore.data.models.Taxi;

public class EstadoSolicitudHandler {

    /**
     * Any thread can call this, because the work is posted to the activity's UI thread; that is
     * why the parameters are final.
     */
    public void onEstadoSolicitud(final int estado, final MapaTaxiActivity activity, final SolicitudServicio solicitudServicio) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("onEstadoSolicitud", estado + " " + (solicitudServicio != null ? solicitudServicio.getTipoAlgoritmo() : "sin solicitud"));
                switch (estado) {
                    case 0:
                        activity.getProgressTime().show();
                        // With no request, the request-type check falls back to algorithm type 0.
                        activity.comprobarTipoSolicitud(solicitudServicio != null ? solicitudServicio.getTipoAlgoritmo() : 0);
                        break;
                    case 4:
                        // In state 4 the time view is shown only if it is hidden, with the pin
                        // added first when the preference asks for it.
                        if (!activity.getTimeView().isShow()) {
                            if (activity.getPreferencia().isMostrarPinEnTiempoAsignado())
                                activity.getTimeView().enablePin(activity.getService().getPin());
                            activity.getTimeView().show();
                        }
                        if (activity.getProgressTime().isShow()) {
                            activity.getProgressTime().hide();
                        }

                        activity.getCardResumen().setVisibility(View.GONE);


                        activity.findViewById(R.id.llNormal).setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.llPuja).setVisibility(View.GONE);
                        activity.getRecyclerView().setVisibility(View.GONE);

                        break;
                    case 5:
                        // In states 5 and 9 this branch runs only if the time view is already
                        // showing: it refreshes the pin and shows the view again. A hidden time
                        // view stays hidden.
                        if (activity.getTimeView().isShow()) {
                            if (activity.getPreferencia().isMostrarPinEnTiempoAsignado())
                                activity.getTimeView().enablePin(activity.getService().getPin());
                            activity.getTimeView().show();
                        }

                        if (activity.getProgressTime().isShow()) {
                            activity.getProgressTime().hide();
                        }

                        activity.getCardResumen().setVisibility(View.GONE);


                        activity.findViewById(R.id.llNormal).setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.llPuja).setVisibility(View.GONE);
                        activity.getRecyclerView().setVisibility(View.GONE);
                        if (!activity.getDriverView().isShow()) {
                            activity.getDriverView().show();
                        }
                        activity.getBtnCancelarSolicitud().setVisibility(View.GONE);
                        break;
                    case 9:
                        if (solicitudServicio != null) {
                            // With a request, the boarded display applies only when getAbordadoPor
                            // is 2; with no request, the else branch applies it unconditionally.
                            if (solicitudServicio.getAbordadoPor() == 2) {
                                activity.getToolbar().setNavigationIcon(null);
                                activity.getDriverView().setAbordado();
                                activity.getDriverView().hideChat();


                            }
                        } else {

                            activity.getToolbar().setNavigationIcon(null);
                            activity.getDriverView().setAbordado();
                            activity.getDriverView().hideChat();

                        }
                        if (activity.getTimeView().isShow()) {
                            if (activity.getPreferencia().isMostrarPinEnTiempoAsignado())
                                activity.getTimeView().enablePin(activity.getService().getPin());
                            activity.getTimeView().show();
                        }
                        if (activity.getProgressTime().isShow()) {
                            activity.getProgressTime().hide();
                        }
                        activity.getCardResumen().setVisibility(View.GONE);
                        activity.findViewById(R.id.llNormal).setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.llPuja).setVisibility(View.GONE);
                        // Unlike states 4 and 5, state 9 leaves the recycler view's visibility
                        // unchanged.
                        if (!activity.getDriverView().isShow()) {
                            activity.getDriverView().show();


                        }
                        activity.getBtnCancelarSolicitud().setVisibility(View.GONE);
                        break;
                }

                // Codes that no case handles still reach this check, so 7, for example, hides the
                // banner.
                if (estado >= 4) {
                    activity.getCardBanner().setVisibility(View.GONE);
                }

                // This runs for every code, including 0 and codes that no case handles.
                Taxi taxi = activity.getService().getTaxiAsignado();
                if (taxi != null) {
                    activity.onRastreoTaxi(taxi);
                }
            }
        });
    }
}
