/*
 * Declares one Retrofit interface with a single form-encoded POST that books a ride at a point for
 * a later time. Its ResponseApiCorto answer carries only the short outcome.
 */
package com.solnevel.ktxcore.data.apis;

import com.solnevel.ktxcore.data.models.ResponseApiCorto;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Reservations of a ride at a point for a later date and time.
 */
public class ApiReserva {

    public interface IReserva {

        /**
         * fechaHoraCliente is the requested date and time as text, formatted by the caller. The
         * point goes both as coordinates and as address text, and imei names the device.
         */
        @FormUrlEncoded
        @POST("reserva/reservar")
        Call<ResponseApiCorto> reservar(@Field("idAplicativo") int idAplicativo,
                                        @Field("idCliente") int idCliente,
                                        @Field("latitud") double latitud,
                                        @Field("longitud") double longitud,
                                        @Field("observacion") String observacion,
                                        @Field("referencia") String referencia,
                                        @Field("barrio") String barrio,
                                        @Field("callePrincipal") String callePrincipal,
                                        @Field("calleSecundaria") String calleSecundaria,
                                        @Field("fechaHoraCliente") String fechaHoraCliente,
                                        @Field("imei") String imei);
    }
}
