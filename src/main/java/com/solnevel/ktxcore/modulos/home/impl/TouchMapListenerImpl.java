/*
 * Treats the end of a touch on the map as a choice of a new pickup point at the map centre. On
 * ACTION_UP it clears focus from the form and asks a half-expanded bottom sheet to collapse. It
 * continues only when no destination is active, the sheet is collapsed and the network is up. Then
 * it copies the centre into the pending request and the activity's origin and requests the address
 * and the active services for that point. When a current service and a service response both
 * exist, it also requests the companies near that point, and it saves the centre as the last
 * position in the session.
 */
package com.solnevel.ktxcore.modulos.home.impl;

import android.location.Location;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.Position;
import com.solnevel.ktxcore.modulos.home.MainActivity;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.ktxcore.util.Gps;

import org.osmdroid.api.IGeoPoint;

public class TouchMapListenerImpl implements View.OnTouchListener {

    /**
     * The screen whose form, map, bottom sheet and presenters this listener drives.
     */
    MainActivity activity;

    public TouchMapListenerImpl(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the finger lift is handled, so dragging the map runs one update when the gesture
        // ends, not one per move event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.getFormView().removeFocus();
            activity.getFormView().clearFocus();
            if (activity.getBottomSheetBehavior().getState() == BottomSheetBehavior.STATE_HALF_EXPANDED)
                activity.getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
            // This check runs after the collapse request above. While a destination is active, the
            // map centre never replaces the origin.
            if (!activity.isDestinoActivo() && activity.getBottomSheetBehavior().getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                activity.getFormView().showFavorito();
                activity.getFormView().setReferencia("");
                if (activity.isConexcionRedEstablecida()) {
                    IGeoPoint position = activity.getMapView().getMapCenter();
                    if (activity.getSolicitudServicio() != null) {
                        activity.getSolicitudServicio().setLatitud(position.getLatitude());
                        activity.getSolicitudServicio().setLongitud(position.getLongitude());
                        // Sets realizadoDesde to 1 on requests whose coordinates were taken here
                        // from the map centre.
                        activity.getSolicitudServicio().setRealizadoDesde(1);
                    }
                    // The centre becomes the origin even when there is no pending request, and the
                    // address lookup starts from the same point.
                    activity.setLatitudOrigen(position.getLatitude());
                    activity.setLongitudOrigen(position.getLongitude());
                    activity.getDireccionRequest().obtenerDireccion(position.getLatitude(), position.getLongitude());
                    SesionManager sesionManager = new SesionManager(activity.getApplicationContext());
                    // The device's last known fix is sent along with the map centre, so the
                    // services query gets both the user's location and the pickup point.
                    Location location = new Gps().getLastLocation(activity.getApplicationContext());
                    // Bearing and tilt are 0, and the zoom is read from the osmdroid view at this
                    // moment.
                    activity.setCenterPosition(new CameraPosition(new LatLng(position.getLatitude(), position.getLongitude()), activity.getMapView().getZoomLevel(), 0, 0));
                    activity.getServiciosPresenter().obtenerServiciosActivos(position.getLatitude(), position.getLongitude(),
                            location.getLatitude(), location.getLongitude(), sesionManager.getUser().getId(), activity.getServiciosListener());
                    if (activity.getRespuestaServicios() != null) {
                        int zoom = activity.getMapView().getZoomLevel();
                        DatosCliente.Usuario user = sesionManager.getUser();
                        if (activity.getServicioActual() != null) {
                            activity.getServiciosPresenter().obtenerEmpresas(position.getLatitude(),
                                    position.getLongitude(), zoom, user.getId(), activity.getServicioActual().getIdC(),
                                    activity.getRespuestaServicios().getIdC(), activity.getRespuestaServicios().getrC(),
                                    activity.getServicioActual().getRoom(), activity.getEmpresasListener());
                        }

                    }
                    // Saved on every touch that passes the checks above, even when there is no
                    // request or service response.
                    sesionManager.saveLastPostion(new Position(position.getLatitude(), position.getLongitude()));
                }
            }
        }
        // Returning false leaves the event unconsumed, so the map view still handles its own
        // panning and zooming.
        return false;
    }

}
