/*
 * Sends a driver rating through the IValorar service for the client stored in the session.
 * valorarConductor reads the client id from SesionManager at call time and adds the application id
 * from the SDK configuration. It routes the reply so that en 1 gives the ResponseValorar to
 * onResponse, another en sends its message to onError, and a missing body or a failure goes to
 * onException.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.solnevel.ktxcore.data.apis.ApiConductor;
import com.solnevel.ktxcore.data.models.ResponseValorar;
import com.solnevel.ktxcore.sdk.KtaxiSdk;
import com.solnevel.ktxcore.sdk.urls.UrlManager;
import com.solnevel.ktxcore.sdk.util.SesionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the signed-in client's rating of a driver, with a comment, to the server.
 */
public class DatosConductorRequest extends BaseRequest {

    /**
     * Kept only for the session lookup in valorarConductor.
     */
    private final Context context;

    public DatosConductorRequest(Context context) {
        super(new UrlManager(context).load().getUrlServer());
        this.context = context;
    }

    public void valorarConductor(int idCiudad, int valoracion, String observacion, final ValorarConductorListener listener) {
        // A signed-in user is required here. The id is read from the stored user when the call is
        // made, so a session that changes after construction is still followed.
        int idCliente = new SesionManager(context).getUser().getId();
        Call<ResponseValorar> call = retrofit.create(ApiConductor.IValorar.class)
                .valorar(KtaxiSdk.getConfiguration().getIdAplicativo(), idCliente, idCiudad, valoracion, observacion);
        call.enqueue(new Callback<ResponseValorar>() {
            @Override
            public void onResponse(Call<ResponseValorar> call, Response<ResponseValorar> response) {
                ResponseValorar valorar = response.body();
                if (valorar == null) {
                    listener.onException();
                } else if (valorar.getEn() == 1) {
                    listener.onResponse(valorar);
                } else {
                    listener.onError(valorar.getM());
                }
            }

            @Override
            public void onFailure(Call<ResponseValorar> call, Throwable t) {
                listener.onException();
            }
        });
    }

    public interface ValorarConductorListener {

        void onResponse(ResponseValorar response);

        void onError(String mensaje);

        void onException();
    }
}
