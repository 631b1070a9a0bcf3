/*
 * Three help-section calls build the IAyuda service on the server address UrlManager loads. All
 * three report to one listener type, ReservaListener, and each call fills in only part of it.
 * listCategory splits on en: 1 delivers the category list to onLista, and any other value sends
 * the message to onError. infoConsult and califiqueAnswer pass any parsed body on as it is. Every
 * call sends a missing body or a network failure to onException, so a listener must implement all
 * five methods even when a call uses two of them.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.solnevel.ktxcore.data.apis.ApiAyuda;
import com.solnevel.ktxcore.data.models.ModelAnswerConsult;
import com.solnevel.ktxcore.data.models.ModelCalifique;
import com.solnevel.ktxcore.data.models.ModelCategory;
import com.solnevel.ktxcore.data.models.ResponseCategorias;
import com.solnevel.ktxcore.sdk.urls.UrlManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Help: lists the topics, reads the answer to a question and rates it. The answer and the rating
 * reach the listener whatever their en; the screens check it.
 */
public class CategoryRequest extends BaseRequest {

    public CategoryRequest(Context context) {
        super(new UrlManager(context).load().getUrlServer());
    }

    /**
     * idAplicativo is taken as an argument here, not read from the SDK configuration.
     */
    public void listCategory(int idAplicativo, final ReservaListener listener) {
        Call<ResponseCategorias> call = retrofit.create(ApiAyuda.IAyuda.class).categorias(idAplicativo);
        call.enqueue(new Callback<ResponseCategorias>() {
            @Override
            public void onResponse(Call<ResponseCategorias> call, Response<ResponseCategorias> response) {
                ResponseCategorias body = response.body();
                // Checked first because a non-2xx status or an empty reply gives a null body, and
                // getEn would then throw a NullPointerException.
                if (body == null) {
                    listener.onException();
                } else if (body.getEn() == 1) {
                    listener.onLista(body.getlC());
                } else {
                    listener.onError(body.getM());
                }
            }

            @Override
            public void onFailure(Call<ResponseCategorias> call, Throwable t) {
                listener.onException();
            }
        });
    }

    public void infoConsult(int idCliente, int idAc, final ReservaListener listener) {
        // idAc identifies the question whose answer is fetched for this client.
        Call<ModelAnswerConsult> call = retrofit.create(ApiAyuda.IAyuda.class).consultar(idCliente, idAc);
        call.enqueue(new Callback<ModelAnswerConsult>() {
            @Override
            public void onResponse(Call<ModelAnswerConsult> call, Response<ModelAnswerConsult> response) {
                if (response.body() == null) {
                    listener.onException();
                } else {
                    listener.onInfoConsult(response.body());
                }
            }

            @Override
            public void onFailure(Call<ModelAnswerConsult> call, Throwable t) {
                listener.onException();
            }
        });
    }

    public void califiqueAnswer(int idCliente, int idAc, int calificacion, final ReservaListener listener) {
        // calificacion is passed through unchanged; no range is enforced on this side, so the
        // server decides which values are valid.
        Call<ModelCalifique> call = retrofit.create(ApiAyuda.IAyuda.class).calificar(idCliente, idAc, calificacion);
        call.enqueue(new Callback<ModelCalifique>() {
            @Override
            public void onResponse(Call<ModelCalifique> call, Response<ModelCalifique> response) {
                if (response.body() == null) {
                    listener.onException();
                } else {
                    listener.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<ModelCalifique> call, Throwable t) {
                listener.onException();
            }
        });
    }

    /**
     * Shared by all three calls: listCategory uses onLista and onError, infoConsult uses
     * onInfoConsult, califiqueAnswer uses onResponse, and all of them use onException.
     */
    public interface ReservaListener {

        void onResponse(ModelCalifique modelCalifique);

        void onError(String error);

        void onInfoConsult(ModelAnswerConsult modelAnswerConsult);

        void onLista(List<ModelCategory> categorias);

        void onException();
    }
}
