package com.solnevel.ktxcore.modulos.home;

import android.content.Intent;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.CondicionesPedidos;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.ResponseCalcularValor;
import com.solnevel.ktxcore.data.models.RespuestaServicios;
import com.solnevel.ktxcore.data.models.SolicitudServicio;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.modulos.home.impl.FormViewImpl;
import com.solnevel.ktxcore.modulos.home.util.UtilRequestMainActivity;
import com.solnevel.ktxcore.modulos.servicios.solicitud_compra.CondicionesPedidosActivity;
import com.solnevel.ktxcore.modulos.servicios.solicitud_compra.MapaCompraActivityImp;
import com.solnevel.ktxcore.modulos.servicios.solicitud_encomienda.MapaEncomiendaActivityImp;
import com.solnevel.ktxcore.modulos.servicios.solicitud_taxi.MapaTaxiActivity;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.ktx.widgets.views.FormView;

import org.osmdroid.api.IGeoPoint;

/**
 * The home screen's request: the service picked in the carousel, the request form's contents and
 * the start of a request. A taxi opens the ride screen, a purchase or a parcel the order screens
 * (a parcel asks for its destination first), each for request 1211 with the request as
 * "solicitarcarrera", "nuevaSolicitud" true and "tipoInterfaz" (the service's algorithm); a
 * purchase carries the order typed in the form, and while a stored condition for orders is unmet
 * opens the conditions instead; an agenda service lists the agenda in the form.
 */
public class RequestServiceHandler {

    /** Service types (RespuestaServicios.Servicio.getT()); type 4 never reaches the carousel. */
    public static final int SERVICIO_TAXI = 1;
    public static final int SERVICIO_COMPRAS = 2;
    public static final int SERVICIO_ENCOMIENDAS = 3;
    public static final int SERVICIO_AGENDA = 5;

    /** The service under the carousel's centre becomes the request's; its companies and vehicles are asked for. */
    public void cargarServicio(MainActivity activity, RespuestaServicios.Servicio servicio) {
        activity.setServicioActual(servicio);
        RespuestaServicios respuesta = activity.getRespuestaServicios();
        SolicitudServicio solicitud = activity.getSolicitudServicio();
        solicitud.setRoom(servicio.getRoom());
        solicitud.setTipoAlgoritmo(servicio.getTipoAlgoritmo());
        solicitud.setIdCiudad(respuesta.getIdC());
        activity.getFormView().showPedido(servicio.getT() == SERVICIO_COMPRAS);
        if (servicio.getT() == SERVICIO_COMPRAS) {
            new UtilRequestMainActivity().verificarAptoPedidos(activity);
        } else if (servicio.getT() == SERVICIO_AGENDA) {
            new UtilRequestMainActivity().cargarAgenda(activity, 1);
        }
        DatosCliente.Usuario usuario = new SesionManager(activity.getApplicationContext()).getUser();
        IGeoPoint punto = activity.getPuntoRecogida();
        int zoom = activity.getGoogleMap() != null && activity.getPreferencia().getFuenteMapa() == 2
                ? (int) activity.getGoogleMap().getCameraPosition().zoom : activity.getMapView().getZoomLevel();
        activity.getServiciosPresenter().obtenerEmpresas(punto.getLatitude(), punto.getLongitude(), zoom, usuario.getId(),
                servicio.getIdC(), respuesta.getIdC(), respuesta.getrC(), servicio.getRoom(), activity.getEmpresasListener());
    }

    /**
     * Fills the request from the form: the pickup under the pin (or the favourite's or history's
     * point that was picked), the streets, barrio and reference typed, the client, and the
     * destination priced on MapaDestino when the form shows one; then starts it on its screen.
     */
    public void solicitarTaxi(MainActivity activity, int tipoForm) {
        RespuestaServicios.Servicio servicio = activity.getServicioActual();
        if (servicio == null) {
            activity.showToast(activity.getString(R.string.msg_cargando_servicios));
            return;
        }
        SolicitudServicio solicitud = activity.getSolicitudServicio();
        if (solicitud.getRealizadoDesde() != 2 && solicitud.getRealizadoDesde() != 3) {
            IGeoPoint recogida = activity.getPuntoRecogida();
            solicitud.setLatitud(recogida.getLatitude());
            solicitud.setLongitud(recogida.getLongitude());
        }
        FormView form = activity.getFormView();
        solicitud.setCallePrincipal(form.getCallePrincipal());
        solicitud.setCalleSecundaria(form.getCalleSecundaria());
        solicitud.setBarrio(form.getBarrio());
        solicitud.setReferencia(form.getReferencia());
        DatosCliente.Usuario usuario = new SesionManager(activity.getApplicationContext()).getUser();
        solicitud.setIdCliente(usuario.getId());
        solicitud.setNombreUsuario(usuario.getNombres() + " " + usuario.getApellidos());
        solicitud.setCelularCliente(usuario.getCelular());
        ResponseCalcularValor destino = activity.getResponseApiDestino();
        if (tipoForm == FormView.TIPO_CON_DESTINO && destino != null) {
            solicitud.setLatitudDestino(destino.getLatitudDestino());
            solicitud.setLongitudDestino(destino.getLongitudDestino());
            solicitud.setCallePrincipalDestino(destino.getCallePrincipalDestino());
            solicitud.setCalleSecundariaDestino(destino.getCalleSecundariaDestino());
            solicitud.setBarrioDestino(destino.getBarrioDestino());
        }
        Class<?> pantalla;
        if (servicio.getT() == SERVICIO_AGENDA) {
            new UtilRequestMainActivity().cargarAgenda(activity, 1);
            return;
        } else if (servicio.getT() == SERVICIO_COMPRAS) {
            CondicionesPedidos condiciones = CondicionesPedidos.obtenerCondicionesPedidos("condiciones", activity.getApplicationContext());
            if (condiciones != null && !condiciones.comprobarEstado()) {
                activity.startActivityForResult(new Intent(activity, CondicionesPedidosActivity.class), CondicionesPedidosActivity.REQUEST_CONDICIONES);
                return;
            }
            solicitud.setTipo(1);
            solicitud.setPedido(form.getPedido());
            pantalla = MapaCompraActivityImp.class;
        } else if (servicio.getT() == SERVICIO_ENCOMIENDAS) {
            solicitud.setTipo(2);
            if (solicitud.getLatitudDestino() == 0 && solicitud.getLongitudDestino() == 0) {
                new FormViewImpl(activity).onAgregarDestino();
                return;
            }
            pantalla = MapaEncomiendaActivityImp.class;
        } else {
            solicitud.setTipo(0);
            pantalla = MapaTaxiActivity.class;
        }
        Intent intent = new Intent(activity, pantalla);
        intent.putExtra("nuevaSolicitud", true);
        intent.putExtra("solicitarcarrera", solicitud);
        intent.putExtra("tipoInterfaz", solicitud.getTipoAlgoritmo());
        activity.startActivityForResult(intent, BaseActivity.REQUEST_SOLICITUD);
    }
}
