/*
 * Builds and emits the client's request and order events over a Socket.IO socket handed in by the
 * caller. These include price acceptance, receipt confirmations, share-URL lookup, chat text and
 * audio, order notification, voucher acceptance and voucher notes. Each method packs its fields
 * into a JSONObject or positional values, emits to a topic constant, and handles the server's ack,
 * mostly by logging it. In the chat methods, tipo 0 marks a solicitud and any other tipo a pedido,
 * which picks the topic or type flag and the id key. The share URL comes back through
 * CallbackSolicitud and the order notice through ListenerEvent.
 */
package com.solnevel.ktxcore.sdk.socket;

import android.util.Log;

import com.solnevel.ktxcore.data.models.ChatMessage;
import com.solnevel.ktxcore.data.models.SolicitudServicio;
import com.solnevel.ktxcore.sdk.interfaces.CallbackSolicitud;

import io.socket.client.Ack;
import io.socket.client.Socket;

import org.json.JSONException;
import org.json.JSONObject;

public class Events {

    public static final String TAG = "EVENTS_KTAXI";
    private Socket mSocket;
    public static final String CLIENTE_ENVIA_MENSAJE = "cliente_envia_mensaje";
    public static final String CLIENTE_ENVIA_AUDIO = "cliente_envia_audio";
    public static final String CONFIRMAR_PEDIDO = "confirmar_pedido";
    public static final String NOTIFICAR_PEDIDO = "notificar_pedido";
    public static final String CONFIRMAR_RECEPCION_EN_SOLICITUD = "confirma_cliente_recepcion";
    public static final String CONFIRMAR_RECEPCION_EN_PEDIDO = "confirma_recepcionp_a_operador";
    public static final String CLIENTE_ACEPTA_COBRO_BOUCHER = "cliente_acepta_pago_vaucher";
    public static final String ENVIAR_MENSAJE_OPERADOR = "enviar_mensaje_operador";
    public static final String OBTENER_URL_COMPARTIR = "obtener_url_ktaxi";
    public static final String REGISTRAR_NOTA_VOUCHER = "registrar_nota_voucher";

    public Events(Socket mSocket) {
        this.mSocket = mSocket;
    }

    /**
     * The idConductor argument is sent under key idVehiculo. destino goes as the first emit
     * argument, ahead of the payload, and the caller's own Ack receives the reply.
     */
    public void aceptarCosto(int idConductor, int idPedido, String destino, Ack ack) {
        JSONObject object = new JSONObject();
        try {
            object.put("idVehiculo", idConductor);
            object.put("idPedido", idPedido);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mSocket != null) {
            mSocket.emit(CONFIRMAR_PEDIDO, destino, object, ack);
        }
    }

    /**
     * Uses compact keys (cE for the state, idS for the request id). The ack's first argument is
     * cast to JSONObject and only logged.
     */
    public void confirmarRecibidoEnSolicitud(int estado, int idSolicitud, String destino) {
        JSONObject dataAck = new JSONObject();
        try {
            dataAck.put("cE", estado);
            dataAck.put("idS", idSolicitud);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mSocket != null) {
            mSocket.emit(CONFIRMAR_RECEPCION_EN_SOLICITUD, destino, dataAck, new Ack() {
                @Override
                public void call(Object... args) {
                    Log.i(TAG, ((JSONObject) args[0]).toString());
                }
            });
        }
    }

    /**
     * Same shape as confirmarRecibidoEnSolicitud, but with the pedido topic and long key names.
     */
    public void confirmarRecibidoEnPedido(int estado, int idPedido, String destino) {
        JSONObject dataAck = new JSONObject();
        try {
            dataAck.put("confirmoEstado", estado);
            dataAck.put("idPedido", idPedido);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mSocket != null) {
            mSocket.emit(CONFIRMAR_RECEPCION_EN_PEDIDO, destino, dataAck, new Ack() {
                @Override
                public void call(Object... args) {
                    Log.e(TAG, ((JSONObject) args[0]).toString());
                }
            });
        }
    }

    /**
     * The one id is sent under both idSolicitud and idPedido. destino is not part of this emit.
     */
    public void obtenerUrlTemporalKtaxi(final int idSolicitud, final CallbackSolicitud callbackSolicitud) {
        JSONObject dataAck = new JSONObject();
        try {
            dataAck.put("idSolicitud", idSolicitud);
            dataAck.put("idPedido", idSolicitud);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mSocket != null) {
            mSocket.emit(OBTENER_URL_COMPARTIR, dataAck, new Ack() {
                @Override
                public void call(Object... args) {
                    JSONObject respuesta = (JSONObject) args[0];
                    String mensaje;
                    // Only estado 1 reaches onUrlTemporal; any other estado, or a null reply,
                    // produces no callback. A missing url key throws JSONException, which is
                    // caught and printed.
                    if (respuesta != null && respuesta.has("estado")) {
                        try {
                            if (respuesta.getInt("estado") == 1) {
                                mensaje = null;
                                if (respuesta.has("m")) {
                                    mensaje = respuesta.getString("m");
                                }
                                callbackSolicitud.onUrlTemporal(respuesta.getString("url"),mensaje);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    public void enviarAudio(SolicitudServicio solicitudServicio, byte[] audio, String destino) {
        JSONObject object = new JSONObject();
        try {
            object.put("to", destino);
            // The tipo mapping works like this: a solicitud of tipo 0 is sent as tipo 1 with
            // idSolicitud, and any other tipo, for example 3, is sent as tipo 2 with the same id
            // under idPedido.
            if (solicitudServicio.getTipo() == 0) {
                object.put("tipo", 1);
                object.put("idSolicitud", solicitudServicio.getIdSolicitud());
            } else {
                object.put("tipo", 2);
                object.put("idPedido", solicitudServicio.getIdSolicitud());
            }
            // The audio bytes go as a separate emit argument after the JSON metadata. The literal
            // topic is the same string as CLIENTE_ENVIA_AUDIO.
            if (mSocket != null) mSocket.emit("cliente_envia_audio", object, audio, new Ack() {
                @Override
                public void call(Object... args) {
                    Log.i(TAG, args[0] + "");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void enviarMensaje(SolicitudServicio solicitudServicio, ChatMessage message, String to) {
        // Trimming applies to both branches. getMessage must not return null here.
        String text = message.getMessage().trim();
        if (mSocket != null) {
            if (solicitudServicio.getTipo() == 0) {
                // A solicitud chat sends id, recipient and text as positional arguments, and its
                // ack is ignored.
                mSocket.emit(CLIENTE_ENVIA_MENSAJE, solicitudServicio.getIdSolicitud(), to, text, new Ack() {
                    @Override
                    public void call(Object... args) {

                    }
                });
            } else {
                JSONObject data = new JSONObject();
                try {
                    data.put("idPedido", solicitudServicio.getIdSolicitud());
                    data.put("to", to);
                    // Single quotes are stripped only for operator messages; for example, the text
                    // it's becomes its.
                    data.put("mensaje", text.replace("'", ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit(ENVIAR_MENSAJE_OPERADOR, data, new Ack() {
                    @Override
                    public void call(Object... args) {
                        JSONObject respuesta = (JSONObject) args[0];
                        int idChatPedido = 0;
                        try {
                            if (respuesta.has("idChatPedido")) idChatPedido = respuesta.getInt("idChatPedido");
                            Log.i(TAG, respuesta.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * Unlike the other methods, this one has no null check on mSocket. The listener is called only
     * when the ack object contains estado, and it gets both the number and the full reply.
     */
    public void notificarNuevaPedido(SolicitudServicio solicitudServicio, final ListenerEvent listenerEvent) {
        mSocket.emit(NOTIFICAR_PEDIDO, solicitudServicio.getIdSolicitud(), new Ack() {
            @Override
            public void call(Object... args) {
                JSONObject respuesta = (JSONObject) args[0];
                if (respuesta.has("estado")) {
                    try {
                        listenerEvent.ackEstado(respuesta.getInt("estado"), respuesta);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The voucher acceptance carries the request and client ids plus the caller's coordinates.
     * destino goes first, as in aceptarCosto.
     */
    public void aceptarCobroBoucher(int idSolicitud,int idCliente, String destino, double latitud, double longitud) {
        JSONObject object = new JSONObject();
        try {
            object.put("idS", idSolicitud);
            object.put("idC", idCliente);
            object.put("latitud", latitud);
            object.put("longitud", longitud);
        } catch (JSONException e) {
            Log.e("aceptarCobroBoucher", e.getMessage());
        }
        if (mSocket != null) {
            Log.e("aceptarCobroBoucher", object.toString());
            mSocket.emit(CLIENTE_ACEPTA_COBRO_BOUCHER, destino, object, new Ack() {
                @Override
                public void call(Object... args) {
                    Log.i(TAG, ((JSONObject) args[0]).toString());
                }
            });
        }
    }

    /**
     * The parameters map to keys like this: latlngOrigen goes under nt, homePlace under origen,
     * and work under destino. The ids use the short keys is and idc.
     */
    public void registrarNotaVoucher(int idSolicitud, int idCliente, String latlngOrigen, String homePlace, String work) {
        JSONObject object = new JSONObject();
        try {
            object.put("is", idSolicitud);
            object.put("idc", idCliente);
            object.put("nt", latlngOrigen);
            object.put("origen", homePlace);
            object.put("destino", work);
        } catch (JSONException e) {
            Log.e("registrarNotaVoucher", e.getMessage());
        }
        if (mSocket != null) {
            mSocket.emit(REGISTRAR_NOTA_VOUCHER, object, new Ack() {
                @Override
                public void call(Object... args) {
                    Log.e(TAG + " voucher", ((JSONObject) args[0]).toString());
                }
            });
        }
    }

    /**
     * Receives the numeric estado from notificarNuevaPedido's ack together with the whole reply
     * object.
     */
    public interface ListenerEvent {
        void ackEstado(int estado, JSONObject respuesta);
    }

}
