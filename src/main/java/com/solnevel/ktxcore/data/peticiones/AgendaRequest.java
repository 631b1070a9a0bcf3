/*
 * Wraps two agenda calls of the server API as asynchronous Retrofit requests and turns each reply
 * into one of three listener callbacks. Both methods follow the same rule. A missing body (which
 * Retrofit gives for non-2xx HTTP codes and empty replies) and a transport or parsing failure both
 * end in onException. An en value of 1 is success, and any other en value passes the server
 * message m to onMessage. Each listener receives one callback per call, on the main thread as set
 * up by BaseRequest.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.solnevel.ktxcore.data.apis.ApiAgenda;
import com.solnevel.ktxcore.data.models.ResponseAgenda;
import com.solnevel.ktxcore.data.models.ResponseApiCorto;
import com.solnevel.ktxcore.sdk.urls.UrlManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks for the agenda near the map centre, and records that the client called or wrote to one of
 * its contacts.
 */
public class AgendaRequest extends BaseRequest {

    /**
     * Reads the server address from UrlManager when the object is built, so a later change of
     * address affects only requests created afterwards.
     */
    public AgendaRequest(Context context) {
        super(new UrlManager(context).load().getUrlServer());
    }

    public void obtenerAgenda(int p, int idCliente, double latitudGps, double longitudGps, double latitudCentro, double longitudCentro, int isGps, final AgendaListerner agendaListerner) {
        // A new service proxy is created on each call. The request is queued and this method
        // returns at once, before any listener callback.
        retrofit.create(ApiAgenda.IAgenda.class).obtenerAgenda(p, idCliente, latitudGps, longitudGps, latitudCentro, longitudCentro, isGps)
                .enqueue(new Callback<ResponseAgenda>() {
                    @Override
                    public void onResponse(Call<ResponseAgenda> call, Response<ResponseAgenda> response) {
                        ResponseAgenda respuesta = response.body();
                        if (respuesta == null) {
                            agendaListerner.onException();
                        } else if (respuesta.getEn() == 1) {
                            agendaListerner.onSuccess(respuesta);
                        } else {
                            agendaListerner.onMessage(respuesta.getM());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseAgenda> call, Throwable t) {
                        agendaListerner.onException();
                    }
                });
    }

    public void marcarLecturaAgenda(int idCliente, int idAgendaContacto, int idAgenda, double latitudMapa, double longitudMapa, double latitudGps, double longitudGps, String versionApp, String versionSO, String marca, String modelo, String operadora, int nivelBateria, int tipoRed, int isGps, int conexionActiva, String imei, int accion, final MarcarLecturaAgendaListerner listener) {
        // All arguments pass unchanged to ApiAgenda.IAgenda in the same order, so this signature
        // and that interface must change together.
        retrofit.create(ApiAgenda.IAgenda.class).marcarLecturaAgenda(idCliente, idAgendaContacto, idAgenda, latitudMapa, longitudMapa, latitudGps, longitudGps, versionApp, versionSO, marca, modelo, operadora, nivelBateria, tipoRed, isGps, conexionActiva, imei, accion)
                .enqueue(new Callback<ResponseApiCorto>() {
                    @Override
                    public void onResponse(Call<ResponseApiCorto> call, Response<ResponseApiCorto> response) {
                        ResponseApiCorto respuesta = response.body();
                        if (respuesta == null) {
                            listener.onException();
                        } else if (respuesta.getEn() == 1) {
                            listener.onSuccess(respuesta);
                        } else {
                            listener.onMessage(respuesta.getM());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseApiCorto> call, Throwable t) {
                        listener.onException();
                    }
                });
    }

    /**
     * Callback set for obtenerAgenda; one of its three methods is called once per request.
     */
    public interface AgendaListerner {
        void onSuccess(ResponseAgenda respuestaAgenda);

        void onException();

        void onMessage(String mensaje);
    }

    public interface MarcarLecturaAgendaListerner {
        void onSuccess(ResponseApiCorto response);

        void onMessage(String message);

        void onException();
    }
}
