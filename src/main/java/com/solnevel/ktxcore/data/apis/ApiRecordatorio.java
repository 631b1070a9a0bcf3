/*
 * Declares the Retrofit interface for the client's reminders: list, add, edit and delete, each a
 * form-encoded POST. All four methods end with the same five fields: token1, token2, token3,
 * timestamp and idAplicativo. Each call must therefore carry a timestamp together with the three
 * tokens built from it. Adding answers ResponseAgregarAlarma and listing answers ResponseAlarma,
 * while editing and deleting answer only ResponseApiCorto. Editing and deleting name a reminder by
 * its idClienteAlarma.
 */
package com.solnevel.ktxcore.data.apis;

import com.solnevel.ktxcore.data.models.ResponseAgregarAlarma;
import com.solnevel.ktxcore.data.models.ResponseAlarma;
import com.solnevel.ktxcore.data.models.ResponseApiCorto;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The client's reminders. Every call is signed with three tokens built from the timestamp that is
 * sent with them (see RecordatoriosRequest).
 */
public class ApiRecordatorio {

    public interface IRecordatorio {

        /**
         * Only the client, the reminder id and the signing fields are sent; no text or location
         * goes with a delete.
         */
        @FormUrlEncoded
        @POST("recordatorios/eliminar")
        Call<ResponseApiCorto> eliminarRecordatorio(@Field("idCliente") int idCliente,
                                                    @Field("idClienteAlarma") int idClienteAlarma,
                                                    @Field("token1") String token1,
                                                    @Field("token2") String token2,
                                                    @Field("token3") String token3,
                                                    @Field("timestamp") String timestamp,
                                                    @Field("idAplicativo") int idAplicativo);

        /**
         * The place goes both as text (referencia, barrio and the two streets) and as latitud and
         * longitud. sonara is a String passed exactly as the caller formats it.
         */
        @FormUrlEncoded
        @POST("recordatorios/agregar")
        Call<ResponseAgregarAlarma> agregarRecordatorio(@Field("idCliente") int idCliente,
                                                        @Field("idCiudad") int idCiudad,
                                                        @Field("nombre") String nombre,
                                                        @Field("sonara") String sonara,
                                                        @Field("referencia") String referencia,
                                                        @Field("barrio") String barrio,
                                                        @Field("callePrincipal") String callePrincipal,
                                                        @Field("calleSecundaria") String calleSecundaria,
                                                        @Field("latitud") double latitud,
                                                        @Field("longitud") double longitud,
                                                        @Field("token1") String token1,
                                                        @Field("token2") String token2,
                                                        @Field("token3") String token3,
                                                        @Field("timestamp") String timestamp,
                                                        @Field("idAplicativo") int idAplicativo);

        /**
         * Takes the same fields as agregarRecordatorio plus idClienteAlarma after idCiudad. Every
         * field is a parameter, so a caller that changes only the name must still pass the stored
         * place and sonara value.
         */
        @FormUrlEncoded
        @POST("recordatorios/editar")
        Call<ResponseApiCorto> editarRecordatorio(@Field("idCliente") int idCliente,
                                                  @Field("idCiudad") int idCiudad,
                                                  @Field("idClienteAlarma") int idClienteAlarma,
                                                  @Field("nombre") String nombre,
                                                  @Field("sonara") String sonara,
                                                  @Field("referencia") String referencia,
                                                  @Field("barrio") String barrio,
                                                  @Field("callePrincipal") String callePrincipal,
                                                  @Field("calleSecundaria") String calleSecundaria,
                                                  @Field("latitud") double latitud,
                                                  @Field("longitud") double longitud,
                                                  @Field("token1") String token1,
                                                  @Field("token2") String token2,
                                                  @Field("token3") String token3,
                                                  @Field("timestamp") String timestamp,
                                                  @Field("idAplicativo") int idAplicativo);

        /**
         * Unlike the favourites and messages lists, there is no desde or cantidad here, so no
         * block of reminders is requested.
         */
        @FormUrlEncoded
        @POST("recordatorios/listar")
        Call<ResponseAlarma> obtenerRecordatorio(@Field("idCliente") int idCliente,
                                                 @Field("token1") String token1,
                                                 @Field("token2") String token2,
                                                 @Field("token3") String token3,
                                                 @Field("timestamp") String timestamp,
                                                 @Field("idAplicativo") int idAplicativo);
    }

}
