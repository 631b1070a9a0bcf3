/*
 * Sends a contact message as a flat form and reports the outcome to the listener given at
 * construction. enviarContacto turns the MensajeContacto into a JSON tree with Gson, copies each
 * top-level property into a string map and passes that map to the IContacto call. On en 1 the
 * server's message goes to mensajeEnviado, on any other en to error, and a missing body or a
 * failure goes to onException.
 */
package com.solnevel.ktxcore.data.peticiones;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.solnevel.ktxcore.data.apis.ApiContacto;
import com.solnevel.ktxcore.data.models.MensajeContacto;
import com.solnevel.ktxcore.data.models.ResponseApiCorto;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the contact form to the stored server address (no Context is given).
 */
public class ContactoRequest extends BaseRequest {

    /**
     * Receives the result of every enviarContacto call made through this instance.
     */
    private final ContactoListener listener;

    public ContactoRequest(ContactoListener listener) {
        this.listener = listener;
    }

    /** Every field of the message goes as a form field of the same name; unset texts are left out. */
    public void enviarContacto(MensajeContacto mensajeContacto) {
        Map<String, String> campos = new HashMap<>();
        for (Map.Entry<String, JsonElement> campo : new Gson().toJsonTree(mensajeContacto).getAsJsonObject().entrySet()) {
            // getAsString also works for numbers and booleans, so a numeric field goes as its
            // text; for example 5 is sent as "5".
            campos.put(campo.getKey(), campo.getValue().getAsString());
        }
        Call<ResponseApiCorto> call = retrofit.create(ApiContacto.IContacto.class).enviar(campos);
        call.enqueue(new Callback<ResponseApiCorto>() {
            @Override
            public void onResponse(Call<ResponseApiCorto> call, Response<ResponseApiCorto> response) {
                ResponseApiCorto body = response.body();
                if (body == null) {
                    listener.onException();
                } else if (body.getEn() == 1) {
                    listener.mensajeEnviado(body.getM());
                } else {
                    listener.error(body.getM());
                }
            }

            @Override
            public void onFailure(Call<ResponseApiCorto> call, Throwable t) {
                listener.onException();
            }
        });
    }

    public interface ContactoListener {

        void mensajeEnviado(String mensaje);

        void onException();

        void error(String mensaje);
    }
}
