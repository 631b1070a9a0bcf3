/*
 * Declares the help service as a Retrofit interface of three form-encoded POSTs; consultar and
 * calificar both take the question's idAc with the client id.
 */
package com.solnevel.ktxcore.data.apis;

import com.solnevel.ktxcore.data.models.ModelAnswerConsult;
import com.solnevel.ktxcore.data.models.ModelCalifique;
import com.solnevel.ktxcore.data.models.ResponseCategorias;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Help: the topics with their questions, the answer to a question and the client's rating of it.
 */
public class ApiAyuda {

    public interface IAyuda {

        /**
         * Topics are fetched per app id, with no client id.
         */
        @FormUrlEncoded
        @POST("ayuda/categorias")
        Call<ResponseCategorias> categorias(@Field("idAplicativo") int idAplicativo);

        /**
         * Needs the client id as well as the question's idAc.
         */
        @FormUrlEncoded
        @POST("ayuda/consultar")
        Call<ModelAnswerConsult> consultar(@Field("idCliente") int idCliente,
                                           @Field("idAc") int idAc);

        /** calificacion 2: helpful, 3: not helpful. */
        @FormUrlEncoded
        @POST("ayuda/calificar")
        Call<ModelCalifique> calificar(@Field("idCliente") int idCliente,
                                       @Field("idAc") int idAc,
                                       @Field("calificacion") int calificacion);
    }

}
