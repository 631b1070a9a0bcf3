/*
 * Resolves a place, given by its text, to coordinates through the CoordenadasLugar service and
 * reports to the listener given at construction. The call carries the application id, the place,
 * and the device and signature values the caller supplies. A body with en 1 goes whole to
 * setResponseApi, another en sends its message to showRequestError, and a missing body or a
 * failure goes to onException.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.solnevel.ktxcore.data.apis.ApiDestino;
import com.solnevel.ktxcore.data.models.ResponseCoordenadasLugar;
import com.solnevel.ktxcore.sdk.urls.UrlManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The coordinates of a place chosen from the destination search, looked up by its text.
 */
public class CoordenadasLugarRequest extends BaseRequest {

    private final OnResponseCoordenadasLugar listener;

    public CoordenadasLugarRequest(Context context, OnResponseCoordenadasLugar listener) {
        super(new UrlManager(context).load().getUrlServer());
        this.listener = listener;
    }

    /**
     * imei, token, key and timeStanD are forwarded unchanged; the caller must supply them, as this
     * class computes none of them.
     */
    public void obtenerCoordenadasLugar(int idAplicativo, String lugar, String imei, String token, String key,
                                        String timeStanD) {
        Call<ResponseCoordenadasLugar> call = retrofit.create(ApiDestino.CoordenadasLugar.class)
                .coordenadasLugar(idAplicativo, lugar, imei, token, key, timeStanD);
        call.enqueue(new Callback<ResponseCoordenadasLugar>() {
            @Override
            public void onResponse(Call<ResponseCoordenadasLugar> call, Response<ResponseCoordenadasLugar> response) {
                ResponseCoordenadasLugar coordenadas = response.body();
                // A null body comes from a non-2xx status or an empty reply and is treated like a
                // network failure.
                if (coordenadas == null) {
                    listener.onException();
                } else if (coordenadas.getEn() == 1) {
                    listener.setResponseApi(coordenadas);
                } else {
                    listener.showRequestError(coordenadas.getM());
                }
            }

            @Override
            public void onFailure(Call<ResponseCoordenadasLugar> call, Throwable t) {
                listener.onException();
            }
        });
    }

    public interface OnResponseCoordenadasLugar {

        void setResponseApi(ResponseCoordenadasLugar coordenadasLugar);

        void onException();

        void showRequestError(String requestError);
    }
}
