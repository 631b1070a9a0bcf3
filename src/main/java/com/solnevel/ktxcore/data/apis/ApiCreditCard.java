/*
 * Declares the card calls: request a token, register a card, list cards and delete one. All four
 * post form bodies with idCliente, imei, token, key, timeStanD and idAplicativo, and the last
 * three also send con. idCliente is a long here and is written out as its decimal text, so values
 * above the int range still go through.
 */
package com.solnevel.ktxcore.data.apis;

import com.solnevel.ktxcore.data.models.ResponseApiCorto;
import com.solnevel.ktxcore.data.models.ResponseGenerarToken;
import com.solnevel.ktxcore.data.models.ResponseListarTarjetaCredito;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HTTP;
import retrofit2.http.POST;

public class ApiCreditCard {

    public interface ICard {

        @FormUrlEncoded
        @POST("x/describ/solicitar-token")
        Call<ResponseGenerarToken> solicitarToken(@Field("idCliente") long idCliente, @Field("imei") String imei, @Field("correo") String correo,
                                                  @Field("celular") String celular, @Field("nombres") String nombres, @Field("apellidos") String apellidos,
                                                  @Field("token") String token, @Field("key") String key,
                                                  @Field("timeStanD") String timeStanD, @Field("idAplicativo") int idAplicativo);


        /**
         * type is an int field while the other card fields are strings. The expiry month and year
         * therefore reach the server exactly as the caller formats them, with no padding added
         * here.
         */
        @FormUrlEncoded
        @POST("x/describ/registrar-car")
        Call<ResponseApiCorto> registrarCard(@Field("idCliente") long idCliente, @Field("imei") String imei, @Field("con") String con,
                                             @Field("verificationCode") String verificationCode, @Field("number") String number, @Field("type") int type,
                                             @Field("expirationMonth") String expirationMonth, @Field("expirationYear") String expirationYear,
                                             @Field("email") String email, @Field("phoneNumber") String phoneNumber, @Field("token") String token,
                                             @Field("key") String key, @Field("timeStanD") String timeStanD, @Field("idAplicativo") int idAplicativo);


        @FormUrlEncoded
        @POST("x/describ/listar-car")
        Call< ResponseListarTarjetaCredito> listarCard(@Field("idCliente") long idCliente, @Field("imei") String imei, @Field("con") String con,
                                                                  @Field("token") String token, @Field("key") String key,
                                                                  @Field("timeStanD") String timeStanD, @Field("idAplicativo") int idAplicativo);


        /**
         * HTTP with method DELETE and hasBody true is used because Retrofit refuses a form-encoded
         * body on a method declared without one, and the plain DELETE annotation declares none.
         * This keeps the card fields in the request body rather than the URL.
         */
        @FormUrlEncoded
        @HTTP(method = "DELETE", path = "x/describ/eliminar-car", hasBody = true)
        Call< ResponseApiCorto > eliminarTarjeta(@Field("idCliente") long idCliente, @Field("imei") String imei, @Field("con") String con,
                                                                                   @Field("numberCar") String numberCar,  @Field("conCar") String conCar,
                                                                                   @Field("token") String token, @Field("key") String key,
                                                                                   @Field("timeStanD") String timeStanD, @Field("idAplicativo") int idAplicativo);


    }

}
