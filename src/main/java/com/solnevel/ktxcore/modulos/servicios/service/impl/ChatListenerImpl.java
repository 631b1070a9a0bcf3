package com.solnevel.ktxcore.modulos.servicios.service.impl;

import android.util.Log;

import com.solnevel.ktxcore.data.models.ChatMessage;
import com.solnevel.ktxcore.modulos.servicios.service.BaseSolicitudService;

import io.socket.emitter.Emitter;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to "cliente_escucha_mensaje": a chat message of the driver or operator, a JSON text
 * {idSolicitud | idPedido, mensaje}, joins the ride's chat on the main thread.
 */
public class ChatListenerImpl implements Emitter.Listener {

    private final BaseSolicitudService service;

    public ChatListenerImpl(BaseSolicitudService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        try {
            JSONObject data = new JSONObject(args[0].toString());
            final ChatMessage mensaje = new ChatMessage();
            mensaje.setId(1L);
            mensaje.setMessage(data.getString("mensaje"));
            mensaje.setDate(new SimpleDateFormat("HH:mm:ss").format(new Date()));
            mensaje.setMe(false);
            service.enPrincipal(() -> service.mensajeRecibido(mensaje));
        } catch (JSONException e) {
            Log.e("cliente_escucha_mensaje", String.valueOf(e));
        }
    }
}
