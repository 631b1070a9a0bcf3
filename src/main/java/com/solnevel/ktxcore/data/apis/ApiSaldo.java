/*
 * Declares the balance calls: consultar posts the app, client and city ids and returns
 * ResponseSaldo, and canjear posts a code for a client.
 */
package com.solnevel.ktxcore.data.apis;

import com.solnevel.ktxcore.data.models.ResponseRequest;
import com.solnevel.ktxcore.data.models.ResponseSaldo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ApiSaldo {

    public interface ISaldo {

        @FormUrlEncoded
        @POST("c/saldo/consultar")
        Call<ResponseSaldo> consultar(@Field("idAplicativo") int idAplicativo,
                                      @Field("idCliente") int idCliente,
                                      @Field("idCiudad") int idCiudad);

        /**
         * The code is posted under the upper-case field name CODIGO. The Java parameter name has
         * no effect on the request, so renaming it changes nothing on the wire.
         */
        @FormUrlEncoded
        @POST("c/saldo/canjear-codigo")
        Call<ResponseRequest> canjear(@Field("idAplicativo") int idAplicativo,
                                      @Field("idCliente") int idCliente,
                                      @Field("CODIGO") String codigo);

    }

}
