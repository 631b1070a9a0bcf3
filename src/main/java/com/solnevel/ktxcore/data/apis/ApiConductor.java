/*
 * Declares one form-encoded Retrofit POST that sends a driver rating with the app, client and city
 * ids.
 */
package com.solnevel.ktxcore.data.apis;

import com.solnevel.ktxcore.data.models.ResponseValorar;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The client's rating of a driver.
 */
public class ApiConductor {

    public interface IValorar {

        /**
         * valoracion is sent as given; observacion is free text that Retrofit form-encodes, so the
         * caller need not escape spaces or accents.
         */
        @FormUrlEncoded
        @POST("valorar-conductor")
        Call<ResponseValorar> valorar(@Field("idAplicativo") int idAplicativo,
                                      @Field("idCliente") int idCliente,
                                      @Field("idCiudad") int idCiudad,
                                      @Field("valoracion") int valoracion,
                                      @Field("observacion") String observacion);
    }
}
