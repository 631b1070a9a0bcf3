/*
 * Declares the referral-code calls: look up a code, register a client against a code id, and list
 * codes for a client. Each one posts form fields and returns a Call typed to its own response
 * model. registrar takes an integer idCodigo, while consultar sends the code as the string codigo.
 */
package com.solnevel.ktxcore.data.apis;

import com.solnevel.ktxcore.data.models.ResponseListarCodigosReferido;
import com.solnevel.ktxcore.data.models.Respuesta;
import com.solnevel.ktxcore.data.models.RespuestaConsultarCodigoReferido;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ApiCodigoReferido {

    public interface ICodigoReferido {
        @FormUrlEncoded
        @POST("referidos/consultar-codigo")
        Call<RespuestaConsultarCodigoReferido> consultar(@Field("codigo") String codigo,
                                                         @Field("idAplicativo") int idAplicativo);

        @FormUrlEncoded
        @POST("referidos/registrar")
        Call<com.solnevel.ktxcore.data.models.Respuesta> registrar(@Field("idCliente") int idCliente,
                                                                 @Field("idCodigo") int idCodigo,
                                                                 @Field("idAplicativo") int idAplicativo);

        @FormUrlEncoded
        @POST("referidos/listar-codigos")
        Call<ResponseListarCodigosReferido> listarCodigos(@Field("tipo") int tipo,
                                                          @Field("idCliente") int idCliente,
                                                          @Field("idAplicativo") int idAplicativo);
    }

}
