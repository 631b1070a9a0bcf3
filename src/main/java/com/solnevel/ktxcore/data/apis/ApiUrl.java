package com.solnevel.ktxcore.data.apis;

import com.solnevel.ktxcore.data.models.ResponseApiCorto;
import com.solnevel.ktxcore.data.models.ResponseRespaldoPing;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Server-address checks: the ping that tells whether an address answers, and the mirror that says
 * what to do when none does.
 */
public class ApiUrl {

    public interface IUrl {

        @GET("ping")
        Call<ResponseApiCorto> ping();

        @FormUrlEncoded
        @POST("verificar-espejo")
        Call<ResponseRespaldoPing> verificarEspejo(@Field("versionApp") String versionApp,
                                                   @Field("idAplicativo") int idAplicativo);
    }
}
