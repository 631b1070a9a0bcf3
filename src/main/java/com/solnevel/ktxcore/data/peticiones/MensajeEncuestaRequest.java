/*
 * One call posts a survey answer and reduces the result to success or error. The server's message
 * m is never passed on, so a caller cannot show why an answer was rejected.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.solnevel.ktxcore.data.apis.ApiMensaje;
import com.solnevel.ktxcore.data.models.ResponseApiCorto;
import com.solnevel.ktxcore.sdk.urls.UrlManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the client's answer to a survey message: the chosen option and/or a text.
 */
public class MensajeEncuestaRequest extends BaseRequest {

    public MensajeEncuestaRequest(Context context) {
        super(new UrlManager(context).load().getUrlServer());
    }

    /**
     * idOpcion and respuesta are forwarded without any check on which of them is filled in; the
     * server decides which combinations it accepts.
     */
    public void responder(int idUsuario, int idMensaje, int idOpcion, String respuesta, final ResponderMensajeListener listener) {
        Call<ResponseApiCorto> call = retrofit.create(ApiMensaje.IMensaje.class).responder(idUsuario, idMensaje, idOpcion, respuesta);
        call.enqueue(new Callback<ResponseApiCorto>() {
            @Override
            public void onResponse(Call<ResponseApiCorto> call, Response<ResponseApiCorto> response) {
                // Success needs both a body and en equal to 1; an empty body or any other en falls
                // to onError.
                if (response.body() != null && response.body().getEn() == 1) {
                    listener.onResponse();
                } else {
                    listener.onError();
                }
            }

            @Override
            public void onFailure(Call<ResponseApiCorto> call, Throwable t) {
                // A network failure gives the same onError as a rejected answer.
                listener.onError();
            }
        });
    }

    public interface ResponderMensajeListener {

        void onResponse();

        void onError();
    }
}
