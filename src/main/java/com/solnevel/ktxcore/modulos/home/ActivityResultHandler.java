/*
 * Routes each result that comes back to MainActivity from the screens it launched. It matches
 * request and result codes and then updates the activity's shared SolicitudServicio, its form
 * view, the map layers and the bottom sheet. onActivityResult tests every if block in turn rather
 * than as an else chain, so a code pair that matches two blocks runs both; request code 1 with
 * RESULT_OK is one such pair. Some results recreate or finish the activity. The history and
 * favourite paths wait one second on a Handler before filling the address and asking the presenter
 * for services and companies. A small helper builds a URLConnection from a string URL.
 */
package com.solnevel.ktxcore.modulos.home;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.gms.maps.model.LatLng;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.Empresa;
import com.solnevel.ktxcore.data.models.ItemFavorito;
import com.solnevel.ktxcore.data.models.ItemHistorialSolicitud;
import com.solnevel.ktxcore.data.models.Position;
import com.solnevel.ktxcore.data.models.ResponseCalcularValor;
import com.solnevel.ktxcore.data.models.Ruta;
import com.solnevel.ktxcore.data.models.SolicitudServicio;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.modulos.cuenta.perfil.PerfilActivity;
import com.solnevel.ktxcore.modulos.cuenta.perfil.PinClienteActivity;
import com.solnevel.ktxcore.modulos.cuenta.registro.InicioActivity;
import com.solnevel.ktxcore.modulos.destino.MapaDestino;
import com.solnevel.ktxcore.modulos.empresas.EmpresasActivity;
import com.solnevel.ktxcore.modulos.favoritos.FavoritosActivity;
import com.solnevel.ktxcore.modulos.formas_pago.FormaPagoActivity;
import com.solnevel.ktxcore.modulos.home.util.UtilMainActivity;
import com.solnevel.ktxcore.modulos.home.util.UtilMapMainActivity;
import com.solnevel.ktxcore.modulos.home.util.UtilRequestMainActivity;
import com.solnevel.ktxcore.modulos.otros.PreferenciaActivity;
import com.solnevel.ktxcore.modulos.servicios.ServiciosAdicionalesActicity;
import com.solnevel.ktxcore.modulos.servicios.solicitud_encomienda.FormularioEntregaEncomiendaActivity;
import com.solnevel.ktxcore.modulos.servicios.solicitud_encomienda.MapaSeleccionDestino;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.ktxcore.util.CustomMarker;
import com.solnevel.ktxcore.util.GoogleMapUtil;
import com.solnevel.ktxcore.util.Gps;
import com.solnevel.ktxcore.util.UtilNavigationView;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;

/**
 * The activity is passed in on every call rather than kept in a field, and every change goes
 * through its getters and setters.
 */
public class ActivityResultHandler {
    public static final int REQUEST_DYNAMIC_LINK = 1133;
    String link = "";
    URLConnection urlConn = null;
    /**
     * Most blocks read extras straight from data without a null check, so those results expect the
     * launched screen to have set a result Intent. Blocks that match a requestCode without
     * checking resultCode also run on a cancel.
     */
    public void onActivityResult(final MainActivity activity, int requestCode, int resultCode, final Intent data) {
        if (requestCode == ServiciosAdicionalesActicity.REQUEST_SELECCIONAR_SERVICIO_CATEORIA) {
            if (resultCode == Activity.RESULT_OK) {
                // The chosen extra services replace the request's whole list. The quantities
                // travel beside them as one string under "cantidades".
                ArrayList arrayList = data.getParcelableArrayListExtra("servicios");
                activity.getSolicitudServicio().setServiciosAdicionales(arrayList);
                activity.getSolicitudServicio().setCantiadesProductos(data.getStringExtra("cantidades"));
            }
        }

        if (requestCode == MapaDestino.REQUEST_LOCATION_DESTINO) {
            if (resultCode == Activity.RESULT_OK) {
                // The priced route arrives as a serialized ResponseCalcularValor. It is stored on
                // the activity before the null check, so a null response is stored too, but all
                // the display work below needs a non-null one.
                ResponseCalcularValor response = (ResponseCalcularValor) data.getSerializableExtra("response");
                activity.setResponseApiDestino(response);
                if (response != null) {
                    // Kept final so the close button's listener below can reuse this same helper
                    // instance.
                    final UtilMapMainActivity utilMainActivity = new UtilMapMainActivity();
                    // The earlier destination is cleared from the map and from the activity before
                    // the new one is drawn.
                    utilMainActivity.limpiarDestinoMapa(activity);
                    utilMainActivity.limpiarDestino(activity);
                    // Cost and time are formatted with %.2f. The time comes as a string that
                    // Double.parseDouble must parse, so a non-numeric value throws
                    // NumberFormatException. For example, cost 3.5 with currency USD shows "3.50
                    // USD", and time "7.456" with unit min shows "7.46 min". String.format uses
                    // the default locale, so the decimal separator can be a comma.
                    activity.getFormView().setDestino(String.format("%.2f", response.getCosto().getValor()) + " " + response.getCosto().getMoneda(),
                            String.format("%.2f", Double.parseDouble(response.getTiempoEstimado().getValor())) + " " + response.getTiempoEstimado().getUnidad(),
                            response.getDistancia().getValor() + " " + response.getDistancia().getUnidad(),
                            response.getCallePrincipalDestino(), response.getCalleSecundariaDestino(), data.getStringExtra("barrio"));


                    activity.getIvPin().setVisibility(View.GONE);
                    final TextView tvCallePrincipal = activity.findViewById(R.id.tvCallePrincipalDestino);
                    final TextView tvBarrio = activity.findViewById(R.id.tvBarrioCiudadDestino);
                    // Joins the main and the secondary street with a comma, as in "Av. A, Calle
                    // B", and the neighbourhood goes on its own line below.
                    tvCallePrincipal.setText(response.getCallePrincipalDestino() + ", " + response.getCalleSecundariaDestino());
                    tvBarrio.setText(data.getStringExtra("barrio"));

                    final ImageView btnCerrar = activity.findViewById(R.id.ibtnCerrarDestino);
                    btnCerrar.setVisibility(View.VISIBLE);
                    // Closing the destination clears the form first and then the destination
                    // state. The map markers drawn below are removed by this listener too.
                    btnCerrar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.getFormView().cerrarDestino();
                            utilMainActivity.limpiarDestinoMapa(activity);
                            utilMainActivity.limpiarDestino(activity);
                        }
                    });
                    // Set for every non-null response, on both of the branches that follow.
                    activity.setDestinoActivo(true);

                    // These three views are found inside the destination detail layout rather than
                    // the whole activity. They are filled only in the else branch.
                    final TextView tvcostoDestino = activity.getLlDetalleDestino().findViewById(R.id.txt_costo);
                    final TextView tvtiempoEstimadoDestino = activity.getLlDetalleDestino().findViewById(R.id.txt_tiempo);
                    final TextView tvdistanciaDestino = activity.getLlDetalleDestino().findViewById(R.id.txt_distancia);

                    // The flag comes with the data: MainActivity hands its launch intent here when
                    // the host sent a route (isOrigenDestino 1), which takes the route from the
                    // point list in response.getR(). Indexing the first and last elements needs at least one
                    // point. With exactly one point, the start and end markers land on the same
                    // spot.
                    if (data.getIntExtra("isOrigenDestino", -1) == 1) {
                        // In the route case the origin labels take their street names from the
                        // activity's own launch intent, not from data.
                        activity.getTvCallePrincipal().setText(activity.getIntent().getStringExtra("callePrincipal"));
                        activity.getTvBarrioCiudad().setText(activity.getIntent().getStringExtra("calleSecundaria"));
                        List<LatLng> listaPuntos = new ArrayList<>();
                        // Each Ruta becomes one LatLng in the same order, so index 0 is the start
                        // and the last index is the end of the route.
                        for (Ruta r : response.getR()) {
                            LatLng latLng = new LatLng(r.getLat(), r.getLng());
                            listaPuntos.add(latLng);
                        }
                        // The point list is stored on the activity before any marker or line is
                        // drawn from it.
                        activity.setDecoded(listaPuntos);

                        double latOrigen = listaPuntos.get(0).latitude;
                        double lngOrigen = listaPuntos.get(0).longitude;
                        utilMainActivity.marcadorInicial(activity, latOrigen, lngOrigen);

                        double latDestino = listaPuntos.get(listaPuntos.size() - 1).latitude;
                        double lngDestino = listaPuntos.get(listaPuntos.size() - 1).longitude;
                        utilMainActivity.marcadorFinal(activity, latDestino, lngDestino);
                        utilMainActivity.trazado(activity, listaPuntos);
                    } else {
                        // Only the non-route case shows the cost, time and distance panel. The
                        // time here is printed as received, so "7.456" stays "7.456 min" while the
                        // form shows "7.46 min".
                        activity.getLlDetalleDestino().setVisibility(View.VISIBLE);
                        tvcostoDestino.setText(String.format("%.2f", response.getCosto().getValor()) + " " + response.getCosto().getMoneda());
                        tvtiempoEstimadoDestino.setText(response.getTiempoEstimado().getValor() + " " + response.getTiempoEstimado().getUnidad());
                        tvdistanciaDestino.setText(response.getDistancia().getValor() + " " + response.getDistancia().getUnidad());
                        //Cargar polineas como ruta
                        GoogleMapUtil googleMapUtil = new GoogleMapUtil();
                        // decodePolyLine turns the encoded polyline string from getlP() into
                        // points. The result is stored on the activity as it is, even when it is
                        // null or short.
                        List<LatLng> decoded = googleMapUtil.decodePolyLine(response.getlP());
                        // Dibujar el camino
                        activity.setDecoded(decoded);
                        // Markers and the line need two or more points. A single point or a null
                        // list draws nothing, while the list still stays set on the activity.
                        if (decoded != null && decoded.size() >= 2) {
                            double latInicial = decoded.get(0).latitude;
                            double lngInicial = decoded.get(0).longitude;
                            utilMainActivity.marcadorInicial(activity, latInicial, lngInicial);

                            double latFinal = decoded.get(decoded.size() - 1).latitude;
                            double lngFinal = decoded.get(decoded.size() - 1).longitude;
                            utilMainActivity.marcadorFinal(activity, latFinal, lngFinal);
                            utilMainActivity.trazado(activity, decoded);

                        }
                    }
                    // Removes the favourite markers from whichever map is in use. Value 2 takes
                    // the Google map path, and any other value removes the markers from the
                    // osmdroid MapView overlays.
                    if (activity.getPreferencia().getFuenteMapa() == 2) {
                        utilMainActivity.limpiarFavoritosMapaGoogle(activity);
                    } else {
                        List<CustomMarker> list = activity.getListCustomMarker();
                        if (list != null) {
                            for (CustomMarker m : list) {
                                activity.getMapView().getOverlays().remove(m);
                                // Called once per removed marker; each call asks the map view to
                                // redraw.
                                activity.getMapView().invalidate();
                            }
                            // The list is emptied and then set to null, so the null check above
                            // skips this removal until a new list is set.
                            activity.getListCustomMarker().clear();
                            activity.setListCustomMarker(null);
                        }
                    }
                }
            }
        }

        // Runs for any result code. The map source is read again from SesionManager, not from the
        // activity's cached preference. The activity is recreated only when the view for that
        // source is hidden at this moment.
        if (requestCode == PreferenciaActivity.REQUEST_PREFERENCIA) {
            SesionManager sesionManager = new SesionManager(activity.getApplicationContext());
            if (sesionManager.getPreferencia().getFuenteMapa() == 2) {
                if (activity.getMapViewGoogle().getVisibility() == View.GONE) {
                    activity.recreate();
                }
            } else {
                if (activity.getMapView().getVisibility() == View.GONE) {
                    activity.recreate();
                }
            }
        }


        // Request 1022 with RESULT_OK recreates the activity so its views and state are built
        // again.
        if (requestCode == 1022 && resultCode == Activity.RESULT_OK) {
            activity.recreate();
        }


        // This pair needs RESULT_EMPRESA rather than RESULT_OK. The chosen Empresa comes
        // serialized under "empresa"; its id and name go into the request and the name into the
        // form.
        if (requestCode == 4000 && resultCode == EmpresasActivity.RESULT_EMPRESA) {
            Empresa empresa = (Empresa) data.getSerializableExtra("empresa");
            activity.getSolicitudServicio().setIdEmpresa(empresa.getId());
            activity.getSolicitudServicio().setNombreEmpresa(empresa.getN());
            activity.formView.setEmpresa(empresa.getN());
        }
        // Unlike the other blocks, this one checks both data and the current request for null
        // before reading any extra.
        if (requestCode == FormaPagoActivity.REQUEST_SELECCIONAR_FORMA_PAGO && resultCode == FormaPagoActivity.RESULT_SELECCIONAR_FORMA_PAGO && data != null && activity.getSolicitudServicio() != null) {
            // Missing extras fall back to fixed defaults: balance 0, payment type 0, payment id 1,
            // credit id -1, feature id 0 and isNota 0. String extras are null when absent.
            activity.getSolicitudServicio().setSaldo(data.getDoubleExtra("saldo", 0));
            activity.getSolicitudServicio().setTipoPago(data.getIntExtra("tipoPago", 0));
            activity.getSolicitudServicio().setIdPago(data.getIntExtra("idPago", 1));
            /*Credito*/
            activity.getSolicitudServicio().setIdCredito(data.getIntExtra("idCredito", -1));
            activity.getSolicitudServicio().setIdCaracteristicaFormaPago(data.getIntExtra("idCaracteristica", 0));
            activity.getSolicitudServicio().setNombreFormaPago(data.getStringExtra("nombreFormaPago"));
            activity.getSolicitudServicio().setCardReference(data.getStringExtra("cardReference"));
            activity.getSolicitudServicio().setCon(data.getStringExtra("con")); // Codigo de verificacion.
            activity.getSolicitudServicio().setNotaVoucher(data.getStringExtra("nota")); // nota voucher.
            activity.getSolicitudServicio().setOrigenVoucher(data.getStringExtra("origen"));//barrio origen
            activity.getSolicitudServicio().setDestinoVoucher(data.getStringExtra("destino"));//barrio destino
            activity.getSolicitudServicio().setOpcional(data.getStringExtra("opcional")); // guardar en opcional.
            activity.getSolicitudServicio().setIsNota(data.getIntExtra("isNota",0));
            // The form shows the same payment name that was just stored in the request.
            activity.getFormView().setFormaPago(data.getStringExtra("nombreFormaPago"));
        }


        // Request 1111 with RESULT_OK restores a past request from the history, read under
        // "solicitud". The position is saved and the map is centred at once; the rest waits for
        // the delayed Runnable.
        if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            activity.setShowFromHistorialOFavorito(true);
            final ItemHistorialSolicitud itemHistorialSolicitud = data.getParcelableExtra("solicitud");
            activity.setItemHistorialSolicitud(itemHistorialSolicitud);
            // Captured final so the delayed Runnable can read the same point.
            final IGeoPoint geoPoint = new GeoPoint(itemHistorialSolicitud.getLatitud(), itemHistorialSolicitud.getLongitud());
            SesionManager sesionManager = new SesionManager(activity.getApplicationContext());
            sesionManager.saveLastPostion(new Position(geoPoint.getLatitude(), geoPoint.getLongitude()));
            // Fixed at zoom 18 with no tilt or bearing, unlike the favourite path, which keeps the
            // current zoom.
            activity.setCenterPosition(new CameraPosition(new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude()), 18, 0, 0));
            activity.centrarMapa(geoPoint);

            // new Handler() binds to the Looper of the thread that delivers activity results, the
            // main thread, so the Runnable runs on the UI thread about 1000 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.ocultarTeclado();

                    // The bottom sheet expands only when the service list exists and is not empty.
                    // A null or empty list shows the loading message instead, and the address
                    // fields below are filled in either case.
                    if (activity.getListaServiciosDisponibles() != null) {
                        if (activity.getListaServiciosDisponibles().size() > 0) {
                            activity.getFormView().removeFocus();
                            activity.getAppbar().setExpanded(false);
                            activity.getNestedScrollview().fullScroll(View.FOCUS_DOWN);
                            activity.getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                        } else {
                            activity.showToast(activity.getString(R.string.msg_cargando_servicios));
                        }
                    } else {
                        activity.showToast(activity.getString(R.string.msg_cargando_servicios));
                    }

                    activity.setBarrio(itemHistorialSolicitud.getBarrioCliente());
                    activity.setCallePrincipal(itemHistorialSolicitud.getCallePrincipal());
                    activity.setCalleSecundaria(itemHistorialSolicitud.getCalleSecundaria());


                    activity.getFormView().setBarrio(itemHistorialSolicitud.getBarrioCliente());
                    activity.getFormView().setCallePrincipal(itemHistorialSolicitud.getCallePrincipal());
                    activity.getFormView().setCalleSecundaria(itemHistorialSolicitud.getCalleSecundaria());
                    activity.getFormView().setReferencia(itemHistorialSolicitud.getReferenciaCliente());

                    // The header reads "Main y Secondary", and the neighbourhood gets a trailing
                    // period, as in "Centro.".
                    activity.getTvCallePrincipal().setText(itemHistorialSolicitud.getCallePrincipal() + " y " + itemHistorialSolicitud.getCalleSecundaria());
                    activity.getTvBarrioCiudad().setText(itemHistorialSolicitud.getBarrioCliente() + ".");

                    // The request fields change only when a request exists; the form and the
                    // labels above are filled regardless.
                    if (activity.getSolicitudServicio() != null) {
                        activity.getSolicitudServicio().setLatitud(itemHistorialSolicitud.getLatitud());
                        activity.getSolicitudServicio().setLongitud(itemHistorialSolicitud.getLongitud());
                        // 3: solicitud realizada desde el historial
                        activity.getSolicitudServicio().setRealizadoDesde(3);
                        activity.getSolicitudServicio().setIdHistorial(itemHistorialSolicitud.getIdSolicitud());
                        // A city id of 0 in the item falls back to the activity's city, so 0
                        // becomes getIdCiudad() while 5 stays 5.
                        activity.getSolicitudServicio().setIdCiudad(itemHistorialSolicitud.getIdCiudad() == 0 ? activity.getIdCiudad() : itemHistorialSolicitud.getIdCiudad());
                    }

                    SesionManager sesionManager = new SesionManager(activity.getApplicationContext());
                    Gps gps = new Gps();
                    // The device's last known location is sent together with the restored point
                    // and the session user id to fetch the services active there.
                    Location location = gps.getLastLocation(activity.getApplicationContext());
                    activity.getServiciosPresenter().obtenerServiciosActivos(geoPoint.getLatitude(),
                            geoPoint.getLongitude(), location.getLatitude(), location.getLongitude(),
                            sesionManager.getUser().getId(), activity.getServiciosListener());

                    // Companies are requested only when a services response and a current service
                    // already exist. The call uses the map zoom, the current service's room and
                    // the item's own city id as it is.
                    if (activity.getRespuestaServicios() != null) {

                        int zoomLevel = activity.getMapView().getZoomLevel();
                        DatosCliente.Usuario usuario = sesionManager.getUser();

                        if (activity.getServicioActual() != null) {
                            activity.getServiciosPresenter().obtenerEmpresas(
                                    geoPoint.getLatitude(), geoPoint.getLongitude(), zoomLevel, usuario.getId(),
                                    activity.getServicioActual().getIdC(), itemHistorialSolicitud.getIdCiudad(),
                                    activity.getRespuestaServicios().getrC(), activity.getServicioActual().getRoom(),
                                    activity.getEmpresasListener());
                        }
                    }
                }
            }, 1000);


        }
        // Favourites are reloaded on the map in use for any result code, before the result is
        // checked. RESULT_OK then applies the chosen favourite in much the same way as the history
        // block.
        if (requestCode == FavoritosActivity.REQUEST_FAVORITO) {
            UtilMainActivity utilMainActivity = new UtilMainActivity();
            if (activity.getPreferencia().getFuenteMapa() == 2) {
                utilMainActivity.cargarFavoritosMapaGoogle(activity);
            } else {
                utilMainActivity.cargarFavoritosMapa(activity);
            }
            if (resultCode == Activity.RESULT_OK) {
                // The progress dialog opened here is closed at the end of the delayed Runnable.
                activity.mostrarProgressDiealog(activity.getString(R.string.str_obteniendo_direccion));
                activity.setShowFromHistorialOFavorito(true);
                if (activity.getFormView() != null) {
                    activity.getFormView().hideFavorito();
                }
                // The favourite also travels under the "solicitud" key, here read as an
                // ItemFavorito.
                final ItemFavorito itemFavorito = data.getParcelableExtra("solicitud");
                final IGeoPoint geoPoint = new GeoPoint(itemFavorito.getLatitud(), itemFavorito.getLongitud());
                SesionManager sesionManager = new SesionManager(activity.getApplicationContext());
                sesionManager.saveLastPostion(new Position(geoPoint.getLatitude(), geoPoint.getLongitude()));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // "centerMap" defaults to true; when it is false the map does not move.
                        // The current zoom is kept, and when no camera position exists only
                        // centrarMapa runs.
                        if (data.getBooleanExtra("centerMap", true)) {
                            if (activity.getCenterPosition() != null) {
                                activity.setCenterPosition(new CameraPosition(new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude()), activity.getCenterPosition().zoom, 0, 0));
                            }
                            activity.centrarMapa(geoPoint);
                        }
                        activity.ocultarTeclado();
                        if (activity.getListaServiciosDisponibles() != null) {
                            if (activity.getListaServiciosDisponibles().size() > 0) {
                                activity.getFormView().removeFocus();
                                activity.getAppbar().setExpanded(false);
                                activity.getNestedScrollview().fullScroll(View.FOCUS_DOWN);
                                activity.getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                            } else {
                                activity.showToast(activity.getString(R.string.msg_cargando_servicios));
                            }
                        } else {
                            activity.showToast(activity.getString(R.string.msg_cargando_servicios));
                        }
                        activity.setBarrio(itemFavorito.getBarrioCliente());
                        activity.setCallePrincipal(itemFavorito.getCallePrincipal());
                        activity.setCalleSecundaria(itemFavorito.getCalleSecundaria());
                        activity.getFormView().setBarrio(itemFavorito.getBarrioCliente());
                        activity.getFormView().setCallePrincipal(itemFavorito.getCallePrincipal());
                        activity.getFormView().setCalleSecundaria(itemFavorito.getCalleSecundaria());
                        activity.getFormView().setReferencia(itemFavorito.getReferenciaCliente());

                        activity.getTvCallePrincipal().setText(itemFavorito.getCallePrincipal() + " y " + itemFavorito.getCalleSecundaria());
                        activity.getTvBarrioCiudad().setText(itemFavorito.getBarrioCliente() + ".");

                        if (activity.getSolicitudServicio() != null) {
                            activity.getSolicitudServicio().setLatitud(itemFavorito.getLatitud());
                            activity.getSolicitudServicio().setLongitud(itemFavorito.getLongitud());
                            // A city id of 0 falls back to the activity's city, the same rule the
                            // history path uses.
                            activity.getSolicitudServicio().setIdCiudad(itemFavorito.getIdCiudad() == 0 ? activity.getIdCiudad() : itemFavorito.getIdCiudad());
                            // 2: solicitud realizada desde favoritos
                            activity.getSolicitudServicio().setRealizadoDesde(2);
                            activity.getSolicitudServicio().setIdFavorito(itemFavorito.getIdItem());
                        }

                        SesionManager sesionManager = new SesionManager(activity.getApplicationContext());

                        Gps gps = new Gps();
                        final Location location = gps.getLastLocation(activity.getApplicationContext());
                        activity.getServiciosPresenter().obtenerServiciosActivos(geoPoint.getLatitude(),
                                geoPoint.getLongitude(), location.getLatitude(), location.getLongitude(),
                                sesionManager.getUser().getId(), activity.getServiciosListener());

                        if (activity.getRespuestaServicios() != null) {
                            int zoomLevel = activity.getMapView().getZoomLevel();
                            DatosCliente.Usuario usuario = sesionManager.getUser();

                            if (activity.getServicioActual() != null) {
                                activity.getServiciosPresenter().obtenerEmpresas(geoPoint.getLatitude(), geoPoint.getLongitude(),
                                        zoomLevel, usuario.getId(), activity.getServicioActual().getIdC(),
                                        itemFavorito.getIdCiudad(), activity.getRespuestaServicios().getrC(),
                                        activity.getServicioActual().getRoom(), activity.getEmpresasListener());
                            }
                        }
                        // Runs after the presenter calls have been made, closing the dialog opened
                        // before the delay.
                        activity.ocultarProgressDialog();
                    }
                }, 1000);
            }
        }

        // Logging out opens InicioActivity and closes this screen. Any other result, a cancel
        // included, rebuilds the navigation header at the centre of the osmdroid map.
        if (requestCode == PerfilActivity.EDITAR_CUENTA) {
            if (resultCode == PerfilActivity.CERRAR_SESION) {
                activity.startActivity(new Intent(activity, InicioActivity.class));
                activity.finish();
            } else {
                IGeoPoint geoPoint = activity.getMapView().getMapCenter();
                new UtilNavigationView().cargarHeaderNavigation(activity.getNavigationView(), activity, geoPoint.getLatitude(), geoPoint.getLongitude(), activity);
            }
        }

        // Any result other than RESULT_CODE_CAMBIAR_PIN, including a cancel, shows the mandatory PIN message and
        // closes MainActivity.
        if (requestCode == PinClienteActivity.REQUEST_CODE_CAMBIAR_PIN && resultCode != PinClienteActivity.RESULT_CODE_CAMBIAR_PIN) {
            activity.showToast(activity.getString(R.string.msg_pin_obligatorio, activity.getString(R.string.app_name)));
            activity.finish();
        }
        // Request 3006 with any result but 3007 shows the account validation message and closes
        // MainActivity, as the PIN block does.
        if (requestCode == 3006 && resultCode != 3007) {
            activity.showToast(activity.getString(R.string.msg_validacion_cuenta));
            activity.finish();
        }
        // A NullPointerException from centrarUbicacionGps is caught and its trace printed, so the
        // handling goes on. The same pair also reaches the Account Kit block below.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            try {
                activity.centrarUbicacionGps();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        // Result SOLICITUD_FINALIZADA_OK after request REQUEST_SOLICITUD resets the screen for a new request. The form scrolls to
        // the top, and the destination is cleared from both the map and the form.
        if (requestCode == BaseActivity.REQUEST_SOLICITUD
                && resultCode == BaseActivity.SOLICITUD_FINALIZADA_OK) {

            activity.getFormView().removeFocus();
            // Payment method and company go back to the form's defaults.
            activity.getFormView().resetDefaultFormaPago();
            activity.getFormView().resetDefaultEmpresa();
            activity.getAppbar().setExpanded(true);
            activity.getNestedScrollview().fullScroll(View.FOCUS_UP);
            // The room is read from the old request and copied into the new SolicitudServicio, so
            // it survives the reset while the other fields start from their defaults.
            int room = activity.getSolicitudServicio().getRoom();
            activity.setSolicitudServicio(new SolicitudServicio());
            activity.getSolicitudServicio().setRoom(room);
            UtilMapMainActivity utilMapa = new UtilMapMainActivity();
            utilMapa.limpiarDestinoMapa(activity);
            utilMapa.limpiarDestino(activity);
            activity.getFormView().cerrarDestino();
            // Collapsed after the reset, the opposite of the expanded state set by the history and
            // favourite paths.
            activity.getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        // RESULT_LOCATION_DESTINO carries the delivery destination. Nothing is stored when "positionDestino"
        // is missing.
        if (requestCode == 1601
                && resultCode == MapaSeleccionDestino.RESULT_LOCATION_DESTINO) {
            Position destinoPosition = (Position) data.getSerializableExtra("positionDestino");
            if (destinoPosition != null) {
                activity.getSolicitudServicio().setLatitudDestino(destinoPosition.getLt());
                activity.getSolicitudServicio().setLongitudDestino(destinoPosition.getLg());
                activity.getSolicitudServicio().setCallePrincipalDestino(data.getStringExtra("callePrincipal"));
                activity.getSolicitudServicio().setCalleSecundariaDestino(data.getStringExtra("calleSecundaria"));
                activity.getSolicitudServicio().setBarrioDestino(data.getStringExtra("barrioDestino"));
                activity.getSolicitudServicio().setReferenciaDestino(data.getStringExtra("referenciaDestino"));
                // The updated request goes to the delivery form marked as a new request.
                Intent intent = new Intent(activity, FormularioEntregaEncomiendaActivity.class);
                // The receiving form reads the request under this key.
                intent.putExtra("solicitudServicio", activity.getSolicitudServicio());
                intent.putExtra("nuevaSolicitud", true);
                // The form opens only when "completo" is absent or false. When it is true, the
                // destination is stored and nothing is launched.
                if (!data.getBooleanExtra("completo", false)) {
                    activity.startActivityForResult(intent, FormularioEntregaEncomiendaActivity.REQUEST_FORMULARIO_DESTINO);
                }
            }
        }

        // The street, neighbourhood and reference fields are replaced, and the destination
        // coordinates by those of the returned request (the form's map may have moved them).
        if (requestCode == FormularioEntregaEncomiendaActivity.REQUEST_FORMULARIO_DESTINO
                && resultCode == Activity.RESULT_OK) {
            // The returned request comes under "solicitarcarrera" and gives only the coordinates.
            // The street, neighbourhood and reference fields are read as separate extras from
            // data.
            SolicitudServicio devuelta = data.getParcelableExtra("solicitarcarrera");
            activity.getSolicitudServicio().setLatitudDestino(devuelta.getLatitudDestino());
            activity.getSolicitudServicio().setLongitudDestino(devuelta.getLongitudDestino());
            activity.getSolicitudServicio().setCallePrincipalDestino(data.getStringExtra("callePrincipal"));
            activity.getSolicitudServicio().setCalleSecundariaDestino(data.getStringExtra("calleSecundaria"));
            activity.getSolicitudServicio().setBarrioDestino(data.getStringExtra("barrioDestino"));
            activity.getSolicitudServicio().setReferenciaDestino(data.getStringExtra("referenciaDestino"));
            activity.ocultarTeclado();
        }

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Account Kit parses the login result from the intent. A null result, a cancelled
            // login or a missing token stops here.
            AccountKitLoginResult loginResult = AccountKit.loginResultWithIntent(data);
            if (loginResult != null && !loginResult.wasCancelled()) {
                AccessToken accessToken = loginResult.getAccessToken();
                loginResult.getTokenRefreshIntervalInSeconds();
                if (accessToken != null) {
                    // The account is fetched asynchronously, and on success it is passed with the
                    // activity to registrarValidacionCelular.
                    AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
                        @Override
                        public void onSuccess(final Account account) {
                            UtilRequestMainActivity utilRequestMainActivity = new UtilRequestMainActivity();
                            utilRequestMainActivity.registrarValidacionCelular(activity, account);
                        }

                        @Override
                        public void onError(final AccountKitError error) {

                        }
                    });
                }
            }
        }

    }

    /**
     * Returns null when the string is not a valid URL or when openConnection throws, and prints a
     * message to standard output in either case. openConnection only creates the connection
     * object; no network contact happens until it is connected or read.
     */
    URLConnection connectURL(String strURL) {
        URLConnection conn = null;
        try {
            URL inputURL = new URL(strURL);
            conn = inputURL.openConnection();
        } catch (MalformedURLException e) {
            System.out.println("Please input a valid URL");
        } catch (IOException ioe) {
            System.out.println("Can not connect to the URL");
        }
        return conn;
    }

}
