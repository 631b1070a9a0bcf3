/*
 * Records a cost entry on the server. The entry holds client, driver and company ids, distance,
 * time, cost and its type, notes, coordinates, a reference, city and device identifiers, and goes
 * in one asynchronous call with the application id added last. Any parsed body goes to onSuccess
 * without a status check, so the caller has to inspect Respuesta itself. Only an empty body or a
 * failed call reaches onException.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.solnevel.ktxcore.data.apis.ApiSolicitud;
import com.solnevel.ktxcore.data.models.Respuesta;
import com.solnevel.ktxcore.sdk.KtaxiSdk;
import com.solnevel.ktxcore.sdk.urls.UrlManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistroCostoRequest extends BaseRequest {

    public RegistroCostoRequest(Context context) {
        super(new UrlManager(context).load().getUrlServer());
    }

    /**
     * latitud and longitud are taken as strings while distancia, tiempo and costo are doubles;
     * every value is passed through unchanged.
     */
    public void registrarCosto(int idCliente, int idConductor, int idEmpresa, double distancia, double tiempo, double costo, int tipoCosto, String observacion, String coordenadas, String referencia, int idCiudad, String mac, String imei, String correoCliente, String latitud, String longitud, final RegistroCostoListerner registroCostoListerner) {

        Call<Respuesta> data;

        data = retrofit.create(ApiSolicitud.IRegistrarCosto.class).registrarCosto(idCliente, idConductor, idEmpresa, distancia, tiempo, costo, tipoCosto, observacion, coordenadas, referencia, idCiudad, mac, imei,
                correoCliente, latitud, longitud, KtaxiSdk.getConfiguration().getIdAplicativo());

        data.enqueue(new Callback<Respuesta>() {
            @Override
            public void onResponse(Call<Respuesta> call, Response<Respuesta> response) {
                Respuesta respuesta = response.body();
                if (respuesta != null) {
                    registroCostoListerner.onSuccess(respuesta);
                } else {
                    registroCostoListerner.onException();
                }
            }

            @Override
            public void onFailure(Call<Respuesta> call, Throwable t) {
                t.printStackTrace();
                registroCostoListerner.onException();
            }
        });
    }

    public interface RegistroCostoListerner {
        void onSuccess(Respuesta response);

        void onException();
    }
}
