/*
 * Handles GPS callbacks for the main activity. On a fix, the intent's "isOrigenDestino" extra
 * picks the path. For 0, the origin is taken from the intent's coordinates and the map is centered
 * on the fix. For 1, no position handling happens. For any other value, including the -1 default,
 * the fix becomes the origin and the map centers at zoom 18; then, unless a destination is active,
 * the position is saved and, when the network is up, the address and the user's active services
 * are requested. The GPS is then stopped and cleared, so later fixes need a new Gps. The disable
 * callbacks act on the UI thread.
 */
package com.solnevel.ktxcore.modulos.home.impl;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.Position;
import com.solnevel.ktxcore.modulos.home.MainActivity;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.ktxcore.util.Gps;

import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;

public class GpsLocationImpl implements Gps.LocationListener {

    MainActivity activity;

    public GpsLocationImpl(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChange(Location location) {

        if (activity.getIntent().getIntExtra("isOrigenDestino", -1) == 0) {
            // Missing position extras default to 0.0.
            double latitud = activity.getIntent().getDoubleExtra("ltPosicion", 0.0);
            double longitud = activity.getIntent().getDoubleExtra("lgPosicion", 0.0);
            activity.setLatitudOrigen(latitud);
            activity.setLongitudOrigen(longitud);
            activity.setLastLatLng(new LatLng(latitud, longitud));
            if (activity.getPreferencia().getFuenteMapa() == 2) {
                // In this path the origin comes from the intent while the camera follows the fix.
                // The Google camera moves without a zoom change, but the recorded center position
                // still carries zoom 18.
                activity.getGoogleMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                activity.setCenterPosition(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), 18, 0, 0));
            } else {
                // On osmdroid the map is zoomed to 18 and then animated to the fix.
                IMapController mapController = activity.getMapView().getController();
                mapController.setZoom(18.0);
                mapController.animateTo(new GeoPoint(location.getLatitude(), location.getLongitude()));
            }
        } else if (activity.getIntent().getIntExtra("isOrigenDestino", -1) != 1) {
            // This block runs only while the activity holds a Gps, which is cleared after a
            // handled fix.
            if (activity.getGps() != null) {
                activity.setLatitudOrigen(location.getLatitude());
                activity.setLongitudOrigen(location.getLongitude());
                activity.setLastLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
                //si la fuente del mapa es de google
                if (activity.getPreferencia().getFuenteMapa() == 2) {
                    // Google Maps animates to the fix at zoom 18, and the center position records
                    // the same zoom.
                    activity.getGoogleMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 18.0F));
                    activity.setCenterPosition(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), 18, 0, 0));
                } else {
                    //si la fuente es de openstreetmap
                    IMapController mapController = activity.getMapView().getController();
                    mapController.setZoom(18.0);
                    GeoPoint gpt = new GeoPoint(location.getLatitude(), location.getLongitude());
                    // The recorded osmdroid center uses the map's zoom level read after
                    // setZoom(18.0).
                    activity.setCenterPosition(new CameraPosition(new LatLng(gpt.getLatitude(), gpt.getLongitude()), activity.getMapView().getZoomLevel(), 0, 0));
                    mapController.animateTo(gpt);
                }

                // With an active destination the map has still moved, but nothing is saved or
                // requested. Returning here also skips the GPS shutdown at the end, so location
                // updates keep arriving.
                if (activity.isDestinoActivo()) {
                    return;
                }

                SesionManager sesionManager = new SesionManager(activity.getApplicationContext());
                // The position is saved before the network check, so it is stored even when
                // offline.
                sesionManager.saveLastPostion(new Position(location.getLatitude(), location.getLongitude()));
                if (activity.isConexcionRedEstablecida()) {

                    activity.getDireccionRequest().obtenerDireccion(location.getLatitude(), location.getLongitude());

                    if (sesionManager.getUser() != null) {

                        Location lasLocation = new Gps().getLastLocation(activity.getApplicationContext());
                        // The active-services request gets both the fix and the Gps last known
                        // location plus the user id, and its results go to the activity's services
                        // listener.
                        activity.getServiciosPresenter().obtenerServiciosActivos(location.getLatitude(), location.getLongitude(),
                                lasLocation.getLatitude(), lasLocation.getLongitude(), sesionManager.getUser().getId(),
                                activity.getServiciosListener());
                    }
                }
            }
        }

        if (activity.getGps() != null) {
            // Stopping updates and nulling the reference makes the handling above run once per Gps
            // instance.
            activity.getGps().stopLocationUpdates();
            activity.setGps(null);
        }
    }


    @Override
    public void onGpsDisable() {
        activity.runOnUiThread(() -> {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder.setTitle(activity.getString(R.string.msg_sericios_ubicacion_deshabilitados));
            alertDialogBuilder.setMessage(activity.getString(R.string.msg_activar_sericios_ubicacion))
                    .setPositiveButton(activity.getString(R.string.str_ajustes), (dialog, id) -> {
                        // The settings button opens the system location settings, while the ignore
                        // button only cancels the dialog.
                        Intent callGPSSettingIntent = new Intent(
                                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivity(callGPSSettingIntent);
                    });


            alertDialogBuilder.setNegativeButton(activity.getString(R.string.str_ignorar), (dialog, id) -> dialog.cancel());
            alertDialogBuilder.show();

        });
    }

    @Override
    public void onGooglePlayServicesDisable(int code) {

    }

    @Override
    public void onGpsDisableNewApi(Status status) {
        activity.runOnUiThread(() -> {
            try {
                // The system resolution is started with request code 1, so the activity receives
                // the user's choice under that code. A send failure only prints the stack trace.
                status.startResolutionForResult(activity, 1);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onGpsEnableSuccess() {

    }
}
