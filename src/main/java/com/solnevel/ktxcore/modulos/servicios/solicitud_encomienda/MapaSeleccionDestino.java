/*
 * Lets the user pick a parcel's destination by panning the map under a fixed pin, and returns the
 * chosen point with its streets and barrio. Each time the map settles, consultar stores the point
 * under the pin and starts two lookups: the streets through direccionRequest and the barrio and
 * city through the services request. The two listeners fill the fields and the card from their
 * replies. onClick then sends whatever the fields hold at that moment.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_encomienda;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solnevel.ktxcore.data.models.DatosDireccion;
import com.solnevel.ktxcore.data.models.Position;
import com.solnevel.ktxcore.data.models.RespuestaServicios;
import com.solnevel.ktxcore.data.peticiones.DireccionRequest;
import com.solnevel.ktxcore.data.peticiones.MapboxRequest;
import com.solnevel.ktxcore.data.peticiones.ServiciosBaseRequest;
import com.solnevel.ktxcore.modulos.base.BaseMapActivity;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.ktxcore.util.GoogleMapUtil;
import com.solnevel.ktxcore.util.Gps;
import com.solnevel.ktxcore.util.MapViewConfig;

import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;

/**
 * The parcel's destination on the map: the user pans the map under a fixed pin, the street and
 * barrio of the point show in the card, and accepting returns the point and its streets (result
 * code 2) to the home screen or the parcel form (request 1601). It opens at "positionDestino",
 * or at "positionOrigen" while there is no destination yet.
 */
public class MapaSeleccionDestino extends BaseMapActivity {

    /**
     * Result code set on accept; it differs from RESULT_OK (-1), so a caller can tell this result
     * apart from others.
     */
    public static final int RESULT_LOCATION_DESTINO = 2;

    CardView cardDetalle;
    TextView tvCallePrincipal;
    TextView tvBarrioCiudad;
    FloatingActionButton fabAceptar;
    ImageView ivPin;

    /**
     * Overwritten by every consultar and sent as it stands on accept; until the first lookup it is
     * a fresh Position.
     */
    private final Position positionDestino = new Position();
    /**
     * The three strings start empty, so accepting before any reply sends empty streets and barrio.
     */
    private String callePrincipal = "";
    private String calleSecundaria = "";
    private String barrio = "";

    /**
     * Each street reply overwrites both streets; a failure clears them, so streets of an earlier
     * point are never sent with a new one.
     */
    private final DireccionRequest direccionRequest = new DireccionRequest(new DireccionRequest.DireccionListner() {
        @Override
        public void onResponseDireccion(DatosDireccion direccion) {
            callePrincipal = direccion.getSt1() != null ? direccion.getSt1() : "";
            calleSecundaria = direccion.getSt2() != null ? direccion.getSt2() : "";
            String union = calleSecundaria.startsWith("I") || calleSecundaria.startsWith("i") ? " e " : " y ";
            tvCallePrincipal.setText(calleSecundaria.isEmpty() ? callePrincipal : callePrincipal + union + calleSecundaria);
        }

        @Override
        public void onException() {
            callePrincipal = "";
            calleSecundaria = "";
            tvCallePrincipal.setText("");
        }

        @Override
        public void onError(String error) {
            callePrincipal = "";
            calleSecundaria = "";
            tvCallePrincipal.setText("");
        }
    });

    /**
     * The barrio is kept only when getEn() is 1 and getnB() is not null; otherwise it is set to
     * empty. A failure changes neither the card nor the barrio.
     */
    private final ServiciosBaseRequest.ServiciosListener serviciosListener = new ServiciosBaseRequest.ServiciosListener() {
        @Override
        public void onResponse(RespuestaServicios respuesta) {
            barrio = respuesta.getEn() == 1 && respuesta.getnB() != null ? respuesta.getnB() : "";
            // With getEn() 1 the card reads "barrio, city"; otherwise it shows the server's
            // message from getM().
            tvBarrioCiudad.setText(respuesta.getEn() == 1 ? barrio + ", " + respuesta.getnC() : respuesta.getM());
        }

        @Override
        public void onException() {
        }

        @Override
        public void onError(String error) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the layout of the origin picker and hides its button for the user's own location.
        setContentView(R.layout.activity_mapa_seleccion_origen);
        ButterKnife.bind(this);
        findViewById(R.id.ibtnUbicacionUsuario).setVisibility(View.GONE);
        Position inicio = (Position) getIntent().getSerializableExtra("positionDestino");
        // A missing destination, or one at 0,0, falls back to the origin so the map opens at a
        // real point.
        if (inicio == null || (inicio.getLt() == 0 && inicio.getLg() == 0)) {
            inicio = (Position) getIntent().getSerializableExtra("positionOrigen");
        }
        final GeoPoint centro = new GeoPoint(inicio.getLt(), inicio.getLg());
        // When the tile token is reported invalid, the osmdroid map falls back to MAPNIK tiles.
        mapView = new MapViewConfig().configure(getApplicationContext(), false, mapView, new MapboxRequest.MBTokenListener() {
            @Override
            public void status(boolean valido) {
                if (!valido) {
                    mapView.setTileSource(TileSourceFactory.MAPNIK);
                }
            }
        });
        // Map source 2 shows the Google map and hides osmdroid; any other value keeps osmdroid.
        if (getPreferencia().getFuenteMapa() == 2) {
            mapViewGoogle.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.GONE);
            mapViewGoogle.onCreate(savedInstanceState);
            mapViewGoogle.getMapAsync(mapa -> {
                googleMap = mapa;
                new GoogleMapUtil().configureMap(mapa, getApplicationContext());
                // Looks up the point under the pin each time the camera stops moving.
                mapa.setOnCameraIdleListener(() -> consultar(mapa.getCameraPosition().target.latitude, mapa.getCameraPosition().target.longitude));
                mapa.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centro.getLatitude(), centro.getLongitude()), 17));
            });
        } else {
            mapView.getController().setZoom(17d);
            mapView.getController().setCenter(centro);
            // Looks up the map's centre when the finger lifts; returning false leaves the touch to
            // the map so panning still works.
            mapView.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    consultar(mapView.getMapCenter().getLatitude(), mapView.getMapCenter().getLongitude());
                }
                return false;
            });
            // The start point is looked up here directly, because the osmdroid path has no
            // camera-idle callback.
            consultar(centro.getLatitude(), centro.getLongitude());
        }
    }

    /** The point under the pin becomes the destination; its street and barrio are looked up. */
    private void consultar(double latitud, double longitud) {
        // The point is stored before the lookups, so accepting still sends it if both lookups
        // fail.
        positionDestino.setLt(latitud);
        positionDestino.setLg(longitud);
        direccionRequest.obtenerDireccion(latitud, longitud);
        // The device's last GPS fix goes with the chosen point to the services request.
        Location gps = new Gps().getLastLocation(getApplicationContext());
        new ServiciosBaseRequest(getApplicationContext()).obtenerServiciosActivos(latitud, longitud, gps.getLatitude(), gps.getLongitude(),
                new SesionManager(getApplicationContext()).getUser().getId(), serviciosListener);
    }

    @Override
    protected void onMapInit() {
    }

    public void onClick(View view) {
        Intent resultado = new Intent();
        resultado.putExtra("positionDestino", positionDestino);
        resultado.putExtra("callePrincipal", callePrincipal);
        resultado.putExtra("calleSecundaria", calleSecundaria);
        resultado.putExtra("barrioDestino", barrio);
        resultado.putExtra("referenciaDestino", "");
        // The caller always gets an empty reference and completo set to false from this screen.
        resultado.putExtra("completo", false);
        setResult(RESULT_LOCATION_DESTINO, resultado);
        finish();
    }
}
