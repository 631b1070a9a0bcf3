/*
 * Drives an order's screen from the bound service's callbacks. onCreate wires the cancel button,
 * price panel, driver card and rating panel to service calls and chooses the map source. When the
 * service binds, the screen either sends the new order or takes the order the service already
 * follows. State callbacks then move the screen from countdown to price panel to driver card to
 * rating, and finishing or cancelling goes back to the main screen. Most callbacks wrap their view
 * changes in runOnUiThread, so they can be invoked from any thread.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_compra;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.SolicitudServicio;
import com.solnevel.ktxcore.data.models.Taxi;
import com.solnevel.ktxcore.modulos.base.BaseMapImpServiceActivity;
import com.solnevel.ktxcore.modulos.chat.ChatActivity;
import com.solnevel.ktxcore.modulos.contactenos.ContactoActivity;
import com.solnevel.ktxcore.sdk.Constantes;
import com.solnevel.ktxcore.util.MapViewConfig;
import com.ktx.widgets.progressbutton.ProgressCancelButton;
import com.ktx.widgets.views.DriverCompraView;
import com.ktx.widgets.views.DriverView;
import com.ktx.widgets.views.PriceView;
import com.ktx.widgets.views.RateView;
import com.ktx.widgets.views.TimeView;

import java.util.Locale;

import org.osmdroid.tileprovider.tilesource.TileSourceFactory;

/**
 * Screen of a purchase order (tipo 1), and through MapaEncomiendaActivityImp of a parcel (tipo 2).
 * The order waits for a driver's price, which the client accepts or refuses; the driver card then
 * follows it (accepted, buying or picking up, bought or picked up, delivered) and, once it is
 * delivered, the client rates the driver and the order ends. Opened for a new order with the extras
 * nuevaSolicitud and solicitarcarrera (the SolicitudServicio), or without them to show the order
 * the service follows.
 */
public class MapaCompraActivityImp extends BaseMapImpServiceActivity {
    // Public: the parcel screen's binding, in another package, sets them too.
    public Toolbar toolbar;
    /**
     * Shown while the server link or the device network is reported down.
     */
    public LinearLayout llSinConexion;
    /**
     * Cancels only when its progress completes; a plain tap just shows a hint.
     */
    public ProgressCancelButton btnCancelarSolicitud;
    public PriceView priceView;
    public DriverCompraView driverView;
    /**
     * Alternates with the driver card: showing one hides the other.
     */
    public RateView rateView;

    /**
     * Protected so a subclass can supply another layout, which must keep the view ids bound in
     * onCreate.
     */
    protected int getLayout() {
        return R.layout.activity_mapa_compra;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Binding needs the inflated layout, so it must follow setContentView; every view used
        // below depends on it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.close);
        // On a recreation with saved state the extras are ignored, and the order is then taken
        // from the service when it binds.
        if (savedInstanceState == null && getIntent().getBooleanExtra("nuevaSolicitud", false)) {
            solicitarcarrera = getIntent().getParcelableExtra("solicitarcarrera");
            nuevaSolicitud = true;
        }
        progressTime.setTitulo(getString(R.string.str_solicitud_sera_atendida_en));
        driverView.enableShare(getPreferencia().isMostrarCompartir());
        // Completing the hold cancels with code 4 and avisar set, so the screen is only closed by
        // solicitudCanceladaOk after the server confirms; with no bound service the screen just
        // closes.
        btnCancelarSolicitud.setProgressCancelListener(new ProgressCancelButton.ProgressCancelListener() {
            @Override
            public void onFinish() {
                if (service != null) service.cancelarSolicitud(4, "", true);
                else finish();
            }

            @Override
            public void onClick() {
                showToast(getString(R.string.msg_btn_cancelar_servicio));
            }
        });
        // Accepting hides the panel and sends the price acceptance; refusing is a cancellation
        // with code 7, which closes the screen once the server confirms.
        priceView.setTimeViewListener(new TimeView.TimeViewListener() {
            @Override
            public void onAceptar() {
                priceView.hide();
                service.aceptarCostoPedido();
            }

            @Override
            public void onRechazar() {
                service.cancelarSolicitud(7, "", true);
            }
        });
        // Options: 1 dials the driver if a vehicle is assigned, 2 opens the chat, 3 centres on the
        // vehicle marker (the Google one first), 4 asks for the share link and keeps a progress
        // dialog up until the answer arrives.
        driverView.setDriverViewListener(new DriverView.DriverViewListener() {
            @Override
            public void onDriverOption(int opcion) {
                Taxi taxi = service != null ? service.getTaxiAsignado() : null;
                if (opcion == 1 && taxi != null) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + taxi.getCelularConductor())));
                } else if (opcion == 2) {
                    startActivity(new Intent(MapaCompraActivityImp.this, ChatActivity.class));
                } else if (opcion == 3 && marcadorTaxiGoogle != null) {
                    centrarMapa(marcadorTaxiGoogle.getPosition());
                } else if (opcion == 3 && marcadorTaxi != null) {
                    centrarMapa(marcadorTaxi.getPosition());
                } else if (opcion == 4 && service != null) {
                    mostrarProgressDiealog(getString(R.string.msg_generando_enlace), true);
                    service.obtenerUrlTemporalKtaxi();
                }
            }

            // Left empty: the order screen sends no boarding step.
            @Override
            public void onAbordar() {
            }

            // Finishing does not end the order yet; it only swaps the card for the rating panel.
            @Override
            public void onFinalizar() {
                driverView.hide();
                rateView.show();
            }
        });
        rateView.setRateListener(new RateView.RateListener() {
            @Override
            public void onRateOk(int calificacion, String comentario) {
                // The service ends the order when the server acknowledges, then
                // onSolicitudFinalizadaCorrectamente closes this screen.
                service.finalizarCarrera(calificacion, comentario);
            }

            @Override
            public void minimizar() {
                rateView.hide();
                driverView.show();
            }

            @Override
            public void onImageView() {
                Taxi taxi = service != null ? service.getTaxiAsignado() : null;
                if (taxi != null) showImage(Constantes.urlBaseImagenes + Constantes.urlRutaPerfilTaxista + taxi.getImagen());
            }

            @Override
            public void onMensaje(String mensaje) {
                showToast(mensaje);
            }

            @Override
            public void onContacto() {
                // Opens the contact form with tipo 6 and the order's id; does nothing while the
                // order is unknown.
                if (solicitarcarrera != null) {
                    startActivity(new Intent(MapaCompraActivityImp.this, ContactoActivity.class)
                            .putExtra("tipo", 6).putExtra("idSolicitud", solicitarcarrera.getIdSolicitud()));
                }
            }
        });
        // Map source 2 uses the Google view, whose lifecycle needs onCreate with the saved state
        // and whose markers wait for the map to load; otherwise the other view is configured and
        // uses MAPNIK tiles when the callback reports no Google tiles.
        if (getPreferencia().getFuenteMapa() == 2) {
            mapView.setVisibility(View.GONE);
            mapViewGoogle.setVisibility(View.VISIBLE);
            mapViewGoogle.onCreate(savedInstanceState);
            mapViewGoogle.getMapAsync(mapa -> {
                googleMap = mapa;
                agregarMarcadores();
            });
        } else {
            mapView = new MapViewConfig().configure(getApplicationContext(), true, mapView, mostrarGoogle -> {
                if (!mostrarGoogle) mapView.setTileSource(TileSourceFactory.MAPNIK);
            });
        }
        initMap();
    }

    @Override
    protected void onMapInit() {
        agregarMarcadores();
    }

    /** The client's point; a parcel adds its destination. */
    protected void agregarMarcadores() {
        // Called when either map is ready and again when the service connects, because the marker
        // needs both the map and the order.
        agregarMarkerCliente(solicitarcarrera);
    }

    /** A new order is sent once; otherwise the order the service follows is shown as it stands. */
    @Override
    protected void onServiceConnected() {
        // The class passed here is getClass(), so a subclass's notifications reopen the subclass.
        service.registerClient(this);
        service.setServiceName(getString(R.string.app_name));
        service.setClientNotification(getClass());
        service.setClientClass(getClass());
        // The null check keeps a rebinding from sending the order a second time when the service
        // already holds one.
        if (nuevaSolicitud && service.getSolicitud() == null) {
            service.inciarsolicitud(solicitarcarrera);
            progressTime.show();
            verificarBarner();
        } else {
            service.restaurarDatos();
            solicitarcarrera = service.getSolicitud();
        }
        agregarMarcadores();
    }

    @Override
    public void onEstadoSolicitud(int estado, SolicitudServicio solicitudServicio) {
        // Until a driver prices it, the order waits with its countdown.
        if (estado <= 1) runOnUiThread(() -> progressTime.show());
    }

    @Override
    public void onUpdateCronometro(String titulo, final String tiempoRestante, final int progreso) {
        runOnUiThread(() -> {
            progressTime.setTiempo(tiempoRestante);
            // The bar is set from 180 minus progreso: progreso 30 sets it to 150.
            progressTime.setProgress(180 - progreso);
        });
    }

    @Override
    public void estadoPedidoAtendido(final double precio, String pedido, final int tipo) {
        // tipo 1 takes the purchase text and any other tipo the parcel text; the price has two
        // decimals in the device locale, so 3.5 shows as 3.50, or 3,50 where a comma is the
        // decimal mark.
        runOnUiThread(() -> {
            progressTime.hide();
            cardBanner.setVisibility(View.GONE);
            priceView.setTitulo(getString(tipo == 1 ? R.string.msg_valor_servicio_compra : R.string.msg_valor_servicio_encomienda));
            priceView.setDetalle(String.format(Locale.getDefault(), "%.2f", precio));
            priceView.show();
        });
    }

    /** The order's text, as the service has it, under the screen's title. */
    @Override
    public void datosCompra(String pedido, double precio, int tipo, boolean retomado) {
        runOnUiThread(() -> toolbar.setSubtitle(pedido));
    }

    @Override
    public void onAsignacionTaxi(final Taxi taxi, int rol) {
        // The rating panel gets the same name, detail and photo as the driver card, so it shows
        // who is being rated.
        runOnUiThread(() -> {
            String nombre = taxi.getNombreConductor() + " " + taxi.getApellidoConductor();
            String detalle = taxi.getNombreEmpresa() + " - " + taxi.getPlacaVehiculo();
            String imagen = Constantes.urlBaseImagenes + Constantes.urlRutaPerfilTaxista + taxi.getImagen();
            driverView.setNombre(nombre);
            driverView.setDetalle(detalle);
            driverView.setImagen(imagen);
            rateView.setNombre(nombre);
            rateView.setDetalle(detalle);
            rateView.setImagen(imagen);
        });
    }

    @Override
    public void onPedidoAceptado(int tipo) {
        mostrarEstado(getString(R.string.str_pedido_aceptado));
    }

    @Override
    public void estadoPedidoEnCompra(int tipo) {
        mostrarEstado(getString(tipo == 1 ? R.string.msg_compra_en_proceso : R.string.msg_recogiendo_encmineda));
    }

    @Override
    public void estadoPedidoAdquirido(int tipo) {
        mostrarEstado(getString(tipo == 1 ? R.string.msg_compra_realizada : R.string.msg_encomienda_recogida));
    }

    /** Delivered: the card offers to finish, which asks for the rating. */
    @Override
    public void estadoPedidoEntregado(int tipo) {
        mostrarEstado(getString(tipo == 1 ? R.string.msg_compra_entregada : R.string.msg_encomienda_entregada));
        runOnUiThread(() -> driverView.setAbordado());
    }

    /** From the accepted price on, the driver card shows where the order stands. */
    private void mostrarEstado(final String estado) {
        // From here the order can no longer be cancelled on this screen. A state arriving during
        // rating leaves the rating panel in front.
        runOnUiThread(() -> {
            progressTime.hide();
            priceView.hide();
            btnCancelarSolicitud.setVisibility(View.GONE);
            driverView.setEtiqueta(getString(R.string.str_estado_pedido));
            driverView.setValor(estado);
            if (!rateView.isShow()) driverView.show();
        });
    }

    @Override
    public void activarChat(final boolean estado) {
        runOnUiThread(() -> {
            if (estado) driverView.showChat();
            else driverView.hideChat();
        });
    }

    @Override
    public void avisoNuevoMensaje(final int cantMensajes) {
        runOnUiThread(() -> driverView.setCountChat(cantMensajes));
    }

    @Override
    public void solicitudCanceladaOk() {
        // Reached only after the server confirms a cancellation that was asked to be reported.
        lanzarActivityMain();
        finish();
    }

    @Override
    public void onCanceladaPorConductor(String idConductor, final String motivo, int idSolicitud, Taxi taxi) {
        runOnUiThread(() -> presentarMensajeDialogFinish(motivo));
    }

    @Override
    public void onCanceladaPorCentral() {
        runOnUiThread(() -> presentarMensajeDialogFinish(getString(R.string.msg_solicitud_cancelada_por_central)));
    }

    @Override
    public void onTiempoNoAceptado(final String mensaje) {
        // onFinalizadoPorServidor reuses this with a retry message: a toast, then the screen
        // closes.
        runOnUiThread(() -> {
            showToast(mensaje);
            finish();
        });
    }

    @Override
    public void onFinalizadoPorServidor() {
        onTiempoNoAceptado(getString(R.string.str_intenta_nuevamente));
    }

    @Override
    public void onSolicitudFinalizadaCorrectamente(int idSolicitud) {
        super.onSolicitudFinalizadaCorrectamente(idSolicitud);
        enableBindService = false;
        lanzarActivityMain();
        finish();
    }

    /** The server link and the device's network both show as "no connection". */
    @Override
    public void cambioConexion(final boolean conectado) {
        // The last report from either source decides whether the banner shows.
        runOnUiThread(() -> llSinConexion.setVisibility(conectado ? View.GONE : View.VISIBLE));
    }

    @Override
    public void conexionRedEstablecida(int type) {
        super.conexionRedEstablecida(type);
        cambioConexion(true);
    }

    @Override
    public void conexionRedPerdida() {
        cambioConexion(false);
    }

    @Override
    public boolean isActividadActiva() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not leave directly; it opens the exit dialog, which is given the service.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmarSalidaApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void confirmarSalidaApp() {
        dialogUtil.dialogSalida(this, service);
    }

    /**
     * Centres on the user's marker of the map source in use; does nothing while that marker is
     * missing.
     */
    public void onViewClickedUbicacion() {
        if (getPreferencia().getFuenteMapa() == 2) {
            if (marcadorUsuarioGoogle != null) centrarMapa(marcadorUsuarioGoogle.getPosition());
        } else if (marcadorUsuario != null) {
            centrarMapa(marcadorUsuario.getPosition());
        }
    }
}
