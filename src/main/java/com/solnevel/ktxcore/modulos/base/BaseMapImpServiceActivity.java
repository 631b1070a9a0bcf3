/*
 * Base activity that keeps a started background request service bound and draws the assigned
 * vehicle, nearby vehicles, the client and the destination on either Google Maps or osmdroid,
 * chosen by the stored map-source preference. onStart registers a receiver for the
 * "servicioDeFondo" broadcast and starts the service. That receiver then binds, and the connection
 * callback stores the service, sets its notification resources, raises mBound and calls the
 * subclass hook. Service callbacks such as onRastreoTaxi, vehiculosCercanos, onAviso and
 * mostrarPin wrap their work in runOnUiThread. One shared alertDialog field holds the current
 * information dialog, so each new message either replaces it or yields to it.
 */
package com.solnevel.ktxcore.modulos.base;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.R2;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.DatosNotificacion;
import com.solnevel.ktxcore.data.models.DatosSolicitud;
import com.solnevel.ktxcore.data.models.Position;
import com.solnevel.ktxcore.data.models.ResponseTaxiSeguro;
import com.solnevel.ktxcore.data.models.ResponseValorar;
import com.solnevel.ktxcore.data.models.SolicitudServicio;
import com.solnevel.ktxcore.data.models.Taxi;
import com.solnevel.ktxcore.data.models.TaxiSeguro;
import com.solnevel.ktxcore.data.peticiones.DatosConductorRequest;
import com.solnevel.ktxcore.data.peticiones.TaxiSeguroBaseRequest;
import com.solnevel.ktxcore.modulos.componentes_publicitarios.ComponentesActivity;
import com.solnevel.ktxcore.modulos.home.MainActivity;
import com.solnevel.ktxcore.modulos.otros.DetalleImagen;
import com.solnevel.ktxcore.modulos.servicios.DialogUtil;
import com.solnevel.ktxcore.modulos.servicios.service.BaseSolicitudService;
import com.solnevel.ktxcore.sdk.Constantes;
import com.solnevel.ktxcore.sdk.Preferencia;
import com.solnevel.ktxcore.sdk.util.EtiquetaCliente;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.ktxcore.sdk.util.Utilidades;
import com.solnevel.ktxcore.util.LatLngGoogleEvaluator;
import com.solnevel.ktxcore.util.UtilMap;
import com.ktx.widgets.views.ProgressTimeView;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public abstract class BaseMapImpServiceActivity extends BaseMapServiceActivity {
    // <editor-fold desc="Atributos">
    protected boolean nuevaSolicitud;
    /**
     * Flag for resuming a request; nothing in this class reads it.
     */
    protected boolean retomarSolictud;
    /**
     * Current request. The events menu item and cargarImagenVehiculo read its city id, and both do
     * nothing while it is null.
     */
    protected SolicitudServicio solicitarcarrera;
    /**
     * osmdroid markers added by vehiculosCercanos, kept so limpiarVehiculos can remove them from
     * the overlays later.
     */
    protected List<Marker> markerTaxiCercanos = new ArrayList<>();
    /**
     * Google Maps counterparts of markerTaxiCercanos, removed and cleared together by
     * limpiarVehiculos.
     */
    protected List<com.google.android.gms.maps.model.Marker> markerTaxiCercanosGoogle = new ArrayList<>();
    /**
     * True between onServiceConnected and onStop or a disconnect.
     */
    protected boolean mBound;
    /**
     * Set when bindService accepts a request in the receiver, before any connection arrives. This
     * lets onStop unbind a binding that is still pending, when mBound is still false.
     */
    private boolean mBindRequested;
    /**
     * Null until the first onServiceConnected. Several callbacks read its request state, so they
     * rely on the binding being in place first.
     */
    protected BaseSolicitudService service;
    protected DatosSolicitud datosSolicitudPendiente;
    /**
     * Latch for the arrival warning. It becomes true the first time the tracked vehicle is within
     * the configured distance, and from then on onRastreoTaxi skips the distance check.
     */
    protected boolean taxiCerca;
    /**
     * Only the newest dialog from showProgressDialog. Each call replaces the reference.
     */
    private ProgressDialog pDialog;
    /**
     * Shared by presentarMensaje, presentarMensajeArriboProximo, onAviso and
     * presentarMensajeDialogFinish, so at most one of their dialogs is tracked at a time.
     */
    protected AlertDialog alertDialog;
    /**
     * Pin dialog from mostrarPin. Its own button listener and onDestroy dismiss it through this
     * field.
     */
    private AlertDialog dialogoPin;
    /**
     * Created in onCreate. mostrarDialogValoracionCancelado delegates to it, so it must not be
     * used before onCreate.
     */
    protected DialogUtil dialogUtil;
    // </editor-fold>
    protected Marker marcadorTaxi;
    /**
     * Single-instance markers. Each is created the first time it is needed and then reused, moved
     * or left in place.
     */
    protected Marker marcadorDestino;
    protected Marker marcadorUsuario;
    /**
     * Google Maps versions of the three markers. Their names carry the Google suffix, and they are
     * used only when fuenteMapa is 2.
     */
    protected com.google.android.gms.maps.model.Marker marcadorDestinoGoogle;
    protected com.google.android.gms.maps.model.Marker marcadorTaxiGoogle;
    protected com.google.android.gms.maps.model.Marker marcadorUsuarioGoogle;
    /**
     * Bound by ButterKnife. verificarBarner loads the advertising banner into this web view.
     */
    @BindView(R2.id.webBannerServicio)
    protected WebView webBarnner;
    /**
     * A banner is made visible only while this time bar reports isShow().
     */
    @BindView(R2.id.progressTime)
    protected ProgressTimeView progressTime;
    /**
     * Card that wraps the banner. It is shown together with the web view.
     */
    @BindView(R2.id.cardBanner)
    protected CardView cardBanner;

    // <editor-fold desc="Ciclo de vida del Activity">
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before any rating dialog is requested.
        dialogUtil = new DialogUtil();
    }

    @Override
    protected void onStart() {
        // Every onStart registers the receiver and onStop unregisters it, so the two calls always
        // come in pairs.
        super.onStart();
        // The service binds only after it sends the "servicioDeFondo" broadcast. That broadcast
        // reaches the receiver, which then calls bindService.
        IntentFilter filtro = new IntentFilter();
        filtro.addAction("servicioDeFondo");
        registerReceiver(this.receiver, filtro);
        // Starting the service as well as binding it keeps it alive after onStop unbinds.
        Intent intentSer = new Intent(BaseMapImpServiceActivity.this, BaseSolicitudService.class);
        startService(intentSer);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the activity-state flag on the service while the activity is not visible.
        // onServiceConnected sets it back to true after the next bind.
        if (this.service != null)
            service.setAcivityState(false);
        unregisterReceiver(this.receiver);
        // unbindService on a connection that is not bound throws, so the bind flags guard the
        // call. The service keeps running because it was also started with startService.
        if (mConnection != null && (mBound || mBindRequested)) {
            unbindService(mConnection);
            mBound = false;
            mBindRequested = false;
        }
    }
    // </editor-fold>

    // <editor-fold desc="Implementación de metodos">
    @Override
    public void onRastreoTaxi(final Taxi taxi) {
        // Runs for each position update of the assigned vehicle. It picks an icon from the vehicle
        // type code, rotates it by the heading and builds an info snippet. The first time it
        // creates the marker and centres on it at zoom 17; after that it animates the existing
        // marker. It then tests the arrival-warning distance against the client marker.
        BaseMapImpServiceActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmapTaxi;
                // Codes 1, 4 and any value outside 1 to 7 all use the ic_taxi_cerca icon.
                switch (taxi.getTv()) {
                    case 1:
                        bitmapTaxi = BitmapFactory.decodeResource(getResources(), R.drawable.ic_taxi_cerca);
                        break;
                    case 2:
                        bitmapTaxi = BitmapFactory.decodeResource(getResources(), R.drawable.ic_moto_cercana);
                        break;
                    case 3:
                        bitmapTaxi = BitmapFactory.decodeResource(getResources(), R.drawable.ic_bici_cercana);
                        break;
                    case 4:
                        bitmapTaxi = BitmapFactory.decodeResource(getResources(), R.drawable.ic_taxi_cerca);
                        break;
                    case 5:
                        bitmapTaxi = BitmapFactory.decodeResource(getResources(), R.drawable.ic_camioneta_cerca);
                        break;
                    case 6:
                        bitmapTaxi = BitmapFactory.decodeResource(getResources(), R.drawable.ic_persona_cerca);
                        break;
                    case 7:
                        bitmapTaxi = BitmapFactory.decodeResource(getResources(), R.drawable.ic_camion_cerca);
                        break;
                    default:
                        bitmapTaxi = BitmapFactory.decodeResource(getResources(), R.drawable.ic_taxi_cerca);
                        break;
                }
                // The rotated bitmap is built twice: as a drawable for osmdroid and as a
                // descriptor for Google Maps.
                BitmapDrawable drawableTaxi = new BitmapDrawable(getResources(), new UtilMap().rotateBitmapMarker(bitmapTaxi, (float) taxi.getRumbo()));
                BitmapDescriptor bitmapDescriptorTaxi = BitmapDescriptorFactory.fromBitmap(new UtilMap().rotateBitmapMarker(bitmapTaxi, (float) taxi.getRumbo()));
                // The snippet uses <br> separators. osmdroid keeps them, and Google Maps gets them
                // replaced by newlines. For example, "Empresa:A<br>Placa:B" becomes
                // "Empresa:A\nPlaca:B".
                String snippet = "Empresa:" + taxi.getNombreEmpresa() + "<br>" + "Placa:" + taxi.getPlacaVehiculo() +
                        (taxi.isRegistroMunicipal() ? "<br>Registro Mun.: " + taxi.getRegMunicipalVehiculo() : "");
                String marcaVehiculo = taxi.getMarca();
                String modeloVehiculo = taxi.getModelo();
                String color = taxi.getColor();
                String fecha = taxi.getFechaHora();
                // Optional fields are appended only when they are non-null, in a fixed order:
                // date, make, model, color.
                if (fecha != null)
                    snippet = snippet.concat("<br>Fecha:" + fecha);
                if (marcaVehiculo != null)
                    snippet = snippet.concat("<br>Marca:" + marcaVehiculo);
                if (modeloVehiculo != null)
                    snippet = snippet.concat("<br>Modelo:" + modeloVehiculo);
                if (color != null)
                    snippet = snippet.concat("<br>Color:" + color);
                GeoPoint geoPointTaxi = new GeoPoint(taxi.getLatitud(), taxi.getLongitud());
                Preferencia preferencia = new SesionManager(getApplicationContext()).getPreferencia();
                // The value 2 selects Google Maps. Any other value uses osmdroid.
                if (preferencia.getFuenteMapa() == 2) {
                    if (mapViewGoogle != null) {
                        if (marcadorTaxiGoogle == null) {
                            // Returning here leaves the whole runnable, so the arrival check below
                            // is also skipped until the map exists.
                            if (googleMap == null)
                                return;
                            marcadorTaxiGoogle = googleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(taxi.getLatitud(), taxi.getLongitud()))
                                    .icon(bitmapDescriptorTaxi)
                                    .title("Vehículo asignado")
                                    .anchor(0.5f, 0.5f)
                                    .snippet(snippet.replace("<br>", "\n")));
                            // The map is centred only when the marker is first created. Later
                            // updates move the marker without moving the camera.
                            centrarMapa(geoPointTaxi, 17.0);
                        } else {
                            marcadorTaxiGoogle.setIcon(bitmapDescriptorTaxi);
                            marcadorTaxiGoogle.setSnippet(snippet.replace("<br>", "\n"));
                            animateMarkerGoogle(marcadorTaxiGoogle, geoPointTaxi);
                        }
                    }
                    // Both positions pass through calculationByDistance and the result is compared
                    // with the preference threshold in the same units. Reaching the threshold
                    // calls presentarMensajeArriboProximo, which sets taxiCerca so this check
                    // stops running.
                    if (!taxiCerca) {
                        if (marcadorUsuarioGoogle != null) {
                            Utilidades utilidades = new Utilidades();
                            LatLng ubicacionUsuario = marcadorUsuarioGoogle.getPosition();
                            if (utilidades.calculationByDistance(geoPointTaxi.getLatitude(), geoPointTaxi.getLongitude(), ubicacionUsuario.latitude, ubicacionUsuario.longitude) <= preferencia.getDistanciaAvisoArribo()) {
                                presentarMensajeArriboProximo(getString(R.string.msg_unidad_proxima_arribar));
                            }
                        }
                    }
                } else {
                    // osmdroid branch. It mirrors the Google branch but adds the marker to
                    // mapView's overlay list.
                    if (marcadorTaxi == null) {
                        marcadorTaxi = new Marker(mapView);
                        marcadorTaxi.setSnippet(snippet);
                        marcadorTaxi.setPosition(geoPointTaxi);
                        marcadorTaxi.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
                        marcadorTaxi.setTitle("Vehículo asignado");
                        marcadorTaxi.setIcon(drawableTaxi);
                        mapView.getOverlays().add(marcadorTaxi);
                        centrarMapa(geoPointTaxi, 17.0);
                    } else {
                        marcadorTaxi.setIcon(drawableTaxi);
                        marcadorTaxi.setSnippet(snippet);
                        animateMarkerOSM(marcadorTaxi, geoPointTaxi);
                    }
                    if (!taxiCerca) {
                        if (marcadorUsuario != null) {
                            Utilidades utilidades = new Utilidades();
                            // Despite its name, this holds the client marker's position, which is
                            // the distance reference.
                            IGeoPoint ubicacionTaxi = marcadorUsuario.getPosition();
                            if (utilidades.calculationByDistance(geoPointTaxi.getLatitude(), geoPointTaxi.getLongitude(), ubicacionTaxi.getLatitude(), ubicacionTaxi.getLongitude()) <= preferencia.getDistanciaAvisoArribo()) {
                                presentarMensajeArriboProximo(getString(R.string.msg_unidad_proxima_arribar));
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Moves an osmdroid marker linearly from its current position to the target over 2000 ms, one
     * frame every 16 ms. For example, at 500 ms t is 0.25, so the latitude is 0.25 × target + 0.75
     * × start. Frames repost themselves until t reaches 1.
     */
    private void animateMarkerOSM(final Marker marker, final GeoPoint toPosition) {
        // Handler for the calling thread's looper. onRastreoTaxi calls this from the UI thread, so
        // the frames run there.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        // Copies the start point so every frame interpolates from a fixed origin rather than from
        // the marker's already moved position.
        final GeoPoint startGeoPoint = new GeoPoint(marker.getPosition().getLatitude(), marker.getPosition().getLongitude());
        final Interpolator interpolator = new LinearInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation(elapsed / 2000f);
                double lng = t * toPosition.getLongitude() + (1 - t) * startGeoPoint.getLongitude();
                double lat = t * toPosition.getLatitude() + (1 - t) * startGeoPoint.getLatitude();
                if (marker != null)
                    if (marker.isInfoWindowShown()) {
                        marker.closeInfoWindow();
                        marker.showInfoWindow();
                    }
                marker.setPosition(new GeoPoint(lat, lng));
                // Forces a redraw, because setPosition alone does not repaint the map.
                mapView.invalidate();
                if (t < 1.0f) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    /**
     * Animates the marcadorTaxiGoogle field from its current position to the target through its
     * "position" property, interpolated by LatLngGoogleEvaluator. It runs linearly over 2000 ms,
     * the same timing as the osmdroid animation.
     */
    private void animateMarkerGoogle(final com.google.android.gms.maps.model.Marker marker, GeoPoint toPosition) {
        ValueAnimator animator = ObjectAnimator.ofObject(marcadorTaxiGoogle, "position", new LatLngGoogleEvaluator(), marcadorTaxiGoogle.getPosition(), new LatLng(toPosition.getLatitude(), toPosition.getLongitude()));
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(2000);
        animator.start();
    }

    @Override
    public void avisoUsuarioBloqueado(final String mensaje) {
        // The block message goes through the dialog that ends the session, so accepting it leaves
        // this screen.
        BaseMapImpServiceActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presentarMensajeDialogFinish(mensaje);
            }
        });
    }

    /**
     * Dismisses any information dialog that is showing, then shows a non-cancelable one with a
     * single accept button that closes it. The new dialog is stored in alertDialog.
     */
    protected void presentarMensaje(String mensaje) {
        if (alertDialog != null)
            if (alertDialog.isShowing())
                if (!isFinishing())
                    alertDialog.dismiss();
        final AlertDialog.Builder builder;
        // Uses the Material light alert theme on API 21 and above, and the default dialog theme
        // below that.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle(getString(R.string.str_title_informacion));
        builder.setIcon(R.drawable.logo);
        builder.setMessage(mensaje);
        builder.setCancelable(false);
        builder.setNeutralButton(getString(R.string.str_aceptar), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // Showing is skipped while the activity is finishing. In that case alertDialog keeps its
        // previous value.
        if (!isFinishing())
            alertDialog = builder.show();
    }

    private void presentarMensajeArriboProximo(String mensaje) {
        // Set before the state checks, so the warning is never retried even when the state blocks
        // the dialog.
        taxiCerca = true;
        // Returns for states 0 to 4 and 6 to 10, so only other values, for example 5, reach the
        // dialog. Each test queries the service again.
        if (service.getEstadoSolicitud() == 2)
            return;
        if (service.getEstadoSolicitud() == 0)
            return;
        if (service.getEstadoSolicitud() == 1)
            return;
        if (service.getEstadoSolicitud() == 4)
            return;
        if (service.getEstadoSolicitud() == 3)
            return;
        if (service.getEstadoSolicitud() == 9)
            return;
        if (service.getEstadoSolicitud() == 10)
            return;
        if (service.getEstadoSolicitud() == 6)
            return;
        if (service.getEstadoSolicitud() == 8)
            return;
        if (service.getEstadoSolicitud() == 7)
            return;
        if (alertDialog != null)
            if (alertDialog.isShowing())
                if (!isFinishing())
                    alertDialog.dismiss();
        final AlertDialog.Builder builder;
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle(getString(R.string.str_title_informacion));
        builder.setIcon(R.drawable.logo);
        builder.setMessage(mensaje);
        builder.setCancelable(false);
        builder.setNeutralButton(getString(R.string.str_aceptar), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        if (!isFinishing())
            alertDialog = builder.show();
    }

    /**
     * Adds one marker per reported position, rotated by its getD value and always drawn with the
     * car icon. Markers from earlier calls are not removed here; limpiarVehiculos does that. A
     * null list adds nothing.
     */
    @Override
    public void vehiculosCercanos(final ArrayList<Position> vehiculoCercanosList) {
        BaseMapImpServiceActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Preferencia preferencia = new SesionManager(getApplicationContext()).getPreferencia();
                if (preferencia.getFuenteMapa() == 2) {
                    if (vehiculoCercanosList != null) {
                        for (Position taxiMarker : vehiculoCercanosList) {
                            Bitmap bitmapTaxi;
                            bitmapTaxi = BitmapFactory.decodeResource(getResources(), R.drawable.ic_taxi_cerca);
                            // Returning here leaves the whole runnable. Any markers added before
                            // this point in the loop stay in the list.
                            if (googleMap == null)
                                return;
                            markerTaxiCercanosGoogle.add(googleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(taxiMarker.getLt(), taxiMarker.getLg())).icon(BitmapDescriptorFactory.fromBitmap(new UtilMap().rotateBitmapMarker(bitmapTaxi, (float) taxiMarker.getD())))
                                    .anchor(0.5f, 0.5f)));
                        }
                    }
                } else {
                    if (vehiculoCercanosList != null) {
                        for (Position taxiMarker : vehiculoCercanosList) {
                            Bitmap bitmapTaxi;
                            bitmapTaxi = BitmapFactory.decodeResource(getResources(), R.drawable.ic_taxi_cerca);
                            BitmapDrawable drawableTaxi = new BitmapDrawable(getResources(), new UtilMap().rotateBitmapMarker(bitmapTaxi, (float) taxiMarker.getD()));
                            Marker osmMarker = new Marker(mapView);
                            osmMarker.setPosition(new GeoPoint(taxiMarker.getLt(), taxiMarker.getLg()));
                            osmMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
                            osmMarker.setIcon(drawableTaxi);
                            // Tapping these markers uses the listener below instead of the default
                            // info-window behaviour.
                            osmMarker.setOnMarkerClickListener(markerClickListenerDisableVehiculo);
                            mapView.getOverlays().add(osmMarker);
                            markerTaxiCercanos.add(osmMarker);
                        }
                    }
                }
            }
        });
    }

    /**
     * Convenience overload that always centres on the client.
     */
    protected void agregarMarkerCliente(SolicitudServicio solicitudServicio) {
        agregarMarkerCliente(solicitudServicio, true);
    }

    /**
     * Builds the client snippet from the session user's name and the request address. Field labels
     * come from the "login" preferences, with Spanish defaults. Each address field equal to "NONE"
     * in any case is left out. For example, callePrincipal "none" and barrio "Centro" give
     * "Nombre: A B<br>Barrio:Centro". All four address getters must return non-null.
     */
    protected void agregarMarkerCliente(SolicitudServicio solicitudServicio, boolean centra) {
        if (solicitudServicio == null) {
            return;
        }
        DatosCliente.Usuario usuario = new SesionManager(getApplicationContext()).getUser();
        SharedPreferences sp = getSharedPreferences("login", MODE_PRIVATE);
        String calP = "Calle Principal";
        String calS = "Calle Secundaria";
        String barrio = "Barrio";
        String refe = "Referencia";
        // A stored label overrides the default only when its key exists.
        if (sp.contains("cp")) {
            calP = sp.getString("cp", calP);
        }
        if (sp.contains("cs")) {
            calS = sp.getString("cs", calS);
        }
        if (sp.contains("barrio")) {
            barrio = sp.getString("barrio", barrio);
        }
        if (sp.contains("ref")) {
            refe = sp.getString("ref", refe);
        }
        String marcador = "Nombre: " + usuario.getNombres() + " " + usuario.getApellidos() +
                (solicitudServicio.getCallePrincipal().equalsIgnoreCase("NONE") ? "" : "<br>" + calP + ":" + solicitudServicio.getCallePrincipal()) +
                (solicitudServicio.getCalleSecundaria().equalsIgnoreCase("NONE") ? "" : "<br>" + calS + ":" + solicitudServicio.getCalleSecundaria()) +
                (solicitudServicio.getBarrio().equalsIgnoreCase("NONE") ? "" : "<br>" + barrio + ":" + solicitudServicio.getBarrio()) +
                (solicitudServicio.getReferencia().equalsIgnoreCase("NONE") ? "" : "<br>" + refe + ":" + solicitudServicio.getReferencia());
        Preferencia preferencia = new SesionManager(getApplicationContext()).getPreferencia();
        if (preferencia.getFuenteMapa() == 2) {
            // Created only once. Later calls keep the first position and the first snippet.
            if (marcadorUsuarioGoogle == null) {
                if (mapViewGoogle != null) {
                    if (googleMap == null)
                        return;
                    LatLng cliente = new LatLng(solicitudServicio.getLatitud(), solicitudServicio.getLongitud());
                    marcadorUsuarioGoogle = googleMap.addMarker(new MarkerOptions().position(cliente)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_usuario))
                            .title("Datos cliente:")
                            .snippet(marcador.replace("<br>", "\n")));
                }
            }
            // With the vehicle on the map, both markers are framed. This is skipped when either
            // driver coordinate is exactly 0.0, for example (0.0, -78.5).
            if (marcadorTaxiGoogle != null) {
                LatLng cliente = marcadorUsuarioGoogle.getPosition();
                LatLng conductor = marcadorTaxiGoogle.getPosition();
                if (conductor.latitude != 0.0 && conductor.longitude != 0.0) {
                    centrarMapa(cliente, conductor);
                }
            } else {
                // Without a vehicle marker, this delegates to the LatLng-and-flag overload of
                // centrarMapa, which is not defined here.
                centrarMapa(marcadorUsuarioGoogle.getPosition(), centra);
            }
        } else {
            // osmdroid branch. The bottom-centre anchor puts the pin's tip on the coordinate. The
            // title and centring are applied on every call.
            if (marcadorUsuario == null) {
                if (mapView == null)
                    return;
                marcadorUsuario = new Marker(mapView);
                marcadorUsuario.setSnippet(marcador);
                marcadorUsuario.setPosition(new GeoPoint(solicitudServicio.getLatitud(), solicitudServicio.getLongitud()));
                marcadorUsuario.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
                marcadorUsuario.setIcon(getResources().getDrawable(R.drawable.ic_marker_usuario));
                mapView.getOverlays().add(marcadorUsuario);
            }
            marcadorUsuario.setTitle("Datos cliente:");
            centrarMapa(marcadorUsuario.getPosition(), centra);
        }
    }

    /**
     * After a 2000 ms delay, animates the Google camera so both points fit, with 50 px of padding.
     * googleMap is read when the delayed task runs, not when it is scheduled.
     */
    public void centrarMapa(final LatLng latLngUsuario, final LatLng latLngTaxi) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(latLngUsuario);
                builder.include(latLngTaxi);
                LatLngBounds bounds = builder.build();
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
            }
        }, 2000L);
    }

    /**
     * Places the destination marker once per map type. Unlike the client marker, it always lists
     * all four address lines, does not filter "NONE" and does not centre the map.
     */
    protected void agregarMarkerDestino(SolicitudServicio solicitudServicio) {
        if (solicitudServicio == null) {
            return;
        }
        SharedPreferences sp = getSharedPreferences("login", MODE_PRIVATE);
        String calP = "Calle Principal";
        String calS = "Calle Secundaria";
        String barrio = "Barrio";
        String refe = "Referencia";
        if (sp.contains("cp")) {
            calP = sp.getString("cp", calP);
        }
        if (sp.contains("cs")) {
            calS = sp.getString("cs", calS);
        }
        if (sp.contains("barrio")) {
            barrio = sp.getString("barrio", barrio);
        }
        if (sp.contains("ref")) {
            refe = sp.getString("ref", refe);
        }
        String marcador = calP + ":" + solicitudServicio.getCallePrincipal() + "<br>" +
                calS + ":" + solicitudServicio.getCalleSecundaria() + "<br>" +
                barrio + ":" + solicitudServicio.getBarrio() + "<br>" +
                refe + ":" + solicitudServicio.getReferencia();
        Preferencia preferencia = new SesionManager(getApplicationContext()).getPreferencia();
        if (preferencia.getFuenteMapa() == 2) {
            // Reused after the first call, so a changed destination is not reflected until the
            // field is cleared.
            if (marcadorDestinoGoogle == null) {
                if (mapViewGoogle != null) {
                    LatLng destino = new LatLng(solicitudServicio.getLatitudDestino(), solicitudServicio.getLongitudDestino());
                    if (googleMap == null)
                        return;
                    marcadorDestinoGoogle = googleMap.addMarker(new MarkerOptions().position(destino)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_destino_encomienda))
                            .title("Destino:")
                            .snippet(marcador.replace("<br>", "\n")));
                }
            }
        } else {
            if (marcadorDestino == null) {
                if (mapView == null)
                    return;
                marcadorDestino = new Marker(mapView);
                marcadorDestino.setSnippet(marcador);
                marcadorDestino.setPosition(new GeoPoint(solicitudServicio.getLatitudDestino(), solicitudServicio.getLongitudDestino()));
                marcadorDestino.setTitle("Destino:");
                marcadorDestino.setIcon(getResources().getDrawable(R.drawable.ic_marker_destino_encomienda));
                mapView.getOverlays().add(marcadorDestino);
            }
        }
    }

    /**
     * Shows a server notice unless the request state is 6, 7, 8, 9 or 10. Unlike presentarMensaje,
     * it yields to an information dialog that is already showing, so that notice is dropped rather
     * than replacing it.
     */
    @Override
    public void onAviso(final String mensaje) {
        BaseMapImpServiceActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (service.getEstadoSolicitud() == 9)
                    return;
                if (service.getEstadoSolicitud() == 10)
                    return;
                if (service.getEstadoSolicitud() == 6)
                    return;
                if (service.getEstadoSolicitud() == 8)
                    return;
                if (service.getEstadoSolicitud() == 7)
                    return;
                if (alertDialog != null)
                    if (alertDialog.isShowing())
                        return;
                final AlertDialog.Builder builder;
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    builder = new AlertDialog.Builder(BaseMapImpServiceActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert);
                } else {
                    builder = new AlertDialog.Builder(BaseMapImpServiceActivity.this);
                }
                builder.setTitle(getString(R.string.str_title_informacion));
                builder.setIcon(R.drawable.logo);
                builder.setMessage(mensaje);
                builder.setCancelable(false);
                builder.setNeutralButton(getString(R.string.str_aceptar), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                if (!isFinishing())
                    alertDialog = builder.show();
            }
        });
    }

    /**
     * Shows the pin in a custom non-cancelable dialog. Any pin dialog already showing is dismissed
     * first. The accept button plays a click animation and then dismisses the dialog through the
     * dialogoPin field.
     */
    @Override
    public void mostrarPin(final String pin) {
        BaseMapImpServiceActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialogoPin != null)
                    if (dialogoPin.isShowing())
                        if (!isFinishing())
                            dialogoPin.dismiss();
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View layout = inflater.inflate(R.layout.dialogo_mostrar_pin, null, false);
                TextView txtPin = layout.findViewById(R.id.lblPin);
                Button btnAceptar = layout.findViewById(R.id.btnAceptar);
                txtPin.setText(pin);
                btnAceptar.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (view != null) {
                            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.clic_anim);
                            view.startAnimation(animation);
                        }
                        dialogoPin.dismiss();
                    }
                });
                final AlertDialog.Builder builder;
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    builder = new AlertDialog.Builder(BaseMapImpServiceActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert);
                } else {
                    builder = new AlertDialog.Builder(BaseMapImpServiceActivity.this);
                }
                builder.setView(layout);
                builder.setCancelable(false);
                builder.create();
                // The reference is stored so the accept button and onDestroy can dismiss this
                // instance.
                dialogoPin = builder.show();
            }
        });
    }

    /**
     * The mensaje argument is ignored; a fixed Spanish toast is shown instead.
     */
    @Override
    public void onAtendiendoSolicitud(final String mensaje) {
        BaseMapImpServiceActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), "Atendiendo solicitud, espera mientras te asignan un taxi.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Informs the user that the assigned unit has changed.
     */
    @Override
    public void onCambioUnidad() {
        BaseMapImpServiceActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_cambio_de_unidad), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Handles only request code 1. A grant does nothing, while a denial or an empty result array,
     * as when the request is interrupted, shows the storage and audio permission toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.msg_permisos_almacenamiento_audio), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }
    // </editor-fold>

    // <editor-fold desc="Metodos">
    protected void presentarMensajeDialogFinish(String mensaje) {
        // Same dialog as presentarMensaje, but accepting it ends the session. If the service is
        // bound, it resets the service variables and closes the socket first. It then makes sure
        // MainActivity is available and finishes this activity.
        if (alertDialog != null)
            if (alertDialog.isShowing())
                if (!isFinishing())
                    alertDialog.dismiss();

        final AlertDialog.Builder builder;
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle(getString(R.string.str_title_informacion));
        builder.setIcon(R.drawable.logo);
        builder.setMessage(mensaje);
        builder.setCancelable(false);
        builder.setNeutralButton(getString(R.string.str_aceptar), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                if (service != null) {
                    service.reiniciarVariables();
                    service.finalizarConexionSocket(true);
                }
                lanzarActivityMain();
                finish();
            }
        });
        if (!isFinishing())
            alertDialog = builder.show();
    }

    /**
     * Builds a new non-cancelable progress dialog on every call. Because the user cannot cancel
     * it, the listener that finishes the activity only runs if the dialog is cancelled from code.
     */
    @Override
    public void showProgressDialog(final String mensaje) {
        BaseMapImpServiceActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pDialog = new ProgressDialog(BaseMapImpServiceActivity.this);
                pDialog.setTitle(R.string.msg_dialog_espere_por_favor);
                pDialog.setMessage(mensaje);
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(false);
                pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                });
                if (!isFinishing())
                    pDialog.show();
            }
        });
    }

    /**
     * Hides the progress dialog, then opens a share chooser. The text extra is the message, the
     * url and a trailing space; the HTML extra is only the url. A null message falls back to the
     * string resource. For example, message "M" and url "U" give "MU ".
     */
    @Override
    public void onUrlTemporal(final String url, final String mensaje) {
        ocultarProgressDialog();
        BaseMapImpServiceActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String texto = mensaje;
                if (texto == null)
                    texto = getString(R.string.msg_compartir_recorrido);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, texto + url + " ");
                intent.putExtra(Intent.EXTRA_HTML_TEXT, url);
                startActivity(Intent.createChooser(intent, texto));
            }
        });
    }

    /**
     * Loads the stored advertising banner link, if there is one, with JavaScript enabled. When
     * loading finishes, the web view and card are shown only if the time bar is visible. With no
     * banner or no link, visibility is not changed.
     */
    protected void verificarBarner() {
        DatosNotificacion barnerPublicidad = new EtiquetaCliente(getApplicationContext()).getBarnerPublicidad();
        if (barnerPublicidad != null && barnerPublicidad.getLinkBanner() != null) {
            webBarnner.loadUrl(barnerPublicidad.getLinkBanner());
            webBarnner.getSettings().setJavaScriptEnabled(true);
            webBarnner.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // El banner se muestra solo mientras la barra de tiempo está visible
                    if (progressTime != null && progressTime.isShow()) {
                        webBarnner.setVisibility(View.VISIBLE);
                        cardBanner.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }
    // </editor-fold>

    // <editor-fold desc="Listener">
    protected ServiceConnection mConnection = new ServiceConnection() {

        // Binding callback. When enableBindService is false, the activity finishes without storing
        // the service. Otherwise it takes the service from the local binder, sets the notification
        // icon and tone, raises mBound, runs the subclass hook and then marks the activity as
        // active on the service.
        @Override
        public void onServiceConnected(ComponentName classname, IBinder service) {
            if (!enableBindService) {
                finish();
                return;
            }
            // The cast to LocalBinder requires the service to run in this process and return that
            // binder.
            BaseSolicitudService.LocalBinder binder = (BaseSolicitudService.LocalBinder) service;
            BaseMapImpServiceActivity.this.service = binder.getServicio();
            BaseMapImpServiceActivity.this.service.setIconNotificaction(R.drawable.ic_icon_notificacion);
            BaseMapImpServiceActivity.this.service.setTonoNotificaction(R.raw.tono_notificacion);
            mBound = true;
            BaseMapImpServiceActivity.this.onServiceConnected();
            // Here `service` is the IBinder parameter, which shadows the field, so this checks the
            // binder rather than the stored service.
            if (service != null)
                BaseMapImpServiceActivity.this.service.setAcivityState(true);
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only the flag is cleared. The service field keeps its last reference.
            mBound = false;
        }
    };
    /**
     * Called after the service field is set and mBound is true, but before setAcivityState(true).
     */
    protected abstract void onServiceConnected();

    /**
     * Subclasses can set this to false so the first service connection closes the activity instead
     * of using the service.
     */
    protected boolean enableBindService = true;

    /**
     * Replaces osmdroid's default marker tap handling, which opens the info window. Nearby-vehicle
     * markers therefore show nothing when tapped, and returning false leaves the tap unconsumed.
     */
    protected Marker.OnMarkerClickListener markerClickListenerDisableVehiculo = new Marker.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker, MapView mapView) {
            return false;
        }
    };
    // </editor-fold>

    // <editor-fold desc="BroadcastReceiver">
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast asks for a bind. A true result means the system accepted the request,
            // so onStop must unbind even if no connection has arrived yet.
            Intent i = new Intent(BaseMapImpServiceActivity.this, BaseSolicitudService.class);
            if (bindService(i, mConnection, Context.BIND_AUTO_CREATE))
                mBindRequested = true;
        }
    };
    // </editor-fold>

    // <editor-fold desc="On Destroy">
    @Override
    public void onDestroy() {
        // Dismisses every dialog that is still showing, so none outlives the activity's window.
        super.onDestroy();
        if (alertDialog != null)
            if (alertDialog.isShowing())
                alertDialog.dismiss();
        if (dialogoPin != null)
            if (dialogoPin.isShowing())
                dialogoPin.dismiss();
        if (pDialog != null)
            if (pDialog.isShowing())
                pDialog.dismiss();
    }
    // </editor-fold>

    // <editor-fold desc="Orden de opciones menu">
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button asks the subclass to confirm leaving and consumes the event. The events
        // item opens the promotional screen for the current request's city; it does nothing when
        // there is no request and then falls through to super.
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            confirmarSalidaApp();
            return true;
        }
        if (itemId == R.id.action_eventos) {
            if (solicitarcarrera != null) {
                Intent intent = new Intent(this, ComponentesActivity.class);
                intent.putExtra("idCiudad", solicitarcarrera.getIdCiudad());
                startActivity(intent);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    protected abstract void confirmarSalidaApp();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The "tipoInterfaz" extra set to 2 hides the events item. A missing extra defaults to 0
        // and keeps the item visible.
        getMenuInflater().inflate(R.menu.menu_solicitud, menu);
        int tipoBoton = getIntent().getIntExtra("tipoInterfaz", 0);
        if (tipoBoton == 2) {
            menu.findItem(R.id.action_eventos).setVisible(false);
        }
        return true;
    }
    // </editor-fold>

    protected void mostrarDialogValoracionCancelado(int estado, Taxi taxi) {
        // Requires dialogUtil, which is created in onCreate.
        dialogUtil.mostrarDialogValoracionCancelado(this, estado, taxi);
    }

    /**
     * Sends the driver rating while a progress dialog is shown. Success, an error and an exception
     * all hide the dialog and finish the activity, so the screen closes whatever the outcome.
     */
    public void valorarConductor(int idCiduad, int valorar, String observacion) {
        mostrarProgressDiealog(getString(R.string.msg_valorando_conductor));
        new DatosConductorRequest(getApplicationContext()).valorarConductor(idCiduad, valorar, observacion, new DatosConductorRequest.ValorarConductorListener() {
            @Override
            public void onResponse(ResponseValorar response) {
                ocultarProgressDialog();
                finish();
            }

            @Override
            public void onError(String mensaje) {
                ocultarProgressDialog();
                finish();
            }

            @Override
            public void onException() {
                ocultarProgressDialog();
                finish();
            }
        });
    }

    /**
     * Dismisses the current progress dialog on the UI thread, only if it is showing and the
     * activity is not finishing.
     */
    @Override
    public void ocultarProgresDialog() {
        BaseMapImpServiceActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (pDialog != null) {
                    if (pDialog.isShowing()) {
                        if (!isFinishing())
                            pDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Checks the base activity of up to five running tasks and starts MainActivity only when none
     * of them has it at the base. On newer Android versions getRunningTasks is limited to the
     * caller's own tasks. The task list is fetched again on each loop iteration.
     */
    public void lanzarActivityMain() {
        ActivityManager mngr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        int size = mngr.getRunningTasks(5).size();
        boolean sw = false;
        for (int i = 0; i < size; i++) {
            if (mngr.getRunningTasks(5).get(i).baseActivity.getClassName().equals(MainActivity.class.getName())) {
                sw = true;
                break;
            }
        }
        if (!sw) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Needs both the current request and the bound service. It looks up the assigned vehicle by
     * city and plate, and on a positive response with at least one result opens the image viewer.
     * The image URL is the base image path plus the vehicle folder plus the first result's image
     * name.
     */
    public void cargarImagenVehiculo() {
        if (solicitarcarrera == null || service == null) {
            return;
        }
        Taxi taxi = service.getTaxiAsignado();
        if (taxi != null) {
            new TaxiSeguroBaseRequest(getApplicationContext()).buscarTaxiV2(solicitarcarrera.getIdCiudad(), taxi.getPlacaVehiculo(), new TaxiSeguroBaseRequest.TaxiSeguroV2Listener() {
                @Override
                public void responseTaxiSeguro(ResponseTaxiSeguro responseTaxiSeguro) {
                    ocultarProgressDialog();
                    if (responseTaxiSeguro.getEn() == 1) {
                        if (responseTaxiSeguro.getlV().size() > 0) {
                            // The response arrives asynchronously, so the service and the assigned
                            // vehicle are checked again before the viewer opens.
                            if (service == null) return;
                            if (service.getTaxiAsignado() == null) return;
                            Intent i = new Intent(BaseMapImpServiceActivity.this, DetalleImagen.class);
                            i.putExtra("imagen", Constantes.urlBaseImagenes + Constantes.urlRutaVehiculos + ((TaxiSeguro) responseTaxiSeguro.getlV().get(0)).getImgVehiculo());
                            startActivity(i);
                        }
                    }
                }
                @Override
                public void error(String mensaje) {
                    ocultarProgressDialog();
                }
            });
        }
    }

    /**
     * Removes every nearby-vehicle marker from both maps on the UI thread and empties the lists.
     * When mapView is null, the osmdroid list is left untouched.
     */
    @Override
    public void limpiarVehiculos() {
        BaseMapImpServiceActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (markerTaxiCercanos != null) {
                    if (mapView != null) {
                        if (markerTaxiCercanos.size() > 0) {
                            for (Marker taxiMarker : markerTaxiCercanos)
                                mapView.getOverlays().remove(taxiMarker);
                            markerTaxiCercanos.clear();
                            mapView.invalidate();
                        }
                    }
                }
                if (markerTaxiCercanosGoogle != null) {
                    if (markerTaxiCercanosGoogle.size() > 0) {
                        for (com.google.android.gms.maps.model.Marker taxiMarker : markerTaxiCercanosGoogle)
                            taxiMarker.remove();
                        markerTaxiCercanosGoogle.clear();
                    }
                }
            }
        });
    }

    public CardView getCardBanner() {
        return cardBanner;
    }

    public ProgressTimeView getProgressTime() {
        return progressTime;
    }

    public SolicitudServicio getSolicitarcarrera() {
        return solicitarcarrera;
    }

    public AlertDialog getAlertDialog() {
        return alertDialog;
    }

    /**
     * Null until the first service connection.
     */
    public BaseSolicitudService getService() {
        return service;
    }
}
