package com.solnevel.ktxcore.modulos.servicios.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.ChatMessage;
import com.solnevel.ktxcore.data.models.ConductorPuja;
import com.solnevel.ktxcore.data.models.ItemHistorialSolicitud;
import com.solnevel.ktxcore.data.models.Position;
import com.solnevel.ktxcore.data.models.SolicitudServicio;
import com.solnevel.ktxcore.data.models.Taxi;
import com.solnevel.ktxcore.sdk.interfaces.CallbackSolicitud;
import com.solnevel.ktxcore.sdk.interfaces.ChatListener;
import com.solnevel.ktxcore.sdk.socket.Events;
import com.solnevel.ktxcore.sdk.socket.LocationTaxi;
import com.solnevel.ktxcore.sdk.util.CacheManager;
import com.solnevel.ktxcore.sdk.util.NetworkReceiver;
import com.solnevel.ktxcore.sdk.util.NotificationAdmin;
import com.solnevel.ktxcore.sdk.util.SesionManager;

import io.socket.client.Ack;
import io.socket.client.Socket;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The request service's state and its outgoing calls: the new request or order, the answers to
 * the offered time, price or bids, boarding, cancelling, finishing with a rating, and the chat.
 * The names of its socket events are those the back end listens to; acknowledgements and the
 * answers that reach a screen are handed to the main thread.
 */
public abstract class EmitService extends Service {

    /** The events of this service (payloads: a JSON object and an acknowledgement, see each emit). */
    public static final String NUEVA_SOLICITUD = "nueva_solicitud";
    public static final String NUEVO_PEDIDO = "nuevo_pedido";
    public static final String ACEPTAR_TIEMPO = "cliente_acepta_tiempo";
    public static final String ABORDAR_TAXI = "cliente_aborda_taxi";
    public static final String CANCELAR_SOLICITUD = "cliente_cancela_solicitud";
    public static final String FINALIZAR_SOLICITUD = "cliente_finaliza_solicitud";
    public static final String ACEPTAR_CONDUCTOR = "cliente_acepta_conductor";
    public static final String RECHAZAR_CONDUCTOR = "cliente_rechaza_conductor";
    /** The foreground notification's id. */
    private static final int ID_EN_CURSO = 100;

    /** True while a request is being followed (a map screen shows it or is about to). */
    public static boolean isRunning;
    /** True while the request's map screen is visible; otherwise the service notifies. */
    public static boolean isActivityMapaStarted;

    /** Written by the answers on the main thread, read by the countdown's thread. */
    protected volatile int estadoSolicitud, tiempoEspera;
    protected int minutos, segundos, tiempoAsignadoCentral, ack;
    protected int numeroMensajesNuevos, iconNotificaction, tonoNotificaction;
    protected Socket mSocket;
    protected CacheManager cache;
    protected ArrayList<ChatMessage> chatHistory;
    protected NetworkReceiver reciverPeticion;
    /** The last request sent, as JSON. */
    protected JSONObject solicitud;
    protected volatile boolean isFinalizaCronometro = true, isFinalizaRastreoTaxi = true;
    protected boolean tiempoAceptado, taxiAbordado, nuevaSolicitud, nuevoMensaje, servicioActivo, isConnected;
    protected SolicitudServicio solicitudServicioCliente;
    protected Taxi taxiAsignado;
    protected Thread cronomeroThread;
    protected String operadorAtendio = "", empresaAtendio = "", rolAtendio = "", pinSolictud = "", avisoPendiente = "", costo;
    protected double precioPedido;
    protected String serviceName;
    protected Class<?> clientClass, clientNotification;
    protected CallbackSolicitud activity;
    protected ChatListener activityChat;
    /** A form waiting to send a request, told when the socket connects or drops. */
    protected FormularioSolicitud formularioSolicitud;
    /** The voice messages sent, deleted with the chat. */
    private final ArrayList<String> audios = new ArrayList<>();
    private final Handler principal = new Handler(Looper.getMainLooper());

    public interface FormularioSolicitud {
        void conexionInicida();

        void conexionPerdida();
    }

    public abstract int getEstadoSolicitud();

    public abstract void reiniciarVariables();

    public abstract void procesarMensajeRecivido(JSONObject object);

    public abstract void finalizarConexionSocket(boolean finalizaServicio);

    /** Tells the map screen that waits for this service that it may bind now. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        sendBroadcast(new Intent("servicioDeFondo").setPackage(getPackageName()));
        return START_NOT_STICKY;
    }

    /** Ends the following of the assigned vehicle with the service. */
    @Override
    public void onDestroy() {
        isFinalizaRastreoTaxi = true;
        super.onDestroy();
    }

    /** Runs on the main thread, where the screens and the state machine expect the answers. */
    public void enPrincipal(Runnable accion) {
        principal.post(accion);
    }

    // <editor-fold desc="Peticiones al servidor">
    public void emitNuevaSolicitud(JSONObject solicitud, JSONObject metadata) {
        emitir(NUEVA_SOLICITUD, solicitud, metadata, "idSolicitud");
    }

    public void emitNuevoPedido(JSONObject solicitud, JSONObject metadata) {
        emitir(NUEVO_PEDIDO, solicitud, metadata, "idPedido");
    }

    /** The answer carries the new id under clave (en 1), or why the request was refused. */
    private void emitir(String evento, JSONObject solicitud, JSONObject metadata, final String clave) {
        mSocket.emit(evento, solicitud, metadata, (Ack) args -> enPrincipal(() -> {
            JSONObject r = (JSONObject) args[0];
            ack = 1;
            if (r.optInt("en") != 1) {
                if (activity != null) {
                    activity.avisoUsuarioBloqueado(r.optString("m"));
                }
            } else if (solicitudServicioCliente != null) {
                solicitudServicioCliente.setIdSolicitud(r.optInt(clave));
                cache.save(solicitudServicioCliente);
                new ItemHistorialSolicitud(solicitudServicioCliente, new SesionManager(this).getUser().getId()).save();
                if (activity != null) {
                    activity.onIdObtenido();
                }
            }
        }));
    }

    /** The server received the request (estado 0): it is sent to the drivers; the answer is a state message. */
    public void notificarNuevaCarrera(int idSolicitud) {
        new Events(mSocket).notificarNuevaPedido(solicitudServicioCliente,
                (estado, respuesta) -> enPrincipal(() -> procesarMensajeRecivido(respuesta)));
    }

    public void confirmarRecibido(int estado, int idPedido) {
        new Events(mSocket).confirmarRecibidoEnPedido(estado, idPedido, operadorAtendio);
    }

    /**
     * Accepts the offered time: the ride is in state 5 until the server acknowledges it, and the
     * wait becomes the accepted minutes, which the driver card counts down.
     */
    public void aceptarTiempo() {
        if (estadoSolicitud != 5) {
            tiempoEspera = tiempoAsignadoCentral * 60;
        }
        estadoSolicitud = 5;
        cancelNotification(3);
        if (solicitudServicioCliente != null) {
            solicitudServicioCliente.setEstado(5);
            solicitudServicioCliente.setAck(false);
            cache.save(solicitudServicioCliente);
            emitAceptarTiempo(solicitudServicioCliente);
        }
    }

    public void emitAceptarTiempo(SolicitudServicio servicio) {
        emitirPaso(ACEPTAR_TIEMPO, servicio, () -> {
            if (activity != null) {
                activity.onAckTiempoAceptado();
            }
        });
    }

    /** The client says he boarded (state 9). */
    public void abordarTaxi() {
        estadoSolicitud = 9;
        taxiAbordado = true;
        if (solicitudServicioCliente != null) {
            solicitudServicioCliente.setEstado(9);
            solicitudServicioCliente.setAbordadoPor(2);
            solicitudServicioCliente.setAck(false);
            cache.save(solicitudServicioCliente);
            emitAbordarTaxi(solicitudServicioCliente);
        }
    }

    public void emitAbordarTaxi(SolicitudServicio servicio) {
        emitirPaso(ABORDAR_TAXI, servicio, null);
    }

    /** A step of the ride ({idSolicitud, idVehiculo}); the acknowledgement is kept with the request. */
    private void emitirPaso(String evento, final SolicitudServicio servicio, final Runnable alConfirmar) {
        JSONObject datos = datos(servicio.getIdSolicitud());
        poner(datos, "idVehiculo", taxiAsignado != null ? taxiAsignado.getIdVehiculo() : 0);
        mSocket.emit(evento, datos, (Ack) args -> enPrincipal(() -> {
            servicio.setAck(true);
            if (solicitudServicioCliente != null && solicitudServicioCliente.getIdSolicitud() == servicio.getIdSolicitud()) {
                solicitudServicioCliente.setAck(true);
                cache.save(solicitudServicioCliente);
            }
            if (alConfirmar != null) {
                alConfirmar.run();
            }
        }));
    }

    /**
     * Cancels the request with its reason (4 the client cancelled, 5 an order nobody took, 6 a ride
     * nobody took, 7 an offer not accepted in time, 8 the offered time refused). When the client
     * asked for it (avisar), the screen is told once the server confirms. The service then ends.
     */
    public void cancelarSolicitud(int codigo, String texto, final boolean avisar) {
        JSONObject datos = datos(solicitudServicioCliente != null ? solicitudServicioCliente.getIdSolicitud() : 0);
        poner(datos, "tipo", solicitudServicioCliente != null ? solicitudServicioCliente.getTipo() : 0);
        poner(datos, "codigo", codigo);
        poner(datos, "texto", texto);
        mSocket.emit(CANCELAR_SOLICITUD, datos, (Ack) args -> enPrincipal(() -> {
            CallbackSolicitud pantalla = activity;
            terminar();
            if (avisar && pantalla != null) {
                pantalla.solicitudCanceladaOk();
            }
        }));
    }

    /** Ends the ride with the client's rating and comment. */
    public void finalizarCarrera(int calificacion, String comentario) {
        final int idSolicitud = solicitudServicioCliente != null ? solicitudServicioCliente.getIdSolicitud() : 0;
        JSONObject datos = datos(idSolicitud);
        poner(datos, "calificacion", calificacion);
        poner(datos, "comentario", comentario);
        mSocket.emit(FINALIZAR_SOLICITUD, datos, (Ack) args -> enPrincipal(() -> {
            CallbackSolicitud pantalla = activity;
            terminar();
            if (pantalla != null) {
                pantalla.onSolicitudFinalizadaCorrectamente(idSolicitud);
            }
        }));
    }

    /** The request is over: nothing stays cached, the socket closes and the service stops. */
    private void terminar() {
        cache.clear();
        reiniciarVariables();
        finalizarConexionSocket(true);
    }

    /** Keeps the bid's driver, time and price as the assigned ones before accepting it. */
    public void setTaxiAsignado(Taxi taxi, ConductorPuja conductorPuja) {
        setTaxiAsignado(taxi);
        tiempoAsignadoCentral = conductorPuja.getTiempo();
        costo = String.format(Locale.getDefault(), "%.2f", conductorPuja.getCosto());
        if (solicitudServicioCliente != null) {
            solicitudServicioCliente.setTaxiAsignado(taxi);
            cache.save(solicitudServicioCliente);
        }
    }

    public void aceptarConductor(ConductorPuja conductorPuja) {
        JSONObject datos = datos(solicitudServicioCliente.getIdSolicitud());
        poner(datos, "idVehiculo", conductorPuja.getIdVehiculo());
        mSocket.emit(ACEPTAR_CONDUCTOR, datos);
    }

    public void rechazarConductor(ConductorPuja conductorPuja) {
        JSONObject datos = datos(solicitudServicioCliente.getIdSolicitud());
        poner(datos, "idVehiculo", conductorPuja.getIdVehiculo());
        mSocket.emit(RECHAZAR_CONDUCTOR, datos);
    }

    /** Accepts the price the driver gave for the order (tipo 1 or 2); refusing it is cancelling with code 7. */
    public void aceptarCostoPedido() {
        new Events(mSocket).aceptarCosto(taxiAsignado != null ? taxiAsignado.getIdVehiculo() : 0,
                solicitudServicioCliente.getIdSolicitud(), operadorAtendio, args -> Log.i(Events.TAG, "pedido confirmado"));
    }

    /** Accepts the fare of the ride that the client's voucher pays (DialogUtil.mostrarCobroSolicitud). */
    public void aceptarCobroVoucher() {
        new Events(mSocket).aceptarCobroBoucher(solicitudServicioCliente.getIdSolicitud(), new SesionManager(this).getUser().getId(),
                operadorAtendio, solicitudServicioCliente.getLatitud(), solicitudServicioCliente.getLongitud());
    }

    /** A link that lets others follow the ride; the screen gets it in onUrlTemporal. */
    public void obtenerUrlTemporalKtaxi() {
        new Events(mSocket).obtenerUrlTemporalKtaxi(solicitudServicioCliente.getIdSolicitud(), activity);
    }

    public void enviarMensaje(ChatMessage chatMessage) {
        chatHistory.add(chatMessage);
        new Events(mSocket).enviarMensaje(solicitudServicioCliente, chatMessage, operadorAtendio);
    }

    /** Sends the voice message recorded under this name in the app's files. */
    public void enviarAudio(String nombreArchivo) {
        try {
            byte[] audio = Files.readAllBytes(new File(getFilesDir(), nombreArchivo).toPath());
            audios.add(nombreArchivo);
            new Events(mSocket).enviarAudio(solicitudServicioCliente, audio, operadorAtendio);
        } catch (IOException e) {
            Log.e("enviarAudio", String.valueOf(e));
        }
    }

    private static JSONObject datos(int idSolicitud) {
        JSONObject datos = new JSONObject();
        poner(datos, "idSolicitud", idSolicitud);
        return datos;
    }

    private static void poner(JSONObject datos, String clave, Object valor) {
        try {
            datos.put(clave, valor);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
    // </editor-fold>

    /**
     * Follows the assigned vehicle of a resumed request: asks for its position every 10 seconds
     * while the request lasts.
     */
    protected final Runnable rastreoTaxiAsignado = new Runnable() {
        @Override
        public void run() {
            isFinalizaRastreoTaxi = false;
            LocationTaxi locationTaxi = null;
            while (!isFinalizaRastreoTaxi && taxiAsignado != null) {
                if (mSocket != null && mSocket.connected()) {
                    if (locationTaxi == null) {
                        locationTaxi = new LocationTaxi(mSocket, (position, fecha, hora, tv) -> enPrincipal(() -> posicionTaxi(position, fecha, hora, tv)));
                    }
                    locationTaxi.getLocation(taxiAsignado.getIdVehiculo());
                }
                try {
                    Thread.sleep(10000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    };

    private void posicionTaxi(Position position, String fecha, String hora, int tv) {
        if (activity == null || taxiAsignado == null) {
            return;
        }
        activity.onRastreoUnidad(position, fecha, hora);
        taxiAsignado.setLatitud(position.getLt());
        taxiAsignado.setLongitud(position.getLg());
        taxiAsignado.setFechaHora(fecha + " " + hora);
        taxiAsignado.setTv(tv);
        activity.onRastreoTaxi(taxiAsignado);
    }

    // <editor-fold desc="Notificaciones">
    /** Keeps the service alive while a request lasts, with a notification that opens its screen. */
    public void runAsForeground() {
        startForeground(ID_EN_CURSO, new NotificationAdmin(this, iconNotificaction, serviceName)
                .crear(getString(R.string.msg_solicitud_en_curso), clientNotification).build());
    }

    public void cancelNotification(int id) {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }

    /** A notice under its own id that opens clase; tipo and the last flag are the callers' reason and urgency. */
    public void NotificacionConIntent(Context context, int idNotificacion, String msg, Class<?> clase, int tipo, boolean b) {
        new NotificationAdmin(context, iconNotificaction, serviceName).showNotification(idNotificacion, msg, clase);
    }

    public void deleteFilesAudio() {
        for (String nombre : audios) {
            new File(getFilesDir(), nombre).delete();
        }
        audios.clear();
    }
    // </editor-fold>

    // <editor-fold desc="Clientes">
    public void registerClient(CallbackSolicitud activity) {
        this.activity = activity;
    }

    public void registerClientChat(ChatListener activityChat) {
        this.activityChat = activityChat;
    }

    public CallbackSolicitud getActivity() {
        return activity;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setClientNotification(Class<?> clientNotification) {
        this.clientNotification = clientNotification;
    }

    public void setClientClass(Class<?> clientClass) {
        this.clientClass = clientClass;
    }

    public Class<?> getClientClass() {
        return clientClass;
    }

    public void setIconNotificaction(int iconNotificaction) {
        this.iconNotificaction = iconNotificaction;
    }

    public int getIconNotificaction() {
        return iconNotificaction;
    }

    public void setTonoNotificaction(int tonoNotificaction) {
        this.tonoNotificaction = tonoNotificaction;
    }

    public int getTonoNotificaction() {
        return tonoNotificaction;
    }
    // </editor-fold>

    // <editor-fold desc="Estado de la solicitud">
    public SolicitudServicio getSolicitudServicioCliente() {
        return solicitudServicioCliente;
    }

    public void setSolicitudServicioCliente(SolicitudServicio solicitudServicioCliente) {
        this.solicitudServicioCliente = solicitudServicioCliente;
    }

    public void setEstadoSolicitud(int estadoSolicitud) {
        this.estadoSolicitud = estadoSolicitud;
    }

    public void setTaxiAsignado(Taxi taxiAsignado) {
        this.taxiAsignado = taxiAsignado;
    }

    public String getCosto() {
        return costo;
    }

    public void setCosto(String costo) {
        this.costo = costo;
    }

    public void setPinSolictud(String pinSolictud) {
        this.pinSolictud = pinSolictud;
    }

    public void setOperadorAtendio(String operadorAtendio) {
        this.operadorAtendio = operadorAtendio;
    }

    public CacheManager getCache() {
        return cache;
    }

    public String getEmpresaAtendio() {
        return empresaAtendio;
    }

    public void setEmpresaAtendio(String empresaAtendio) {
        this.empresaAtendio = empresaAtendio;
    }

    public int getTiempoEspera() {
        return tiempoEspera;
    }

    public void setTiempoEspera(int tiempoEspera) {
        this.tiempoEspera = tiempoEspera;
    }

    public String getRolAtendio() {
        return rolAtendio;
    }

    public void setRolAtendio(String rolAtendio) {
        this.rolAtendio = rolAtendio;
    }

    public int getTiempoAsignadoCentral() {
        return tiempoAsignadoCentral;
    }

    public void setTiempoAsignadoCentral(int tiempoAsignadoCentral) {
        this.tiempoAsignadoCentral = tiempoAsignadoCentral;
    }

    public boolean isTiempoAceptado() {
        return tiempoAceptado;
    }

    public void setTiempoAceptado(boolean tiempoAceptado) {
        this.tiempoAceptado = tiempoAceptado;
    }

    public boolean isTaxiAbordado() {
        return taxiAbordado;
    }

    public double getPrecioPedido() {
        return precioPedido;
    }

    public void setPrecioPedido(double precioPedido) {
        this.precioPedido = precioPedido;
    }

    public void setFinalizaCronometro(boolean finalizaCronometro) {
        isFinalizaCronometro = finalizaCronometro;
    }

    /**
     * A chat message from the driver or operator: shown at once when the chat is open, otherwise
     * counted and announced on the ride's screen.
     */
    public void mensajeRecibido(ChatMessage mensaje) {
        chatHistory.add(mensaje);
        if (activityChat != null && activityChat.isActive()) {
            activityChat.retomarMensajes(chatHistory);
        } else {
            numeroMensajesNuevos++;
            nuevoMensaje = true;
            if (activity != null) {
                activity.avisoNuevoMensaje(numeroMensajesNuevos);
            }
        }
    }
    // </editor-fold>
}
