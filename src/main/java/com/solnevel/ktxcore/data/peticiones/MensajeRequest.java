/*
 * One call asks the server whether there is a message to show, and the answer goes to a listener
 * fixed at construction. The constructor passes no URL to the base class, so the address comes
 * from BaseRequest's own constructor. On success only the first entry of the returned list lM is
 * passed on.
 */
package com.solnevel.ktxcore.data.peticiones;

import com.solnevel.ktxcore.data.apis.ApiMensaje;
import com.solnevel.ktxcore.data.models.DatosNotificacion;
import com.solnevel.ktxcore.data.models.ResponseMensajes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the stored server address (no Context is given) for the newest message of the city that
 * the client has not been notified of yet.
 */
public class MensajeRequest extends BaseRequest {

    /**
     * Every verificarMensajes call on this instance reports here.
     */
    private final VerificarMensajeListener listener;

    public MensajeRequest(VerificarMensajeListener listener) {
        this.listener = listener;
    }

    public void verificarMensajes(int idUsuario, int idCiudad) {
        Call<ResponseMensajes> call = retrofit.create(ApiMensaje.IMensaje.class).verificar(idUsuario, idCiudad);
        call.enqueue(new Callback<ResponseMensajes>() {
            @Override
            public void onResponse(Call<ResponseMensajes> call, Response<ResponseMensajes> response) {
                ResponseMensajes body = response.body();
                if (body == null) {
                    listener.onException();
                } else if (body.getEn() == 1) {
                    // Only element 0 is delivered. This relies on an en 1 answer carrying at least
                    // one message in lM, because get(0) on an empty list throws.
                    listener.nuevoMensaje(body.getlM().get(0));
                } else {
                    // Any en other than 1 goes to error with the server's m, which is kept apart
                    // from onException, used for an empty body or a failed call.
                    listener.error(body.getM());
                }
            }

            @Override
            public void onFailure(Call<ResponseMensajes> call, Throwable t) {
                listener.onException();
            }
        });
    }

    public interface VerificarMensajeListener {

        void nuevoMensaje(DatosNotificacion mensaje);

        void error(String mensaje);

        void onException();
    }
}
