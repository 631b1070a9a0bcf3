/*
 * One call saves a PIN, and its listener is passed with the call. An empty body or a failed call
 * goes to onException. en 1 goes to onResponse with the whole body. Any other en goes to onError
 * with the server's m.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.solnevel.ktxcore.data.apis.ApiCliente;
import com.solnevel.ktxcore.data.models.ResponseApiCorto;
import com.solnevel.ktxcore.sdk.urls.UrlManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves the PIN that the client tells the driver.
 */
public class PinClienteRequest extends BaseRequest {

    public PinClienteRequest(Context context) {
        super(new UrlManager(context).load().getUrlServer());
    }

    /**
     * pin is forwarded as given, with no length or format check here.
     */
    public void editarPinCliente(int idCliente, String pin, final EditarPinClienteListener editarPinClienteListener) {
        retrofit.create(ApiCliente.IPinCliente.class).editarPinCliente(idCliente, pin).enqueue(new Callback<ResponseApiCorto>() {
            @Override
            public void onResponse(Call<ResponseApiCorto> call, Response<ResponseApiCorto> response) {
                ResponseApiCorto callBack = response.body();
                if (callBack == null) {
                    editarPinClienteListener.onException();
                } else if (callBack.getEn() == 1) {
                    // The whole ResponseApiCorto is handed over, so the caller can read its fields
                    // as well as the success result.
                    editarPinClienteListener.onResponse(callBack);
                } else {
                    editarPinClienteListener.onError(callBack.getM());
                }
            }

            @Override
            public void onFailure(Call<ResponseApiCorto> call, Throwable t) {
                // A network failure reaches the same onException as an empty body.
                editarPinClienteListener.onException();
            }
        });
    }

    public interface EditarPinClienteListener {
        void onResponse(ResponseApiCorto response);

        void onException();

        void onError(String message);
    }
}
