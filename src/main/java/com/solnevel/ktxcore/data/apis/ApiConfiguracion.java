/*
 * Declares two Retrofit interfaces, each with one form-encoded POST: IDns fetches the
 * configuration by app, platform, type and version, and IMapbox checks a map token.
 */
package com.solnevel.ktxcore.data.apis;

import com.solnevel.ktxcore.data.models.ResponseApiCorto;
import com.solnevel.ktxcore.data.models.ResponseDns;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's configuration: the addresses it should use, and the check of a MapBox map token.
 */
public class ApiConfiguracion {

    public interface IDns {

        /**
         * versionApp travels as a String, while the other three fields are ints.
         */
        @FormUrlEncoded
        @POST("obtener-configuracion")
        Call<ResponseDns> obtenerConfiguracion(@Field("idAplicativo") int idAplicativo,
                                               @Field("idPlataforma") int idPlataforma,
                                               @Field("tipo") int tipo,
                                               @Field("versionApp") String versionApp);
    }

    public interface IMapbox {

        /**
         * The token is sent as a form field in the request body, not in the URL.
         */
        @FormUrlEncoded
        @POST("verificar-token-mapbox")
        Call<ResponseApiCorto> verificarToken(@Field("token") String token);
    }
}
