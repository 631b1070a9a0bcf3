/*
 * One call, sent with the client id and the app id from KtaxiSdk, whose outcome goes to the
 * listener set in the constructor. Unlike most requests here, both en 0 and en 1 count as a normal
 * answer; any other en is treated as an error.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.solnevel.ktxcore.data.apis.ApiSolicitud;
import com.solnevel.ktxcore.data.models.CondicionesPedidos;
import com.solnevel.ktxcore.sdk.KtaxiSdk;
import com.solnevel.ktxcore.sdk.urls.UrlManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks whether the client may place purchase and parcel orders. The listener is fixed at
 * construction.
 */
public class PedidosRequest extends BaseRequest {

    /**
     * Every verficarAptoPedidos call on this instance reports to this listener.
     */
    private final OnResponseCondiciones mView;

    public PedidosRequest(Context context, OnResponseCondiciones onResponseCondiciones) {
        super(new UrlManager(context).load().getUrlServer());
        mView = onResponseCondiciones;
    }

    /**
     * en 1 (the conditions c) and en 0 (a message m) both go to setResponseApi, which tells them
     * apart; a server error goes to showRequestError.
     */
    public void verficarAptoPedidos(int idCliente) {
        // KtaxiSdk must already be configured, because the app id is read from its configuration
        // before the request is made.
        retrofit.create(ApiSolicitud.ICondicionesPedidos.class).verificarAptoPedidos(idCliente, KtaxiSdk.getConfiguration().getIdAplicativo())
                .enqueue(new Callback<CondicionesPedidos>() {
                    @Override
                    public void onResponse(Call<CondicionesPedidos> call, Response<CondicionesPedidos> response) {
                        CondicionesPedidos condiciones = response.body();
                        if (condiciones == null) {
                            mView.onException();
                        } else if (condiciones.getEn() == 0 || condiciones.getEn() == 1) {
                            mView.setResponseApi(condiciones);
                        } else {
                            mView.showRequestError(condiciones.getM());
                        }
                    }

                    @Override
                    public void onFailure(Call<CondicionesPedidos> call, Throwable t) {
                        // A network failure shares onException with an empty body.
                        mView.onException();
                    }
                });
    }

    public interface OnResponseCondiciones {
        void setResponseApi(CondicionesPedidos condicionesPedidos);

        void showRequestError(String error);

        void onException();
    }
}
