/*
 * Sends one client's password change and routes the reply to the listener given at construction.
 * cambiarClave creates the ApiCliente service, adds the application id from the SDK configuration
 * and enqueues the call. Its callback picks one of three listener methods: responseCambioClave
 * when estado is 1, error with the server's message for any other estado, and onException when
 * there is no body or the call fails.
 */
package com.solnevel.ktxcore.data.peticiones;

import com.solnevel.ktxcore.data.apis.ApiCliente;
import com.solnevel.ktxcore.data.models.ResponseApi;
import com.solnevel.ktxcore.sdk.Constantes;
import com.solnevel.ktxcore.sdk.KtaxiSdk;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Changes a client's password. Its callers give no Context, so it uses the stored server address
 * that UrlManager keeps in Constantes.urlServer.
 */
public class CambioClaveRequest extends BaseRequest {

    /**
     * Receives the result of every cambiarClave call made through this instance.
     */
    private final CambioClaveListener mView;

    public CambioClaveRequest(CambioClaveListener cambioClaveListener) {
        super(Constantes.urlServer);
        mView = cambioClaveListener;
    }

    /** The password goes as typed; the server keeps it in the form that login compares. */
    public void cambiarClave(int idCliente, String clave) {
        retrofit.create(ApiCliente.IClaveCliente.class).cambiarClaveCliente(idCliente, clave, KtaxiSdk.getConfiguration().getIdAplicativo())
                .enqueue(new Callback<ResponseApi>() {
                    @Override
                    public void onResponse(Call<ResponseApi> call, Response<ResponseApi> response) {
                        ResponseApi callBack = response.body();
                        // Retrofit gives a null body for a non-2xx status or an empty reply, so
                        // that case counts as a failure instead of being read.
                        if (callBack == null) {
                            mView.onException();
                        } else if (callBack.getEstado() == 1) {
                            mView.responseCambioClave(callBack);
                        } else {
                            mView.error(callBack.getMensaje());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseApi> call, Throwable t) {
                        mView.onException();
                    }
                });
    }

    public interface CambioClaveListener {
        void responseCambioClave(ResponseApi responseApi);

        void error(String error);

        void onException();
    }
}
