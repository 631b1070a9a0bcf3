/*
 * Links a device serial number to one favourite item through the IDashbutton service.
 * vincularConFavorito forwards every argument unchanged, including the signatures and timestamp
 * the caller computes. It reports en 1 with the whole body to setResponse, another en with its
 * message to showRequestError, and a missing body or a failure to onException.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.solnevel.ktxcore.data.apis.ApiFavorito;
import com.solnevel.ktxcore.data.models.ResponseApiCorto;
import com.solnevel.ktxcore.sdk.urls.UrlManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Links a Dashbutton, by its serial number, to one of the client's favourites.
 */
public class DashbuttonRequest extends BaseRequest {

    public DashbuttonRequest(Context context) {
        super(new UrlManager(context).load().getUrlServer());
    }

    /**
     * firma, firmaKtx and timestamp are produced by the caller and passed straight through.
     */
    public void vincularConFavorito(int idCliente, String idDispositivo, String firma, String firmaKtx, String timestamp,
                                    String serial, int idItem, String tipo, final OnResponseDashbutton listener) {
        Call<ResponseApiCorto> call = retrofit.create(ApiFavorito.IDashbutton.class)
                .vincular(idCliente, idDispositivo, firma, firmaKtx, timestamp, serial, idItem, tipo);
        call.enqueue(new Callback<ResponseApiCorto>() {
            @Override
            public void onResponse(Call<ResponseApiCorto> call, Response<ResponseApiCorto> response) {
                ResponseApiCorto body = response.body();
                if (body == null) {
                    listener.onException();
                } else if (body.getEn() == 1) {
                    listener.setResponse(body);
                } else {
                    listener.showRequestError(body.getM());
                }
            }

            @Override
            public void onFailure(Call<ResponseApiCorto> call, Throwable t) {
                listener.onException();
            }
        });
    }

    /**
     * The listener is given per call, so each screen can receive its own result.
     */
    public interface OnResponseDashbutton {

        void setResponse(ResponseApiCorto response);

        void onException();

        void showRequestError(String error);
    }
}
