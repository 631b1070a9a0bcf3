/*
 * Runs a bound Android service that carries one client request, either tipo 0 (the branch marked
 * Taxi) or tipo 1 and 2 (the branch marked PEDIDO), through its life over a socket.io connection.
 * inciarsolicitud resets all per-request state, connects or reuses the socket, starts the
 * emitSeguro sender thread and the one-second countdown thread, and moves the service to the
 * foreground. Server events reach the DatosSolicitud, chat and request listeners built in
 * onCreate, and procesarMensajeRecivido hands them to EstadoSolicitudHandler. restaurarDatos
 * replays the stored state to a re-bound activity. All of these share the inherited fields
 * estadoSolicitud, tiempoEspera, solicitudServicioCliente, mSocket and cache, and onDestroy
 * unregisters what onCreate registered.
 */
package com.solnevel.ktxcore.modulos.servicios.service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosSolicitud;
import com.solnevel.ktxcore.data.models.DatosTaxi;
import com.solnevel.ktxcore.data.models.SolicitudServicio;
import com.solnevel.ktxcore.data.models.Taxi;
import com.solnevel.ktxcore.modulos.servicios.service.impl.ChatListenerImpl;
import com.solnevel.ktxcore.modulos.servicios.service.impl.DatosSolicitudListenerImpl;
import com.solnevel.ktxcore.modulos.servicios.service.impl.SolicitudListenerImpl;
import com.solnevel.ktxcore.sdk.Preferencia;
import com.solnevel.ktxcore.sdk.socket.SocketConfig;
import com.solnevel.ktxcore.sdk.util.CacheManager;
import com.solnevel.ktxcore.sdk.util.Metadata;
import com.solnevel.ktxcore.sdk.util.NetworkReceiver;
import com.solnevel.ktxcore.sdk.util.NotificationAdmin;
import com.solnevel.ktxcore.sdk.util.Player;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.ktxcore.sdk.util.Util;

import io.socket.client.Ack;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields not declared here, such as mSocket, estadoSolicitud, tiempoEspera, cache, activity and
 * the boolean flags, come from EmitService or its ancestors, so every thread started by this class
 * reads and writes the same instance state.
 */
public class BaseSolicitudService extends EmitService {

    /**
     * onBind returns this object, and callers in the same process cast it to LocalBinder and call
     * getServicio to reach this service directly.
     */
    private IBinder mBinder = new LocalBinder();
    /**
     * Created and registered in onCreate for the "button_click_tiempo" action, and unregistered in
     * onDestroy.
     */
    NotificationButtonListener notificationButtonListener;

    /**
     * These three socket listeners are built once in onCreate around this service. They are
     * attached to mSocket only when that event has no listener yet, and they are detached in
     * finalizarConexionSocket and onDestroy.
     */
    protected Emitter.Listener escuchaSolicitud;
    /**
     * Receives every server message passed to procesarMensajeRecivido, together with this service
     * as context.
     */
    protected EstadoSolicitudHandler estadoSolicitudHandler;
    protected Emitter.Listener onDatosSolicitud;
    protected Emitter.Listener onMensajeChat;


    @Override
    public int getEstadoSolicitud() {
        return estadoSolicitud;
    }


    public class LocalBinder extends Binder {
        public BaseSolicitudService getServicio() {
            return BaseSolicitudService.this;
        }
    }

    /**
     * Handles a tap on the time-offer notification buttons. The broadcast must carry extras: "id"
     * picks the notification to dismiss, and "acepta" picks the action. A missing "acepta" reads
     * as false from the Bundle, so it counts as a rejection.
     */
    public class NotificationButtonListener extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            NotificationManager manager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
            manager.cancel(intent.getExtras().getInt("id"));
            if (intent.getExtras().getBoolean("acepta")) {
                aceptarTiempo();
            } else {
                // A rejection cancels the request with code 8 through the inherited
                // cancelarSolicitud.
                cancelarSolicitud(8, "", true);
            }

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The listeners are built before any socket exists, so that inciarsolicitud and
        // iniciarComunicacionConServer have non-null objects to attach.
        estadoSolicitudHandler = new EstadoSolicitudHandler();
        onDatosSolicitud = new DatosSolicitudListenerImpl(this);
        onMensajeChat = new ChatListenerImpl(this);
        escuchaSolicitud = new SolicitudListenerImpl(this);
        // The cache keeps the request across restarts. The socket connect handler reads it back to
        // re-send an unacknowledged accept or boarding event.
        cache = new CacheManager(getApplicationContext());
        chatHistory = new ArrayList<>();
        // Tracks connectivity changes. The countdown later asks isConexionEstablecida before it
        // auto-accepts an offered time.
        reciverPeticion = new NetworkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(reciverPeticion, filter);
        notificationButtonListener = new NotificationButtonListener();
        IntentFilter filterButton = new IntentFilter();
        filterButton.addAction("button_click_tiempo");
        // Context.RECEIVER_NOT_EXPORTED exists only from API 33. It keeps the button broadcast
        // limited to this app there; before that, a permission that only this app holds does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(notificationButtonListener, filterButton, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(notificationButtonListener, filterButton, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        // Starting with no socket makes the first iniciarComunicacionConServer build and connect a
        // new one.
        mSocket = null;

    }


    /**
     * Returns every per-request field to its idle value. It runs at the start of inciarsolicitud,
     * when emitSeguro gives up, and when restaurarDatos finds a finished request.
     */
    @Override
    public void reiniciarVariables() {

        // Dismisses notification ids 0 to 3, the ones this service posts for the request.
        cancelNotification(0);
        cancelNotification(1);
        cancelNotification(2);
        cancelNotification(3);

        // ack is set back to 0 by nuevaSolictud just before it emits.
        ack = 1;
        // Clearing the JSON of the last emit matters to nuevaSolictud: only when it is non-null
        // does that method reload the request from the cache.
        solicitud = null;
        /*Tiempos*/
        isActivityMapaStarted = true;
        isRunning = false;
        // The default wait is 3 minutes and 0 seconds, so tiempoEspera becomes 3 * 60 + 0 = 180.
        // That matches the 180 - tiempoEspera progress value the countdown reports.
        minutos = 3;
        segundos = 0;
        /*Estados*/
        isFinalizaCronometro = true;
        isFinalizaRastreoTaxi = true;
        // -1 means the server has not yet assigned a time. The countdown's "not attended" branch
        // tests for exactly this value.
        tiempoAsignadoCentral = -1;
        tiempoEspera = minutos * 60 + segundos;
        /*Datos Solicitud*/
        solicitudServicioCliente = null;
        taxiAsignado = null;
        /*Estados*/
        tiempoAceptado = false;
        operadorAtendio = "";
        empresaAtendio = "";
        taxiAbordado = false;
        /*Thread*/
        cronomeroThread = null;
        /*Estados servicio*/
        nuevaSolicitud = false;
        estadoSolicitud = 0;
        // Recorded audio files are deleted before the chat list is emptied.
        if (chatHistory != null) {
            deleteFilesAudio();
            chatHistory.clear();
        }

        // Drops the foreground state and removes its notification, since no request is active any
        // more.
        stopForeground(true);
    }

    /**
     * Devuelve la solicitud
     *
     * @return
     */
    public SolicitudServicio getSolicitud() {
        return solicitudServicioCliente;
    }


    /**
     * Establece la solicitud pasados los parametros y inicia la comunicacion con el servidor
     *
     * @param solicitudServicioCliente
     * @return
     */
    public boolean inciarsolicitud(SolicitudServicio solicitudServicioCliente) {

        // Resetting first drops leftovers of an earlier request and detaches any running countdown
        // before the new one starts.
        reiniciarVariables();

        this.solicitudServicioCliente = solicitudServicioCliente;
        nuevaSolicitud = true;
        isRunning = true;

        // servicioActivo becomes true only in the socket connect handler. When it is false, the
        // new request is sent after connection: consultar_pedido's ack calls solicitarCarrera,
        // which emits because nuevaSolicitud is true.
        if (!servicioActivo) {
            iniciarComunicacionConServer();
        } else if (this.solicitudServicioCliente != null) {
            if (mSocket != null) {
                // Guarantees a full wait. Right after the reset this is 180 seconds, so an already
                // running socket gets the same window as a fresh connection.
                if (tiempoEspera < minutos * 60 + segundos) {
                    tiempoEspera = minutos * 60 + segundos;
                }
                // Sending runs off the calling thread, because emitSeguro may sleep between
                // attempts.
                new Thread(emitSeguro).start();
            }
            // Clearing the flag keeps a later solicitarCarrera, for example one started by a
            // reconnect, from sending the same request twice.
            nuevaSolicitud = false;
        }
        // The flag must be false before the thread starts, or the countdown loop would exit at
        // once.
        isFinalizaCronometro = false;

        cronomeroThread = new Thread(animacionCronometro);
        cronomeroThread.start();

        runAsForeground();

        // hasListeners guards against attaching a listener twice. When
        // iniciarComunicacionConServer has just built the socket, these listeners are already on
        // it and nothing more is added.
        if (mSocket != null) {
            if (!mSocket.hasListeners("cliente_escucha_mensaje")) {
                mSocket.on("cliente_escucha_mensaje", onMensajeChat);
            }
            if (!mSocket.hasListeners("en_respuesta_solicitud")) {
                mSocket.on("en_respuesta_solicitud", onDatosSolicitud);
            }
            if (!mSocket.hasListeners("en_")) {
                mSocket.on("en_", escuchaSolicitud);
            }
        }
        // The result is always true. Callers cannot tell from it whether the request was emitted.
        return true;
    }


    /**
     * Devuelve Pin
     *
     * @return
     */
    public String getPin() {
        // A pin is returned only for tipoPago 1. Other payment types, and no request, get an empty
        // string.
        if (solicitudServicioCliente == null || solicitudServicioCliente.getTipoPago() != 1) {
            return "";
        } else {
            return pinSolictud;
        }
    }

    /**
     * Devuelve el taxi asignado
     *
     * @return
     */
    public Taxi getTaxiAsignado() {
        return taxiAsignado;
    }


    /**
     * Aplica la Solicitud Antendida por el operador
     *
     * @param solicitud
     */
    public void setSolicitudPendiente(DatosSolicitud solicitud) {

        runAsForeground();

        // The service state is taken straight from the server's estado, so restaurarDatos and the
        // countdown pick up where the server is.
        estadoSolicitud = solicitud.getEstado();
        solicitudServicioCliente = new SolicitudServicio();
        solicitudServicioCliente.setIdSolicitud(solicitud.getIdSolicitud());
        solicitudServicioCliente.setLatitud(solicitud.getLatitud());
        solicitudServicioCliente.setLongitud(solicitud.getLongitud());
        solicitudServicioCliente.setNombreEmpresa(solicitud.getEmpresa());
        solicitudServicioCliente.setIdVehiculo(solicitud.getId_vehiculo());
        solicitudServicioCliente.setIdEmpresa(solicitud.getId_empresa());
        solicitudServicioCliente.setCallePrincipal(solicitud.getCallePrincipal());
        solicitudServicioCliente.setCalleSecundaria(solicitud.getCalleSecundaria());
        solicitudServicioCliente.setBarrio(solicitud.getBarrio());
        solicitudServicioCliente.setReferencia(solicitud.getReferencia());
        solicitudServicioCliente.setPedido(solicitud.getPedido());
        solicitudServicioCliente.setTipo(solicitud.getTipo());
        solicitudServicioCliente.setChat(solicitud.getChat());
        solicitudServicioCliente.setEstado(solicitud.getEstado());
        solicitudServicioCliente.setLugarCompra(solicitud.getLugarCompra());
        solicitudServicioCliente.setPrecioPedido(solicitud.getPrecio());
        solicitudServicioCliente.setIdCiudad(solicitud.getIdCiudad());
        solicitudServicioCliente.setChat(solicitud.getChat());
        solicitudServicioCliente.setTipoAlgoritmo(solicitud.getTipoAlgoritmo());
        solicitudServicioCliente.setUsernameAtendio(solicitud.getUsernameAtendio());
        operadorAtendio = solicitud.getUsernameAtendio();
        // This local variable shadows the field. The field is only replaced when the server data
        // includes an assigned taxi; otherwise it keeps its current value.
        DatosTaxi taxiAsignado = solicitud.getTaxiAsignado();
        if (taxiAsignado != null) {
            this.taxiAsignado = new Taxi();
            this.taxiAsignado.setIdVehiculo(taxiAsignado.getIdVehiculo());
            this.taxiAsignado.setNombreEmpresa(taxiAsignado.getEmpresa());
            this.taxiAsignado.setNumUnidad(taxiAsignado.getNumUnidad());
            this.taxiAsignado.setPlacaVehiculo(taxiAsignado.getPlaca());
            this.taxiAsignado.setImagen(taxiAsignado.getImagen());
            this.taxiAsignado.setRegMunicipalVehiculo(taxiAsignado.getReg());
            this.taxiAsignado.setNombreConductor(taxiAsignado.getNombreConductor());
            this.taxiAsignado.setApellidoConductor(taxiAsignado.getApellidoConductor());
            this.taxiAsignado.setCelularConductor(taxiAsignado.getCelularConductor());
            this.taxiAsignado.setTelefono(taxiAsignado.getTelefono());
            this.taxiAsignado.setMarca(taxiAsignado.getMarca());
            this.taxiAsignado.setModelo(taxiAsignado.getModelo());
            this.taxiAsignado.setColor(taxiAsignado.getColor());
            this.taxiAsignado.setLatitud(taxiAsignado.getLatitud());
            this.taxiAsignado.setLongitud(taxiAsignado.getLongitud());
            this.taxiAsignado.setFechaHora(taxiAsignado.getFechaHora());
            this.taxiAsignado.setRumbo(taxiAsignado.getRumbo());
            this.taxiAsignado.setImagenVehiculo(taxiAsignado.getImgVehiculo());
            solicitudServicioCliente.setTaxiAsignado(this.taxiAsignado);
            // With a taxi known, the inherited rastreoTaxiAsignado runnable starts on its own
            // thread.
            new Thread(rastreoTaxiAsignado).start();
        }

        // Saved so that a later socket connect can reload the request with cache.get.
        cache.save(solicitudServicioCliente);


    }

    /**
     * Metodo que activa el shows la animaciones del chat y oculta el aviso
     */
    public void retomarMensajes() {
        numeroMensajesNuevos = 0;
        nuevoMensaje = false;
        if (chatHistory != null) {
            activityChat.retomarMensajes(chatHistory);
        }
        if (solicitudServicioCliente != null) {
            // Audio is enabled only for chat modes "2" and "3". Any other value, or having no
            // request, disables it. getChat must not return null when a request exists.
            if (solicitudServicioCliente.getChat().equals("2") || solicitudServicioCliente.getChat().equals("3")) {
                activityChat.activarAudio(true);
            } else {
                activityChat.activarAudio(false);
            }
        } else {
            activityChat.activarAudio(false);
        }
    }


    /**
     * Restaura todos lo datos de la solicitud
     */
    public void restaurarDatos() {

        if (activity != null) {
            activity.onEstadoSolicitud(estadoSolicitud, solicitudServicioCliente);
        }

        if (numeroMensajesNuevos > 0 && activity != null) {
            activity.avisoNuevoMensaje(numeroMensajesNuevos);
        }

        // Marks the service as running again, and lets a countdown started below keep looping.
        isRunning = true;
        isFinalizaCronometro = false;

        if (solicitudServicioCliente != null ){
          // A countdown is restarted only if none is referenced. For tipo 0 it runs while estado
          // is below 4, and for tipo 1 and 2 while estado is below 3.
          if (solicitudServicioCliente.getTipo() == 0 && cronomeroThread == null && estadoSolicitud < 4) {
              cronomeroThread = new Thread(animacionCronometro);
              cronomeroThread.start();
          }
          if ((solicitudServicioCliente.getTipo() == 1 || solicitudServicioCliente.getTipo() == 2) && cronomeroThread == null && estadoSolicitud < 3) {
              cronomeroThread = new Thread(animacionCronometro);
              cronomeroThread.start();
          }
        }

        // A notice stored while no activity was attached is shown once and then cleared.
        if (!avisoPendiente.equals("")) {
            activity.onAviso(avisoPendiente);
            avisoPendiente = "";
        }
        if (nuevoMensaje) {
            activity.avisoNuevoMensaje(numeroMensajesNuevos);
            nuevoMensaje = false;
        }
        // A rolAtendio of "Callcenter" is reported to the activity as 0, and any other role as 1.
        // The same mapping is used for the assigned time below.
        if (taxiAsignado != null) {
            if (rolAtendio.equals("Callcenter")) {
                activity.onAsignacionTaxi(taxiAsignado, 0);
            } else {
                activity.onAsignacionTaxi(taxiAsignado, 1);
            }
        } else if (!empresaAtendio.equals("")) {
            activity.onAtendiendoSolicitud(empresaAtendio);
        }
        // State 4 means a time and cost were offered, so the activity redraws that offer.
        if (estadoSolicitud == 4) {
            if (rolAtendio.equals("Callcenter")) {
                activity.onAsignacionTiempo(tiempoAsignadoCentral, costo, 0);
            } else {
                activity.onAsignacionTiempo(tiempoAsignadoCentral, costo, 1);
            }
        }
        if (solicitudServicioCliente!= null && solicitudServicioCliente.getTipo() == 0 && estadoSolicitud == 5) {
            activity.onTiempoAceptado();
        }
        // Chat is enabled for tipo 0 after state 4, and for tipo 1 and 2 after state 3, unless the
        // request's chat mode is "0".
        if (solicitudServicioCliente!= null && solicitudServicioCliente.getTipo() == 0 && estadoSolicitud > 4) {
            if (solicitudServicioCliente == null) {
                activity.activarChat(true);
            } else {
                if (solicitudServicioCliente.getChat().equals("0")) {
                    activity.activarChat(false);
                } else {
                    activity.activarChat(true);
                }
            }
        }
        if (solicitudServicioCliente!= null && (solicitudServicioCliente.getTipo() == 1 || solicitudServicioCliente.getTipo() == 2) && estadoSolicitud > 3) {
            if (solicitudServicioCliente == null) {
                activity.activarChat(true);
            } else {
                if (solicitudServicioCliente.getChat().equals("0")) {
                    activity.activarChat(false);
                } else {
                    activity.activarChat(true);
                }
            }
        }

        /*Taxi*/
        if (solicitudServicioCliente != null && solicitudServicioCliente.getTipo() == 0 && estadoSolicitud == 0) {
            activity.onSolicitudNotificada();
        }
        if (solicitudServicioCliente!= null && solicitudServicioCliente.getTipo() == 0 && estadoSolicitud == 3) {
            activity.onAtendiendoSolicitud(empresaAtendio);
        }
        /*Taxi*/

        /*PEDIDO*/
        if (solicitudServicioCliente != null && (solicitudServicioCliente.getTipo() == 1 || solicitudServicioCliente.getTipo() == 2) && estadoSolicitud == 1) {
            activity.onSolicitudNotificada();
        }
        if (solicitudServicioCliente != null && (solicitudServicioCliente.getTipo() == 1 || solicitudServicioCliente.getTipo() == 2) && estadoSolicitud == 3) {
            activity.onPedidoAceptado(solicitudServicioCliente.getTipo());
        }
        if (solicitudServicioCliente !=null && (solicitudServicioCliente.getTipo() == 1 || solicitudServicioCliente.getTipo() == 2) && estadoSolicitud == 4) {
            activity.estadoPedidoEnCompra(solicitudServicioCliente.getTipo());
        }
        if (solicitudServicioCliente !=null && (solicitudServicioCliente.getTipo() == 1 || solicitudServicioCliente.getTipo() == 2) && estadoSolicitud == 5) {
            activity.estadoPedidoAdquirido(solicitudServicioCliente.getTipo());
        }
        if (solicitudServicioCliente !=null && (solicitudServicioCliente.getTipo() == 1 || solicitudServicioCliente.getTipo() == 2) && estadoSolicitud == 6) {
            activity.estadoPedidoEntregado(solicitudServicioCliente.getTipo());
        }
        // From state 2 on, an order request shows its items and the stored precioPedido.
        if (solicitudServicioCliente !=null && (solicitudServicioCliente.getTipo() == 1 || solicitudServicioCliente.getTipo() == 2) && estadoSolicitud >= 2) {
            activity.datosCompra(solicitudServicioCliente.getPedido(), precioPedido, solicitudServicioCliente.getTipo(), true);
        }
        /*PEDIDO*/
        if (estadoSolicitud == 6) {
            if (solicitudServicioCliente != null) {
                if (solicitudServicioCliente.getTipo() == 1 || solicitudServicioCliente.getTipo() == 2) {
                    activity.estadoPedidoEntregado(solicitudServicioCliente.getTipo());
                } else {
                    cache.clear();
                    activity.onFinalizadoPorServidor();
                    reiniciarVariables();
                }
            } else {
                cache.clear();
                activity.onFinalizadoPorServidor();
                reiniciarVariables();
            }
        }

        // State 11 always ends the request the same way, whatever its tipo.
        if (estadoSolicitud == 11) {
            cache.clear();
            activity.onFinalizadoPorServidor();
            reiniciarVariables();

        }

        // -1 is the value the countdown leaves after its last pass, because it decrements 0 to -1
        // and then stops. Example: with tiempoAsignadoCentral 5 this sends "05:00", "00:00 min"
        // and progress 180 - (-1) = 181.
        if (tiempoEspera == -1) {
            // Only values from 1 to 9 get a leading zero: 5 gives "05:00" and 12 gives "12:00". A
            // value of 0 gives "0:00", and -1 gives "-1:00".
            final String tiempoAsignadoCentralString = (tiempoAsignadoCentral < 10 && tiempoAsignadoCentral > 0 ? "0" + String.format("%d:", tiempoAsignadoCentral) : String.format("%d:", tiempoAsignadoCentral)) + "00";
            activity.onUpdateCronometro(tiempoAsignadoCentralString, "00:00 min", 180 - tiempoEspera);
        }

        /*ESTADOS*/
        if (estadoSolicitud == 9) {
            activity.onEstadoAbordo(taxiAbordado);
        }

        // For state 7, the cancellation message depends on the order tipo: one string for tipo 1
        // and another for tipo 2.
        if (solicitudServicioCliente != null && (solicitudServicioCliente.getTipo() == 1 || solicitudServicioCliente.getTipo() == 2) && estadoSolicitud == 7) {
            if (activity != null) {
                if (solicitudServicioCliente.getTipo() == 1) {
                    activity.onCanceladaPorConductor("", getString(R.string.msg_compra_cancelada_por_conductor), solicitudServicioCliente.getIdSolicitud(), taxiAsignado);
                } else if (solicitudServicioCliente.getTipo() == 2) {
                    activity.onCanceladaPorConductor("", getString(R.string.msg_encomienda_cancelada_por_conductor), solicitudServicioCliente.getIdSolicitud(), taxiAsignado);
                }
            }
        }

        // A tipo 0 cancellation passes "1" as the first argument, and order types pass "".
        if ( solicitudServicioCliente != null && solicitudServicioCliente.getTipo() == 0 && estadoSolicitud == 7) {
            if (activity != null) {
                activity.onCanceladaPorConductor("1", getString(R.string.msg_solicitud_cancelada_por_conductor), solicitudServicioCliente.getIdSolicitud(), taxiAsignado);
            } else {
                Log.e("retomar", "se llamo al retomar activity null");
            }
        }
        if (estadoSolicitud == 8 && activity != null) {
            activity.onCanceladaPorCentral();
        }
        /*Estados*/


        if (solicitudServicioCliente != null && estadoSolicitud == 2 && (solicitudServicioCliente.getTipo() == 1 || solicitudServicioCliente.getTipo() == 2)) {
            activity.estadoPedidoAtendido(precioPedido, solicitudServicioCliente.getPedido(),solicitudServicioCliente.getTipo());
        }

        /*Solicitud*/
        if (solicitudServicioCliente!= null && activity != null) {
            activity.onRetomarDatosSolicitud(solicitudServicioCliente);
        }



    }

    /**
     * Reports false when no socket has been created yet, rather than failing.
     */
    public boolean socketIsConnect() {
        if (mSocket != null) {
            return mSocket.connected();
        }else {
            return false;
        }
    }

    /**
     * Inicia una comunicacion con el servidor
     */
    public void iniciarComunicacionConServer() {

        if (mSocket != null && mSocket.connected()) {
            solicitarCarrera();
        } else {
            // The user id is read once here and captured by the connect handler for every later
            // connect event.
            final int idUsuario = new SesionManager(getApplicationContext()).getUser().getId();
            try {

                mSocket = new SocketConfig().getSocket( getApplicationContext());
                mSocket.connect();
                mSocket.on("connect", new Emitter.Listener() {
                    @Override
                    public void call(final Object... args) {
                        Log.e("socket"," EVENT_CONNECT");
                        // isConnected makes the setup below run once per connection. The
                        // disconnect handler sets it back from the socket state, so a real
                        // reconnect runs the setup again.
                        if (isConnected) {
                            return;
                        }
                        isConnected = true;
                        servicioActivo = true;

                        if (mSocket != null) {
                            Util util = new Util();
                            // Registers this user and device id with the server on every new
                            // connection.
                            mSocket.emit("agregar_usuario_android2", idUsuario,util.getIdDispositivo( BaseSolicitudService.this));
                        }
                        // A cached tipo 0 request in state 5 or 9 whose event was not acknowledged
                        // is re-sent: state 5 re-emits the time acceptance and state 9 the
                        // boarding.
                        SolicitudServicio servicio = cache.get(SolicitudServicio.class);
                        if (servicio != null && servicio.getTipo() == 0) {
                            switch (servicio.getEstado()) {
                                case 5:
                                    if (!servicio.isAck()) {
                                        emitAceptarTiempo(servicio);
                                    }
                                    break;
                                case 9:
                                    if (!servicio.isAck()) {
                                        emitAbordarTaxi(servicio);
                                        break;
                                    }
                            }



                        }
                        if (activity != null) {
                            activity.cambioConexion(true);
                        }

                        if (formularioSolicitud != null) {
                            formularioSolicitud.conexionInicida();
                        }

                        Util util = new Util();
                        // Asks the server for this user's pending request. The ack decides between
                        // sending the local new request, through solicitarCarrera, and feeding the
                        // server data to procesarMensajeRecivido.
                        mSocket.emit("consultar_pedido",idUsuario, util.getIdDispositivo( BaseSolicitudService.this), new Ack() {
                            @Override
                            public void call(Object... args) {

                                String respuesta =args[0].toString();
                                if (respuesta != null) {
                                    try {
                                        JSONObject  object = new JSONObject(respuesta);
                                        // An estado of -1 from the server means it has no pending
                                        // request, so a waiting local request is emitted.
                                        if (object.getInt("estado") == -1) {
                                            solicitarCarrera();
                                        } else {
                                            if (object.has("datosSolicitud")) {
                                                JSONObject datosJson = (JSONObject)object.get("datosSolicitud");
                                                if (datosJson.has("estado")) {
                                                    int estadoRecibido = datosJson.getInt("estado");
                                                    // Server data is processed only when this service
                                                    // already has a state above 0, the received estado
                                                    // is 7 or less, and the local request is tipo 1 or
                                                    // 2. Every other case falls back to
                                                    // solicitarCarrera, which emits only if a new
                                                    // request is waiting.
                                                    if (estadoSolicitud > 0 && estadoRecibido <= 7) {
                                                        if ((solicitudServicioCliente != null) && (solicitudServicioCliente.getTipo() == 1 || solicitudServicioCliente.getTipo() == 2)) {

                                                            procesarMensajeRecivido(object);
                                                        } else {
                                                            solicitarCarrera();
                                                        }
                                                     }else {
                                                        solicitarCarrera();
                                                    }
                                                }
                                            }else{
                                                solicitarCarrera();
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    solicitarCarrera();
                                }
                            }
                        });
                    }
                }).on("disconnect", new Emitter.Listener() {
                    @Override
                    public void call(final Object... args) {
                        // Reads the socket's real state again: a disconnect event while still
                        // connected changes nothing else.
                        Log.e("socket"," EVENT_DISCONNECT "+args[0].toString());
                        if (mSocket != null) {
                            isConnected = mSocket.connected();
                            if (!isConnected) {
                                servicioActivo = false;
                                if (activity != null) {
                                    activity.cambioConexion(false);
                                }
                                if (formularioSolicitud != null) {
                                    formularioSolicitud.conexionPerdida();
                                }
                                if (activity != null) {
                                    activity.ocultarProgresDialog();
                                }
                            }
                        }

                    }
                }).on("connect_timeout", new Emitter.Listener() {
                    @Override
                    public void call(final Object... args) {
                        servicioActivo = false;
                    }
                }).on("connect_error", new Emitter.Listener() {
                    @Override
                    public void call(final Object... args) {
                        servicioActivo = false;
                        if (formularioSolicitud != null) {
                            formularioSolicitud.conexionPerdida();
                        }
                    }
                });


            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            // Attaches the request, chat and DatosSolicitud listeners once per socket. It runs
            // right after the connection handlers, whether or not the connect event has fired yet.
            if (mSocket != null) {
                if (!mSocket.hasListeners("cliente_escucha_mensaje")) {
                    mSocket.on("cliente_escucha_mensaje", onMensajeChat);
                }
                if (!mSocket.hasListeners("en_respuesta_solicitud")) {
                    mSocket.on("en_respuesta_solicitud", onDatosSolicitud);
                }
                if (!mSocket.hasListeners("en_")) {
                    mSocket.on("en_", escuchaSolicitud);
                }
            }
        }
    }

    /**
     * Manda a emitir a una nueva solictud
     */
    protected void solicitarCarrera() {
        if (nuevaSolicitud && solicitudServicioCliente != null) {
            isRunning = true;
            if (mSocket != null) {
                // Same rule as in inciarsolicitud: the wait is raised to at least 180 seconds
                // before sending.
                if (tiempoEspera < minutos * 60 + segundos) {
                    tiempoEspera = minutos * 60 + segundos;
                }
                new Thread(emitSeguro).start();
            }
            nuevaSolicitud = false;
        }
    }

    /**
     * Emite una nueva solicitud de servicio
     *
     * @param servicio
     * @return
     */
    protected boolean nuevaSolictud(SolicitudServicio servicio) {
        // Once sending begins, the form no longer receives connection callbacks.
        formularioSolicitud = null;
        // A request still marked estado 0 locally takes the service's current state and is
        // persisted.
        if (solicitudServicioCliente != null && solicitudServicioCliente.getEstado() == 0) {
            solicitudServicioCliente.setEstado(estadoSolicitud);
            cache.save(solicitudServicioCliente);
        }
        SolicitudServicio servicioCache = cache.get(SolicitudServicio.class);

        /*En caso se ser nueva se recuperar datos*/
        if (solicitud != null) {
            solicitudServicioCliente = servicioCache;
        }

        // Device metadata travels with the request, with realizadoDesde added. A JSON error here
        // is logged and the metadata is sent without that key.
        JSONObject object = new Metadata(getApplicationContext()).toJson();
        try {
            object.put("realizadoDesde", servicio.getRealizadoDesde());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        solicitud = new Util().solicitudToJson(servicio, this);
        if (mSocket != null) {
            // Marks the request as not yet acknowledged before the emit.
            ack = 0;
            // tipo 0 is sent as a new request. An order is sent only when the current request is
            // tipo 1 or 2. Single quotes are stripped from its items first, so "pan 'integral'" is
            // sent as "pan integral".
            if (servicio.getTipo() == 0) {
                emitNuevaSolicitud(solicitud, object);
            } else if (solicitudServicioCliente!= null && (solicitudServicioCliente.getTipo() == 1 || solicitudServicioCliente.getTipo() == 2)) {
                try {
                    String pedido = servicio.getPedido();
                    if (pedido != null) {
                        solicitud.put("pedido", pedido.replace("'", ""));
                    }
                    emitNuevoPedido(solicitud, object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Procesar los mensajes resividos desde el server
     *
     * @param object
     */
    @Override
    public void procesarMensajeRecivido(JSONObject object) {
        estadoSolicitudHandler.procesarMensajeRecivido(this, object);
    }


    /**
     * The flag chooses how timeouts are reported. When false, the countdown and emitSeguro post a
     * notification; when true, they call the activity instead.
     */
    public void setAcivityState(boolean seState) {
        isActivityMapaStarted = seState;
    }

    /**
     * Keeps a rating and comment with the request, flagged as pending to send, in the cache. With
     * no request or no cache, nothing is stored.
     */
    public void guardarEnvioValoracionPendiente(int estrellas, String comentario) {
        if (solicitudServicioCliente != null && cache != null) {
            solicitudServicioCliente.setCalificaion(estrellas);
            solicitudServicioCliente.setComentario(comentario);
            solicitudServicioCliente.setEnvioFinalizarPendiente(true);
            cache.save(solicitudServicioCliente);
        }
    }

    /**
     * Finaliza la comunicacion con el servidor
     */
    @Override
    public void finalizarConexionSocket(boolean finalizaServicio) {
        if (mSocket != null) {
            mSocket.disconnect();
            if (mSocket.hasListeners("en_respuesta_solicitud")) {
                mSocket.off("en_respuesta_solicitud", onDatosSolicitud);
            }
            if (mSocket.hasListeners("cliente_escucha_mensaje")) {
                mSocket.off("cliente_escucha_mensaje", onMensajeChat);
            }
            if (mSocket.hasListeners("en_")) {
                mSocket.off("en_", escuchaSolicitud);
            }
            mSocket.close();
        }
        if (finalizaServicio) {
            // Stops the service only on request. onDestroy passes false, since the service is
            // already ending.
            this.stopSelf();
        }
    }

    @Override
    public void onDestroy() {

        if (mSocket != null) {
            if (mSocket.hasListeners("en_respuesta_solicitud")) {
                mSocket.off("en_respuesta_solicitud", onDatosSolicitud);
            }
            if (mSocket.hasListeners("cliente_escucha_mensaje")) {
                mSocket.off("cliente_escucha_mensaje", onMensajeChat);
            }
            if (mSocket.hasListeners("en_")) {
                mSocket.off("en_", escuchaSolicitud);
            }
            mSocket.disconnect();
        }
        isRunning = false;
        finalizarConexionSocket(false);
        // Ends the countdown loop at its next check, which happens at most about one second later.
        isFinalizaCronometro = true;

        // Both receivers were registered in onCreate, so both are unregistered here before the
        // service ends.
        if (reciverPeticion != null) {
            unregisterReceiver(reciverPeticion);
        }
        if (notificationButtonListener != null) {
            unregisterReceiver(notificationButtonListener);
        }
        new NotificationAdmin(this, iconNotificaction, serviceName).cancelAll();

        super.onDestroy();
    }

    public void showNotification(String mensaje) {
        new NotificationAdmin(this, iconNotificaction, serviceName).showNotification(mensaje, clientNotification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Cronometro que disminuye x 1 Segundo
     */
    protected final Runnable animacionCronometro = new Runnable() {
        @Override
        public void run() {
            while (!isFinalizaCronometro && tiempoEspera >= 0 && Thread.currentThread() == cronomeroThread) {
                Log.e("TIEMPO", tiempoAsignadoCentral + "----------->" + tiempoEspera + " ESTADO------------->" + estadoSolicitud);
                /*Cuando termina la solicitud*/
                if (solicitudServicioCliente == null) {
                    isFinalizaCronometro = true;
                    isRunning = false;
                    if (activity != null) {
                        activity.solicitudFinalizado();
                    }
                    stopSelf();
                }
                // Splits the remaining seconds for display. Example: tiempoEspera 125 gives 2 and
                // 5, shown as "02:05 min", with progress 180 - 125 = 55.
                minutos = tiempoEspera / 60;
                segundos = tiempoEspera % 60;
                if (activity != null) {
                    String tiempoRestantestring = (minutos < 10 ? "0" + String.format("%d:", minutos) : String.format("%d:", minutos)) + (segundos < 10 ? ("0" + segundos) : segundos) + " min";
                    String tiempoAsignadoCentralString =( tiempoAsignadoCentral < 10 && tiempoAsignadoCentral > 0 ? "0" + String.format("%d:", tiempoAsignadoCentral) : String.format("%d:", tiempoAsignadoCentral)) + "00";
                    activity.onUpdateCronometro(tiempoAsignadoCentralString, tiempoRestantestring, 180 - tiempoEspera);
                }

                /*Cuando el servidor no atiende la solicitud*/
                if (tiempoAsignadoCentral == -1 && tiempoEspera == 0 && estadoSolicitud < 4) {
                    if (!isActivityMapaStarted) {
                        NotificacionConIntent(getBaseContext(), 1, getString(R.string.msg_intente_nuevamennte_no_atendido), clientClass, 1, true);
                    } else {
                        if (activity != null) {
                            cache.clear();
                            activity.onFinalizadoPorServidor();
                        }
                    }
                    if (solicitudServicioCliente.getTipo() == 0) {
                        cancelarSolicitud(6, "", false);
                    } else {
                        if (estadoSolicitud == 2) {
                            cancelarSolicitud(7, "", false);
                        } else {
                            cancelarSolicitud(5, "", false);
                        }
                    }
                    // Setting state 6 keeps this branch from running again if the loop continues.
                    estadoSolicitud = 6;
                }

                /*Actualizar UI*/
                if (estadoSolicitud == 4) {
                    if (solicitudServicioCliente.getTipo() == 0) {
                        if (tiempoEspera <= 30 && activity != null) {
                            activity.actualizarProgressBarTiempoRestante(tiempoEspera);
                        }
                        if (tiempoEspera % 6 == 0) {
                            final Player player  = new Player();
                            player.playAudio(BaseSolicitudService.this, tonoNotificaction);
                            player.vibrar(BaseSolicitudService.this, 1000);
                        }
                        if (tiempoEspera == 0) {
                            cancelNotification(3);
                            final SesionManager sesionManager = new SesionManager(getApplicationContext());
                            final Preferencia preferencia = sesionManager.getPreferencia();
                            // At zero, the offer is accepted automatically only when the network
                            // receiver reports a connection and the user's preference allows
                            // auto-accept. Otherwise the request is cancelled with code 7.
                            if (reciverPeticion.isConexionEstablecida() && preferencia.isAutoAceptadoCarrera()) {
                                estadoSolicitud = 9;
                                aceptarTiempo();
                            } else {
                                estadoSolicitud = 6;
                                cancelarSolicitud(7, "", false);
                            }
                            if (activity != null) {
                                activity.limpiarVehiculos();
                            }
                        }

                    }
                }

                // An attended order, state 2, waits for the client to accept its price. It alerts
                // every 3 seconds and is cancelled with code 7 when the count reaches zero.
                if (estadoSolicitud == 2 && (solicitudServicioCliente.getTipo() == 1 || solicitudServicioCliente.getTipo() == 2)) {
                    if (tiempoEspera % 3 == 0) {
                        final Player player  = new Player();
                        player.playAudio(BaseSolicitudService.this, tonoNotificaction);
                        player.vibrar(BaseSolicitudService.this, 1000);
                    }
                    if (tiempoEspera == 0) {
                        if (!isActivityMapaStarted) {
                            NotificacionConIntent(getBaseContext(), 1, getString(R.string.msg_cancelado_no_aceptacion_valor_servicio), clientClass, 1, true);
                        } else {
                            if (activity != null) {
                                activity.onTiempoNoAceptado(getString(R.string.msg_cancelado_no_aceptacion_valor_servicio));
                            }
                        }
                        estadoSolicitud = 6;
                        cancelarSolicitud(7, "", false);
                    }
                }

                // The decrement comes after all checks, so the branches that test for 0 run
                // exactly once. The next pass sees -1 and the loop ends.
                tiempoEspera--;
                // An interrupt is only logged, so it does not end the loop. The countdown stops
                // only through isFinalizaCronometro, by tiempoEspera dropping below 0, or when
                // cronomeroThread no longer refers to this thread.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Exposes the chat listener to code outside this class.
     */
    public Emitter.Listener getOnMensajeChat(){ return onMensajeChat;}
    /**
     * Emit(Recivir respuesta seguro) si recive respuesta pide la carrera sino envia la solicitud a notificaciones
     */
    protected final Runnable emitSeguro = new Runnable() {

        @Override
        public void run() {
            int cont = 30;
            while (cont > 0) {
                if (solicitudServicioCliente != null && nuevaSolictud(solicitudServicioCliente)) {
                    break;
                }
                cont--;
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // After all attempts fail, the request is dropped. The client is told to retry,
            // through a notification or the activity, and the waiting notification 3 is removed.
            if (cont == 0) {
                reiniciarVariables();
                if (!isActivityMapaStarted) {
                    NotificacionConIntent(getBaseContext(), 1, getString(R.string.msg_intente_nuevamennte), clientClass, 5, true);
                } else {
                    if (activity != null) {
                        cache.clear();
                        activity.onFinalizadoPorServidor();
                    }
                }
                cancelNotification(3);
            }
        }
    };
}
