/*
 * One search call whose outcome goes to a listener fixed at construction. The answer is split
 * three ways. An empty body or a failed call goes to onException. en equal to 1 goes to
 * setResponseApi. Any other en goes to showRequestError with the server's m.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.solnevel.ktxcore.data.apis.ApiDestino;
import com.solnevel.ktxcore.data.models.ResponseLugaresCercanos;
import com.solnevel.ktxcore.sdk.urls.UrlManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The destination search: the places of a city whose name or address holds the text typed.
 */
public class LugaresCercanosRequest extends BaseRequest {

    /**
     * Every call on this instance reports here, so two searches in flight at once reach the same
     * listener in whatever order their answers arrive.
     */
    private final OnResponseLugaresCercanos listener;

    public LugaresCercanosRequest(Context context, OnResponseLugaresCercanos listener) {
        super(new UrlManager(context).load().getUrlServer());
        this.listener = listener;
    }

    /**
     * All seven arguments go to lugaresCercanos unchanged and in this order; imei, token, key and
     * timeStanD are neither built nor checked here.
     */
    public void obtenerLugaresCercanos(int idAplicativo, int idCiudad, String lugarActual, String imei,
                                       String token, String key, String timeStanD) {
        Call<ResponseLugaresCercanos> call = retrofit.create(ApiDestino.LugaresCercanos.class)
                .lugaresCercanos(idAplicativo, idCiudad, lugarActual, imei, token, key, timeStanD);
        call.enqueue(new Callback<ResponseLugaresCercanos>() {
            @Override
            public void onResponse(Call<ResponseLugaresCercanos> call, Response<ResponseLugaresCercanos> response) {
                ResponseLugaresCercanos lugares = response.body();
                if (lugares == null) {
                    listener.onException();
                } else if (lugares.getEn() == 1) {
                    listener.setResponseApi(lugares);
                } else {
                    listener.showRequestError(lugares.getM());
                }
            }

            @Override
            public void onFailure(Call<ResponseLugaresCercanos> call, Throwable t) {
                // A network failure reaches the same onException as an empty body.
                listener.onException();
            }
        });
    }

    public interface OnResponseLugaresCercanos {

        void setResponseApi(ResponseLugaresCercanos lugaresCercanos);

        void onException();

        void showRequestError(String requestError);
    }
}
