/*
 * Sends the home screen's network requests and passes each response back to MainActivity. Most
 * methods read the logged-in user from SesionManager, build a request object and attach a
 * listener. That listener updates the activity's form view, map, badge or session.
 * verificarAptoPedidos, verificarMensajeNotificacion and verificarNotificacion skip the call when
 * no user is stored. cargarLugares fills the places pager and keeps the list on the activity so
 * page changes can read it. registrarValidacionCelular saves a verified phone number to the server
 * and, on success, to the session.
 */
package com.solnevel.ktxcore.modulos.home.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.accountkit.Account;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.Agenda;
import com.solnevel.ktxcore.data.models.CondicionesPedidos;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.DatosNotificacion;
import com.solnevel.ktxcore.data.models.PuntoDireccion;
import com.solnevel.ktxcore.data.models.ResponseAgenda;
import com.solnevel.ktxcore.data.models.ResponseApi;
import com.solnevel.ktxcore.data.peticiones.AgendaRequest;
import com.solnevel.ktxcore.data.peticiones.FormaPagoRequest;
import com.solnevel.ktxcore.data.peticiones.MensajeRequest;
import com.solnevel.ktxcore.data.peticiones.MensajesNotificacionRequest;
import com.solnevel.ktxcore.data.peticiones.PedidosRequest;
import com.solnevel.ktxcore.data.peticiones.UsuarioBaseRequest;
import com.solnevel.ktxcore.modulos.agenda.AdaptadorAgenda;
import com.solnevel.ktxcore.modulos.home.MainActivity;
import com.solnevel.ktxcore.modulos.mensajes.DetalleMensajeNotificacionActivity;
import com.solnevel.ktxcore.modulos.servicios.LugarPagerAdapter;
import com.solnevel.ktxcore.sdk.Constantes;
import com.solnevel.ktxcore.sdk.util.EtiquetaCliente;
import com.solnevel.ktxcore.sdk.util.Metadata;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.ktxcore.util.Gps;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;

public class UtilRequestMainActivity {

    /**
     * Metodo para cargar las formas de pago
     */
    public void cargarFormasDePago(MainActivity activity, int metros) {
        SesionManager sesionManager = new SesionManager(activity.getApplicationContext());
        DatosCliente.Usuario user = sesionManager.getUser();
        FormaPagoRequest formaPagoRequest = new FormaPagoRequest(activity.getApplicationContext());
        // The result goes to the activity's own payment listener, so this method only starts the
        // request.
        formaPagoRequest.obtenerFormasPago(user.getId(), metros, activity.getFormasPagoListener());
    }

    /**
     * Método para cargar información sobre el lugar , si tiene foto, referencia etc...
     *
     * @param items Lista de PuntoDireccion
     */
    public void cargarLugares(MainActivity activity, List<PuntoDireccion> items) {
        // The list has to be on the activity before paging starts, because onPageSelected reads
        // items by index from getDireccionsLugar(), not from this parameter.
        activity.setDireccionsLugar(items);
        ViewPager viewPager = activity.getFormView().getViewPagerLugares();
        // Tapping a card centres the map on the place and copies its main and secondary streets,
        // reference and neighbourhood into the form.
        LugarPagerAdapter adapter = new LugarPagerAdapter(items, activity.getApplicationContext(), new LugarPagerAdapter.LugarListener() {
            @Override
            public void onClick(PuntoDireccion elemento) {
                GeoPoint geoPoint = new GeoPoint(elemento.getLatitud(), elemento.getLongitud());
                activity.centrarMapa(geoPoint);
                activity.getFormView().setCallePrincipal(elemento.getCallePrincipal());
                activity.getFormView().setCalleSecundaria(elemento.getCalleSecundaria());
                activity.getFormView().setReferencia(elemento.getReferencia());
                activity.getFormView().setBarrio(elemento.getBarrio());
            }

            @Override
            public void onViewImage(PuntoDireccion elemento) {
                // The image address is the base image URL, then the places path, then the file
                // name stored on the place.
                activity.showImage(Constantes.urlBaseImagenes + Constantes.urlRutaLugares + elemento.getImagen());

            }
        });
        // Selecting a page repeats the card-tap actions, so swiping through places moves the map
        // and refills the form.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                PuntoDireccion elemento = activity.getDireccionsLugar().get(i);
                GeoPoint geoPoint = new GeoPoint(elemento.getLatitud(), elemento.getLongitud());
                activity.centrarMapa(geoPoint);
                activity.getFormView().setCallePrincipal(elemento.getCallePrincipal());
                activity.getFormView().setCalleSecundaria(elemento.getCalleSecundaria());
                activity.getFormView().setReferencia(elemento.getReferencia());
                activity.getFormView().setBarrio(elemento.getBarrio());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Insets the pager content 50 px on the left and right, with no gap between pages.
        viewPager.setPadding(50, 0, 50, 0);
        viewPager.setPageMargin(0);
        viewPager.setAdapter(adapter);

    }

    /**
     * Metodo para cargar la agenda
     */
    public void cargarAgenda(MainActivity activity, int p) {
        // The loading indicator is hidden in each of the three callbacks: success, exception and
        // message.
        activity.getFormView().showCargandoAgenda();
        AgendaRequest agendaRequest = new AgendaRequest(activity.getApplicationContext());
        SesionManager sesionManager = new SesionManager(activity.getApplicationContext());
        DatosCliente.Usuario user = sesionManager.getUser();
        IGeoPoint iGeoPoint = activity.getPuntoRecogida();
        Metadata metadata = new Metadata(activity.getApplicationContext());
        // Sends the device's last known location, the activity's pickup point and the GPS flag
        // from Metadata.
        Location location = new Gps(activity.getApplicationContext()).getLastLocation(activity.getApplicationContext());
        agendaRequest.obtenerAgenda(p, user.getId(), location.getLatitude(), location.getLongitude(), iGeoPoint.getLatitude(), iGeoPoint.getLongitude(), metadata.getIsGps(), new AgendaRequest.AgendaListerner() {
            @Override
            public void onSuccess(ResponseAgenda respuestaAgenda) {
                activity.getFormView().hideCargandoAgenda();
                List<Agenda> items = respuestaAgenda.getlA();
                // A null or empty list leaves the recycler view unchanged; only a non-empty list
                // replaces its adapter.
                if (items != null && items.size() > 0) {
                    RecyclerView recyclerView = activity.getFormView().getRecyclerViewAgenda();
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    AdaptadorAgenda adaptadorAgenda = new AdaptadorAgenda(items, activity.getPuntoRecogida(), activity.getApplicationContext());
                    recyclerView.setAdapter(adaptadorAgenda);
                }
            }

            @Override
            public void onException() {
                activity.getFormView().hideCargandoAgenda();
            }

            @Override
            public void onMessage(String mensaje) {
                activity.getFormView().hideCargandoAgenda();
            }
        });
    }

    /**
     * Metodo para obtener las Condiciones para realizar un pedido
     */
    public void verificarAptoPedidos(MainActivity activity) {
        PedidosRequest pedidosRequest = new PedidosRequest(activity.getApplicationContext(), new PedidosRequest.OnResponseCondiciones() {

            @Override
            public void setResponseApi(CondicionesPedidos condicionesPedidos) {
                if (condicionesPedidos != null) {
                    // Only en values 0 and 1 are handled. With 0, the server's message is shown
                    // when present; with 1, the conditions are stored under the key "condiciones".
                    // Any other value, or a null response, is ignored.
                    switch (condicionesPedidos.getEn()) {
                        case 0:
                            String stringMsg = condicionesPedidos.getM();
                            if (stringMsg != null)
                                activity.mensaje(stringMsg);
                            break;
                        case 1:
                            CondicionesPedidos.guardarCondicionesPedidos(condicionesPedidos, "condiciones", activity.getApplicationContext());
                            Log.e("condiciones pedidos", "" + condicionesPedidos.toString());
                            break;
                    }
                }
            }

            @Override
            public void showRequestError(String error) {
                Log.e("condiciones", error);

            }

            @Override
            public void onException() {

            }

        });
        // The listener is built first, but the request is sent only when a user is stored in the
        // session.
        SesionManager sesionManager = new SesionManager(activity.getApplicationContext());
        DatosCliente.Usuario user = sesionManager.getUser();
        if (user != null) {
            pedidosRequest.verficarAptoPedidos(user.getId());
        }
    }

    /**
     * Metodo para obtener los mensajes de notificacion no leidos
     */
    public void verificarMensajeNotificacion(MainActivity activity) {
        SesionManager sesionManager = new SesionManager(activity.getApplicationContext());
        DatosCliente.Usuario user = sesionManager.getUser();
        MensajesNotificacionRequest mensajesNotificacionRequest = new MensajesNotificacionRequest(new MensajesNotificacionRequest.ViewMenu() {
            @Override
            public void notificacionesNuevas(int numero) {
                // A count of zero changes nothing, so a badge set by an earlier call is not
                // cleared here.
                if (numero > 0) {
                    activity.setNuevoMensaje(true);
                    new UtilMainActivity().setBadgeCount(activity, numero);
                }
            }

            @Override
            public void onException() {
            }
        });
        if (user != null) {
            mensajesNotificacionRequest.obtenerNumeroNotiticaciones(user.getId(), activity.getIdCiudad());
        }
    }

    /**
     * Metodo para obtener las notificaciones que se enviaron desde el administrador
     */
    public void verificarNotificacion(MainActivity activity, int idMensaje) {
        UtilMainActivity utilMainActivity = new UtilMainActivity();
        MensajeRequest mensajeRequest = new MensajeRequest(new MensajeRequest.VerificarMensajeListener() {
            @Override
            public void nuevoMensaje(DatosNotificacion data) {

                // Runs three separate checks. A message other than "NONE" (case ignored) opens the
                // detail screen; an advertising notification sets the badge and loads its image
                // into the logo; a banner is stored. One notification can trigger all three.
                String msg = data.getMensaje();
                if (msg != null)
                    if (!msg.equalsIgnoreCase("NONE")) {
                        // Marked as read before it goes into the intent, so the detail screen
                        // receives it with leido set to 1.
                        data.setLeido(1);
                        Intent intent = new Intent(activity, DetalleMensajeNotificacionActivity.class);
                        intent.putExtra("mensaje", data);
                        activity.startActivity(intent);
                    }
                if (data.isPublicidad()) {
                    utilMainActivity.setBadgeCount(activity, 1);
                    new EtiquetaCliente(activity.getApplicationContext()).guardarNotificacionPublicidad(data);
                    // When the image finishes loading, the logo bitmap is replaced and the badge
                    // is set again.
                    activity.cargarFoto(data.getImgPublicidad(), activity.getIvLogo(), new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);
                            activity.getIvLogo().setImageBitmap(loadedImage);
                            utilMainActivity.setBadgeCount(activity, 1);
                        }
                    });
                }
                if (data.isBanner()) {
                    new EtiquetaCliente(activity.getApplicationContext()).guardarBarnerPublicidad(data);
                }
            }

            @Override
            public void error(String msg) {
            }

            @Override
            public void onException() {
            }

        });
        SesionManager sesionManager = new SesionManager(activity.getApplicationContext());
        DatosCliente.Usuario user = sesionManager.getUser();
        if (user != null) {
            mensajeRequest.verificarMensajes(user.getId(), idMensaje);
        }

    }

    /**
     * Metodo para guardar el número de celular
     *
     * @param data {@link Account} datos de la cuenta de celular
     */
    public void registrarValidacionCelular(MainActivity activity, Account data) {
        activity.ocultarTeclado();
        activity.mostrarProgressDiealog(activity.getString(R.string.msg_dialog_espere_por_favor));
        final SesionManager sesionManager = new SesionManager(activity.getApplicationContext());
        // The verified number comes from the account data, not from the stored profile.
        String celular = data.getPhoneNumber().getPhoneNumber();
        final DatosCliente.Usuario usuario = sesionManager.getUser();
        // Numbers for country code "EC" get a leading 0 if they lack one, so "991234567" becomes
        // "0991234567". Numbers of length 0 or 1, and those already starting with 0, are left as
        // they are.
        if (usuario.getCodigoPais().equals("EC") && celular.length() > 1 && celular.charAt(0) != '0') {
            celular = "0" + celular;
        }
        // The user object is changed before the request, but it is written to the session only on
        // success.
        usuario.setCelular(celular);
        usuario.setIsPhoneValido(true);
        UsuarioBaseRequest usuarioBaseRequest = new UsuarioBaseRequest(activity.getApplicationContext());
        usuarioBaseRequest.editarUsuario(usuario, new UsuarioBaseRequest.EditarUsuarioListener() {
            @Override
            public void onResponse(ResponseApi responseApi) {
                // The progress dialog shown at the start is hidden in each of the three callbacks.
                activity.ocultarProgressDialog();
                activity.showToast(responseApi.getMensaje());
                // Only estado 1 saves the user. Any other estado still shows the server's message
                // but leaves the session unchanged.
                if (responseApi.getEstado() == 1) {
                    sesionManager.saveUser(usuario);
                }
            }

            @Override
            public void onException() {
                activity.ocultarProgressDialog();
                activity.showToast(activity.getString(R.string.msg_excepcion_guardar_perfil));
            }

            @Override
            public void onError(String error) {
                activity.ocultarProgressDialog();
                activity.showToast(error);
            }
        });
    }

}
