/*
 * Declares the session calls: password login, Facebook login, Facebook account linking and logout.
 * Both logins and vincularCuentaFacebook return DatosCliente, while cerrarSesion returns
 * ResponseApi.
 */
package com.solnevel.ktxcore.data.apis;

import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.ResponseApi;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class ApiSesion {


    /*LOGIN NORMAL*/
    public interface ILoginNormal {

        @FormUrlEncoded
        @POST("iniciar-session")
        Call<DatosCliente> loginNormal(@Field("usuario") String usuario,
                                       @Field("clave") String clave,
                                       @Field("idAplicativo") int idAplicativo);


    }

    /*API LOGIN FACEBOOK*/
    public interface ILoginFacebook {

        /**
         * This is the only method here that carries a version header, 2.0.0. It also adds token,
         * key and timeStanD to the body, which loginNormal does not send.
         */
        @FormUrlEncoded
        @Headers("version: 2.0.0")
        @POST("iniciar-session-facebook")
        Call<DatosCliente> loginFacebook(@Field("correo") String correo,
                                         @Field("idFacebook") String idFacebook,
                                         @Field("token") String token,
                                         @Field("key") String key,
                                         @Field("timeStanD") String timeStanD,
                                         @Field("idAplicativo") int idAplicativo);

        /**
         * Identifies the client by idCliente instead of correo, and sends no version header or
         * token fields.
         */
        @FormUrlEncoded
        @POST("vincular-cuenta-facebook")
        Call<DatosCliente> vincularCuentaFacebook(@Field("idCliente") int idCliente,
                                                  @Field("idFacebook") String idFacebook,
                                                  @Field("idAplicativo") int idAplicativo);

    }

    /*API PARA LA SESION*/
    public interface ISesion {


        /**
         * Sends only the client and app ids as form fields; both are ints, so they are always
         * present.
         */
        @FormUrlEncoded
        @POST("cerrar-session")
        Call<ResponseApi> cerrarSesion(@Field("idCliente") int idCliente,
                                       @Field("idAplicativo") int idAplicativo);
    }


}
