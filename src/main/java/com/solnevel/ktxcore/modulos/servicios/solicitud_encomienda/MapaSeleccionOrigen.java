/*
 * Lets the user pick a pickup point by moving the map under a fixed centre pin, then returns that
 * point and its address to the caller. Depending on the session's map source, either a Google map
 * or an osmdroid map is shown. Each time the map settles (camera idle, touch release, first GPS
 * fix or a saved start point), the centre goes to two requests. ServiciosBaseRequest fills
 * idCiudad and the neighbourhood, and DireccionRequest fills the street text. The accept button
 * returns a result only when a service response has set a nonzero idCiudad and both coordinates
 * are nonzero.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_encomienda;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.TransitionDrawable;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosDireccion;
import com.solnevel.ktxcore.data.models.Position;
import com.solnevel.ktxcore.data.models.RespuestaServicios;
import com.solnevel.ktxcore.data.peticiones.DireccionRequest;
import com.solnevel.ktxcore.data.peticiones.MapboxRequest;
import com.solnevel.ktxcore.data.peticiones.ServiciosBaseRequest;
import com.solnevel.ktxcore.modulos.base.BaseMapActivity;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.ktxcore.util.Gps;
import com.solnevel.ktxcore.util.MapViewConfig;
import com.solnevel.ktxcore.util.UtilMap;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.api.IMapController;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

public class MapaSeleccionOrigen extends BaseMapActivity {
    @BindView(R.id.ibtnUbicacionUsuario)
    ImageView ibtnUbicacionUsuario;
    @BindView(R.id.cardDetalle)
    CardView cardDetalle;
    @BindView(R.id.tvCallePrincipal)
    TextView tvCallePrincipal;
    @BindView(R.id.tvBarrioCiudad)
    TextView tvBarrioCiudad;
    @BindView(R.id.fabAceptar)
    FloatingActionButton fabAceptar;
    @BindView(R.id.ivPin)
    ImageView ivPin;
    /**
     * Pin drawable that cross-fades between its two layers while the map is being dragged.
     */
    private TransitionDrawable myTransitionDrawable;
    /**
     * Both fades keep their end alpha (setFillAfter), so the controls stay dimmed at 0.2 until the
     * fade-in runs.
     */
    private AlphaAnimation fadeOut;
    private AlphaAnimation fadeIn;

    /**
     * Non-null only while waiting for a location fix; the listener clears it after the first fix
     * it applies.
     */
    private Gps gps;
    /**
     * Request code passed to the location-settings resolution in onGpsDisableNewApi.
     */
    public static final int REQUEST_LOCATION_ORIGEN = 1;
    /**
     * Result code set together with the chosen origin in aceptarOrigen.
     */
    public static final int RESULT_LOCATION_ORIGEN = 2;
    private static final int REQUEST_PERMISSION_ACCESS_FINE_LOCATION = 1;
    /**
     * 0 means no active service is known for the current centre, and accepting is refused. It is
     * reset to 0 before most requests, so a stale city cannot be returned.
     */
    private int idCiudad = 0;
    /**
     * Holds the current map centre and is updated in place. It is also the object returned in the
     * result intent.
     */
    private Position positionOrigen = new Position();
    private String callePrincipalDestino;
    private String calleSecundariaDestino;
    private String barrioDestino;
    private ServiciosBaseRequest serviciosPresenter;

    /**
     * Must run after ButterKnife.bind, because it sets the drawable on ivPin.
     */
    private void initAnim() {
        myTransitionDrawable = (TransitionDrawable) getResources().getDrawable(R.drawable.marker_anim);
        myTransitionDrawable.setCrossFadeEnabled(true);
        ivPin.setImageDrawable(myTransitionDrawable);
        fadeIn = new AlphaAnimation(0.2f, 1.0f);
        fadeIn.setFillAfter(true);
        fadeIn.setDuration(150);
        fadeOut = new AlphaAnimation(1.0f, 0.2f);
        fadeOut.setFillAfter(true);
        fadeOut.setDuration(150);
    }

    /**
     * Runs when a finger goes down on the map: dims the controls and moves the pin drawable to its
     * second layer over 150 ms.
     */
    private void inicarAnimacion() {
        fabAceptar.startAnimation(fadeOut);
        ibtnUbicacionUsuario.startAnimation(fadeOut);
        cardDetalle.startAnimation(fadeOut);
        myTransitionDrawable.startTransition(150);
    }

    /**
     * Runs on release: fades the controls back in, then returns the pin drawable to its first
     * layer.
     */
    private void pararAnimacion() {
        fabAceptar.startAnimation(fadeIn);
        ibtnUbicacionUsuario.startAnimation(fadeIn);
        cardDetalle.startAnimation(fadeIn);
        myTransitionDrawable.reverseTransition(150);
        myTransitionDrawable.resetTransition();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapa_seleccion_origen);
        // Binding must come before initAnim and before any use of the view fields.
        ButterKnife.bind(this);
        initAnim();
        serviciosPresenter = new ServiciosBaseRequest(getApplicationContext());
        // The caller may pass a previous origin; without one, an empty Position with zero
        // coordinates is used.
        positionOrigen = (Position) getIntent().getSerializableExtra("positionOrigen");
        if (positionOrigen == null) {
            positionOrigen = new Position();
        }
        mapView = findViewById(R.id.mapView);
        SesionManager usuario = new SesionManager(this);
        // A map source of 2 selects the Google map and hides the osmdroid view; any other value
        // keeps the osmdroid map.
        if (usuario.getPreferencia().getFuenteMapa() == 2) {
            mapViewGoogle = findViewById(R.id.mapViewGoogle);
            mapViewGoogle.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.GONE);
            //INICIA MAPA GOOGLES MAPS
            mapViewGoogle.onCreate(savedInstanceState);
            mapViewGoogle.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    MapaSeleccionOrigen.this.googleMap = googleMap;
                    try {
                        // A style that fails to parse or cannot be found is only logged; the map
                        // still loads with its default look.
                        boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(MapaSeleccionOrigen.this, R.raw.style_json));
                        if (!success) {
                            Log.e("style mapa", "Style parsing failed.");
                        }
                    } catch (Resources.NotFoundException e) {
                        Log.e("style map", "Can't find style. Error: ", e);
                    }
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    UtilMap utilMap = new UtilMap();
                    SesionManager manager = new SesionManager(getApplicationContext());
                    Position positionPosition = manager.getLastPostion();
                    GeoPoint geoPoint = new GeoPoint(0, 0);
                    // Starts at the last saved position, and falls back to the country coordinates
                    // from UtilMap when none is saved or either coordinate is 0.
                    if (positionPosition != null) {
                        if (positionPosition.getLt() != 0 && positionPosition.getLg() != 0) {
                            geoPoint = new GeoPoint(positionPosition.getLt(), positionPosition.getLg());
                        } else {
                            geoPoint = utilMap.obtenerCoordenadasPais(getApplicationContext());
                        }
                    } else {
                        geoPoint = utilMap.obtenerCoordenadasPais(getApplicationContext());
                    }
                    LatLng latLng = new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude());
                    // Zoom is applied first, so the following position moves keep zoom 17.
                    googleMap.moveCamera(CameraUpdateFactory.zoomTo(17.0f));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));

                    // A passed-in origin with both coordinates nonzero replaces the start position
                    // chosen above.
                    if (positionOrigen != null) {
                        if (positionOrigen.getLt() != 0 && positionOrigen.getLg() != 0) {
                            googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(positionOrigen.getLt(), positionOrigen.getLg())));
                        }
                    }
                    // Every time the camera stops, the point under the centre pin becomes the new
                    // origin and both lookups are repeated.
                    googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                        @Override
                        public void onCameraIdle() {
                            //get latlng at the center of the map
                            LatLng latLng = googleMap.getCameraPosition().target;
                            SesionManager usuario = new SesionManager(getApplicationContext());
                            Gps gps = new Gps();
                            Location location = gps.getLastLocation(getApplicationContext());
                            // Cleared before the request, so accepting is blocked until this
                            // point's service answer arrives.
                            idCiudad = 0;
                            serviciosPresenter.obtenerServiciosActivos(latLng.latitude, latLng.longitude, location.getLatitude(), location.getLongitude(), usuario.getUser().getId(), serviciosListener);
                            direccionRequest.obtenerDireccion(latLng.latitude, latLng.longitude);
                            positionOrigen.setLt(latLng.latitude);
                            positionOrigen.setLg(latLng.longitude);
                        }
                    });
                }
            });
            //CIERRA MAPA GOOGLES MAPS
        } else {
            MapViewConfig mapViewConfig = new MapViewConfig();
            // If the tile token check reports failure, the osmdroid map falls back to the MAPNIK
            // tile source.
            mapView = mapViewConfig.configure(getApplicationContext(), true, mapView, new MapboxRequest.MBTokenListener() {
                @Override
                public void status(boolean suceso) {
                    if (!suceso) {
                        mapView.setTileSource(TileSourceFactory.MAPNIK);
                    }
                }
            });
        }

        // With a usable passed-in origin, the map is centred there at zoom 18 and both lookups
        // start right away. Otherwise the map is placed from the saved position and the GPS.
        if (positionOrigen != null) {
            if (positionOrigen.getLt() != 0 && positionOrigen.getLg() != 0) {
                IMapController controller = mapView.getController();
                controller.setZoom(18.0d);
                controller.animateTo(new GeoPoint(positionOrigen.getLt(), positionOrigen.getLg()));
                SesionManager manager = new SesionManager(getApplicationContext());
                Gps gps = new Gps();
                Location location = gps.getLastLocation(getApplicationContext());
                serviciosPresenter.obtenerServiciosActivos(positionOrigen.getLt(), positionOrigen.getLg(), location.getLatitude(), location.getLongitude(), manager.getUser().getId(), serviciosListener);
                direccionRequest.obtenerDireccion(positionOrigen.getLt(), positionOrigen.getLg());
            } else {
                verificarPermisosGps();
            }
        } else {
            verificarPermisosGps();
        }

        // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP. A drag dims the controls, and
        // the release reads the new centre and requests its service and address.
        mapView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case 0:
                        inicarAnimacion();
                        break;
                    case 1:
                        pararAnimacion();
                        IGeoPoint geoPoint = mapView.getMapCenter();
                        SesionManager manager = new SesionManager(getApplicationContext());
                        Gps gps = new Gps();
                        Location location = gps.getLastLocation(getApplicationContext());
                        idCiudad = 0;
                        serviciosPresenter.obtenerServiciosActivos(geoPoint.getLatitude(), geoPoint.getLongitude(), location.getLatitude(), location.getLongitude(), manager.getUser().getId(), serviciosListener);
                        direccionRequest.obtenerDireccion(geoPoint.getLatitude(), geoPoint.getLongitude());
                        positionOrigen.setLt(geoPoint.getLatitude());
                        positionOrigen.setLg(geoPoint.getLongitude());
                        break;
                }
                // Returning false leaves the touch to the map, so panning and zooming still work.
                return false;
            }
        });
    }

    @Override
    protected void onMapInit() {

    }

    /**
     * First centres the osmdroid map on the last saved position, if both its coordinates are
     * nonzero. When the network is up, it also requests that point's address and services. Then it
     * either asks for fine location permission, with the answer arriving in
     * onRequestPermissionsResult, or goes straight to centrarUbicacionGps.
     */
    private void verificarPermisosGps() {
        SesionManager manager = new SesionManager(getApplicationContext());
        Position positionPosition = manager.getLastPostion();
        if (positionPosition != null) {
            if (positionPosition.getLt() != 0 && positionPosition.getLg() != 0) {
                IMapController controller = mapView.getController();
                controller.setZoom(18.0d);
                GeoPoint geoPoint = new GeoPoint(positionPosition.getLt(), positionPosition.getLg());
                controller.animateTo(geoPoint);
                if (isConexcionRedEstablecida()) {
                    SesionManager mangaerUsuario = new SesionManager(getApplicationContext());
                    direccionRequest.obtenerDireccion(geoPoint.getLatitude(), geoPoint.getLongitude());
                    Gps gps = new Gps();
                    Location location = gps.getLastLocation(getApplicationContext());
                    serviciosPresenter.obtenerServiciosActivos(geoPoint.getLatitude(), geoPoint.getLongitude(), location.getLatitude(), location.getLongitude(), mangaerUsuario.getUser().getId(), serviciosListener);
                }
            }
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != 0)
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_PERMISSION_ACCESS_FINE_LOCATION);
        else
            centrarUbicacionGps();
    }

    /**
     * Created as a field initializer, so it exists before onCreate first calls obtenerDireccion.
     */
    private DireccionRequest direccionRequest = new DireccionRequest(new DireccionRequest.DireccionListner() {
        @Override
        public void onResponseDireccion(DatosDireccion datosDireccion) {
            String callePrincipal = datosDireccion.getSt1();
            String calleSecundaria = datosDireccion.getSt2();
            if (callePrincipal != null && calleSecundaria != null) {

                // A main street containing "Carrera" is moved to second place. For example, st1
                // "Carrera 5" and st2 "Calle 10" give "Calle 10 y Carrera 5".
                if (callePrincipal.contains("Carrera") || callePrincipal.contains("carrera")) {
                    MapaSeleccionOrigen.this.callePrincipalDestino = calleSecundaria;
                    MapaSeleccionOrigen.this.calleSecundariaDestino = callePrincipal;
                } else {
                    MapaSeleccionOrigen.this.callePrincipalDestino = callePrincipal;
                    MapaSeleccionOrigen.this.calleSecundariaDestino = calleSecundaria;
                }
                // The joiner is " e " when the second street starts with "i" in either case, and
                // " y " otherwise. For example, "Loja" and "Inca" gives "Loja e Inca".
                if (MapaSeleccionOrigen.this.calleSecundariaDestino.regionMatches(true, 0, "i", 0, 1)) {
                    MapaSeleccionOrigen.this.tvCallePrincipal.setText(MapaSeleccionOrigen.this.callePrincipalDestino + " e " + MapaSeleccionOrigen.this.calleSecundariaDestino);
                }else {
                    MapaSeleccionOrigen.this.tvCallePrincipal.setText(MapaSeleccionOrigen.this.callePrincipalDestino + " y " + MapaSeleccionOrigen.this.calleSecundariaDestino);
                }
            }

            // With only one street known, that street is shown alone and calleSecundariaDestino
            // is cleared. If both streets are null, nothing changes.
            if (callePrincipal != null && calleSecundaria == null) {
                MapaSeleccionOrigen.this.callePrincipalDestino = callePrincipal;
                MapaSeleccionOrigen.this.calleSecundariaDestino = null;
                MapaSeleccionOrigen.this.tvCallePrincipal.setText( callePrincipal);
            }
            if (callePrincipal == null && calleSecundaria != null) {
                MapaSeleccionOrigen.this.callePrincipalDestino = calleSecundaria;
                MapaSeleccionOrigen.this.calleSecundariaDestino = null;
                MapaSeleccionOrigen.this.tvCallePrincipal.setText( calleSecundaria);
            }
        }
        @Override
        public void onException() {

        }
        @Override
        public void onError(String error) {
            Log.e("dir", error);
        }
    });

    /**
     * Stops any earlier Gps helper before making a new one, so only one feeds locationListener.
     * The last known location, if any, centres the osmdroid map at once, and a fresh fix arrives
     * later through the listener.
     */
    private void centrarUbicacionGps() {
        if (gps != null) {
            gps.stopLocationUpdates();
        }
        gps = new Gps(getApplicationContext(), locationListener);
        gps.setLocationListener(locationListener);
        Location location = gps.getLastLocation();
        if (location != null) {
            IMapController controller = mapView.getController();
            controller.setZoom(18.0d);
            controller.animateTo(new GeoPoint(location.getLatitude(), location.getLongitude()));
        }
    }

    private Gps.LocationListener locationListener = new Gps.LocationListener() {
        @Override
        public void onLocationChange(Location location) {
            // A null gps means a fix was already applied, so later callbacks are ignored.
            if (location != null && gps != null) {
                if (getPreferencia().getFuenteMapa() == 2) {
                    // Returns before the Google map is ready without stopping updates, so a later
                    // fix can still be used.
                    if (googleMap == null) {
                        return;
                    }
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                } else {
                    IMapController controller = mapView.getController();
                    controller.setZoom(18.0d);
                    controller.animateTo(new GeoPoint(location.getLatitude(), location.getLongitude()));
                }
                // The fix becomes the new origin, and both lookups are requested for it.
                IGeoPoint geoPoint = new GeoPoint(location.getLatitude(), location.getLongitude());
                SesionManager manager = new SesionManager(getApplicationContext());
                ServiciosBaseRequest request = new ServiciosBaseRequest(getApplicationContext());
                Location myLocation = gps.getLastLocation(getApplicationContext());
                idCiudad = 0;
                request.obtenerServiciosActivos(geoPoint.getLatitude(), geoPoint.getLongitude(), myLocation.getLatitude(), myLocation.getLongitude(), manager.getUser().getId(), serviciosListener);
                direccionRequest.obtenerDireccion(geoPoint.getLatitude(), geoPoint.getLongitude());
                positionOrigen.setLt(location.getLatitude());
                positionOrigen.setLg(location.getLongitude());
                // Updates stop after one applied fix, so the map does not jump while the user is
                // moving it.
                gps.stopLocationUpdates();
                gps = null;
            }
        }

        @Override
        public void onGpsDisable() {
            // Posted to the UI thread because the dialog cannot be built from the location
            // callback's thread. Ajustes opens the location settings, and Ignorar just closes the
            // dialog.
            MapaSeleccionOrigen.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MapaSeleccionOrigen.this);
                    builder.setTitle(MapaSeleccionOrigen.this.getString(R.string.msg_sericios_ubicacion_deshabilitados));
                    builder.setMessage(MapaSeleccionOrigen.this.getString(R.string.msg_activar_sericios_ubicacion));
                    builder.setPositiveButton(MapaSeleccionOrigen.this.getString(R.string.str_ajustes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            MapaSeleccionOrigen.this.startActivity(intent);
                        }
                    });
                    builder.setNegativeButton(MapaSeleccionOrigen.this.getString(R.string.str_ignorar), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                }
            });
        }

        @Override
        public void onGpsEnableSuccess() {

        }

        @Override
        public void onGooglePlayServicesDisable(int status) {

        }

        @Override
        public void onGpsDisableNewApi(final Status status) {
            MapaSeleccionOrigen.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Shows the system prompt for enabling location; its outcome comes back to
                        // the activity with request code REQUEST_LOCATION_ORIGEN.
                        status.startResolutionForResult(MapaSeleccionOrigen.this, REQUEST_LOCATION_ORIGEN);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    };


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No menu item is handled here, so every selection goes to the parent.
        switch (item.getItemId()) {
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_ACCESS_FINE_LOCATION: {
                // An empty results array, as when the request is interrupted, counts as a denial
                // and shows the toast.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    centrarUbicacionGps();
                else
                    showToast(getString(R.string.msg_permisos_ubicacion_obligatorios));
                break;
            }
        }
    }

    /**
     * Two checks in order: a known service city, then nonzero coordinates. For example, a valid
     * point with idCiudad 0 only shows the no-service toast with the app name. When both pass, the
     * origin, street names, neighbourhood and city id are returned under fixed extra keys and the
     * activity finishes.
     */
    private void aceptarOrigen() {
        if (idCiudad == 0) {
            showToast(getString(R.string.msg_sin_servicio_solictud) + " " + getString(R.string.app_name_ktaxi));
            return;
        }
        Intent returnIntent = new Intent();
        if (positionOrigen.getLt() != 0 && positionOrigen.getLg() != 0) {
            positionOrigen.setLt(positionOrigen.getLt());
            positionOrigen.setLg(positionOrigen.getLg());
            returnIntent.putExtra("positionOrigen", positionOrigen);
            returnIntent.putExtra("callePrincipal", callePrincipalDestino);
            returnIntent.putExtra("calleSecundaria", calleSecundariaDestino);
            returnIntent.putExtra("barrio", barrioDestino);
            returnIntent.putExtra("idCiudad", idCiudad);
            setResult(RESULT_LOCATION_ORIGEN, returnIntent);
            finish();
        } else
            showToast(getString(R.string.msg_coloque_origen));
    }

    /**
     * Bound by ButterKnife: the location button re-runs the permission and centring flow, and the
     * accept button tries to return the origin.
     */
    @OnClick({R.id.ibtnUbicacionUsuario, R.id.fabAceptar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtnUbicacionUsuario:
                verificarPermisosGps();
                break;
            case R.id.fabAceptar:
                aceptarOrigen();
                break;
        }
    }

    /**
     * Shared by every services request. Its answers set idCiudad, the neighbourhood and whether
     * the accept button is enabled.
     */
    ServiciosBaseRequest.ServiciosListener serviciosListener =new ServiciosBaseRequest.ServiciosListener() {
        @Override
        public void onResponse(RespuestaServicios respuestaServicios) {
            fabAceptar.setEnabled(true);
            // Only when getEn() is 1 is a city taken. Any other value sets idCiudad to 0 but
            // leaves the button enabled, so a tap shows the no-service toast.
            if (respuestaServicios.getEn() == 1) {
                idCiudad = respuestaServicios.getIdC();
                if (respuestaServicios.getnB() != null) {
                    tvBarrioCiudad.setText(respuestaServicios.getnB());
                    MapaSeleccionOrigen.this.barrioDestino = respuestaServicios.getnB();
                    tvBarrioCiudad.setVisibility(View.VISIBLE);
                } else {
                    // With no neighbourhood name, an empty string is returned instead of null and
                    // the label is hidden.
                    MapaSeleccionOrigen.this.barrioDestino = "";
                    tvBarrioCiudad.setVisibility(View.GONE);
                }
            } else {
                idCiudad = 0;
            }
        }

        @Override
        public void onException() {
            // A failed request both clears the city and disables accepting.
            idCiudad = 0;
            fabAceptar.setEnabled(false);
        }

        @Override
        public void onError(String error) {
            // The next answer enables the button again.
            fabAceptar.setEnabled(false);
        }
    };

    @Override
    public void onDestroy() {
        // Stopping updates before destruction keeps location callbacks from reaching this
        // activity's views after it is gone.
        if (gps != null) {
            gps.stopLocationUpdates();
            gps = null;
        }
        super.onDestroy();
    }

}
