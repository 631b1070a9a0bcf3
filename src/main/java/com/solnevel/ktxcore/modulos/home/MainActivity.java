/*
 * Runs the home map screen and holds the state that the home/impl listeners and home/util helpers
 * read and change through its getters and setters. onCreate binds the views, builds those
 * listeners and chooses the map: Google when the stored map source is 2, osmdroid otherwise. Both
 * paths end in onMapInit. Activity results go to ActivityResultHandler, and menu and drawer events
 * go to NavigationItemSelectedImpl. A single Gps tracker lives in gps: centrarUbicacionGps creates
 * it only when none exists, and onDestroy stops it.
 */
package com.solnevel.ktxcore.modulos.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.ktx.widgets.discretescrollview.DiscreteScrollView;
import com.ktx.widgets.discretescrollview.InfiniteScrollAdapter;
import com.ktx.widgets.views.FormView;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.ItemHistorialSolicitud;
import com.solnevel.ktxcore.data.models.Lugar;
import com.solnevel.ktxcore.data.models.Position;
import com.solnevel.ktxcore.data.models.PuntoDireccion;
import com.solnevel.ktxcore.data.models.ResponseCalcularValor;
import com.solnevel.ktxcore.data.models.ResposeFormasPago;
import com.solnevel.ktxcore.data.models.RespuestaEmpresas;
import com.solnevel.ktxcore.data.models.RespuestaServicios;
import com.solnevel.ktxcore.data.models.SolicitudServicio;
import com.solnevel.ktxcore.data.peticiones.DireccionRequest;
import com.solnevel.ktxcore.data.peticiones.FormaPagoRequest;
import com.solnevel.ktxcore.data.peticiones.MapboxRequest;
import com.solnevel.ktxcore.data.peticiones.ServiciosBaseRequest;
import com.solnevel.ktxcore.modulos.base.BaseMapOsmActivity;
import com.solnevel.ktxcore.modulos.componentes_publicitarios.ComponentesActivity;
import com.solnevel.ktxcore.modulos.destino.MapaDestino;
import com.solnevel.ktxcore.modulos.formas_pago.FormaPagoActivity;
import com.solnevel.ktxcore.modulos.home.impl.DireccionRequestImpl;
import com.solnevel.ktxcore.modulos.home.impl.EmpresasListenerImpl;
import com.solnevel.ktxcore.modulos.home.impl.FormViewImpl;
import com.solnevel.ktxcore.modulos.home.impl.FormaPagoImpl;
import com.solnevel.ktxcore.modulos.home.impl.GpsLocationImpl;
import com.solnevel.ktxcore.modulos.home.impl.MapAsyncImpl;
import com.solnevel.ktxcore.modulos.home.impl.MapViewImpl;
import com.solnevel.ktxcore.modulos.home.impl.ServiciosListenerImpl;
import com.solnevel.ktxcore.modulos.home.impl.TouchListenerImpl;
import com.solnevel.ktxcore.modulos.home.impl.TouchMapListenerImpl;
import com.solnevel.ktxcore.modulos.home.util.UtilMainActivity;
import com.solnevel.ktxcore.modulos.home.util.UtilRequestMainActivity;
import com.solnevel.ktxcore.modulos.servicios.ServicioAdapter;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.ktxcore.util.CustomAppBarLayout;
import com.solnevel.ktxcore.util.CustomMarker;
import com.solnevel.ktxcore.util.Gps;
import com.solnevel.ktxcore.util.MapViewConfig;
import com.solnevel.ktxcore.util.UtilMap;
import com.solnevel.ktxcore.util.UtilNavigationView;

import net.cachapa.expandablelayout.ExpandableLayout;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;

/**
 * The home screen: the map with its fixed pin (the pickup point), the street and barrio under
 * it, the destination field, the service carousel and the request form in the bottom sheet, the
 * drawer and the toolbar's menu. The listeners of home/impl and the helpers of home/util do the
 * work; this class creates and joins them and keeps the screen's state for them.
 */
public class MainActivity extends BaseMapOsmActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Request code matched in onRequestPermissionsResult; results under other codes only reach
     * super.
     */
    private static final int REQUEST_PERMISO_UBICACION = 1;

    /**
     * These package-private view fields are first used in onCreate after ButterKnife.bind
     * (toolbar, bottomSheet, formView, rlDireccion), and the helpers reach them through the
     * getters below.
     */
    TextView tvCallePrincipal;
    TextView tvBarrioCiudad;
    ImageView ivPin;
    ImageView ibtnComponentesPublicitarios;
    ImageView ibtnUbicacionUsuario;
    ImageView ibtnUbicacionUsuarioGps;
    CardView cardDetalle;
    LinearLayout llSinConexion;
    LinearLayout llDetalleDestino;
    CustomAppBarLayout appbar;
    FormView formView;
    CollapsingToolbarLayout collapsingToolbar;
    Toolbar toolbar;
    ImageView ivLogo;
    NestedScrollView nestedScrollview;
    ExpandableLayout llVerLugares;
    LinearLayout llDetalleLugar;
    RelativeLayout rlDireccion;
    TextView tvDetalleLugar;
    TextView tvDescripcionLugar;
    TextView tvTituloLugar;
    DiscreteScrollView serviciosPicker;
    LinearLayout llFormulario;
    LinearLayout contDestino;
    ImageView icIconoDireccion;
    ImageView icIconoDireccionGps;
    View bottomSheet;
    LinearLayout llTopPartBs;
    LinearLayout llContDirConexDetDest;
    NestedScrollView svFormulario;
    CoordinatorLayout clBottomsheet;

    private NavigationView navigationView;
    private NavigationItemSelectedImpl navigationItemSelected;
    private TouchMapListenerImpl touchMapListener;
    private BottomSheetBehavior<View> bottomSheetBehavior;
    private ServiciosBaseRequest serviciosPresenter;
    private ServiciosBaseRequest.ServiciosListener serviciosListener;
    private ServiciosBaseRequest.EmpresasListener empresasListener;
    private FormaPagoRequest.FormasPagoListener formasPagoListener;
    private DireccionRequest direccionRequest;
    private Gps gps;

    /**
     * The request being built. A fresh one is made in onCreate, and a host route in onMapInit
     * writes its coordinates; helpers may replace it through setSolicitudServicio.
     */
    private SolicitudServicio solicitudServicio;
    private RespuestaServicios respuestaServicios;
    private RespuestaEmpresas respuestaEmpresas;
    private RespuestaServicios.Servicio servicioActual;
    private List<RespuestaServicios.Servicio> listaServiciosDisponibles;
    private ServicioAdapter servicioAdapter;
    private InfiniteScrollAdapter<ServicioAdapter.ViewHolder> serviciosAdapter;
    private ResponseCalcularValor responseApiDestino;
    private ResposeFormasPago resposeFormasPago;
    private ItemHistorialSolicitud itemHistorialSolicitud;
    private MenuItem itemNotificacion;
    private MenuItem itemEventosLugaresMenu;
    private String appExtraPakage;

    /**
     * Sent to ComponentesActivity, MapaDestino and FormaPagoActivity. It stays 0 until a helper
     * sets it.
     */
    private int idCiudad;
    private String barrio;
    private String callePrincipal;
    private String calleSecundaria;
    /**
     * The origin that getPuntoRecogida returns while destinoActivo is true; onMapInit sets it from
     * a host route.
     */
    private double latitudOrigen;
    private double longitudOrigen;
    private LatLng lastLatLng;
    private CameraPosition centerPosition;
    /**
     * Switches getPuntoRecogida to the stored origin, and decides whether MapaDestino is given the
     * current destination.
     */
    private boolean destinoActivo;
    private boolean showFromHistorialOFavorito;
    private boolean afterCollapsed;
    private boolean enGeocerca;
    private boolean enLugarHabilitado;
    private boolean nuevoMensaje;
    private Lugar lugar;
    private List<PuntoDireccion> direccionsLugar;

    /**
     * Route and Google marker state that the helpers keep here; this class only passes it through
     * its accessors.
     */
    private List<LatLng> decoded;
    private LatLng[] puntosArray;
    private Polyline polyline;
    private Marker marcadorInicial;
    private Marker marcadorFinal;
    private List<Marker> listMarkerFavorito;
    /**
     * The osmdroid counterparts of the markers used when the map source is not 2.
     */
    private org.osmdroid.views.overlay.Marker markerOrigen;
    private org.osmdroid.views.overlay.Marker markerDestino;
    private org.osmdroid.views.overlay.Marker markerClick;
    private List<CustomMarker> listCustomMarker;
    /** The nearby vehicles drawn on the map (Google or osmdroid markers). */
    private final List<Object> vehiculos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before any view field is used; the next line already reads toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.str_abrir_menu, R.string.str_cerrar_menu);
        drawer.addDrawerListener(toggle);
        // Draws the toolbar's drawer icon to match the drawer's current open or closed state.
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        navigationItemSelected = new NavigationItemSelectedImpl(this);
        // The activity is registered itself and forwards each item to navigationItemSelected in
        // onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

        solicitudServicio = new SolicitudServicio();
        serviciosPresenter = new ServiciosBaseRequest(getApplicationContext());
        // Each listener is given this activity so its callbacks can write results back through the
        // setters.
        serviciosListener = new ServiciosListenerImpl(this);
        empresasListener = new EmpresasListenerImpl(this);
        formasPagoListener = new FormaPagoImpl(this);
        direccionRequest = new DireccionRequest(new DireccionRequestImpl(this));
        // bottomSheet must already be bound; the sheet starts collapsed.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        formView.setFormViewListener(new FormViewImpl(this));
        rlDireccion.setOnTouchListener(new TouchListenerImpl(this));
        new UtilNavigationView().cargarHeaderNavigation(navigationView, this, 0, 0, this);

        mapViewConfig = new MapViewConfig();
        // configure returns the view to use, which replaces mapView. If the token check reports it
        // invalid, tiles fall back to MAPNIK.
        mapView = mapViewConfig.configure(getApplicationContext(), false, mapView, new MapboxRequest.MBTokenListener() {
            @Override
            public void status(boolean valido) {
                if (!valido) {
                    mapView.setTileSource(TileSourceFactory.MAPNIK);
                }
            }
        });
        // A stored map source of 2 shows the Google view and hides the osmdroid one; any other
        // value does the reverse.
        if (getPreferencia().getFuenteMapa() == 2) {
            mapViewGoogle.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.GONE);
            // Google's MapView needs the lifecycle onCreate forwarded before getMapAsync is used.
            mapViewGoogle.onCreate(savedInstanceState);
            // onMapInit waits for this callback and runs after MapAsyncImpl has handled the map.
            mapViewGoogle.getMapAsync(googleMap -> {
                new MapAsyncImpl(this).onMapReady(googleMap);
                onMapInit();
            });
        } else {
            mapViewGoogle.setVisibility(View.GONE);
            mapView.addMapListener(new MapViewImpl(this));
            // touchMapListener exists only on this path, and onMapInit's first-layout step calls
            // it, so that step is limited to osmdroid.
            touchMapListener = new TouchMapListenerImpl(this);
            mapView.setOnTouchListener(touchMapListener);
            new UtilMainActivity().cargarFavoritosMapa(this);
            // Here the location check runs at start-up; on the Google path it is not called from
            // onCreate.
            verificarPermisosGps();
            onMapInit();
        }
    }

    /**
     * The map is ready: the launch's extras place it. A route sent by the host (isOrigenDestino 1)
     * is shown as a picked destination; a position (0) centres the map at its zoom. The osmdroid map
     * then looks up its centre as a finished drag does; Google's camera-idle listener does that.
     */
    @Override
    protected void onMapInit() {
        Intent lanzamiento = getIntent();
        // -1 means the extra is absent. Neither host branch applies then, and the map centres on
        // the saved last position or the country.
        int isOrigenDestino = lanzamiento.getIntExtra("isOrigenDestino", -1);
        if (isOrigenDestino == 1) {
            // Missing coordinates default to 0.
            double lt0 = lanzamiento.getDoubleExtra("lt0", 0);
            double lg0 = lanzamiento.getDoubleExtra("lg0", 0);
            latitudOrigen = lt0;
            longitudOrigen = lg0;
            solicitudServicio.setLatitud(lt0);
            solicitudServicio.setLongitud(lg0);
            callePrincipal = lanzamiento.getStringExtra("callePrincipal");
            calleSecundaria = lanzamiento.getStringExtra("calleSecundaria");
            formView.setCallePrincipal(callePrincipal);
            formView.setCalleSecundaria(calleSecundaria);
            // The launch intent is passed to the result handler as if MapaDestino had returned OK,
            // so the same code draws the host's route.
            onActivityResult(MapaDestino.REQUEST_LOCATION_DESTINO, RESULT_OK, lanzamiento);
            Location gpsLocation = new Gps().getLastLocation(getApplicationContext());
            // Services are asked for with the route's origin as the first pair and the last GPS
            // fix as the second, for the signed-in user.
            serviciosPresenter.obtenerServiciosActivos(lt0, lg0, gpsLocation.getLatitude(), gpsLocation.getLongitude(),
                    new SesionManager(getApplicationContext()).getUser().getId(), serviciosListener);
            // Returning skips the centring below; placing the map is left to the destination
            // display.
            return;
        }
        GeoPoint centro;
        double zoom = MapViewConfig.ZOOM_DEFAULT;
        Position ultima = new SesionManager(getApplicationContext()).getLastPostion();
        // Order of choice: the host's position (0) first, then the saved last position if both
        // coordinates are nonzero, else the country's coordinates. A saved (0, -78.5) has a zero
        // latitude, so it falls through to the country.
        if (isOrigenDestino == 0) {
            centro = new GeoPoint(lanzamiento.getDoubleExtra("ltPosicion", 0), lanzamiento.getDoubleExtra("lgPosicion", 0));
            zoom = lanzamiento.getDoubleExtra("zoom", zoom);
        } else if (ultima != null && ultima.getLt() != 0 && ultima.getLg() != 0) {
            centro = new GeoPoint(ultima.getLt(), ultima.getLg());
        } else {
            centro = new UtilMap().obtenerCoordenadasPais(getApplicationContext());
        }
        if (getPreferencia().getFuenteMapa() == 2) {
            // On Google the camera is moved only for a host position; centro is not applied there
            // in the other cases.
            if (isOrigenDestino == 0) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centro.getLatitude(), centro.getLongitude()), (float) zoom));
            }
        } else {
            mapView.getController().setZoom(zoom);
            mapView.getController().setCenter(centro);
            // The map knows its centre once it is laid out.
            mapView.addOnFirstLayoutListener((vista, izquierda, arriba, derecha, abajo) -> {
                // Down time and event time are equal, so the event reads as an instant release at
                // 0,0. TouchMapListenerImpl then runs its end-of-drag handling for the first
                // centre.
                long ahora = SystemClock.uptimeMillis();
                touchMapListener.onTouch(mapView, MotionEvent.obtain(ahora, ahora, MotionEvent.ACTION_UP, 0, 0, 0));
            });
        }
    }

    /**
     * The pickup point: the point under the pin, the centre of the map in use; while a destination
     * is shown (the pin hidden, the camera on the route) the origin that it was priced from.
     */
    public IGeoPoint getPuntoRecogida() {
        if (destinoActivo) {
            return new GeoPoint(latitudOrigen, longitudOrigen);
        }
        // Until googleMap is set, the Google path falls through to the osmdroid view's centre.
        if (getPreferencia().getFuenteMapa() == 2 && googleMap != null) {
            LatLng centro = googleMap.getCameraPosition().target;
            return new GeoPoint(centro.latitude, centro.longitude);
        }
        return mapView.getMapCenter();
    }

    public void onClickOptions(View v) {
        // One click handler serves several views, chosen by id; any other id is ignored.
        int id = v.getId();
        if (id == R.id.ibtnComponentesPublicitarios || id == R.id.ivLogo) {
            Intent intent = new Intent(this, ComponentesActivity.class);
            intent.putExtra("idCiudad", idCiudad);
            startActivity(intent);
        } else if (id == R.id.ibtnUbicacionUsuarioGps) {
            verificarPermisosGps();
        } else if (id == R.id.cont_destino) {
            // The destination screen needs the service's id, so until the services have loaded
            // only a toast is shown.
            if (servicioActual == null) {
                showToast(getString(R.string.msg_cargando_servicios));
                return;
            }
            IGeoPoint origen = getPuntoRecogida();
            Intent intent = new Intent(this, MapaDestino.class);
            intent.putExtra("idCiudad", idCiudad);
            intent.putExtra("idServicioActivo", servicioActual.getIdC());
            intent.putExtra("latitudOrigen", origen.getLatitude());
            intent.putExtra("longitudOrigen", origen.getLongitude());
            // The current destination is passed only while one is shown, so MapaDestino can start
            // from it.
            if (responseApiDestino != null && destinoActivo) {
                intent.putExtra("positionDestino", new Position(responseApiDestino.getLatitudDestino(), responseApiDestino.getLongitudDestino()));
            }
            startActivityForResult(intent, MapaDestino.REQUEST_LOCATION_DESTINO);
        } else if (id == R.id.btnFormaPago) {
            Intent intent = new Intent(this, FormaPagoActivity.class);
            // resposeFormasPago is whatever the helpers have stored so far and may still be null.
            intent.putExtra("resposeFormasPago", resposeFormasPago);
            intent.putExtra("idCiudad", idCiudad);
            intent.putExtra("room", solicitudServicio.getRoom());
            startActivityForResult(intent, FormaPagoActivity.REQUEST_SELECCIONAR_FORMA_PAGO);
        } else if (id == R.id.btnSeleccionarEmpresa) {
            new FormViewImpl(this).onSeleccionarEmpresa();
        } else if (id == R.id.ivCerrarSeleccionLugar) {
            llDetalleLugar.setVisibility(View.GONE);
            // The place list is closed with animation after its detail panel is hidden.
            llVerLugares.collapse(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes through ActivityResultHandler with this activity, including the
        // synthetic one from onMapInit.
        new ActivityResultHandler().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return navigationItemSelected.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When the delegate does not consume the item, the default handling runs.
        return navigationItemSelected.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return navigationItemSelected.onNavigationItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks for a new notification message on every return to the screen.
        new UtilRequestMainActivity().verificarMensajeNotificacion(this);
    }

    @Override
    public void onDestroy() {
        if (gps != null) {
            // Stops location updates so the tracker does not outlive the screen; clearing the
            // field lets the guard in centrarUbicacionGps pass again.
            gps.stopLocationUpdates();
            gps = null;
        }
        super.onDestroy();
    }

    /** Asks for the location permission, or goes for a fix when it is granted. */
    public void verificarPermisosGps() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult under REQUEST_PERMISO_UBICACION.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISO_UBICACION);
        } else {
            centrarUbicacionGps();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISO_UBICACION) {
            // An empty grantResults, as when the request is cancelled, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                centrarUbicacionGps();
            } else {
                showToast(getString(R.string.msg_permisos_ubicacion_obligatorios));
            }
        }
    }

    /** One fix at a time: GpsLocationImpl takes the first and drops the tracker. */
    public void centrarUbicacionGps() {
        // A tracker already in gps means nothing new starts, so repeated taps are ignored. A new
        // one is made only after gps returns to null through setGps or onDestroy.
        if (gps == null) {
            gps = new Gps(getApplicationContext(), new GpsLocationImpl(this));
        }
    }

    @Override
    public void conexionRedEstablecida(int type) {
        super.conexionRedEstablecida(type);
        // Network callbacks may arrive off the main thread, so the view change is posted to the UI
        // thread.
        runOnUiThread(() -> llSinConexion.setVisibility(View.GONE));
    }

    @Override
    public void conexionRedPerdida() {
        super.conexionRedPerdida();
        runOnUiThread(() -> llSinConexion.setVisibility(View.VISIBLE));
    }

    public CustomAppBarLayout getAppbar() {
        return appbar;
    }

    public FormView getFormView() {
        return formView;
    }

    public DiscreteScrollView getServiciosPicker() {
        return serviciosPicker;
    }

    public ExpandableLayout getLlVerLugares() {
        return llVerLugares;
    }

    public LinearLayout getLlDetalleLugar() {
        return llDetalleLugar;
    }

    public LinearLayout getLlFormulario() {
        return llFormulario;
    }

    public LinearLayout getLlDetalleDestino() {
        return llDetalleDestino;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public View getBottomSheet() {
        return bottomSheet;
    }

    public CardView getCardDetalle() {
        return cardDetalle;
    }

    public NestedScrollView getNestedScrollview() {
        return nestedScrollview;
    }

    public ImageView getIbtnUbicacionUsuarioGps() {
        return ibtnUbicacionUsuarioGps;
    }

    public ImageView getIcIconoDireccion() {
        return icIconoDireccion;
    }

    public ImageView getIcIconoDireccionGps() {
        return icIconoDireccionGps;
    }

    public ImageView getIvPin() {
        return ivPin;
    }

    public ImageView getIvLogo() {
        return ivLogo;
    }

    public TextView getTvCallePrincipal() {
        return tvCallePrincipal;
    }

    public TextView getTvBarrioCiudad() {
        return tvBarrioCiudad;
    }

    public TextView getTvDetalleLugar() {
        return tvDetalleLugar;
    }

    public TextView getTvDescripcionLugar() {
        return tvDescripcionLugar;
    }

    public TextView getTvTituloLugar() {
        return tvTituloLugar;
    }

    public NavigationView getNavigationView() {
        return navigationView;
    }

    public BottomSheetBehavior<View> getBottomSheetBehavior() {
        return bottomSheetBehavior;
    }

    /**
     * Returns the live object, so helpers change the request in place.
     */
    public SolicitudServicio getSolicitudServicio() {
        return solicitudServicio;
    }

    public void setSolicitudServicio(SolicitudServicio solicitudServicio) {
        this.solicitudServicio = solicitudServicio;
    }

    public RespuestaServicios getRespuestaServicios() {
        return respuestaServicios;
    }

    public void setRespuestaServicios(RespuestaServicios respuestaServicios) {
        this.respuestaServicios = respuestaServicios;
    }

    public RespuestaEmpresas getRespuestaEmpresas() {
        return respuestaEmpresas;
    }

    public void setRespuestaEmpresas(RespuestaEmpresas respuestaEmpresas) {
        this.respuestaEmpresas = respuestaEmpresas;
    }

    public RespuestaServicios.Servicio getServicioActual() {
        return servicioActual;
    }

    /**
     * Once a service is set, taps on the destination field open MapaDestino instead of the loading
     * toast.
     */
    public void setServicioActual(RespuestaServicios.Servicio servicioActual) {
        this.servicioActual = servicioActual;
    }

    public List<RespuestaServicios.Servicio> getListaServiciosDisponibles() {
        return listaServiciosDisponibles;
    }

    public void setListaServiciosDisponibles(List<RespuestaServicios.Servicio> listaServiciosDisponibles) {
        this.listaServiciosDisponibles = listaServiciosDisponibles;
    }

    public void setServicioAdapter(ServicioAdapter servicioAdapter) {
        this.servicioAdapter = servicioAdapter;
    }

    public InfiniteScrollAdapter<ServicioAdapter.ViewHolder> getServiciosAdapter() {
        return serviciosAdapter;
    }

    public void setServiciosAdapter(InfiniteScrollAdapter<ServicioAdapter.ViewHolder> serviciosAdapter) {
        this.serviciosAdapter = serviciosAdapter;
    }

    public ServiciosBaseRequest getServiciosPresenter() {
        return serviciosPresenter;
    }

    public ServiciosBaseRequest.ServiciosListener getServiciosListener() {
        return serviciosListener;
    }

    public ServiciosBaseRequest.EmpresasListener getEmpresasListener() {
        return empresasListener;
    }

    public FormaPagoRequest.FormasPagoListener getFormasPagoListener() {
        return formasPagoListener;
    }

    public DireccionRequest getDireccionRequest() {
        return direccionRequest;
    }

    public Gps getGps() {
        return gps;
    }

    /**
     * Setting null lets centrarUbicacionGps create a new tracker on the next request.
     */
    public void setGps(Gps gps) {
        this.gps = gps;
    }

    public int getIdCiudad() {
        return idCiudad;
    }

    /**
     * The value every later tap sends to the city-aware screens.
     */
    public void setIdCiudad(int idCiudad) {
        this.idCiudad = idCiudad;
    }

    public String getBarrio() {
        return barrio;
    }

    public void setBarrio(String barrio) {
        this.barrio = barrio;
    }

    public String getCallePrincipal() {
        return callePrincipal;
    }

    public void setCallePrincipal(String callePrincipal) {
        this.callePrincipal = callePrincipal;
    }

    public String getCalleSecundaria() {
        return calleSecundaria;
    }

    public void setCalleSecundaria(String calleSecundaria) {
        this.calleSecundaria = calleSecundaria;
    }

    public double getLatitudOrigen() {
        return latitudOrigen;
    }

    public void setLatitudOrigen(double latitudOrigen) {
        this.latitudOrigen = latitudOrigen;
    }

    public double getLongitudOrigen() {
        return longitudOrigen;
    }

    public void setLongitudOrigen(double longitudOrigen) {
        this.longitudOrigen = longitudOrigen;
    }

    public void setLastLatLng(LatLng lastLatLng) {
        this.lastLatLng = lastLatLng;
    }

    public CameraPosition getCenterPosition() {
        return centerPosition;
    }

    public void setCenterPosition(CameraPosition centerPosition) {
        this.centerPosition = centerPosition;
    }

    public boolean isDestinoActivo() {
        return destinoActivo;
    }

    /**
     * While true, getPuntoRecogida returns latitudOrigen and longitudOrigen instead of the map's
     * centre.
     */
    public void setDestinoActivo(boolean destinoActivo) {
        this.destinoActivo = destinoActivo;
    }

    public boolean isShowFromHistorialOFavorito() {
        return showFromHistorialOFavorito;
    }

    public void setShowFromHistorialOFavorito(boolean showFromHistorialOFavorito) {
        this.showFromHistorialOFavorito = showFromHistorialOFavorito;
    }

    public boolean isAfterCollapsed() {
        return afterCollapsed;
    }

    public void setAfterCollapsed(boolean afterCollapsed) {
        this.afterCollapsed = afterCollapsed;
    }

    public boolean isEnGeocerca() {
        return enGeocerca;
    }

    public void setEnGeocerca(boolean enGeocerca) {
        this.enGeocerca = enGeocerca;
    }

    public boolean isEnLugarHabilitado() {
        return enLugarHabilitado;
    }

    public void setEnLugarHabilitado(boolean enLugarHabilitado) {
        this.enLugarHabilitado = enLugarHabilitado;
    }

    public void setLugar(Lugar lugar) {
        this.lugar = lugar;
    }

    public List<PuntoDireccion> getDireccionsLugar() {
        return direccionsLugar;
    }

    public void setDireccionsLugar(List<PuntoDireccion> direccionsLugar) {
        this.direccionsLugar = direccionsLugar;
    }

    public List<LatLng> getDecoded() {
        return decoded;
    }

    public void setDecoded(List<LatLng> decoded) {
        this.decoded = decoded;
    }

    public LatLng[] getPuntosArray() {
        return puntosArray;
    }

    public void setPuntosArray(LatLng[] puntosArray) {
        this.puntosArray = puntosArray;
    }

    public Polyline getPolyline() {
        return polyline;
    }

    public void setPolyline(Polyline polyline) {
        this.polyline = polyline;
    }

    public Marker getMarcadorInicial() {
        return marcadorInicial;
    }

    public void setMarcadorInicial(Marker marcadorInicial) {
        this.marcadorInicial = marcadorInicial;
    }

    public Marker getMarcadorFinal() {
        return marcadorFinal;
    }

    public void setMarcadorFinal(Marker marcadorFinal) {
        this.marcadorFinal = marcadorFinal;
    }

    public org.osmdroid.views.overlay.Marker getMarkerOrigen() {
        return markerOrigen;
    }

    public void setMarkerOrigen(org.osmdroid.views.overlay.Marker markerOrigen) {
        this.markerOrigen = markerOrigen;
    }

    public org.osmdroid.views.overlay.Marker getMarkerDestino() {
        return markerDestino;
    }

    public void setMarkerDestino(org.osmdroid.views.overlay.Marker markerDestino) {
        this.markerDestino = markerDestino;
    }

    public org.osmdroid.views.overlay.Marker getMarkerClick() {
        return markerClick;
    }

    public void setMarkerClick(org.osmdroid.views.overlay.Marker markerClick) {
        this.markerClick = markerClick;
    }

    public List<CustomMarker> getListCustomMarker() {
        return listCustomMarker;
    }

    public void setListCustomMarker(List<CustomMarker> listCustomMarker) {
        this.listCustomMarker = listCustomMarker;
    }

    public List<Marker> getListMarkerFavorito() {
        return listMarkerFavorito;
    }

    public void setListMarkerFavorito(List<Marker> listMarkerFavorito) {
        this.listMarkerFavorito = listMarkerFavorito;
    }

    /**
     * Returns the list itself, not a copy, and there is no setter, so all changes go into this one
     * list.
     */
    public List<Object> getVehiculos() {
        return vehiculos;
    }

    public ResponseCalcularValor getResponseApiDestino() {
        return responseApiDestino;
    }

    /**
     * onClickOptions reads its destination coordinates while destinoActivo is true.
     */
    public void setResponseApiDestino(ResponseCalcularValor responseApiDestino) {
        this.responseApiDestino = responseApiDestino;
    }

    public ResposeFormasPago getResposeFormasPago() {
        return resposeFormasPago;
    }

    /**
     * Stored here and handed to FormaPagoActivity on the payment button.
     */
    public void setResposeFormasPago(ResposeFormasPago resposeFormasPago) {
        this.resposeFormasPago = resposeFormasPago;
    }

    public void setItemHistorialSolicitud(ItemHistorialSolicitud itemHistorialSolicitud) {
        this.itemHistorialSolicitud = itemHistorialSolicitud;
    }

    public MenuItem getItemNotificacion() {
        return itemNotificacion;
    }

    /**
     * Kept so a helper can update this menu item after onCreateOptionsMenu has built the menu.
     */
    public void setItemNotificacion(MenuItem itemNotificacion) {
        this.itemNotificacion = itemNotificacion;
    }

    public void setItemEventosLugaresMenu(MenuItem itemEventosLugaresMenu) {
        this.itemEventosLugaresMenu = itemEventosLugaresMenu;
    }

    public void setNuevoMensaje(boolean nuevoMensaje) {
        this.nuevoMensaje = nuevoMensaje;
    }

    public String getAppExtraPakage() {
        return appExtraPakage;
    }
}
