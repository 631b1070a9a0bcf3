/*
 * Wraps one cached Socket.IO client socket for the app. The constructor builds it through
 * SocketConfig and registers connect, disconnect and connect-error handlers that report to a
 * ConeccionListener. Callers get the shared instance from getInstance, call connect, then
 * autenticar and the send methods, which return without emitting unless the socket exists and is
 * connected. activarEscuchas and apagarEscuchas attach or detach the request-response and chat
 * handlers. release drops the cached instance so the next getInstance builds a new socket.
 */
package com.solnevel.ktxcore.sdk.socket;

import android.content.Context;
import android.util.Log;

import com.solnevel.ktxcore.sdk.interfaces.AutenticacionListener;
import com.solnevel.ktxcore.sdk.interfaces.ConeccionListener;

import io.socket.client.Ack;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class ConexionServer {

    /**
     * Read by onDatosSolicitud and onChat, so setConeccionListener changes where request data and
     * chat messages go. The connect, disconnect and error handlers capture the constructor
     * argument instead and keep using it.
     */
    private ConeccionListener coneccionListener;
    /**
     * Topic emitted by autenticar; it is public and not final, so it can be reassigned on the
     * instance.
     */
    public String TOPIC_AUTENTICACION = "a_autenticar";
    /**
     * Set to true on connect and re-read from the socket on disconnect; it keeps enConexion from
     * firing twice for one connection.
     */
    private boolean isConnected;
    private Socket socket;

    public Socket getSocket() {
        return socket;
    }

    private static ConexionServer ourInstance;

    /**
     * Only the first call's context and listener are used. Later arguments are ignored until
     * release clears the instance.
     */
    public static ConexionServer getInstance(Context context, ConeccionListener coneccionListener) {
        if (ourInstance == null) {
            ourInstance = new ConexionServer(context, coneccionListener);
        }
        return ourInstance;
    }

    public ConexionServer(Context context, final ConeccionListener coneccionListener) {
        this.coneccionListener = coneccionListener;
        try {
            // A URISyntaxException from the server URL is caught below and leaves socket null, so
            // every method's null check turns it into a no-op.
            socket = new SocketConfig().getSocket(context);
            socket.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    // The socket's own state is re-read here, and enDesconexion is reported only
                    // when it really is no longer connected.
                    if (socket != null) {
                        isConnected = socket.connected();
                    } else isConnected = false;
                    if (!isConnected) {
                        if (coneccionListener != null)
                            coneccionListener.enDesconexion();
                    }
                }
            });
            socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    // Skips a repeated connect event. The disconnect handler sets the flag back to
                    // false, so each reconnection after a drop still reports enConexion once.
                    if (isConnected) return;
                    isConnected = true;
                    if (coneccionListener != null) coneccionListener.enConexion();
                }
            });
            socket.on(Socket.EVENT_CONNECT_ERROR, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    if (coneccionListener != null) coneccionListener.enErrorAlConectar();
                }
            });

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public void setConeccionListener(ConeccionListener coneccionListener) {
        this.coneccionListener = coneccionListener;
    }

    /**
     * When the socket is missing or disconnected, this returns without calling
     * autenticacionListener, so the caller gets no callback at all. The raw ack arguments are
     * passed through untouched.
     */
    public void autenticar(JSONObject options, final AutenticacionListener autenticacionListener) {
        if (socket == null) return;
        if (!socket.connected()) return;
        socket.emit(TOPIC_AUTENTICACION, options, new Ack() {
            @Override
            public void call(Object... args) {
                autenticacionListener.autenticacionCorrecta(args);
            }
        });
    }

    /**
     * Gives no callback when there is no live connection. Otherwise the server's ack arguments go
     * straight to loteEnviado.
     */
    public void enviarEvento(String topic, final EnvioDatosListener envioDatosListener, Object... array) {
        if (socket == null) return;
        if (!socket.connected()) return;
        socket.emit(topic, array, new Ack() {
            @Override
            public void call(Object... args) {
                envioDatosListener.loteEnviado(args);
            }
        });
    }

    /**
     * Follows the same steps as enviarEvento, with the same early returns and ack pass-through.
     */
    public void enviarEventoChat(String topic, final EnvioDatosListener envioDatosListener, Object... array) {
        if (socket == null) return;
        if (!socket.connected()) return;
        socket.emit(topic, array, new Ack() {
            @Override
            public void call(Object... args) {
                envioDatosListener.loteEnviado(args);
            }
        });
    }

    protected Emitter.Listener onDatosSolicitud = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Assumes the event carries at least one argument; the whole argument array is
            // forwarded, not just the logged first element.
            Log.e("DATA",args[0].toString());
            if (coneccionListener != null) {
                coneccionListener.enDatosSolicitud(args);
            }
        }
    };

    /**
     * off removes every handler for each event, not only the ones added by activarEscuchas.
     */
    public void apagarEscuchas() {
        if (socket == null) return;
        if (socket.hasListeners("en_respuesta_solicitud")) socket.off("en_respuesta_solicitud");
        if (socket.hasListeners("cliente_escucha_mensaje")) socket.off("cliente_escucha_mensaje");
    }

    public void activarEscuchas() {
        if (socket == null) return;
        // The hasListeners checks keep repeated activarEscuchas calls from registering a second
        // handler, which would deliver each event twice.
        if (!socket.hasListeners("en_respuesta_solicitud"))
            socket.on("en_respuesta_solicitud", onDatosSolicitud);
        if (!socket.hasListeners("cliente_escucha_mensaje")) socket.on("cliente_escucha_mensaje", onChat);
    }

    protected Emitter.Listener onChat = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e("DATA",args[0].toString());
            try {
                // Expects the chat payload as a String holding JSON. A parse failure is printed,
                // and that message never reaches the listener.
                JSONObject data = new JSONObject((String) args[0]);
                if (coneccionListener != null) {
                    coneccionListener.enMensajeChat(data);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Only the null check applies here; calling it while already connected is left to the client
     * library.
     */
    public void connect() {
        if (socket == null) return;
        socket.connect();
    }

    public void disconnect() {
        if (socket == null) return;
        if (!socket.connected()) return;
        socket.disconnect();
    }

    public boolean isConnected() {
        if (socket == null) return false;
        // Any NullPointerException from the connection check is reported as not connected.
        try {
            return socket.connected();
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only clears the cached reference. The old socket is not disconnected and its handlers are
     * not removed here.
     */
    public static void release() {
        ourInstance = null;
    }

    public interface EnvioRespuestaComandoListener {
        void respuestaEnviada(Object... array);
    }

    public interface EnvioDatosListener {
        void loteEnviado(Object... datos);
    }
}
