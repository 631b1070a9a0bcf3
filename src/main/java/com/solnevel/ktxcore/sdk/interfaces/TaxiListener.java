package com.solnevel.ktxcore.sdk.interfaces;

import com.solnevel.ktxcore.data.models.Taxi;

/**
 * The states of a taxi ride that the request service reports to the screen: the taxi and its
 * time offer, acceptance, boarding and cancellation.
 */
public interface TaxiListener {

    /** rol 0 when a call centre assigned the taxi, 1 otherwise. */
    void onAsignacionTaxi(Taxi taxi, int rol);

    void onAsignacionTiempo(int tiempo, String costo, int rol);

    void onTiempoAceptado();

    void onAckTiempoAceptado();

    void actualizarProgressBarTiempoRestante(int segundos);

    void mostrarPin(String pin);

    void AbordadoPorTaxista();

    void onEstadoAbordo(boolean taxiAbordado);

    void onCanceladaPorConductor(String idConductor, String motivo, int idSolicitud, Taxi taxi);

    void onCanceladaPorCentral();
}
