/*
 * Reads a client's balance for a city and redeems a code for a client. Each is one asynchronous
 * call that puts the application id first. consultarSaldo splits replies by the en flag into
 * setResponse or showRequestError. canjearCodigo passes any parsed body to setResponse and leaves
 * the outcome to the caller. In both, an empty body or a failed call becomes onException.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.solnevel.ktxcore.data.apis.ApiSaldo;
import com.solnevel.ktxcore.data.models.ResponseRequest;
import com.solnevel.ktxcore.data.models.ResponseSaldo;
import com.solnevel.ktxcore.sdk.KtaxiSdk;
import com.solnevel.ktxcore.sdk.urls.UrlManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaldoRequest extends BaseRequest {

    public SaldoRequest(Context context) {
        super(new UrlManager(context).load().getUrlServer());
    }

    public void consultarSaldo(int idCliente, int idCiudad, final OnResponseConsultaSaldo onResponseConsultaSaldo) {
        Call<ResponseSaldo> call = retrofit.create(ApiSaldo.ISaldo.class).consultar(KtaxiSdk.getConfiguration().getIdAplicativo(), idCliente, idCiudad);
        call.enqueue(new Callback<ResponseSaldo>() {
            @Override
            public void onResponse(Call<ResponseSaldo> call, Response<ResponseSaldo> response) {
                ResponseSaldo saldo = response.body();
                if (saldo != null && onResponseConsultaSaldo != null) {
                    // en equal to 1 delivers the whole ResponseSaldo; any other value sends only
                    // its message m.
                    if (saldo.getEn() == 1) {
                        onResponseConsultaSaldo.setResponse(saldo);
                    } else {
                        onResponseConsultaSaldo.showRequestError(saldo.getM());
                    }
                } else {
                    onResponseConsultaSaldo.onException();
                }
            }

            @Override
            public void onFailure(Call<ResponseSaldo> call, Throwable t) {
                t.printStackTrace();
                if (onResponseConsultaSaldo != null) {
                    onResponseConsultaSaldo.onException();
                }
            }
        });
    }

    /**
     * Unlike consultarSaldo, this method makes no en check, so a rejected code still arrives
     * through setResponse. showRequestError is never called from this class for redemption.
     */
    public void canjearCodigo(int idCliente, String codigo, final OnResponseCanjear onResponseCanjear) {
        Call<ResponseRequest> call = retrofit.create(ApiSaldo.ISaldo.class).canjear(KtaxiSdk.getConfiguration().getIdAplicativo(), idCliente, codigo);
        call.enqueue(new Callback<ResponseRequest>() {
            @Override
            public void onResponse(Call<ResponseRequest> call, Response<ResponseRequest> response) {
                ResponseRequest request = response.body();
                if (request != null && onResponseCanjear != null) {
                    onResponseCanjear.setResponse(request);
                } else {
                    onResponseCanjear.onException();
                }
            }

            @Override
            public void onFailure(Call<ResponseRequest> call, Throwable t) {
                // The failure path checks the listener for null before calling it, so with a null
                // listener a network failure is dropped silently.
                if (onResponseCanjear != null) {
                    onResponseCanjear.onException();
                }
            }
        });
    }

    public interface OnResponseConsultaSaldo {
        void setResponse(ResponseSaldo responseSaldo);

        void showRequestError(String error);

        void onException();
    }

    public interface OnResponseCanjear {
        void setResponse(ResponseRequest response);

        void showRequestError(String error);

        void onException();
    }
}
