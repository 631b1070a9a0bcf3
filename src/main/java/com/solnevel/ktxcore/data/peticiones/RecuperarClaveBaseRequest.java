/*
 * Sends a password-recovery request for an email address, together with the application id, and
 * reports the outcome to the listener given at construction. estado 1 forwards the server message
 * as success, any other estado forwards it as an error, and a missing body or a failed call
 * becomes onException.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.solnevel.ktxcore.data.apis.ApiCliente;
import com.solnevel.ktxcore.data.models.ResponseApi;
import com.solnevel.ktxcore.sdk.KtaxiSdk;
import com.solnevel.ktxcore.sdk.urls.UrlManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecuperarClaveBaseRequest extends BaseRequest {

    /**
     * Set once in the constructor, so every recuperarClave call on one instance reports to the
     * same listener.
     */
    private RecuperarClaveListener mView;

    public RecuperarClaveBaseRequest(Context context, RecuperarClaveListener recuperarClaveContract) {
        super(new UrlManager(context).load().getUrlServer());
        mView = recuperarClaveContract;
    }

    public void recuperarClave(String correo) {

        final Call<ResponseApi> data = retrofit.create(ApiCliente.IClaveCliente.class).recuperarClaveCliente(correo, KtaxiSdk.getConfiguration().getIdAplicativo());

        data.enqueue(new Callback<ResponseApi>() {

            @Override
            public void onResponse(Call<ResponseApi> call, Response<ResponseApi> response) {
                ResponseApi callBack = response.body();
                if (callBack != null) {
                    // This endpoint answers with ResponseApi, whose flag is getEstado and whose
                    // text is getMensaje, not the en and m pair of the short responses.
                    if (callBack.getEstado() == 1) {
                        mView.envioRecuperarClaveSuccess(callBack.getMensaje());
                    } else {
                        mView.showRequestError(callBack.getMensaje());
                    }
                } else {
                    mView.onException();
                }

            }

            @Override
            public void onFailure(Call<ResponseApi> call, Throwable t) {
                mView.onException();
            }
        });

    }

    public interface RecuperarClaveListener {

        void envioRecuperarClaveSuccess(String mensaje);

        void showRequestError(String error);

        void onException();

    }
}
