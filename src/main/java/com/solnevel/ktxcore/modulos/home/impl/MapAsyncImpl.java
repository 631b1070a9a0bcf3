/*
 * Sets up the Google map once it is ready and connects its marker, click and camera-idle callbacks
 * to the shared MainActivity state. On ready it stores the map on the activity, turns off rotate,
 * tilt, the toolbar and the my-location button, and opens the camera at zoom 17 over the last
 * saved position, or over a country point from UtilMap when no saved position is usable. Each time
 * the camera stops, the idle listener reads the bottom sheet state and activity flags. From them
 * it decides whether to update the request origin, ask for the address, query active services and
 * companies, and save the center as the last position. Favourite markers are removed below zoom 13
 * and reloaded at 13 or above.
 */
package com.solnevel.ktxcore.modulos.home.impl;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.ItemFavorito;
import com.solnevel.ktxcore.data.models.Position;
import com.solnevel.ktxcore.modulos.home.MainActivity;
import com.solnevel.ktxcore.modulos.home.util.UtilMainActivity;
import com.solnevel.ktxcore.modulos.home.util.UtilMapMainActivity;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.ktxcore.sdk.util.Utilidades;
import com.solnevel.ktxcore.util.GoogleMapUtil;
import com.solnevel.ktxcore.util.Gps;
import com.solnevel.ktxcore.util.UtilMap;

import org.osmdroid.util.GeoPoint;

/**
 * Holds only the activity; every listener registered below reads and writes its state through that
 * activity's getters and setters.
 */
public class MapAsyncImpl implements OnMapReadyCallback {

    MainActivity activity;

    public MapAsyncImpl(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Created once and captured by the idle listener, so the same instance loads favourites on
        // idle and at the end of setup.
        final UtilMainActivity utilMainActivity = new UtilMainActivity();
        new GoogleMapUtil().configureMap(googleMap, activity.getApplicationContext());
        activity.setGoogleMap(googleMap);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setTiltGesturesEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        // Placeholder origin; every branch below replaces it.
        GeoPoint positionMap = new GeoPoint(0, 0);
        final UtilMap utilMap = new UtilMap();
        final SesionManager sesion = new SesionManager(activity);
        Position lastPosition = sesion.getLastPostion();
        if (lastPosition != null) {
            // A zero latitude or longitude counts as no saved position, so a stored point exactly
            // on the equator or the prime meridian also falls back to the country coordinates.
            if (lastPosition.getLt() == 0 || lastPosition.getLg() == 0) {
                positionMap = utilMap.obtenerCoordenadasPais(activity.getApplicationContext());
            } else {
                positionMap = new GeoPoint(lastPosition.getLt(), lastPosition.getLg());
            }
        } else {
            positionMap = utilMap.obtenerCoordenadasPais(activity.getApplicationContext());
        }
        LatLng myLatLng = new LatLng(positionMap.getLatitude(), positionMap.getLongitude());
        // Both moves are instant, with zoom first and then center, so the camera starts at zoom
        // 17, which is above the threshold of 13 used by the idle listener to clear favourites.
        googleMap.moveCamera(CameraUpdateFactory.zoomTo(17.0f));
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(myLatLng));
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Untagged markers fall through to false, which lets the map run its default
                // marker behaviour.
                if (marker != null && marker.getTag() != null) {
                    if (String.valueOf(marker.getTag()).equals("Taxi cercano")) {
                        // Returning true consumes the click, so nearby-taxi markers neither open
                        // an info window nor move the camera.
                        return true;
                    }
                    // Any other tag is cast to Integer and used as a favourite key, so every other
                    // tagged marker must carry an Integer tag.
                    ItemFavorito favorito = ItemFavorito.get((Integer) marker.getTag());
                    if (favorito != null) {
                        // The favourite's point is stored as the activity's center at zoom 18,
                        // with tilt and bearing 0, before the result is handed over.
                        activity.setCenterPosition(new CameraPosition(new LatLng(favorito.getLatitud(), favorito.getLongitud()), 18, 0, 0));
                        Intent data = new Intent();
                        data.putExtra("solicitud", favorito);
                        data.putExtra("centerMap", false);
                        // Reuses the activity's own result handler with request code 1112 and
                        // RESULT_OK, passing the favourite as solicitud and centerMap false, so a
                        // tap follows the same path as a returned pick.
                        activity.onActivityResult(1112, Activity.RESULT_OK, data);
                    }
                }
                // Favourite taps also return false, so the default marker behaviour still runs
                // after the result is handled.
                return false;
            }
        });

        // A tap on bare map only tidies the UI; the origin does not move here and changes only
        // when the camera goes idle.
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                activity.ocultarTeclado();
                activity.getAppbar().setExpanded(true);
                activity.getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        // Runs each time a pan or zoom settles, and is the only place in this class that updates
        // the origin and triggers service lookups.
        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                activity.getLlFormulario().clearFocus();
                activity.ocultarTeclado();
                Utilidades utilidades = new Utilidades();
                // Applies only when the move did not come from a history or favourite pick. A
                // half-expanded sheet is collapsed unless the afterCollapsed flag is set; in that
                // case the flag is consumed and set again only if a stored response has an L.
                if (!activity.isShowFromHistorialOFavorito()) {
                    if (activity.getBottomSheetBehavior().getState() == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                        if (activity.isAfterCollapsed()) {
                            activity.setAfterCollapsed(false);
                            if(activity.getRespuestaServicios()!=null && activity.getRespuestaServicios().getL()!=null) {
                                activity.setAfterCollapsed(true);
                            }
                        } else {
                            activity.getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                    }
                }
                Location currentLocation = null;
                // getMyLocation is read only when the my-location layer is on; otherwise the
                // location stays null and the GPS button is shown.
                if (googleMap.isMyLocationEnabled()) {
                    currentLocation = googleMap.getMyLocation();
                }
                LatLng centerLatLng = googleMap.getCameraPosition().target;

                if (currentLocation != null) {
                    double metros = utilidades.calculationByDistance(currentLocation.getLatitude(), currentLocation.getLongitude(), centerLatLng.latitude, centerLatLng.longitude);
                    // The return-to-user button shows once calculationByDistance between the
                    // device and the center exceeds 0.01, and hides at or below it.
                    if (metros > 0.01) {
                        activity.getIbtnUbicacionUsuarioGps().setVisibility(View.VISIBLE);
                    } else {
                        activity.getIbtnUbicacionUsuarioGps().setVisibility(View.GONE);
                    }
                } else {
                    activity.getIbtnUbicacionUsuarioGps().setVisibility(View.VISIBLE);
                }
                // With a destination active, only the center position is recorded. The origin,
                // address and service lookups are skipped, and the return also skips the
                // zoom-based favourite handling at the end.
                if (activity.isDestinoActivo()) {
                    activity.setCenterPosition(activity.getGoogleMap().getCameraPosition());
                    return;
                } else {
                    activity.setCenterPosition(googleMap.getCameraPosition());
                    // Lookups run only for a collapsed or half-expanded sheet. A half-expanded
                    // sheet without a stored response carrying an L stops here, before favourites
                    // are shown.
                    if (activity.getBottomSheetBehavior().getState() == BottomSheetBehavior.STATE_COLLAPSED || activity.getBottomSheetBehavior().getState() == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                        if (activity.getBottomSheetBehavior().getState() == BottomSheetBehavior.STATE_HALF_EXPANDED && (activity.getRespuestaServicios() == null || activity.getRespuestaServicios().getL() == null)) {
                             return;
                        } else {
                            activity.getFormView().showFavorito();
                        }
                        // Without a network connection nothing in this block runs, not even saving
                        // the last position, but the favourite handling after it still does.
                        if (activity.isConexcionRedEstablecida()) {
                            LatLng centerMapLatLngCoordenadas = googleMap.getCameraPosition().target;
                            // A history or favourite pick keeps its own reference and request
                            // fields: the flag is cleared and the center is saved. A manual pan
                            // instead clears the reference and marks the request as made from the
                            // map with realizadoDesde 1.
                            if (activity.isShowFromHistorialOFavorito()) {
                                activity.setShowFromHistorialOFavorito(false);
                                sesion.saveLastPostion(new Position(centerMapLatLngCoordenadas.latitude, centerMapLatLngCoordenadas.longitude));
                            } else {
                                activity.getFormView().setReferencia("");
                                if (activity.getSolicitudServicio() != null) {
                                    activity.getSolicitudServicio().setLatitud(centerMapLatLngCoordenadas.latitude);
                                    activity.getSolicitudServicio().setLongitud(centerMapLatLngCoordenadas.longitude);
                                    activity.getSolicitudServicio().setRealizadoDesde(1);
                                }
                            }
                            activity.setLatitudOrigen(centerMapLatLngCoordenadas.latitude);
                            activity.setLongitudOrigen(centerMapLatLngCoordenadas.longitude);
                            // The same state check repeats after the origin is set, so the origin
                            // is updated even when the lookups below are skipped.
                            if ((activity.getBottomSheetBehavior().getState() == BottomSheetBehavior.STATE_COLLAPSED
                                    || activity.getBottomSheetBehavior().getState() == BottomSheetBehavior.STATE_HALF_EXPANDED)) {
                                if (activity.getBottomSheetBehavior().getState() == BottomSheetBehavior.STATE_HALF_EXPANDED && (activity.getRespuestaServicios() == null || activity.getRespuestaServicios().getL() == null)) {
                                    return;
                                }
                                //cargar Direccion
                                activity.getDireccionRequest().obtenerDireccion(centerMapLatLngCoordenadas.latitude, centerMapLatLngCoordenadas.longitude);

                                // The user check comes after the address request, so an address is
                                // fetched even without a logged-in user, but services and
                                // companies are not.
                                SesionManager session = new SesionManager(activity.getApplicationContext());
                                Gps gps = new Gps();
                                Location location = gps.getLastLocation(activity.getApplicationContext());
                                if (session.getUser() == null) {
                                    return;
                                }
                                // Active services are queried for the map center together with the
                                // device's last GPS fix, and the answer comes back through the
                                // activity's services listener.
                                activity.getServiciosPresenter().obtenerServiciosActivos(centerMapLatLngCoordenadas.latitude, centerMapLatLngCoordenadas.longitude,
                                        location.getLatitude(), location.getLongitude(), session.getUser().getId(),
                                        activity.getServiciosListener());
                                // Companies are requested only when a stored services response and
                                // a current service both exist. The zoom is truncated to an int,
                                // so 16.8 becomes 16, and the city and role come from the stored
                                // response rather than from the request just sent.
                                if (activity.getRespuestaServicios() != null) {
                                    int zoom = (int) googleMap.getCameraPosition().zoom;
                                    DatosCliente.Usuario usuario = session.getUser();
                                    if (activity.getServicioActual() != null) {
                                        activity.getServiciosPresenter().obtenerEmpresas(centerMapLatLngCoordenadas.latitude, centerMapLatLngCoordenadas.longitude,
                                                zoom, usuario.getId(), activity.getServicioActual().getIdC(), activity.getRespuestaServicios().getIdC(),
                                                activity.getRespuestaServicios().getrC(), activity.getServicioActual().getRoom(),
                                                activity.getEmpresasListener());
                                    }
                                }
                            }
                            // Runs for pans and picks alike, so the next setup opens the camera on
                            // this center.
                            sesion.saveLastPostion(new Position(centerMapLatLngCoordenadas.latitude, centerMapLatLngCoordenadas.longitude));
                        }
                    }
                }
                // Favourites are cleared below zoom 13 and loaded at 13 or above only while the
                // marker list is null, which keeps them from being added twice. For example, zoom
                // 12.9 truncates to 12 and clears them.
                int zoom = (int) googleMap.getCameraPosition().zoom;
                if (zoom < 13) {
                    new UtilMapMainActivity().limpiarFavoritosMapaGoogle(activity);
                } else if (activity.getListMarkerFavorito() == null) {
                    utilMainActivity.cargarFavoritosMapaGoogle(activity);
                }
            }
        });
        // The permission check and the first favourite load run only after all listeners are
        // registered.
        activity.verificarPermisosGps();
        utilMainActivity.cargarFavoritosMapaGoogle(activity);

    }

}
