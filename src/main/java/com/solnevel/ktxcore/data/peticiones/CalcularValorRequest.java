/*
 * Sends a fare calculation request to the server and reports the outcome to the single listener
 * given at construction. The reply is split three ways. A null body or a network failure goes to
 * onException, en equal to 1 goes to setResponseApi, and any other en passes the message m to
 * showRequestError.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.solnevel.ktxcore.data.apis.ApiDestino;
import com.solnevel.ktxcore.data.models.ResponseCalcularValor;
import com.solnevel.ktxcore.sdk.urls.UrlManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks for the fare, time and route of a ride between two points, priced with the tariff of the
 * city. The listener is fixed at construction.
 */
public class CalcularValorRequest extends BaseRequest {

    /**
     * Every call on this object reports to this same listener, so replies from overlapping calls
     * arrive in whatever order the server answers.
     */
    private final OnResponseCalcularValor mView;

    public CalcularValorRequest(Context context, OnResponseCalcularValor onResponseCalcularValor) {
        super(new UrlManager(context).load().getUrlServer());
        mView = onResponseCalcularValor;
    }

    public void calcularValor(int idAplicativo, int idCiudad, int idServicioActivo, double latitudOrigen, double longitudOrigen, double latitudDestino, double longitudDestino, String imei, String token, String key, String timeStanD) {
        // All arguments pass unchanged to ApiDestino.CalcularValor. The call is queued, and this
        // method returns before the listener hears anything.
        retrofit.create(ApiDestino.CalcularValor.class).calcularValor(idAplicativo, idCiudad, idServicioActivo, latitudOrigen, longitudOrigen, latitudDestino, longitudDestino, imei, token, key, timeStanD)
                .enqueue(new Callback<ResponseCalcularValor>() {
                    @Override
                    public void onResponse(Call<ResponseCalcularValor> call, Response<ResponseCalcularValor> response) {
                        ResponseCalcularValor respuesta = response.body();
                        if (respuesta == null) {
                            mView.onException();
                        } else if (respuesta.getEn() == 1) {
                            mView.setResponseApi(respuesta);
                        } else {
                            mView.showRequestError(respuesta.getM());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseCalcularValor> call, Throwable t) {
                        mView.onException();
                    }
                });
    }

    public interface OnResponseCalcularValor {
        void setResponseApi(ResponseCalcularValor calcularValor);

        void onException();

        void showRequestError(String requestError);
    }
}
