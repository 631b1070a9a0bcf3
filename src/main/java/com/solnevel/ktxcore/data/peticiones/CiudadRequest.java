/*
 * Two city lookups share one callback class, Respuesta, which holds the caller's listener and does
 * the status check once. Respuesta's onResponse sends a null body or a failure to onException and
 * a non-1 en to onError with the message. For en 1 it calls entregar, which each method overrides
 * to pick its field out of the body and pass it to the same listener. obtenerTarifa delivers the
 * TarifaTaximetro, and obtenerComponentes delivers the component list.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.solnevel.ktxcore.data.apis.ApiCiudad;
import com.solnevel.ktxcore.data.models.ComponenteBase;
import com.solnevel.ktxcore.data.models.ResponseApiCorto;
import com.solnevel.ktxcore.data.models.ResponseComponentes;
import com.solnevel.ktxcore.data.models.ResponseTarifario;
import com.solnevel.ktxcore.data.models.TarifaTaximetro;
import com.solnevel.ktxcore.sdk.urls.UrlManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A city's fares (the fares screen) and its advertising components (the events screen). en 1
 * gives the data, another en the server's message; no answer goes to onException.
 */
public class CiudadRequest extends BaseRequest {

    public CiudadRequest(Context context) {
        super(new UrlManager(context).load().getUrlServer());
    }

    public void obtenerTarifa(int idCiudad, final Listener<TarifaTaximetro> listener) {
        // The anonymous subclass captures the typed listener for entregar, while the base class
        // keeps it as Listener<?> only for the error paths.
        retrofit.create(ApiCiudad.ICiudad.class).tarifa(idCiudad).enqueue(new Respuesta<ResponseTarifario>(listener) {
            @Override
            void entregar(ResponseTarifario respuesta) {
                listener.onResponse(respuesta.getT());
            }
        });
    }

    public void obtenerComponentes(int idCiudad, final Listener<List<ComponenteBase>> listener) {
        retrofit.create(ApiCiudad.ICiudad.class).componentes(idCiudad).enqueue(new Respuesta<ResponseComponentes>(listener) {
            @Override
            void entregar(ResponseComponentes respuesta) {
                listener.onResponse(respuesta.getlC());
            }
        });
    }

    public interface Listener<T> {
        void onResponse(T datos);

        void onError(String error);

        void onException();
    }

    /**
     * R is bounded by ResponseApiCorto so that getEn and getM exist for any response type;
     * entregar runs only after en has been checked as 1.
     */
    private abstract static class Respuesta<R extends ResponseApiCorto> implements Callback<R> {
        private final Listener<?> listener;

        Respuesta(Listener<?> listener) {
            this.listener = listener;
        }

        abstract void entregar(R respuesta);

        @Override
        public void onResponse(Call<R> call, Response<R> response) {
            R body = response.body();
            if (body == null) {
                listener.onException();
            } else if (body.getEn() == 1) {
                entregar(body);
            } else {
                listener.onError(body.getM());
            }
        }

        @Override
        public void onFailure(Call<R> call, Throwable t) {
            listener.onException();
        }
    }
}
