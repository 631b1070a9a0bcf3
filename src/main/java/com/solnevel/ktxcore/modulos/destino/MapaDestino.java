/*
 * Lets the rider pick a trip destination and returns a fare quote for it to the calling screen.
 * The rider can pan the map, which uses osmdroid or a Google map depending on a saved preference.
 * They can also type in the search box, which filters their stored history and favourites and asks
 * the server for nearby places, or they can open the favourites or history screens. Each path
 * writes the shared fields latitudConsulta and longitudConsulta, and the address and zone
 * callbacks fill in the labels. The estado flag records whether the point came from a picked item
 * or from a map gesture. Confirming runs obtenerCalcularValor, which sends the origin and the
 * chosen point to the server and finishes with the response as the activity result.
 */
package com.solnevel.ktxcore.modulos.destino;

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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.DatosDireccion;
import com.solnevel.ktxcore.data.models.ItemDestino;
import com.solnevel.ktxcore.data.models.ItemFavorito;
import com.solnevel.ktxcore.data.models.ItemHistorialSolicitud;
import com.solnevel.ktxcore.data.models.LugaresCercanos;
import com.solnevel.ktxcore.data.models.Position;
import com.solnevel.ktxcore.data.models.ResponseCalcularValor;
import com.solnevel.ktxcore.data.models.ResponseCoordenadasLugar;
import com.solnevel.ktxcore.data.models.ResponseLugaresCercanos;
import com.solnevel.ktxcore.data.models.RespuestaServicios;
import com.solnevel.ktxcore.data.peticiones.CalcularValorRequest;
import com.solnevel.ktxcore.data.peticiones.CoordenadasLugarRequest;
import com.solnevel.ktxcore.data.peticiones.DireccionRequest;
import com.solnevel.ktxcore.data.peticiones.LugaresCercanosRequest;
import com.solnevel.ktxcore.data.peticiones.MapboxRequest;
import com.solnevel.ktxcore.data.peticiones.ServiciosBaseRequest;
import com.solnevel.ktxcore.modulos.base.BaseMapActivity;
import com.solnevel.ktxcore.modulos.favoritos.FavoritosActivity;
import com.solnevel.ktxcore.modulos.historial.HistorialActivity;
import com.solnevel.ktxcore.sdk.KtaxiSdk;
import com.solnevel.ktxcore.sdk.util.MetodosValidacion;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.ktxcore.sdk.util.Util;
import com.solnevel.ktxcore.util.Gps;
import com.solnevel.ktxcore.util.MapViewConfig;
import com.solnevel.ktxcore.util.UtilMap;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.api.IMapController;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

public class MapaDestino extends BaseMapActivity implements SearchView.OnQueryTextListener {

    /**
     * History rows for the signed-in user, loaded in onCreate and converted into itemDestinoList.
     */
    private List<ItemHistorialSolicitud> itemHistorialSolicitudList;
    /**
     * Favourite rows for the signed-in user, loaded in onCreate and appended after the history in
     * itemDestinoList.
     */
    private List<ItemFavorito> itemFavoritoList;
    /**
     * itemDestinoList is the local pool that filterDestino searches, holding history first and
     * then favourites. filteredModelList keeps the last local match list, and
     * obtenerLugaresCercanos puts it ahead of the server places when it builds the list.
     */
    private List<ItemDestino> itemDestinoList, filteredModelList;
    /**
     * Used only for its convertirLugarCercano method, which turns server place results into
     * ItemDestino rows.
     */
    private LugaresCercanos lugaresCercanos;
    /**
     * timeStanD is set once in onCreate and reused in every request token. The *Consulta streets
     * come from a picked item, and the *Destino streets come from reverse geocoding the map
     * centre.
     */
    private String timeStanD, imei, callePrincipalConsulta, calleSecundariaConsulta, barrioDestino, callePrincipalDestino, calleSecundariaDestino;
    /**
     * Created only by centrarUbicacionGps. It is set back to null after the first location fix and
     * in onDestroy.
     */
    private Gps gps;
    /**
     * Both values come from the launch extras and are passed to the fare request. idCiudad also
     * goes into the nearby-places search.
     */
    private int idCiudad, idServicioActivo;
    /**
     * Trip origin from the launch extras. Both values go to the fare request and into its tokens.
     */
    private double latitudOrigen, longitudOrigen;
    private AdaptadorFiltroDestino adaptadorFiltroDestino;
    /**
     * Set to true whenever seleccionDestinoItem handles a pick, and set to false by map gestures
     * and after a fare result. In obtenerCalcularValor, true sends the picked item's street names
     * and false sends the label texts.
     */
    protected boolean estado;
    public static final int RESULT_LOCATION_DESTINO = 2;
    public static final int REQUEST_LOCATION_DESTINO = 1701;
    /**
     * Mirrors the current map centre or the chosen point. The camera listeners and the location
     * listener write into it with setLt and setLg.
     */
    private Position positionDestino = new Position();
    /**
     * Shared request object that resolves the zone and city for a point. Its answers go to
     * serviciosListener.
     */
    private ServiciosBaseRequest serviciosPresenter;
    /**
     * Destination longitude sent by obtenerCalcularValor. It is written by the camera idle and
     * touch handlers, by item picks, by place coordinates and by a GPS fix.
     */
    private double longitudConsulta;
    /**
     * Destination latitude, paired with longitudConsulta and written in the same places.
     */
    private double latitudConsulta;

    //..animacion
    TransitionDrawable myTransitionDrawable;

    //..Views
    @BindView(R.id.btn_atras)
    ImageView btnAtras;
    @BindView(R.id.btn_cancelar)
    Button btnCancelar;
    @BindView(R.id.btn_confirmar_destino)
    Button btnConfirmarDestino;
    /**
     * Address card that fades out while the map is dragged and fades back in when the drag stops.
     */
    @BindView(R.id.card_detalle)
    CardView cardDetalle;
    /**
     * Search box. Its TextWatcher in buscador drives both local filtering and the server place
     * search.
     */
    @BindView(R.id.editBuscador)
    EditText editBuscador;
    /**
     * Shows the search matches. Its adapter is replaced on each filter pass and on each server
     * reply.
     */
    @BindView(R.id.recyclerFiltro)
    RecyclerView recyclerFiltro;
    /**
     * Shows the latest favourites and history, filled once by cargarUltimosRegistros.
     */
    @BindView(R.id.recyclerUltimos)
    RecyclerView recyclerUltimos;
    @BindView(R.id.cont_ver_favoritos)
    LinearLayout contVerFavoritos;
    @BindView(R.id.cont_verTodos)
    LinearLayout contVerTodos;
    @BindView(R.id.cont_ver_historial)
    LinearLayout contVerHistorial;
    @BindView(R.id.cont_irMapa)
    LinearLayout contIrMapa;
    /**
     * Search panel. Whether it is visible decides if back or the arrow closes the panel or
     * finishes the activity.
     */
    @BindView(R.id.contFiltroBuscador)
    LinearLayout contFiltroBuscador;
    @BindView(R.id.contUltimosRegistros)
    LinearLayout contUltimosRegistros;
    /**
     * Centre pin, which shows the TransitionDrawable that initAnim prepares.
     */
    @BindView(R.id.iv_pin)
    ImageView ivPin;
    @BindView(R.id.tv_barrioCiudad)
    TextView tvBarrioCiudad;
    @BindView(R.id.tv_callePrincipal)
    TextView tvCallePrincipal;


    //...eventos animacion
    AlphaAnimation fadeIn;
    /**
     * fadeIn and fadeOut are built in initAnim and started on cardDetalle by pararAnimacion and
     * inicarAnimacion.
     */
    AlphaAnimation fadeOut;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destino);
        // Binding must come before initAnim and buscador, because both of them use bound views
        // such as ivPin and editBuscador.
        ButterKnife.bind(this);
        //..animaciones
        initAnim();
        //..bundle
        Bundle bundle = this.getIntent().getExtras();
        // Bundle.getInt and getDouble return 0 for a missing key, so a launch without these extras
        // sends zero ids or origin coordinates.
        idCiudad = bundle.getInt("idCiudad");
        idServicioActivo = bundle.getInt("idServicioActivo");
        latitudOrigen = bundle.getDouble("latitudOrigen");
        longitudOrigen = bundle.getDouble("longitudOrigen");
        lugaresCercanos = new LugaresCercanos();
        itemHistorialSolicitudList = new ArrayList<>();
        itemFavoritoList = new ArrayList<>();
        itemDestinoList = new ArrayList<>();
        //..buscador
        buscador();
        SesionManager sesionManager = new SesionManager(getApplicationContext());
        DatosCliente.Usuario usuario = sesionManager.getUser();
        // Loads the user's stored history and favourites. These are concatenated with history
        // first, so the local search lists history matches before favourite matches.
        itemHistorialSolicitudList = ItemHistorialSolicitud.getAll(usuario.getId());
        itemFavoritoList = ItemFavorito.getAll(usuario.getId());
        itemDestinoList.addAll(ItemHistorialSolicitud.convertirHistorial(itemHistorialSolicitudList));
        itemDestinoList.addAll(ItemFavorito.convertirFavorito(itemFavoritoList));

        // Device id. It is sent with every request and mixed into the request tokens.
        imei = new Util().getIdDispositivo(getApplicationContext());
        // Milliseconds since the epoch as a decimal string. It is fixed for the activity's
        // lifetime, so every token built from it uses the same value.
        timeStanD = "" + new Date().getTime();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerFiltro.setLayoutManager(linearLayoutManager);
        // One instance is shared by the camera idle, touch and initial-position paths. The
        // location listener makes its own instance.
        serviciosPresenter = new ServiciosBaseRequest(getApplicationContext());
        // Without a destination from the caller the map's point becomes one (zero until then).
        positionDestino = (Position) getIntent().getSerializableExtra("positionDestino");
        // Replaces a missing extra so the listeners below can call setLt and setLg on it.
        if (positionDestino == null) positionDestino = new Position();
        mapView = findViewById(R.id.mapView);
        // The configured view is assigned back to mapView. If the tile token check reports false,
        // the map falls back to the standard MAPNIK tiles.
        mapView = new MapViewConfig().configure(getApplicationContext(), true, mapView, new MapboxRequest.MBTokenListener()
        {
            @Override
            public void status(boolean state)
            {
                if (!state)
                {
                    mapView.setTileSource(TileSourceFactory.MAPNIK);
                }
            }
        });
        // Map source 2 shows the Google map and hides the osmdroid view. With any other value only
        // the osmdroid view is used. The Google MapView needs onCreate with the saved state before
        // getMapAsync.
        if (new SesionManager(this).getPreferencia().getFuenteMapa() == 2)
        {
            mapViewGoogle = (com.google.android.gms.maps.MapView) findViewById(R.id.mapViewGoogle);
            mapViewGoogle.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.GONE);
            mapViewGoogle.onCreate(savedInstanceState);
            mapViewGoogle.getMapAsync(new OnMapReadyCallback()
            {
                @Override
                public void onMapReady(final GoogleMap map)
                {
                    // Stored in the base-class field. centrarMapa and the location listener move
                    // this camera, and it stays null until this callback runs.
                    googleMap = map;
                    try
                    {
                        // A style that fails to parse or cannot be found is only logged. The map
                        // still loads with its default look.
                        boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(MapaDestino.this, R.raw.style_json));
                        if (!success)
                            Log.e("style mapa", "Style parsing failed.");
                    }
                    catch (Resources.NotFoundException e)
                    {
                        Log.e("style map", "Can't find style. Error: ", e);
                    }
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    // The camera starts at zoom 15 over the country coordinates. It then jumps to
                    // positionDestino only when both of its coordinates are non-zero, so a point
                    // with latitude 0 counts as unset.
                    GeoPoint coorPais = new UtilMap().obtenerCoordenadasPais(getApplicationContext());
                    LatLng coordenadasPais = new LatLng(coorPais.getLatitude(), coorPais.getLongitude());
                    googleMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(coordenadasPais));
                    if (positionDestino != null && positionDestino.getLt() != 0 && positionDestino.getLg() != 0)
                    {
                        googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(positionDestino.getLt(), positionDestino.getLg())));
                    }
                    // Each time the camera settles, its target becomes the query point. The
                    // handler asks for the zone and the street address of that point and copies it
                    // into positionDestino. It does not touch estado, so programmatic moves keep a
                    // picked item's street names for the result.
                    googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener()
                    {
                        @Override
                        public void onCameraIdle()
                        {
                            pararAnimacion();
                            LatLng latLng = map.getCameraPosition().target;
                            latitudConsulta = latLng.latitude;
                            longitudConsulta = latLng.longitude;
                            SesionManager sesionManager = new SesionManager(getApplicationContext());
                            Gps gps = new Gps();
                            Location lastLocation = gps.getLastLocation(getApplicationContext());
                            // The rider's last known location is sent together with the map point
                            // in the zone request.
                            serviciosPresenter.obtenerServiciosActivos(latLng.latitude, latLng.longitude, lastLocation.getLatitude(), lastLocation.getLongitude(), sesionManager.getUser().getId(), serviciosListener);
                            direccionRequest.obtenerDireccion(latLng.latitude, latLng.longitude);
                            positionDestino.setLt(latLng.latitude);
                            positionDestino.setLg(latLng.longitude);
                        }
                    });
                    googleMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener()
                    {
                        @Override
                        public void onCameraMoveStarted(int reason)
                        {
                            // Only touch gestures clear estado. Moves made by centrarMapa after a
                            // pick leave it true, so confirming still sends the picked names.
                            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)
                            {
                                estado = false;
                            }
                        }
                    });

                }
            });
        }
        // This runs for either map source. It zooms the osmdroid view to 18 on the given
        // destination, resolves its zone and address, and makes it the query point, so confirming
        // right away quotes that destination.
        if (positionDestino != null && positionDestino.getLt() != 0 && positionDestino.getLg() != 0)
        {

            IMapController mapController = mapView.getController();
            mapController.setZoom(18.0);
            GeoPoint geoPoint = new GeoPoint(positionDestino.getLt(), positionDestino.getLg());
            mapController.animateTo(geoPoint);
            SesionManager sesionManagerDestino = new SesionManager(getApplicationContext());
            Gps gps = new Gps();
            Location lastLocation = gps.getLastLocation(getApplicationContext());
            serviciosPresenter.obtenerServiciosActivos(positionDestino.getLt(), positionDestino.getLg(), lastLocation.getLatitude(), lastLocation.getLongitude(), sesionManagerDestino.getUser().getId(), serviciosListener);
            latitudConsulta = positionDestino.getLt();
            longitudConsulta = positionDestino.getLg();
            direccionRequest.obtenerDireccion(positionDestino.getLt(), positionDestino.getLg());
        }

        // Returns false so osmdroid still receives the touch and pans the map. Press dims the card
        // and starts the pin transition. Lift reads the centre at that moment as the new query
        // point.
        mapView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        inicarAnimacion();
                        break;
                    case MotionEvent.ACTION_UP:
                        pararAnimacion();
                        // The centre is read when the finger lifts, then sent to the zone and
                        // address lookups and copied into positionDestino.
                        IGeoPoint igp = mapView.getMapCenter();
                        latitudConsulta = igp.getLatitude();
                        longitudConsulta = igp.getLongitude();
                        SesionManager sesionManager = new SesionManager(getApplicationContext());
                        Gps gps = new Gps();
                        Location lastLocation = gps.getLastLocation(getApplicationContext());
                        serviciosPresenter.obtenerServiciosActivos(igp.getLatitude(), igp.getLongitude(), lastLocation.getLatitude(), lastLocation.getLongitude(), sesionManager.getUser().getId(), serviciosListener);
                        direccionRequest.obtenerDireccion(igp.getLatitude(), igp.getLongitude());
                        positionDestino.setLt(igp.getLatitude());
                        positionDestino.setLg(igp.getLongitude());
                        // A manual drag means the rider chose a point on the map. The fare result
                        // will therefore carry the address label texts rather than an item's
                        // street names.
                        estado = false;
                        break;

                }
                return false;
            }
        });

        // Opening the search panel hides confirm and shows cancel, so a fare cannot be requested
        // while the panel is open.
        editBuscador.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                contFiltroBuscador.setVisibility(View.VISIBLE);
                btnConfirmarDestino.setVisibility(View.GONE);
                btnCancelar.setVisibility(View.VISIBLE);
            }
        });
        // Opens the search panel as soon as the screen starts.
        editBuscador.performClick();
        // If the search panel is open, the arrow closes it, restores confirm, hides the keyboard
        // and clears the text. Otherwise it finishes the activity. The back key in onKeyDown does
        // the same.
        btnAtras.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (contFiltroBuscador.getVisibility() == View.VISIBLE)
                {
                    contFiltroBuscador.setVisibility(View.GONE);
                    btnConfirmarDestino.setVisibility(View.VISIBLE);
                    ocultarTeclado();
                    // Clearing the text fires the watcher with length 0, which hides
                    // recyclerFiltro and shows the see-all row.
                    editBuscador.setText(null);
                } else
                {
                    finish();
                }
            }
        });
        // Closes the search panel without picking anything, so the current map point and labels
        // stay as they were.
        btnCancelar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                contFiltroBuscador.setVisibility(View.GONE);
                btnConfirmarDestino.setVisibility(View.VISIBLE);
                ocultarTeclado();
                editBuscador.setText(null);
            }
        });
        // The go-to-map row closes the panel the same way as cancel, so the rider can pick the
        // point by panning.
        contIrMapa.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                contFiltroBuscador.setVisibility(View.GONE);
                btnConfirmarDestino.setVisibility(View.VISIBLE);
                ocultarTeclado();
                editBuscador.setText(null);
            }
        });
        contVerFavoritos.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The chosen favourite returns through onActivityResult under REQUEST_FAVORITO.
                Intent intent = new Intent(MapaDestino.this, FavoritosActivity.class);
                startActivityForResult(intent, FavoritosActivity.REQUEST_FAVORITO);
            }
        });
        contVerHistorial.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Request code 1111 marks history results in onActivityResult. The options menu
                // uses the same code.
                Intent intent = new Intent(MapaDestino.this, HistorialActivity.class);
                startActivityForResult(intent, 1111);
            }
        });
        btnConfirmarDestino.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Quotes the current query point. estado decides which street names go back with
                // the quote.
                obtenerCalcularValor();
            }
        });

        // Fills the recent list once, at the end of onCreate.
        cargarUltimosRegistros();
    }


    /**
     * Cargar los ultimos registros, favoritos o historiales
     */
    private void cargarUltimosRegistros()
    {
        // The recent favourites are listed first and the recent history is appended to that same
        // returned list. With no rows the section is hidden and no adapter is set. A tap is
        // handled like any search pick.
        SesionManager sesionManager = new SesionManager(getApplicationContext());
        DatosCliente.Usuario usuario = sesionManager.getUser();
        List<ItemDestino> lugaresFavoritos = ItemFavorito.obtenerUltimoFavoritos(usuario.getId());
        List<ItemDestino> lugareshistorial = ItemHistorialSolicitud.obtenerUltimoHistorial(usuario.getId());
        lugaresFavoritos.addAll(lugareshistorial);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerUltimos.setLayoutManager(layoutManager);

        if (lugaresFavoritos.size() > 0)
        {
            contUltimosRegistros.setVisibility(View.VISIBLE);
            recyclerUltimos.setAdapter(new AdaptadorFiltroDestino(lugaresFavoritos, new AdaptadorFiltroDestino.OnClicklistener()
            {
                @Override
                public void onClic(ItemDestino itemDestino)
                {
                    seleccionDestinoItem(itemDestino);

                }
            }));
        }
        else
        {
            contUltimosRegistros.setVisibility(View.GONE);
        }
    }

    /**
     * Empty: the map setup is done inline in onCreate.
     */
    @Override
    protected void onMapInit()
    {
    }

    /**
     * Returning false leaves submit handling to the SearchView. Searching on this screen goes
     * through the TextWatcher in buscador.
     */
    @Override
    public boolean onQueryTextSubmit(String s)
    {
        return false;
    }

    /**
     * Returning false leaves text changes to the SearchView's default handling. Filtering here is
     * driven by editBuscador's TextWatcher.
     */
    @Override
    public boolean onQueryTextChange(String s)
    {
        return false;
    }


    /**
     * Only request code 1 is handled. A grant starts location tracking through
     * centrarUbicacionGps, and a denial shows a toast saying location permission is required.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (requestCode == 1)
        {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                centrarUbicacionGps();
            }
            else
            {
                showToast(getString(R.string.msg_permisos_ubicacion_obligatorios));
            }
            return;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * These menu items open the same favourites and history screens, with the same request codes,
     * as the rows on the page.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle action bar item clicks here.
        int id = item.getItemId();


        if (id == R.id.action_favoritos)
        {
            startActivityForResult(new Intent(this, FavoritosActivity.class), FavoritosActivity.REQUEST_FAVORITO);
            return true;
        }
        if (id == R.id.action_historial)
        {
            startActivityForResult(new Intent(this, HistorialActivity.class), 1111);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A returned history or favourite is rebuilt as an ItemDestino, with tipo 3 for history and
     * tipo 2 for favourites. It then goes to seleccionDestinoItem. Because neither tipo is 1, that
     * call centres the map and requests the fare at once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Intent itent = new Intent();

        if (requestCode == 1111)
        {
            if (resultCode == RESULT_OK)
            {
                ItemHistorialSolicitud itemHistorialSolicitud = data.getParcelableExtra("solicitud");
                positionDestino = new Position(itemHistorialSolicitud.getLatitud(), itemHistorialSolicitud.getLongitud());
                itent.putExtra("positionDestino", positionDestino);
                itent.putExtra("callePrincipal", itemHistorialSolicitud.getCallePrincipal());
                itent.putExtra("calleSecundaria", itemHistorialSolicitud.getCalleSecundaria());
                itent.putExtra("barrioDestino", itemHistorialSolicitud.getBarrioCliente());
                itent.putExtra("referencia", itemHistorialSolicitud.getReferenciaCliente());
                itent.putExtra("completo", true);

                ItemDestino itemDestino = new ItemDestino();
                itemDestino.setLatitudDestino(itemHistorialSolicitud.getLatitud());
                itemDestino.setLongitudDestino(itemHistorialSolicitud.getLongitud());
                itemDestino.setCallePrincipal(itemHistorialSolicitud.getCallePrincipal());
                itemDestino.setCalleSecundario(itemHistorialSolicitud.getCalleSecundaria());
                itemDestino.setBarrio(itemHistorialSolicitud.getBarrioCliente());
                itemDestino.setReferencia(itemHistorialSolicitud.getReferenciaCliente());
                // The alias is the main street, so the row reads the same as a history entry.
                itemDestino.setAlias(itemHistorialSolicitud.getCallePrincipal());
                itemDestino.setTipo(3);
                seleccionDestinoItem(itemDestino);
            }
        }

        // Same conversion as the history branch, but the parcel is read as an ItemFavorito.
        if (requestCode == FavoritosActivity.REQUEST_FAVORITO)
        {
            if (resultCode == RESULT_OK)
            {
                ItemFavorito itemHistorialSolicitud = data.getParcelableExtra("solicitud");
                positionDestino = new Position(itemHistorialSolicitud.getLatitud(), itemHistorialSolicitud.getLongitud());
                itent.putExtra("positionDestino", positionDestino);
                itent.putExtra("callePrincipal", itemHistorialSolicitud.getCallePrincipal());
                itent.putExtra("calleSecundaria", itemHistorialSolicitud.getCalleSecundaria());
                itent.putExtra("barrioDestino", itemHistorialSolicitud.getBarrioCliente());
                itent.putExtra("referencia", itemHistorialSolicitud.getReferenciaCliente());
                itent.putExtra("completo", true);
                ItemDestino itemDestino = new ItemDestino();
                itemDestino.setLatitudDestino(itemHistorialSolicitud.getLatitud());
                itemDestino.setLongitudDestino(itemHistorialSolicitud.getLongitud());
                itemDestino.setCallePrincipal(itemHistorialSolicitud.getCallePrincipal());
                itemDestino.setCalleSecundario(itemHistorialSolicitud.getCalleSecundaria());
                itemDestino.setBarrio(itemHistorialSolicitud.getBarrioCliente());
                itemDestino.setReferencia(itemHistorialSolicitud.getReferenciaCliente());
                itemDestino.setAlias(itemHistorialSolicitud.getCallePrincipal());
                itemDestino.setTipo(2);
                seleccionDestinoItem(itemDestino);
            }
        }
    }

    /**
     * Created when the field is initialised, so it is ready before onCreate calls
     * obtenerDireccion. Its callback fills the street label and the *Destino fields.
     */
    private DireccionRequest direccionRequest = new DireccionRequest(new DireccionRequest.DireccionListner()
    {
        @Override
        public void onResponseDireccion(DatosDireccion direccionResponse)
        {
            String st1 = direccionResponse.getSt1();
            String st2 = direccionResponse.getSt2();
            if (st1 != null && st2 != null)
            {
                // A first street containing "Carrera" or "carrera" is swapped into second place.
                // For example, st1 "Carrera 7" with st2 "Calle 19" gives the principal "Calle 19"
                // and the label "Calle 19 y Carrera 7".
                if (st1.contains("Carrera") || st1.contains("carrera"))
                {
                    callePrincipalDestino = st2;
                    calleSecundariaDestino = st1;
                }
                else
                {
                    callePrincipalDestino = st1;
                    calleSecundariaDestino = st2;
                }
                // Joins the streets with " e " when the secondary starts with "I" or "i".
                // Otherwise " y " is used, as in "Sucre y Bolívar".
                if (calleSecundariaDestino.startsWith("I") || calleSecundariaDestino.startsWith("i"))
                {
                    tvCallePrincipal.setText("" + callePrincipalDestino + " e " + calleSecundariaDestino);
                }
                else
                {
                    tvCallePrincipal.setText("" + callePrincipalDestino + " y " + calleSecundariaDestino);
                }
            }

            // With only one street name, only callePrincipalDestino and the label change.
            // calleSecundariaDestino keeps its previous value.
            if (st1 != null && st2 == null)
            {
                callePrincipalDestino = st1;
                tvCallePrincipal.setText(st1);
            }
            if (st1 == null && st2 != null)
            {
                callePrincipalDestino = st2;
                tvCallePrincipal.setText(st2);
            }
            // With no street names both fields are emptied and the label shows a loading text.
            if (st1 == null && st2 == null)
            {
                callePrincipalDestino = "";
                calleSecundariaDestino = "";
                tvCallePrincipal.setText("Cargando dirección...");
            }
        }

        @Override
        public void onError(String error)
        {
            // Address errors are only logged, and the label keeps its previous text.
            Log.e("dir", error);
        }

        @Override
        public void onException()
        {
        }
    }
    );

    /**
     * Shared by every zone lookup on this screen. Its callbacks update only the zone label and
     * barrioDestino.
     */
    private ServiciosBaseRequest.ServiciosListener serviciosListener = new ServiciosBaseRequest.ServiciosListener()
    {
        @Override
        public void onException()
        {
        }

        @Override
        public void onResponse(RespuestaServicios servicios)
        {
            // A response with en other than 1 leaves the label and barrioDestino unchanged.
            if (servicios.getEn() == 1)
            {
                if (servicios.getnB() != null)
                {
                    // Shows "barrio, city", built from nB and nC. Only the barrio part is kept in
                    // barrioDestino.
                    tvBarrioCiudad.setText(servicios.getnB() + ", " + servicios.getnC());
                    barrioDestino = servicios.getnB();
                    tvBarrioCiudad.setVisibility(View.VISIBLE);
                }
                else
                {
                    // With no barrio in the response, the label is hidden and barrioDestino
                    // becomes empty.
                    barrioDestino = "";
                    tvBarrioCiudad.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onError(String error)
        {
            // Zone errors are only logged.
            Log.e("ERROR", error);
        }
    }
    ;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            // Back is always consumed here. It closes the open search panel or finishes the
            // activity, matching the arrow button. Other keys go to the default handling.
            case KeyEvent.KEYCODE_BACK:
                if (contFiltroBuscador.getVisibility() == View.VISIBLE)
                {
                    contFiltroBuscador.setVisibility(View.GONE);
                    btnConfirmarDestino.setVisibility(View.VISIBLE);
                    ocultarTeclado();
                    editBuscador.setText(null);

                } else
                {
                    finish();
                }

                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //publicas
    public void obtenerCalcularValor()
    {
        // The progress dialog is hidden on every callback path: success, exception and request
        // error.
        mostrarProgressDiealog(getString(R.string.msg_consultando_ruta));
        int idAplicativo = KtaxiSdk.getConfiguration().getIdAplicativo();
        CalcularValorRequest calcularValorRequest = new CalcularValorRequest
                (
                        getApplicationContext(), new CalcularValorRequest.OnResponseCalcularValor()
                {
                    @Override
                    public void setResponseApi(ResponseCalcularValor calcularValor)
                    {
                        ocultarProgressDialog();
                        // A null response only hides the dialog. The screen stays open.
                        if (calcularValor != null)
                        {
                            if (calcularValor.getEn() == 1)
                            {
                                // After a pick, the result carries the picked item's streets and
                                // barrioDestino. After a map drag it carries the label texts.
                                if (estado)
                                {

                                    Intent intent = new Intent();
                                    intent.putExtra("callePrincipal", callePrincipalConsulta);
                                    intent.putExtra("calleSecundaria", calleSecundariaConsulta);
                                    intent.putExtra("barrio", barrioDestino);
                                    // The chosen point is written into the response object, so the
                                    // caller gets the fare and the destination in one extra.
                                    calcularValor.setLatitudDestino(latitudConsulta);
                                    calcularValor.setLongitudDestino(longitudConsulta);
                                    calcularValor.setBarrioDestino(barrioDestino);
                                    calcularValor.setCallePrincipalDestino(callePrincipalConsulta);
                                    calcularValor.setCalleSecundariaDestino(calleSecundariaConsulta);
                                    intent.putExtra("response", calcularValor);
                                    // The quote goes back under "response" with RESULT_OK. estado
                                    // is reset and the activity closes.
                                    setResult(RESULT_OK, intent);
                                    estado = false;
                                    finish();
                                } else
                                {
                                    Intent intent = new Intent();
                                    intent.putExtra("callePrincipal", tvCallePrincipal.getText().toString());
                                    intent.putExtra("calleSecundaria", tvBarrioCiudad.getText().toString());
                                    // In this branch both calleSecundaria and barrio take the zone
                                    // label text, and callePrincipal takes the street label text.
                                    intent.putExtra("barrio", tvBarrioCiudad.getText().toString());
                                    calcularValor.setBarrioDestino(tvBarrioCiudad.getText().toString());
                                    calcularValor.setCallePrincipalDestino(tvCallePrincipal.getText().toString());
                                    calcularValor.setCalleSecundariaDestino(tvBarrioCiudad.getText().toString());
                                    calcularValor.setLatitudDestino(latitudConsulta);
                                    calcularValor.setLongitudDestino(longitudConsulta);

                                    intent.putExtra("response", calcularValor);
                                    setResult(RESULT_OK, intent);
                                    estado = false;
                                    finish();
                                }
                            }
                            else
                            {
                                // A response whose en is not 1 shows its message m and keeps the
                                // screen open, so the rider can choose again.
                                showToast(calcularValor.getM());
                            }
                        }

                    }

                    @Override
                    public void onException()
                    {
                        ocultarProgressDialog();
                    }

                    @Override
                    public void showRequestError(String requestError)
                    {
                        ocultarProgressDialog();
                        showToast(requestError);
                    }
                }
                );
        // The first token is MD5(timeStanD + SHA256(imei + latitudOrigen)). The second is
        // SHA256(first token + timeStanD + longitudOrigen). The doubles are concatenated with
        // Double.toString, so a latitude of -2.9 adds "-2.9".
        calcularValorRequest.calcularValor(
                idAplicativo, idCiudad, idServicioActivo,
                latitudOrigen, longitudOrigen,
                latitudConsulta, longitudConsulta, imei,
                MetodosValidacion.MD5(timeStanD +
                        MetodosValidacion.SHA256(
                                imei +
                                        latitudOrigen
                        )
                ),
                MetodosValidacion.SHA256(MetodosValidacion.MD5(timeStanD +
                        MetodosValidacion.SHA256(
                                imei +
                                        latitudOrigen
                        )
                ) +
                        timeStanD + longitudOrigen),
                timeStanD
        );
    }

    /**
     * Sends the typed text and the city id to the server. The tokens are SHA256(timeStanD +
     * MD5(imei)) and MD5(that + timeStanD + imei). On en 1 it builds a new list from the current
     * filteredModelList followed by the converted server places, and replaces the adapter with it.
     * Errors and exceptions are ignored, which leaves the local matches showing.
     */
    public void obtenerLugaresCercanos(String query)
    {
        //Obtenemos el id del aplicativo
        int idAplicativo = KtaxiSdk.getConfiguration().getIdAplicativo();

        LugaresCercanosRequest lugaresCercanosRequest = new LugaresCercanosRequest(getApplicationContext(), new LugaresCercanosRequest.OnResponseLugaresCercanos()
        {
            @Override
            public void setResponseApi(ResponseLugaresCercanos lugarCercanos)
            {
                if (lugarCercanos != null)
                {
                    if (lugarCercanos.getEn() == 1)
                    {
                        List<ItemDestino> filteredModelList = new ArrayList<>();

                        // Reads the field as it is when the response arrives, so the list holds
                        // the latest local filter result and then the server places.
                        filteredModelList.addAll(MapaDestino.this.filteredModelList);
                        filteredModelList.addAll(lugaresCercanos.convertirLugarCercano(lugarCercanos.getlC()));
                        adaptadorFiltroDestino = new AdaptadorFiltroDestino(filteredModelList, new AdaptadorFiltroDestino.OnClicklistener()
                        {
                            @Override
                            public void onClic(ItemDestino itemDestino)
                            {
                                // The keyboard is hidden before the pick is handled.
                                ocultarTeclado();
                                seleccionDestinoItem(itemDestino);
                            }
                        });
                        recyclerFiltro.setAdapter(adaptadorFiltroDestino);
                    }
                }
            }

            @Override
            public void onException()
            {
            }

            @Override
            public void showRequestError(String requestError)
            {
            }
        });
        lugaresCercanosRequest.obtenerLugaresCercanos(
                idAplicativo, idCiudad, query,
                imei, MetodosValidacion.SHA256(timeStanD + MetodosValidacion.MD5(imei)),
                MetodosValidacion.MD5(MetodosValidacion.SHA256(timeStanD +
                        MetodosValidacion.MD5(imei)) + timeStanD + imei
                ),
                timeStanD);
    }

    /**
     * Every pick sets estado to true. Tipo 1 rows have no coordinates here: their text is geocoded
     * and the rider must still press confirm. Every other tipo uses the stored coordinates, closes
     * the panel, shows the names, centres the map and requests the fare at once.
     */
    private void seleccionDestinoItem(ItemDestino itemDestino)
    {
        if (itemDestino.getTipo() == 1)
        {
            estado = true;
            //se consulta las cordenadas del lugar obtenido del api
            obtenerCoordenadasLugar(itemDestino.getCalleSecundario() + " " + itemDestino.getCallePrincipal());
            callePrincipalConsulta = itemDestino.getCallePrincipal();
            calleSecundariaConsulta = itemDestino.getCalleSecundario();

        } else
        {
            estado = true;
            latitudConsulta = itemDestino.getLatitudDestino();
            longitudConsulta = itemDestino.getLongitudDestino();
            callePrincipalConsulta = itemDestino.getCallePrincipal();
            // For stored rows the barrio takes the secondary slot. It is shown under the street
            // and sent as calleSecundaria in the result.
            calleSecundariaConsulta = itemDestino.getBarrio();
            contFiltroBuscador.setVisibility(View.GONE);
            editBuscador.setText(null);
            ocultarTeclado();
            btnConfirmarDestino.setVisibility(View.VISIBLE);
            tvCallePrincipal.setText(callePrincipalConsulta);
            tvBarrioCiudad.setText(calleSecundariaConsulta);
            centrarMapa(new GeoPoint(latitudConsulta, longitudConsulta));
            // The fare is requested right after centring, so no confirm tap is needed for stored
            // destinations.
            obtenerCalcularValor();
        }
    }

    /**
     * With the Google source the camera is zoomed to 18 and moved without animation, and nothing
     * happens if the map is not ready yet. With osmdroid the view zooms to 18 and animates to the
     * point.
     */
    @Override
    public void centrarMapa(IGeoPoint igp)
    {
        if (getPreferencia().getFuenteMapa() == 2)
        {
            if (googleMap != null)
            {
                googleMap.moveCamera(CameraUpdateFactory.zoomTo(18));
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(igp.getLatitude(),
                        igp.getLongitude())));
            }
        } else
        {
            IMapController mapController = mapView.getController();
            GeoPoint geoPoint = new GeoPoint(igp.getLatitude(), igp.getLongitude());
            mapController.setZoom(18.0);
            mapController.animateTo(geoPoint);
        }
    }

    /**
     * Geocodes a place text for the app. The tokens are SHA256(timeStanD + MD5(imei + timeStanD))
     * and MD5(that + timeStanD). Errors and exceptions are ignored, so the search panel stays
     * open.
     */
    public void obtenerCoordenadasLugar(String lugar)
    {
        //Obtenemos el id del aplicativo
        int idAplicativo = KtaxiSdk.getConfiguration().getIdAplicativo();

        CoordenadasLugarRequest oordenadasLugarRequest = new CoordenadasLugarRequest(getApplicationContext(), new CoordenadasLugarRequest.OnResponseCoordenadasLugar()
        {
            @Override
            public void setResponseApi(ResponseCoordenadasLugar cordenadasLugar)
            {
                if (cordenadasLugar != null)
                {
                    if (cordenadasLugar.getEn() == 1)
                    {
                        // A reply with a zero latitude or a zero longitude is treated as not
                        // found: the query point, panel and labels stay unchanged.
                        if ((cordenadasLugar.getL().getLat() != 0) && (cordenadasLugar.getL().getLng() != 0))
                        {
                            // Sets the query point and closes the panel. The labels show the
                            // street names stored by seleccionDestinoItem, and the map centres on
                            // the place.
                            latitudConsulta = cordenadasLugar.getL().getLat();
                            longitudConsulta = cordenadasLugar.getL().getLng();
                            contFiltroBuscador.setVisibility(View.GONE);
                            editBuscador.setText(null);
                            ocultarTeclado();
                            btnConfirmarDestino.setVisibility(View.VISIBLE);
                            tvCallePrincipal.setText(callePrincipalConsulta);
                            tvBarrioCiudad.setText(calleSecundariaConsulta);
                            GeoPoint geoPoint = new GeoPoint(cordenadasLugar.getL().getLat(), cordenadasLugar.getL().getLng());
                            centrarMapa(geoPoint);
                        }
                    }
                }
            }

            @Override
            public void onException()
            {
            }

            @Override
            public void showRequestError(String requestError)
            {
            }
        });
        oordenadasLugarRequest.obtenerCoordenadasLugar(
                idAplicativo, lugar,
                imei, MetodosValidacion.SHA256(timeStanD + MetodosValidacion.MD5(imei + timeStanD)),
                MetodosValidacion.MD5(
                        MetodosValidacion.SHA256(timeStanD +
                                MetodosValidacion.MD5(imei + timeStanD))
                                + timeStanD),
                timeStanD);
    }


    /**
     * buscador
     */
    private void buscador()
    {
        // Every change with more than three characters starts a server search and a local filter.
        // For example, "Av S" qualifies and "Av " does not. Shorter text clears the rows and shows
        // the see-all row.
        editBuscador.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2)
            {
                if (s.length() > 3)
                {
                    obtenerLugaresCercanos(s.toString());
                    if (itemDestinoList != null)
                    {
                        contVerTodos.setVisibility(View.GONE);
                        recyclerFiltro.setVisibility(View.VISIBLE);
                        // If the local filter finds nothing, the previous adapter stays until the
                        // server reply replaces it.
                        filteredModelList = filterDestino(itemDestinoList, s.toString());
                        if (filteredModelList.size() > 0)
                        {
                            adaptadorFiltroDestino = new AdaptadorFiltroDestino(filteredModelList, new AdaptadorFiltroDestino.OnClicklistener()
                            {
                                @Override
                                public void onClic(ItemDestino itemDestino)
                                {
                                    seleccionDestinoItem(itemDestino);
                                }
                            });
                            recyclerFiltro.setAdapter(adaptadorFiltroDestino);
                        }
                    } else
                    {
                        contVerTodos.setVisibility(View.VISIBLE);
                        recyclerFiltro.setVisibility(View.GONE);
                    }
                } else
                {
                    // Clears the displayed rows before the list is hidden, so old matches do not
                    // flash when it reappears.
                    recyclerFiltro.removeAllViewsInLayout();
                    contVerTodos.setVisibility(View.VISIBLE);
                    recyclerFiltro.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        });
    }

    private void initAnim()
    {
        // The pin drawable resource must be a TransitionDrawable for this cast. Cross-fade hides
        // the first layer as the second appears.
        myTransitionDrawable = (TransitionDrawable) getResources().getDrawable(R.drawable.marker_anim);
        myTransitionDrawable.setCrossFadeEnabled(true);
        ivPin.setImageDrawable(myTransitionDrawable);
        // fadeIn goes from alpha 0.2 to 1 and fadeOut from 1 to 0.2, each over 150 ms. fillAfter
        // keeps the final alpha after the animation ends.
        fadeIn = new AlphaAnimation(0.2f, 1.0f);
        fadeIn.setFillAfter(true);
        fadeIn.setDuration(150);
        fadeOut = new AlphaAnimation(1.0f, 0.2f);
        fadeOut.setDuration(150);
        fadeOut.setFillAfter(true);
    }

    private void inicarAnimacion()
    {
        // Dims the address card and moves the pin to its second layer over 150 ms while the map is
        // dragged.
        cardDetalle.startAnimation(fadeOut);
        myTransitionDrawable.startTransition(150);
    }

    private void pararAnimacion()
    {
        cardDetalle.startAnimation(fadeIn);
        // Restores the card. The reverse transition is followed at once by a reset, so the pin
        // shows its first layer immediately.
        myTransitionDrawable.reverseTransition(150);
        myTransitionDrawable.resetTransition();
    }

    /**
     * On the first non-null fix this makes the rider's location the query point and saves it as
     * the last position. It resolves the zone and address and moves the camera there. It then
     * stops and drops gps, so only one fix is handled.
     */
    private Gps.LocationListener locationListener = new Gps.LocationListener()
    {
        @Override
        public void onLocationChange(final Location location)
        {
            if (location != null)
            {

                latitudConsulta = location.getLatitude();
                longitudConsulta = location.getLongitude();
                IGeoPoint geoPoint = new GeoPoint(location.getLatitude(), location.getLongitude());
                SesionManager sesionManager = new SesionManager(getApplicationContext());
                sesionManager.saveLastPostion(new Position(location.getLatitude(), location.getLongitude()));
                ServiciosBaseRequest serviciosBaseRequest = new ServiciosBaseRequest(getApplicationContext());
                Location lastLocation = gps.getLastLocation(getApplicationContext());
                serviciosBaseRequest.obtenerServiciosActivos(geoPoint.getLatitude(), geoPoint.getLongitude(), lastLocation.getLatitude(), lastLocation.getLongitude(), sesionManager.getUser().getId(), serviciosListener);
                direccionRequest.obtenerDireccion(geoPoint.getLatitude(), geoPoint.getLongitude());
                if (getPreferencia().getFuenteMapa() == 2)
                {
                    // On the Google map only the position changes, while osmdroid is also zoomed
                    // to 18.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(),
                            location.getLongitude())));
                } else
                {
                    IMapController mapController = mapView.getController();
                    mapController.setZoom(18.0);
                    mapController.animateTo(new GeoPoint(location.getLatitude(), location.getLongitude()));
                }
                if (positionDestino == null)
                {
                    positionDestino = new Position();
                }
                positionDestino.setLt(location.getLatitude());
                positionDestino.setLg(location.getLongitude());
                // The tracker is stopped and dropped, so a later permission grant makes a new one
                // through centrarUbicacionGps.
                gps.stopLocationUpdates();
                gps.onstop();
                gps = null;
            }
        }

        @Override
        public void onGpsDisable()
        {
            // Runs on the UI thread because the dialog must be built there. The positive button
            // opens the system location settings, and the negative one only closes the dialog.
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MapaDestino.this);
                    builder.setTitle(getString(R.string.msg_sericios_ubicacion_deshabilitados));
                    builder.setMessage(getString(R.string.msg_activar_sericios_ubicacion));
                    builder.setPositiveButton(getString(R.string.str_ajustes), new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialogInterface, int i)
                        {
                            Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(myIntent);
                        }
                    });
                    builder.setNegativeButton(getString(R.string.str_ignorar), new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int id)
                        {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                }
            });
        }

        @Override
        public void onGpsDisableNewApi(final Status status)
        {
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        // Starts the Play services prompt to turn location on, with request code
                        // 1. A failure to send it only prints the stack trace.
                        status.startResolutionForResult(MapaDestino.this, 1);
                    }
                    catch (IntentSender.SendIntentException e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onGpsEnableSuccess()
        {

        }

        @Override
        public void onGooglePlayServicesDisable(int codigo)
        {

        }
    };

    /**
     * Creates the tracker only when none exists, so a repeated permission grant does not start a
     * second one. The listener goes both to the constructor and to setLocationListener.
     */
    private void centrarUbicacionGps()
    {
        if (gps == null)
        {
            gps = new Gps(getApplicationContext(), locationListener);
            gps.setLocationListener(locationListener);
        }
    }

    //metodo privados

    private List<ItemDestino> filterDestino(List<ItemDestino> itemDestinos, String query)
    {
        // Matching is case-insensitive. It checks whether the query is a substring of barrio, main
        // street, secondary street, reference and alias joined with no separator. A null reference
        // or alias counts as empty. Because of the join, barrio "Centro" and street "Sucre" give
        // "centrosucre", which matches "rosu".
        final String lowerCaseQuery = query.toLowerCase();
        final List<ItemDestino> filteredModelList = new ArrayList<>();
        for (ItemDestino itemDestino : itemDestinos)
        {
            String alia = "";
            String referencia = "";
            if (itemDestino.getReferencia() != null)
            {
                referencia = itemDestino.getReferencia();
            }
            if (itemDestino.getAlias() != null)
            {
                alia = itemDestino.getAlias();
            }
            final String text = itemDestino.getBarrio().toLowerCase() +
                    itemDestino.getCallePrincipal().toLowerCase() +
                    itemDestino.getCalleSecundario().toLowerCase()
                    + referencia.toLowerCase()
                    + alia.toLowerCase();
            if (text.contains(lowerCaseQuery))
            {
                filteredModelList.add(itemDestino);
            }
        }
        return filteredModelList;
    }

    @Override
    public void onDestroy()
    {
        // Stops location updates before the activity is torn down, when a tracker is still
        // running.
        if (gps != null)
        {
            gps.stopLocationUpdates();
            gps.onstop();
            gps = null;
        }
        super.onDestroy();
    }
}
