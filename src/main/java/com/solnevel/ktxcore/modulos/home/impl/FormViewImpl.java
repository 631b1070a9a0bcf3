/*
 * Handles the form view's user actions by acting on the main activity. It clears the destination,
 * requests a taxi, opens the destination, company, service detail and add-on screens, and adjusts
 * keyboard, focus, app bar and bottom sheet. Screens that return data are started with
 * startActivityForResult using 1601, 4000 and the add-on activity's constant, so the activity's
 * result handling must use the same codes. The service detail and add-on actions do nothing while
 * no current service is selected.
 */
package com.solnevel.ktxcore.modulos.home.impl;

import android.content.Intent;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.solnevel.ktxcore.data.models.Position;
import com.solnevel.ktxcore.modulos.empresas.EmpresasActivity;
import com.solnevel.ktxcore.modulos.home.MainActivity;
import com.solnevel.ktxcore.modulos.home.RequestServiceHandler;
import com.solnevel.ktxcore.modulos.home.util.UtilMapMainActivity;
import com.solnevel.ktxcore.modulos.servicios.DetalleServicioActivity;
import com.solnevel.ktxcore.modulos.servicios.ServiciosAdicionalesActicity;
import com.solnevel.ktxcore.modulos.servicios.solicitud_encomienda.MapaSeleccionDestino;
import com.ktx.widgets.views.FormView;

import org.osmdroid.api.IGeoPoint;

public class FormViewImpl implements FormView.FormViewListener {

    MainActivity activity;

    public FormViewImpl(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onDestinoClosed() {
        UtilMapMainActivity utilMapMainActivity = new UtilMapMainActivity();
        // The destination marker is removed from the map first, then the destination data is
        // cleared.
        utilMapMainActivity.limpiarDestinoMapa(activity);
        utilMapMainActivity.limpiarDestino(activity);
    }

    @Override
    public void onSolicitar() {
        activity.ocultarTeclado();
        // The keyboard is hidden first, and the form view's current form type is passed along to
        // choose the kind of request.
        new RequestServiceHandler().solicitarTaxi(activity, activity.getFormView().getTipoForm());
    }

    /**
     * Opens destination picking with the pickup point as origin. The result comes back with
     * request code 1601.
     */
    @Override
    public void onAgregarDestino() {
        Intent intent = new Intent(activity, MapaSeleccionDestino.class);

        // The pickup point must be set, since its coordinates are read without a null check.
        IGeoPoint mapCenter = activity.getPuntoRecogida();
        Position pisitionCenter = new Position(mapCenter.getLatitude(), mapCenter.getLongitude());


        intent.putExtra("positionOrigen", pisitionCenter);
        Position position = new Position();

        // A destination already stored on the request is reused when either coordinate is
        // non-zero, so latitude 0 with longitude -78.5 still counts as set; otherwise the picker
        // starts at the current map center.
        if (activity.getSolicitudServicio().getLatitudDestino() != 0 || activity.getSolicitudServicio().getLongitudDestino() != 0) {
            position = new Position(activity.getSolicitudServicio().getLatitudDestino(),
                    activity.getSolicitudServicio().getLongitudDestino());
        } else {
            //si la solictud es de google map
            if (activity.getPreferencia().getFuenteMapa() == 2) {
                // Map source 2 reads the Google map camera target, and any other source reads the
                // osmdroid map view center.
                position = new Position(activity.getGoogleMap().getCameraPosition().target.latitude,
                        activity.getGoogleMap().getCameraPosition().target.longitude);
            } else {
                position = new Position(activity.getMapView().getMapCenter().getLatitude(),
                        activity.getMapView().getMapCenter().getLongitude());
            }
        }
        intent.putExtra("positionDestino", position);
        activity.startActivityForResult(intent, 1601);
    }

    @Override
    public void onAceptarProximamente() {
        activity.ocultarTeclado();
        // Keyboard and focus are dropped before the app bar expands, returning the screen to its
        // map-first layout.
        activity.getFormView().removeFocus();
        activity.getAppbar().setExpanded(true);
    }


    @Override
    public void onAbrirTeclado() {
        //SE ABRIRA EL TECLADO ARRIBA
        if (activity.getBottomSheetBehavior().getState() == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            activity.getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onClickEditText() {

    }

    @Override
    public void onSeleccionarEmpresa() {
        Intent intent = new Intent(activity, EmpresasActivity.class);
        // The company screen receives the companies response, room, services response and the
        // whole service request, and its result comes back with request code 4000.
        intent.putExtra("respuestaEmpresas", activity.getRespuestaEmpresas());
        intent.putExtra("room", activity.getSolicitudServicio().getRoom());
        intent.putExtra("respuestaServicios", activity.getRespuestaServicios());
        intent.putExtra("solicitudServicio", activity.getSolicitudServicio());

        activity.startActivityForResult(intent, 4000);


    }

    @Override
    public void onDescripcionServicio() {

        // Without a selected service there is nothing to describe, so no screen opens.
        if (activity.getServicioActual() == null) {
            return;
        }

        Intent intent = new Intent(activity, DetalleServicioActivity.class);
        intent.putExtra("servicio", activity.getServicioActual());
        intent.putExtra("idCiudad", activity.getIdCiudad());
        activity.startActivity(intent);
    }

    @Override
    public void onServiciosAdicionales() {

        if (activity.getServicioActual() == null) {
            return;
        }

        Intent serviciosAdicionales = new Intent(activity, ServiciosAdicionalesActicity.class);
        serviciosAdicionales.putExtra("idSa", activity.getServicioActual().getIdSa());
        // The add-on screen receives the current service's add-on id together with the add-ons
        // already chosen on the request.
        serviciosAdicionales.putExtra("productosSeleccionados", activity.getSolicitudServicio().getServiciosAdicionales());
        activity.startActivityForResult(serviciosAdicionales, ServiciosAdicionalesActicity.REQUEST_SELECCIONAR_SERVICIO_CATEORIA);
    }

}
