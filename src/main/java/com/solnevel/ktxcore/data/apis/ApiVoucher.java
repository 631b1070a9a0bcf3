/*
 * Declares the company credit calls: a form POST carrying a company id and a criterio text, and a
 * GET that checks a client's credit for a code.
 */
package com.solnevel.ktxcore.data.apis;

import com.solnevel.ktxcore.data.models.Credito;
import com.solnevel.ktxcore.data.models.ResponseLugaresVoucher;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class ApiVoucher {

    public interface ICredito {
        @FormUrlEncoded
        @POST("formas-pago/buscar-edificios")
        @Headers({"version: 1.0.0"})
        Call<ResponseLugaresVoucher> obtenerLugares(@Field("idCompania") int idCompania,
                                                    @Field("criterio") String criterio);

        /**
         * Both values are placed into the path, and Retrofit percent-encodes codigo, including any
         * slash in it.
         */
        @GET("cliente-compania/verificar-credito/{idCliente}/{codigo}")
        Call<Credito> verificarCredito(@Path("idCliente") int idCliente,
                                       @Path("codigo") String codigo);
    }

}
