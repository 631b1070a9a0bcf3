/*
 * Treats the map centre as the chosen point, and each call to ubicar refreshes what depends on it.
 * The shared DireccionRequest listener writes the two street fields, and the ServiciosBaseRequest
 * answer sets idCiudad. guardar reads the centre afresh at save time and takes idCiudad as the
 * last answer left it. idCiudad is 0 while no answer has arrived or when the answer's en is not 1.
 */
package com.solnevel.ktxcore.modulos.favoritos;

import android.location.Location;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.EditText;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosDireccion;
import com.solnevel.ktxcore.data.models.ItemFavorito;
import com.solnevel.ktxcore.data.models.Position;
import com.solnevel.ktxcore.data.models.RespuestaServicios;
import com.solnevel.ktxcore.data.peticiones.DireccionRequest;
import com.solnevel.ktxcore.data.peticiones.FavoritosRequest;
import com.solnevel.ktxcore.data.peticiones.ServiciosBaseRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.ktxcore.util.Gps;
import com.solnevel.ktxcore.util.MapViewConfig;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

/**
 * The add-favourite form: the point is the map centre under the pin, starting at the last stored
 * position. When the map is let go, the point's streets fill the form and the city that holds it
 * is asked for; the user adds barrio, reference and alias (required). Saved through FavoritosRequest, which
 * keeps the server's copy in the local table, then the screen closes.
 */
public class FormularioFavoritoActivity extends BaseActivity {

    private MapView mapView;
    private EditText txtAlias, txtCallePrincipal, txtCalleSecundaria, txtBarrio, txtReferencia;
    /**
     * 0 stands for no city. Each lookup resets it, and only a services answer with en == 1 sets a
     * real id.
     */
    private int idCiudad;

    /**
     * One request object serves every lookup for the screen's life. Its listener touches the text
     * fields only when called, which happens after onCreate has assigned them.
     */
    private final DireccionRequest direccionRequest = new DireccionRequest(new DireccionRequest.DireccionListner() {
        @Override
        public void onException() {
        }

        @Override
        public void onResponseDireccion(DatosDireccion direccion) {
            // The answer's two streets replace whatever the user typed in those fields.
            txtCallePrincipal.setText(direccion.getSt1());
            txtCalleSecundaria.setText(direccion.getSt2());
        }

        @Override
        public void onError(String error) {
            // An error blanks both street fields, so streets from an earlier point do not remain;
            // the user can still type them in.
            txtCallePrincipal.setText("");
            txtCalleSecundaria.setText("");
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formulario_favorito);
        txtAlias = findViewById(R.id.txtAlias);
        txtCallePrincipal = findViewById(R.id.txtCallePrincipal);
        txtCalleSecundaria = findViewById(R.id.txtCalleSecundaria);
        txtBarrio = findViewById(R.id.txtBarrio);
        txtReferencia = findViewById(R.id.txtReferencia);
        // When the configured tiles are reported as not valid, the map falls back to the MAPNIK
        // tile source.
        mapView = new MapViewConfig().configure(getApplicationContext(), false, findViewById(R.id.mapView), valido -> {
            if (!valido) {
                mapView.setTileSource(TileSourceFactory.MAPNIK);
            }
        });
        Position ultima = new SesionManager(this).getLastPostion();
        // A stored position with a zero latitude or longitude counts as none. In that case the map
        // keeps its default view, and no lookup runs until the first touch ends.
        if (ultima != null && ultima.getLt() != 0 && ultima.getLg() != 0) {
            GeoPoint punto = new GeoPoint(ultima.getLt(), ultima.getLg());
            // Zoom 17 is applied before centring, so the map opens close in on the stored point.
            mapView.getController().setZoom(17d);
            mapView.getController().setCenter(punto);
            // Before its layout the map has no centre to read yet.
            ubicar(punto);
        }
        mapView.setOnTouchListener((v, event) -> {
            // Only ACTION_UP starts a lookup, so one drag makes one pair of requests, using the
            // centre where the drag ended. Returning false lets the map still handle the touch to
            // pan.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                ubicar(mapView.getMapCenter());
            }
            return false;
        });
        findViewById(R.id.btnGuardarFavorito).setOnClickListener(v -> guardar());
    }

    /** Looks up the streets and the city of the point. */
    private void ubicar(IGeoPoint centro) {
        // The city is cleared before asking, so a save made before the answer arrives stores 0
        // rather than the previous point's city.
        idCiudad = 0;
        direccionRequest.obtenerDireccion(centro.getLatitude(), centro.getLongitude());
        // The device's last GPS location goes along with the chosen point in the services query.
        Location gps = new Gps().getLastLocation(getApplicationContext());
        new ServiciosBaseRequest(getApplicationContext()).obtenerServiciosActivos(centro.getLatitude(), centro.getLongitude(),
                gps.getLatitude(), gps.getLongitude(), getUsuario().getId(), new ServiciosBaseRequest.ServiciosListener() {
                    @Override
                    public void onResponse(RespuestaServicios respuesta) {
                        // For example, an answer with en 1 and idC 7 sets idCiudad to 7; an answer
                        // with en 0 leaves it at 0.
                        idCiudad = respuesta.getEn() == 1 ? respuesta.getIdC() : 0;
                    }

                    @Override
                    public void onException() {
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
    }

    private void guardar() {
        // Only the alias is required; the streets, barrio and reference may be saved empty.
        if (txtAlias.getText().toString().trim().isEmpty()) {
            txtAlias.setError(getString(R.string.str_ingrese_alias));
            txtAlias.requestFocus();
            return;
        }
        if (!isConexcionRedEstablecida()) {
            showToast(getString(R.string.msg_sin_conexcion_internet));
            return;
        }
        // The coordinates come from the centre at save time, not from the last point looked up.
        IGeoPoint centro = mapView.getMapCenter();
        ItemFavorito favorito = new ItemFavorito();
        favorito.setIdCliente(getUsuario().getId());
        favorito.setIdCiudad(idCiudad);
        favorito.setAlias(txtAlias.getText().toString().trim());
        favorito.setCallePrincipal(txtCallePrincipal.getText().toString().trim());
        favorito.setCalleSecundaria(txtCalleSecundaria.getText().toString().trim());
        favorito.setBarrioCliente(txtBarrio.getText().toString().trim());
        favorito.setReferenciaCliente(txtReferencia.getText().toString().trim());
        favorito.setLatitud(centro.getLatitude());
        favorito.setLongitud(centro.getLongitude());
        mostrarProgressDiealog(getString(R.string.msg_dialog_espere_por_favor));
        new FavoritosRequest(getApplicationContext()).agregarFavorito(favorito, new FavoritosRequest.FavoritosListener() {
            @Override
            public void showRequestError(String mensaje) {
                ocultarProgressDialog();
                showToast(mensaje);
            }

            @Override
            public void onException() {
                ocultarProgressDialog();
                showToast(getString(R.string.msg_excepcion_general));
            }

            @Override
            public void envioFavoritoSuccess(String mensaje) {
                ocultarProgressDialog();
                showToast(mensaje);
                // The screen closes only after a successful save; on an error or exception it
                // stays open with the form intact.
                finish();
            }
        });
    }
}
