package com.solnevel.ktxcore.modulos.servicios.service.impl;

import com.google.gson.Gson;
import com.solnevel.ktxcore.data.models.ConductorPuja;
import com.solnevel.ktxcore.modulos.servicios.service.BaseSolicitudService;

import io.socket.emitter.Emitter;

/**
 * Listens to "en_": a driver's bid for the request (tipoAlgoritmo 2), with the fields of
 * ConductorPuja, is added to the screen's list of bids on the main thread.
 */
public class SolicitudListenerImpl implements Emitter.Listener {

    private final BaseSolicitudService service;

    public SolicitudListenerImpl(BaseSolicitudService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        final ConductorPuja puja = new Gson().fromJson(args[0].toString(), ConductorPuja.class);
        service.enPrincipal(() -> {
            if (service.getActivity() != null) {
                service.getActivity().onConductorPuja(puja);
            }
        });
    }
}
