/*
 * One call whose answer is split three ways for a listener passed with the call. An empty body or
 * a failed call goes to onException. en 1 goes to onSuccess with a list that is never null. Any
 * other en goes to onMessage with m.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.solnevel.ktxcore.data.apis.ApiServicio;
import com.solnevel.ktxcore.data.models.ResponseServicioCategoria;
import com.solnevel.ktxcore.data.models.ServicioCategoria;
import com.solnevel.ktxcore.sdk.urls.UrlManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks for the extras (products and options) of a service, by the service's idSa.
 */
public class ServicioCategoriaRequest extends BaseRequest {

    public ServicioCategoriaRequest(Context context) {
        super(new UrlManager(context).load().getUrlServer());
    }

    /**
     * idSa is forwarded to obtenerServiciosCategoria unchanged.
     */
    public void obtenerServiciosCategoria(int idSa, final ServicioCategoriaListener listener) {
        retrofit.create(ApiServicio.IServicios.class).obtenerServiciosCategoria(idSa).enqueue(new Callback<ResponseServicioCategoria>() {
            @Override
            public void onResponse(Call<ResponseServicioCategoria> call, Response<ResponseServicioCategoria> response) {
                ResponseServicioCategoria respuesta = response.body();
                if (respuesta == null) {
                    listener.onException();
                } else if (respuesta.getEn() == 1) {
                    // A success whose lC is null becomes an empty ArrayList, so onSuccess never
                    // receives null; for example an en 1 answer with no lC gives an empty list,
                    // and the caller can loop over it without checking.
                    listener.onSuccess(respuesta.getlC() == null ? new ArrayList<ServicioCategoria>() : respuesta.getlC());
                } else {
                    // An en other than 1 is treated as a message from the server and not as an
                    // exception, and m is passed through as it is.
                    listener.onMessage(respuesta.getM());
                }
            }

            @Override
            public void onFailure(Call<ResponseServicioCategoria> call, Throwable t) {
                listener.onException();
            }
        });
    }

    /**
     * onMessage carries the server's text when the server answered; onException means there was no
     * usable answer at all.
     */
    public interface ServicioCategoriaListener {
        void onSuccess(List<ServicioCategoria> servicioCategorias);

        void onMessage(String mensaje);

        void onException();
    }
}
