/*
 * Drives the passenger's screen for one taxi request, from waiting for a driver through
 * assignment, pickup, rating and payment. onCreate reads the request from the launching Intent and
 * builds the views, the bid list and either a Google or an osmdroid map. Once the background
 * service connects, onServiceConnected either starts the request or restores the one the service
 * already holds. The service then calls back from other threads, and each callback posts its view
 * changes with runOnUiThread. The service's numeric request state decides what the back key does.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_taxi;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.ConductorPuja;
import com.solnevel.ktxcore.data.models.Configuracion;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.DatosSolicitud;
import com.solnevel.ktxcore.data.models.SolicitudServicio;
import com.solnevel.ktxcore.data.models.Taxi;
import com.solnevel.ktxcore.data.peticiones.MapboxRequest;
import com.solnevel.ktxcore.modulos.base.BaseMapImpServiceActivity;
import com.solnevel.ktxcore.modulos.servicios.solicitud_taxi.views_impl.DialogTaxiImpl;
import com.solnevel.ktxcore.modulos.servicios.solicitud_taxi.views_impl.DriverViewImpl;
import com.solnevel.ktxcore.modulos.servicios.solicitud_taxi.views_impl.ProgressCancelImpl;
import com.solnevel.ktxcore.modulos.servicios.solicitud_taxi.views_impl.RateViewImpl;
import com.solnevel.ktxcore.modulos.servicios.solicitud_taxi.views_impl.ResizeDriverViewImpl;
import com.solnevel.ktxcore.modulos.servicios.solicitud_taxi.views_impl.TimeViewImpl;
import com.solnevel.ktxcore.sdk.Constantes;
import com.solnevel.ktxcore.sdk.Preferencia;
import com.solnevel.ktxcore.sdk.util.EtiquetaCliente;
import com.solnevel.ktxcore.sdk.util.ReproducirTextAudio;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.ktxcore.util.GoogleMapUtil;
import com.solnevel.ktxcore.util.MapViewConfig;
import com.ktx.widgets.progressbutton.ProgressCancelButton;
import com.ktx.widgets.showcaseview.ShowcaseView;
import com.ktx.widgets.showcaseview.targets.ViewTarget;
import com.ktx.widgets.views.DialogTaxi;
import com.ktx.widgets.views.DriverView;
import com.ktx.widgets.views.RateView;
import com.ktx.widgets.views.TimeView;

import java.util.ArrayList;

import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.MapEventsOverlay;

public class MapaTaxiActivity extends BaseMapImpServiceActivity implements View.OnClickListener {
    /**
     * Not used in this class; the other constant is the result set after a rating is sent while
     * the socket is connected.
     */
    public static final int REQUEST_SOLICITUD = 1211;
    public static final int SOLICITUD_FINALIZADA_OK = 1210;
    @BindView(2664)
    CardView cardResumen;
    @BindView(2575)
    ProgressCancelButton btnCancelarSolicitud;
    @BindView(3321)
    Toolbar toolbar;
    @BindView(2881)
    ImageView ivConexionServer;
    @BindView(3313)
    TimeView timeView;
    @BindView(2787)
    DriverView driverView;
    @BindView(3122)
    RateView rateView;
    @BindView(3015)
    LinearLayout llSinConexion;
    @BindView(3404)
    TextView tvResumenCalles;
    @BindView(3403)
    TextView tvResumenBarrio;
    @BindView(3405)
    TextView tvResumenReferencia;
    @BindView(3110)
    ProgressBar progressBarToolbar;
    @BindView(3137)
    RecyclerView recyclerView;

    /**
     * Reassigned by dialogUtil.preguntaAbordado, which receives the previous dialog so it can
     * reuse or replace it.
     */
    private AlertDialog alertDialogGeneral;
    private ShowcaseView showcaseView;
    /**
     * Index of the current step of the showcase tour; onClick reads it, then increments it on
     * every tap.
     */
    private int counter = 0;
    private ReproducirTextAudio reproducirTextAudio;
    private ConductorAdapter conductorAdapter;
    private DialogTaxi dialogTaxi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound fields would stay null.
        setContentView(R.layout.activity_mapa_taxi);
        ButterKnife.bind(this);
        progressBarToolbar.setSecondaryProgress(0);
        // The toolbar bar starts full; onUpdateCronometro drains it by subtracting the reported
        // progress from 180.
        progressBarToolbar.setMax(180);
        progressBarToolbar.setProgress(180);
        // The adapter holds driver bids, which only show when the Intent asks for interface type
        // 2.
        conductorAdapter = new ConductorAdapter(new ArrayList<ConductorPuja>(), this, new ConductorAdapter.ConductorListener() {
            @Override
            public void onClick(ConductorPuja conductorPuja) {
                Taxi taxi = new Taxi();
                taxi.setIdVehiculo(conductorPuja.getIdVehiculo());
                taxi.setNumUnidad(conductorPuja.getUnidad());
                taxi.setPlacaVehiculo(conductorPuja.getPlaca());
                taxi.setRegMunicipalVehiculo(conductorPuja.getRegMunicipal());
                taxi.setNombreConductor(conductorPuja.getNombres());
                taxi.setApellidoConductor(conductorPuja.getApellidos());
                taxi.setTelefono(conductorPuja.getTelefono());
                // A phone value containing a semicolon is kept only as the general phone and is
                // not copied to the driver's mobile field.
                if (!conductorPuja.getTelefono().contains(";")) {
                    taxi.setCelularConductor(conductorPuja.getTelefono());
                }
                taxi.setImagen(conductorPuja.getImagen());
                // getInfo() must be non-null here, because four vehicle fields are read from it.
                taxi.setImagenVehiculo(conductorPuja.getInfo().getImagen());
                taxi.setColor(conductorPuja.getInfo().getColor());
                taxi.setModelo(conductorPuja.getInfo().getModelo());
                taxi.setMarca(conductorPuja.getInfo().getMarca());
                taxi.setNombreEmpresa(conductorPuja.getEmpresa());
                service.setTaxiAsignado(taxi, conductorPuja);
                service.aceptarConductor(conductorPuja);
                recyclerView.setVisibility(View.GONE);
                findViewById(R.id.llNormal).setVisibility(View.VISIBLE);
                findViewById(R.id.llPuja).setVisibility(View.GONE);
            }

            @Override
            public void onClickRechazar(ConductorPuja conductorPuja) {
                service.rechazarConductor(conductorPuja);
            }

            @Override
            public void onTimeFinish(ConductorPuja conductorPuja) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(conductorAdapter);
        reproducirTextAudio = new ReproducirTextAudio(getApplicationContext());
        DatosCliente.Usuario usuario = new SesionManager(getApplicationContext()).getUser();
        // The taximeter in the driver card is enabled only for users whose country code is EC or
        // CO; every other code turns it off.
        if (usuario.getCodigoPais().equals("EC") || usuario.getCodigoPais().equals("CO")) {
            driverView.setEnableTaximetro(true);
        } else {
            driverView.setEnableTaximetro(false);
        }

        // Intent extras are read only on a fresh start, so a recreated activity does not restart
        // or reload a request.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // Both flags use the same key, "solicitarcarrera", but a new request arrives as a
            // Parcelable and a pending one as a Serializable DatosSolicitud.
            if (intent.getBooleanExtra("nuevaSolicitud", false)) {
                solicitarcarrera = intent.getParcelableExtra("solicitarcarrera");
                nuevaSolicitud = true;
            } else if (intent.getBooleanExtra("solicitudPendiente", false)) {
                datosSolicitudPendiente = (DatosSolicitud) intent.getSerializableExtra("solicitarcarrera");
                retomarSolictud = true;
            }
        }
        Preferencia preferencia = new SesionManager(this).getPreferencia();
        driverView.enableShare(preferencia.isMostrarCompartir());
        // Map source 2 selects the Google MapView. That view needs onCreate forwarded to it, and
        // the client marker is added only once getMapAsync delivers the map.
        if (preferencia.getFuenteMapa() == 2) {
            mapViewGoogle = findViewById(R.id.mapViewGoogle);
            mapViewGoogle.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.GONE);
            mapViewGoogle.onCreate(savedInstanceState);
            mapViewGoogle.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap mMap) {
                    GoogleMapUtil googleMapUtil = new GoogleMapUtil();
                    googleMapUtil.configureMap(mMap, getApplicationContext());
                    googleMap = mMap;
                    agregarMarkerCliente(solicitarcarrera);
                }
            });
        } else {
            MapViewConfig mapViewConfig = new MapViewConfig();
            // For the osmdroid map, the token callback switches the tile source to MAPNIK when it
            // reports that Google should not be shown.
            mapView = mapViewConfig.configure(getApplicationContext(), true, mapView, new MapboxRequest.MBTokenListener() {
                @Override
                public void status(boolean mostrarGoogle) {
                    if (!mostrarGoogle) {
                        mapView.setTileSource(TileSourceFactory.MAPNIK);
                    }
                }
            });
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.close));
        progressTime.setTitulo(getString(R.string.str_solicitud_sera_atendida_en));
        // Interface type 2 shows the bid list; any other value, including a missing extra (0),
        // hides it.
        if (getIntent().getIntExtra("tipoInterfaz", 0) == 2) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        dialogTaxi = new DialogTaxi(this);
        dialogTaxi.setDialogTaxiListener(new DialogTaxiImpl(this));
        btnCancelarSolicitud.setProgressCancelListener(new ProgressCancelImpl(this));
        timeView.setTimeViewListener(new TimeViewImpl(this));
        driverView.setDriverViewListener(new DriverViewImpl(this));
        driverView.setResizeListener(new ResizeDriverViewImpl(this));
        rateView.setResizeListener(new ResizeDriverViewImpl(this));
        rateView.setRateListener(new RateViewImpl(this));
        // initMap runs last, after every view listener is attached.
        initMap();
    }

    @Override
    protected void onServiceConnected() {
        service.registerClient(this);
        service.setServiceName(getString(R.string.app_name));
        service.setClientNotification(MapaTaxiActivity.class);
        service.setClientClass(MapaTaxiActivity.class);
        if (nuevaSolicitud) {
            // A null service request means this new request has not been sent yet. Otherwise the
            // service already carries it, for example after the activity was reopened, and its
            // data is restored instead.
            if (service.getSolicitud() == null) {
                LinearLayout llResumenReferencia = findViewById(R.id.llResumenReferencia);
                LinearLayout llResumenBarrio = findViewById(R.id.llResumenBarrio);
                LinearLayout llResumenCalles = findViewById(R.id.llResumenCalles);
                String callePrincipal = solicitarcarrera.getCallePrincipal();
                String calleSecundaria = solicitarcarrera.getCalleSecundaria();
                // If either street is null, the streets row is hidden. A street equal to "NONE"
                // (any case) is blanked, and the two parts are joined by two spaces, so "Av.
                // Central" and "NONE" give "Av. Central  ". Two real streets give "Av. Central y
                // Calle 5".
                if (callePrincipal == null || calleSecundaria == null) {
                    llResumenCalles.setVisibility(View.GONE);
                    tvResumenCalles.setText("Sin dirección");
                } else if (callePrincipal.equalsIgnoreCase("NONE") || calleSecundaria.equalsIgnoreCase("NONE")) {
                    tvResumenCalles.setText((callePrincipal.equalsIgnoreCase("NONE") ? "" : callePrincipal) + "  " + (calleSecundaria.equalsIgnoreCase("NONE") ? "" : calleSecundaria));
                } else {
                    tvResumenCalles.setText(callePrincipal + " y " + calleSecundaria);
                }
                // getBarrio and getReferencia must be non-null; a "NONE" value hides its row and
                // leaves its text empty.
                llResumenBarrio.setVisibility(solicitarcarrera.getBarrio().equalsIgnoreCase("NONE") ? View.GONE : View.VISIBLE);
                llResumenReferencia.setVisibility(solicitarcarrera.getReferencia().equalsIgnoreCase("NONE") ? View.GONE : View.VISIBLE);
                tvResumenBarrio.setText(solicitarcarrera.getBarrio().equalsIgnoreCase("NONE") ? "" : solicitarcarrera.getBarrio());
                tvResumenReferencia.setText(solicitarcarrera.getReferencia().equalsIgnoreCase("NONE") ? "" : solicitarcarrera.getReferencia());
                // If the service refuses to start the request, nuevaSolicitud is cleared, and
                // comprobarTipoSolicitud then leaves the summary card hidden.
                if (!service.inciarsolicitud(solicitarcarrera)) {
                    nuevaSolicitud = false;
                }
                progressTime.show();
                comprobarTipoSolicitud(solicitarcarrera.getTipoAlgoritmo());
                ViewTarget target = new ViewTarget(progressTime.getIdTvTiempo(), this);
                // Starts the tour at the waiting-time text; its button taps go to onClick.
                // singleShot(2) asks the library to show this tour only once for shot id 2.
                showcaseView = new ShowcaseView.Builder(this)
                        .setTarget(target)
                        .replaceEndButton(R.layout.view_custom_button)
                        .setOnClickListener(this)
                        .hideOnTouchOutside()
                        .setStyle(R.style.styleInfo)
                        .setContentText(getString(R.string.str_espera_el_tiempo))
                        .singleShot(2)
                        .build();
                showcaseView.setButtonText(getString(R.string.str_siguiente));
                agregarMarkerCliente(solicitarcarrera);
            } else {
                service.restaurarDatos();
                // Re-centres on the taxi marker that matches the map source, if one exists yet.
                if (new SesionManager(getApplicationContext()).getPreferencia().getFuenteMapa() == 2) {
                    if (marcadorTaxiGoogle != null) {
                        centrarMapa(marcadorTaxiGoogle.getPosition());
                    }
                } else if (marcadorTaxi != null) {
                    centrarMapa(marcadorTaxi.getPosition());
                }
            }
        } else {
            // A resumed pending request must reopen server communication and hand the pending data
            // to the service before restaurarDatos runs.
            if (retomarSolictud) {
                service.iniciarComunicacionConServer();
                service.setSolicitudPendiente(datosSolicitudPendiente);
                service.restaurarDatos();
            } else {
                service.restaurarDatos();
            }
            // Without a request from the Intent, the service's current request is used, and a
            // non-empty pin replaces the time label and value in the driver card.
            if (solicitarcarrera == null) {
                solicitarcarrera = service.getSolicitud();
                String pin = service.getPin();
                if (pin != null && !pin.isEmpty()) {
                    driverView.enablePin(pin);
                    driverView.setEtiqueta("");
                    driverView.setValor("");
                }
            }
            // A null request is treated as algorithm type 0, which gives the normal layout.
            comprobarTipoSolicitud(solicitarcarrera != null ? solicitarcarrera.getTipoAlgoritmo() : 0);
            agregarMarkerCliente(solicitarcarrera);
        }
    }

    /**
     * Chooses between the normal layout (llNormal) and the bidding layout (llPuja). A request
     * whose state is 2 or higher always gets the normal layout and returns early, whatever its
     * algorithm type.
     */
    public void comprobarTipoSolicitud(int tipoAlgoritmo) {
        if (solicitarcarrera != null && solicitarcarrera.getEstado() >= 2) {
            recyclerView.setVisibility(View.GONE);
            findViewById(R.id.llNormal).setVisibility(View.VISIBLE);
            findViewById(R.id.llPuja).setVisibility(View.GONE);
            return;
        }
        // A null request gets the normal layout here but still falls through to the type check
        // below, which sets the layouts again.
        if (solicitarcarrera == null) {
            recyclerView.setVisibility(View.GONE);
            findViewById(R.id.llNormal).setVisibility(View.VISIBLE);
            findViewById(R.id.llPuja).setVisibility(View.GONE);
        }
        // Algorithm type 2 is the bidding flow. It hides the summary card, the waiting timer and
        // the toolbar close icon, and shows the bid area.
        if (tipoAlgoritmo == 2) {
            cardResumen.setVisibility(View.GONE);
            progressTime.setVisibility(View.GONE);
            toolbar.setNavigationIcon(null);
            findViewById(R.id.llNormal).setVisibility(View.GONE);
            findViewById(R.id.llPuja).setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            progressTime.setVisibility(View.VISIBLE);
            // The summary card is shown only while nuevaSolicitud is still true.
            if (nuevaSolicitud) {
                cardResumen.setVisibility(View.VISIBLE);
            }
            findViewById(R.id.llNormal).setVisibility(View.VISIBLE);
            findViewById(R.id.llPuja).setVisibility(View.GONE);
            verificarBarner();
        }
    }

    @Override
    protected void onMapInit() {
        if (mapView != null) {
            MapEventsReceiver mReceive = new MapEventsReceiver() {
                @Override
                public boolean singleTapConfirmedHelper(GeoPoint p) {
                    if (solicitarcarrera != null) {
                        if (rateView.isShow()) {
                            rateView.hide();
                        }
                        if (!progressTime.isShow() && !timeView.isShow()) {
                            if (!driverView.isShow()) {
                                driverView.show();
                            }
                        }
                    }
                    return false;
                }

                @Override
                public boolean longPressHelper(GeoPoint p) {
                    return false;
                }
            };
            MapEventsOverlay OverlayEvents = new MapEventsOverlay(getBaseContext(), mReceive);
            mapView.getOverlays().add(OverlayEvents);
        }
        agregarMarkerCliente(solicitarcarrera, false);
    }

    @Override
    public void onUpdateCronometro(final String titulo, final String tiempoRestante, final int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressTime.isShow()) {
                    progressTime.setTiempo(tiempoRestante);
                    // The bar counts down: a reported progress of 30 shows as 150 of 180.
                    progressTime.setProgress(180 - progress);
                }
                progressBarToolbar.setProgress(180 - progress);
                // While time remains, the driver card shows it. At exactly "00:00 min" the
                // service's pin, if non-empty, takes that place; with no service, the label and
                // value are cleared.
                if (!tiempoRestante.equals("00:00 min")) {
                    driverView.setEtiqueta(getString(R.string.str_tiempo_aproximado_dp));
                    driverView.setValor(tiempoRestante);
                } else {
                    if (service != null) {
                        String pin = service.getPin();
                        if (pin != null && !pin.isEmpty()) {
                            driverView.enablePin(pin);
                            driverView.setEtiqueta("");
                            driverView.setValor("");
                        }
                    } else {
                        driverView.setEtiqueta("");
                        driverView.setValor("");
                    }
                }
            }
        });
    }

    @Override
    public void mostrarPin(final String pin) {
        // The base class handles the pin first, and this activity then shows it in the driver card
        // on the UI thread.
        super.mostrarPin(pin);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                    if (driverView != null && pin != null) {
                        driverView.enablePin(pin);
                        driverView.setEtiqueta("");
                        driverView.setValor("");
                    }
            }
        });
    }

    @Override
    public void cambioConexion(final boolean isOnliner) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The server-connection icon is visible only while offline.
                if (!isOnliner) {
                    ivConexionServer.setVisibility(View.VISIBLE);
                } else {
                    ivConexionServer.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void conexionRedEstablecida(int typeConexion) {
        super.conexionRedEstablecida(typeConexion);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                llSinConexion.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void conexionRedPerdida() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                llSinConexion.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void AbordadoPorTaxista() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The returned dialog is kept so the next pickup question can receive it.
                alertDialogGeneral = dialogUtil.preguntaAbordado(MapaTaxiActivity.this, alertDialogGeneral, driverView, service);
            }
        });
    }

    @Override
    public void onAckTiempoAceptado() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The time view closes and the driver card opens, and the cancel button goes away
                // because the assigned time is now accepted.
                timeView.hide();
                driverView.show();
                btnCancelarSolicitud.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onTiempoNoAceptado(final String mensaje) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(getString(R.string.str_intenta_nuevamente));
                finish();
            }
        });
    }

    @Override
    public void onFinalizadoPorServidor() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(getString(R.string.str_intenta_nuevamente));
                finish();
            }
        });
    }

    @Override
    public void onCanceladaPorCentral() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The base class's showcase is closed only when this class's tour also exists.
                if (showcaseView != null) {
                    if (showcaseView.isShowing()) {
                        showcaseView.hide();
                    }
                    if (showcaseViewBase != null && showcaseViewBase.isShowing()) {
                        showcaseViewBase.hide();
                    }
                }
                presentarMensajeDialogFinish(getString(R.string.str_taxista_informa_no_poder_atenderte));
            }
        });
    }

    @Override
    public void onAsignacionTaxi(final Taxi taxi, final int idSolicitud) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                limpiarVehiculos();
                driverView.setNombre(taxi.getNombreConductor() + " " + taxi.getApellidoConductor());
                driverView.setDetalle(taxi.getNombreEmpresa() + " - " + taxi.getPlacaVehiculo() + (taxi.isRegistroMunicipal() ? "-" + taxi.getRegMunicipalVehiculo() : ""));
                driverView.setImagen(Constantes.urlBaseImagenes + Constantes.urlRutaPerfilTaxista + taxi.getImagen());

                rateView.setNombre(taxi.getNombreConductor() + " " + taxi.getApellidoConductor());
                rateView.setDetalle(taxi.getNombreEmpresa() + " - " + taxi.getPlacaVehiculo());
                rateView.setImagen(Constantes.urlBaseImagenes + Constantes.urlRutaPerfilTaxista + taxi.getImagen());

                dialogTaxi.setNombre(taxi.getNombreConductor() + " " + taxi.getApellidoConductor());
                dialogTaxi.setImagen(Constantes.urlBaseImagenes + Constantes.urlRutaPerfilTaxista + taxi.getImagen());
                dialogTaxi.setEmpresa(taxi.getNombreEmpresa());
                dialogTaxi.setModelo(taxi.getModelo());
                dialogTaxi.setNumUnidad(taxi.getNumUnidad() + "");
                dialogTaxi.setPlaca(taxi.getPlacaVehiculo());
                dialogTaxi.setRegistro(taxi.getRegMunicipalVehiculo());
            }
        });
    }

    @Override
    public void onAsignacionTiempo(final int tiempoAsignado, final String idVehiculo, final int idSolicitud) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                PowerManager pm;
                // Wakes the screen for 3000 ms so the user sees the assigned time.
                pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("INFO");
                // Enciende la pantalla unos segundos para avisar del tiempo asignado
                PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
                        | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "INFO");
                wl.acquire(3000);

                // Relaunching this class with REORDER_TO_FRONT brings an existing instance of this
                // activity to the front rather than stacking a new one.
                Intent intent = new Intent(MapaTaxiActivity.this, MapaTaxiActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                // Clears every waiting and bidding view before the time view is shown.
                limpiarVehiculos();
                cardBanner.setVisibility(View.GONE);
                btnCancelarSolicitud.setVisibility(View.GONE);
                progressTime.hide();
                cardResumen.setVisibility(View.GONE);
                findViewById(R.id.llNormal).setVisibility(View.VISIBLE);
                findViewById(R.id.llPuja).setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                timeView.setTitulo(getString(R.string.str_tiempo_asignado));
                // The time is shown as whole minutes, for example "7 min".
                timeView.setDetalle(tiempoAsignado + " min");
                // The pin also appears on the time view when the user preference asks for it.
                if(getPreferencia().isMostrarPinEnTiempoAsignado()){
                    timeView.enablePin(service.getPin());
                }
                timeView.show();
                if (showcaseView != null) {
                    showcaseView.hide();
                }

                informacion(" ", getString(R.string.str_tiempo_tardara_unidad), timeView.getTvDetalle());

            }
        });
    }

    @Override
    public void onCanceladaPorConductor(String idConductor, String motivo, final int idSolicitud, final Taxi taxi) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (showcaseView != null) {
                    if (showcaseView.isShowing()) {
                        showcaseView.hide();
                    }
                    if (showcaseViewBase != null && showcaseViewBase.isShowing()) {
                        showcaseViewBase.hide();
                    }
                }
                // Without a taxi there is nothing to rate, so a message that closes the screen is
                // shown; otherwise the user is offered a rating for the cancelled trip.
                if (taxi == null) {
                    presentarMensajeDialogFinish(getString(R.string.str_taxista_informa_no_poder_atenderte));
                } else {
                    mostrarDialogValoracionCancelado(idSolicitud, taxi);
                }
            }
        });
    }

    @Override
    public void avisoNuevoMensaje(final int numeroMensajesNuevos) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                driverView.setCountChat(numeroMensajesNuevos);
            }
        });
    }

    @Override
    public void solicitudCanceladaOk() {
        // Opens the main screen before this one closes.
        lanzarActivityMain();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the text-to-speech helper created in onCreate.
        reproducirTextAudio.terminarProceso();
    }

    @Override
    public void activarChat(final boolean isChat) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isChat) {
                    driverView.showChat();
                } else {
                    driverView.hideChat();
                }
            }
        });
    }

    @Override
    public void onEstadoSolicitud(int estadoSolicitud, SolicitudServicio solicitudServicio) {
        // A new handler is created for each state change, and it receives this activity to update.
        new EstadoSolicitudHandler().onEstadoSolicitud(estadoSolicitud, this, solicitudServicio);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed, and the service state decides what happens. States 0 to
        // 4 go to confirmarSalidaApp, which for those states shows the exit dialog. State 5 offers
        // cancellation, and state 10 sends the app to the home screen without finishing this
        // activity. Other states do nothing.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // An open rating card is closed first, and the driver card returns.
                if (rateView.isShow()) {
                    rateView.hide();
                    driverView.show();
                    return true;
                }
                if (service != null) {
                    switch (service.getEstadoSolicitud()) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            confirmarSalidaApp();
                            break;
                        case 5:
                            alertDialog = dialogUtil.dialogCancelarSolicitud(MapaTaxiActivity.this, service);
                            alertDialog.show();
                            break;
                        case 9:
                            SolicitudServicio solicitudServicio = service.getSolicitud();
                            // In state 9, a request with getAbordadoPor() == 1 gets the cancel
                            // dialog instead of going home.
                            if (solicitudServicio != null && solicitudServicio.getAbordadoPor() == 1) {
                                alertDialog = dialogUtil.dialogCancelarSolicitud(MapaTaxiActivity.this, service);
                                alertDialog.show();
                                return true;
                            }
                            // sin abordar: continúa como el caso 10 y envía la app al inicio
                        case 10:
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_HOME);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            break;
                    }
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void confirmarSalidaApp() {
        if (service != null) {
            switch (service.getEstadoSolicitud()) {
                case 5:
                    alertDialog = dialogUtil.dialogCancelarSolicitud(MapaTaxiActivity.this, service);
                    alertDialog.show();
                    break;
                case 9:
                    SolicitudServicio solicitudServicio = service.getSolicitud();
                    if (solicitudServicio != null) {
                        if (solicitudServicio.getAbordadoPor() == 1) {
                            alertDialog = dialogUtil.dialogCancelarSolicitud(MapaTaxiActivity.this, service);
                            alertDialog.show();
                        }
                    } else {
                        dialogUtil.dialogSalida(this, service);
                    }
                    break;
                default:
                    dialogUtil.dialogSalida(this, service);
            }
        } else {
            dialogUtil.dialogSalida(this, service);
        }
    }

    @Override
    public void mostrarCobroSolicitud(String formacionCobroCarrera) {
        // The charge text from the service is shown through the shared dialog helper.
        dialogUtil.mostrarCobroSolicitud(formacionCobroCarrera, this, service);
    }

    @OnClick({2919})
    public void onViewClicked() {
        // Plays the click animation on the location button and re-centres on the user marker for
        // the current map source; nothing moves if that marker is not yet created.
        View ubicacionButton = findViewById(R.id.ivUbicacionUsuario);
        Animation animation = AnimationUtils.loadAnimation(this, com.ktx.widgets.R.anim.clic_anim);
        ubicacionButton.startAnimation(animation);
        if (new SesionManager(getApplicationContext()).getPreferencia().getFuenteMapa() == 2) {
            if (marcadorUsuarioGoogle != null) {
                centrarMapa(marcadorUsuarioGoogle.getPosition());
            }
        } else if (marcadorUsuario != null) {
            centrarMapa(marcadorUsuario.getPosition());
        }
    }

    @Override
    public void onClick(View v) {
        if (driverView.isShow()) {
            switch (counter) {
                case 0:
                    showcaseView.setShowcase(new ViewTarget(driverView.getivChat(), this), true);
                    showcaseView.setContentText(getString(R.string.str_preciona_boton_enviar_mensaje));
                    showcaseView.setButtonText(getString(R.string.str_siguiente));
                    break;
                case 1:
                    showcaseView.setShowcase(new ViewTarget(driverView.getivUbicacionVehiculo(), this), true);
                    showcaseView.setContentText(getString(R.string.str_verificar_posicion_unidad));
                    showcaseView.setButtonText(getString(R.string.str_siguiente));
                    break;
                case 2:
                    showcaseView.setShowcase(new ViewTarget(driverView.getivCompartir(), this), true);
                    showcaseView.setContentText(getString(R.string.str_deseas_compartir_viaje));
                    showcaseView.setButtonText(getString(R.string.str_aceptar));
                    break;
                case 3:
                    showcaseView.hide();
                    break;
            }
        } else {
            switch (counter) {
                case 0:
                    showcaseView.setShowcase(new ViewTarget(R.id.btnCancelarSolicitud, this), true);
                    showcaseView.setContentText(getString(R.string.str_manten_presionado_cancelar_solicitud));
                    showcaseView.setButtonText(getString(R.string.str_aceptar));
                    break;
                case 1:
                    showcaseView.hide();
                    break;
            }
        }
        counter++;
    }

    @Override
    public void onSolicitudFinalizadaCorrectamente(int idSolicitud) {
        super.onSolicitudFinalizadaCorrectamente(idSolicitud);
        enableBindService = false;
        lanzarActivityMain();
        EtiquetaCliente etiquetaCliente = new EtiquetaCliente(getApplicationContext());
        Configuracion.DatoConfiguracion dc = etiquetaCliente.obtenerEtiquetaRegistroCosto();
        if (dc != null) {
            String mensaje = dc.getVd();
            if (mensaje != null) {
                // The value must split on "&" into at least five fields: cost, increment, maximum
                // passengers, default passengers and a required flag, plus an optional currency as
                // a sixth field. A value such as "1,50&0,25&4&1&1" gives cost 1.5 and increment
                // 0.25 because the commas are turned into dots, and required is true because the
                // fifth field equals "1".
                String[] tokens = mensaje.split("&");
                if (tokens.length >= 5) {
                    String costoDefault = tokens[0].replace(",", ".");
                    String incrementoDefault = tokens[1].replace(",", ".");
                    Intent cobro = new Intent(this, FormularioCobroCarreraActivity.class);
                    cobro.putExtra("idSolicitud", idSolicitud);
                    // Non-numeric fields make parseDouble or parseInt throw, and this is not
                    // caught here.
                    cobro.putExtra("defaultCosto", Double.parseDouble(costoDefault));
                    cobro.putExtra("defaultIncremeto", Double.parseDouble(incrementoDefault));
                    cobro.putExtra("maximoPasajeros", Integer.parseInt(tokens[2]));
                    cobro.putExtra("defaultPasajeros", Integer.parseInt(tokens[3]));
                    cobro.putExtra("obligatorio", tokens[4].equals("1"));
                    if (tokens.length == 6) {
                        cobro.putExtra("moneda", tokens[5]);
                    }
                    startActivity(cobro);
                }
            }
        }
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The dialog is closed whenever the activity stops being visible, so it does not stay
        // attached to a hidden screen.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the rating result, which carries "calificacion" (0 if missing) and "comentario".
        if (requestCode == 2243 && resultCode == RESULT_OK) {
            if (isConexcionRedEstablecida()) {
                // With the network up and the socket connected, the rating ends the trip right
                // away and the result code is set, but the activity stays open. Otherwise the
                // rating is saved to send later, the socket is closed and the activity finishes.
                if (service.socketIsConnect()) {
                    service.finalizarCarrera(data.getIntExtra("calificacion", 0), data.getStringExtra("comentario"));
                    setResult(SOLICITUD_FINALIZADA_OK);
                } else {
                    service.guardarEnvioValoracionPendiente(data.getIntExtra("calificacion", 0), data.getStringExtra("comentario"));
                    service.finalizarConexionSocket(true);
                    finish();
                }
            } else {
                service.guardarEnvioValoracionPendiente(data.getIntExtra("calificacion", 0), data.getStringExtra("comentario"));
                service.finalizarConexionSocket(true);
                finish();
            }

        }
    }

    @Override
    public void onConductorPuja(final ConductorPuja conductorPuja) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Adds each incoming bid on the UI thread and scrolls the list back to its first
                // row.
                conductorAdapter.add(conductorPuja);
                recyclerView.scrollToPosition(0);
            }
        });
    }

    @Override
    public boolean isActividadActiva() {
        // Always reports the activity as active.
        return true;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public Marker getMarkerTaxiGoogle() {
        return marcadorTaxiGoogle;
    }

    public org.osmdroid.views.overlay.Marker getMarkerTaxiOsm() {
        return marcadorTaxi;
    }

    public AlertDialog getAlertDialogGeneral() {
        return alertDialogGeneral;
    }

    public TimeView getTimeView() {
        return timeView;
    }

    public DriverView getDriverView() {
        return driverView;
    }

    public RateView getRateView() {
        return rateView;
    }

    public TextView getTvResumenCalles() {
        return tvResumenCalles;
    }

    public TextView getTvResumenBarrio() {
        return tvResumenBarrio;
    }

    public CardView getCardResumen() {
        return cardResumen;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public ProgressCancelButton getBtnCancelarSolicitud() {
        return btnCancelarSolicitud;
    }

    public void setShowCaseView(ShowcaseView showcaseView) {
        // Lets other code replace the tour that onClick drives.
        this.showcaseView = showcaseView;
    }

    public void setCounter(int counter) {
        // Changing the counter picks which tour step the next tap in onClick shows.
        this.counter = counter;
    }

    public ReproducirTextAudio getReproducirTextAudio() {
        return reproducirTextAudio;
    }

    public DialogTaxi getDialogTaxi() {
        return dialogTaxi;
    }
}
