package com.solnevel.ktxcore.modulos.servicios.service.impl;

import android.util.Log;

import com.solnevel.ktxcore.modulos.servicios.service.BaseSolicitudService;

import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to "en_respuesta_solicitud": each state message of the request goes to the service's
 * state machine, on the main thread.
 */
public class DatosSolicitudListenerImpl implements Emitter.Listener {

    private final BaseSolicitudService service;

    public DatosSolicitudListenerImpl(BaseSolicitudService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        try {
            final JSONObject mensaje = new JSONObject(args[0].toString());
            service.enPrincipal(() -> service.procesarMensajeRecivido(mensaje));
        } catch (JSONException e) {
            Log.e("en_respuesta_solicitud", String.valueOf(e));
        }
    }
}
