/*
 * The answer to one token check is reduced to a single boolean for the listener. No Context is
 * needed because the address is a static constant and not one that UrlManager loads.
 */
package com.solnevel.ktxcore.data.peticiones;

import com.solnevel.ktxcore.data.apis.ApiConfiguracion;
import com.solnevel.ktxcore.data.models.ResponseApiCorto;
import com.solnevel.ktxcore.sdk.Constantes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks a MapBox map token with the server (Constantes.urlServer). Any answer but a valid one,
 * a failed call included, reports false.
 */
public class MapboxRequest extends BaseRequest {

    public MapboxRequest() {
        super(Constantes.urlServer);
    }

    /**
     * token goes to verificarToken untouched, and the listener is called once per call, from
     * either onResponse or onFailure.
     */
    public void verificarTokenV2(String token, final MBTokenListener listener) {
        Call<ResponseApiCorto> call = retrofit.create(ApiConfiguracion.IMapbox.class).verificarToken(token);
        call.enqueue(new Callback<ResponseApiCorto>() {
            @Override
            public void onResponse(Call<ResponseApiCorto> call, Response<ResponseApiCorto> response) {
                ResponseApiCorto respuesta = response.body();
                // The null check runs before getEn, so a non-2xx answer, which has no body,
                // reports false instead of throwing; for example a 500 answer gives status(false).
                listener.status(respuesta != null && respuesta.getEn() == 1);
            }

            @Override
            public void onFailure(Call<ResponseApiCorto> call, Throwable t) {
                listener.status(false);
            }
        });
    }

    public interface MBTokenListener {

        void status(boolean valido);
    }
}
