package com.solnevel.ktxcore.data.apis;

import com.solnevel.ktxcore.data.models.ResponseApiCorto;
import com.solnevel.ktxcore.data.models.ResponseMensajes;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The messages and notifications that the operator sends to the client in a city: counts, blocks
 * of them newest first, read marks and survey answers.
 */
public class ApiMensaje {

    public interface IMensaje {

        /** n: the client's messages in the city; nN: how many of them are unread. */
        @FormUrlEncoded
        @POST("mensajes/cantidad")
        Call<ResponseMensajes> cantidad(@Field("idCliente") int idCliente,
                                        @Field("idCiudad") int idCiudad);

        @FormUrlEncoded
        @POST("mensajes/listar")
        Call<ResponseMensajes> listar(@Field("idCliente") int idCliente,
                                      @Field("desde") int desde,
                                      @Field("cantidad") int cantidad,
                                      @Field("idCiudad") int idCiudad);

        @FormUrlEncoded
        @POST("mensajes/marcar-leido")
        Call<ResponseApiCorto> marcarLeido(@Field("idCliente") int idCliente,
                                           @Field("idMensaje") int idMensaje);

        /** The newest message of the city not yet notified to the client, alone in lM. */
        @FormUrlEncoded
        @POST("mensajes/verificar")
        Call<ResponseMensajes> verificar(@Field("idCliente") int idCliente,
                                         @Field("idCiudad") int idCiudad);

        /** idOpcion -1: no option chosen; respuesta "-1": no text. */
        @FormUrlEncoded
        @POST("mensajes/responder")
        Call<ResponseApiCorto> responder(@Field("idCliente") int idCliente,
                                         @Field("idMensaje") int idMensaje,
                                         @Field("idOpcion") int idOpcion,
                                         @Field("respuesta") String respuesta);
    }

}
