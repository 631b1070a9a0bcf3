/*
 * Declares client registration and a data verification call. The three registration methods post
 * to the same registrar-cliente path and share the profile, device and app fields such as
 * versionKtaxi, marca, modelo, nivelBateria and tipoConexion, and all three return DatosCliente.
 * They differ only in the identity document: registrarCliente sends none, registrarClienteCedula
 * adds cedula and registrarClientePasaporte adds pasaporte, each placed right after celular.
 * verificarDatos is a separate PUT that sends one parameter string together with a tipo code.
 */
package com.solnevel.ktxcore.data.apis;

import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.ResponseApiCorto;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public class ApiRegistro {

    /**
     * A Retrofit instance creates the implementation of this interface, and its methods build
     * Calls that send nothing until executed or enqueued.
     */
    public interface IRegistroCliente {

        /**
         * Form fields are written in parameter order. Primitive fields such as nivelBateria and
         * usandoGps are always sent as decimal text, while a null String, for example a null
         * idFacebook, is dropped from the body instead of being sent empty.
         */
        @FormUrlEncoded
        @POST("registrar-cliente")
        Call<DatosCliente> registrarCliente(@Field("nombres") String nombres,
                                            @Field("apellidos") String apellidos,
                                            @Field("correo") String correo,
                                            @Field("celular") String celular,
                                            @Field("image") String image,
                                            @Field("idFacebook") String idFacebook,
                                            @Field("clave") String clave,
                                            @Field("versionKtaxi") String versionKtaxi,
                                            @Field("idPlataformaKtaxi") int idPlataformaKtaxi,
                                            @Field("versionSo") String versionSo,
                                            @Field("marca") String marca,
                                            @Field("modelo") String modelo,
                                            @Field("nivelBateria") int nivelBateria,
                                            @Field("operadora") String operadora,
                                            @Field("tipoConexion") int tipoConexion,
                                            @Field("tipoRed") String tipoRed,
                                            @Field("usandoGps") int usandoGps,
                                            @Field("idAplicativo") int idAplicativo,
                                            @Field("codigoPais") String codigoPais,
                                            @Field("celularValidado") int celularValidado,
                                            @Field("correoValidado") int correoValidado);


        /**
         * The cedula value sits between celular and image, and apart from that field the body
         * matches registrarCliente. A change to a shared field has to be made in all three
         * registration methods to keep their requests in step.
         */
        @FormUrlEncoded
        @POST("registrar-cliente")
        Call<DatosCliente> registrarClienteCedula(@Field("nombres") String nombres,
                                                  @Field("apellidos") String apellidos,
                                                  @Field("correo") String correo,
                                                  @Field("celular") String celular,
                                                  @Field("cedula") String cedula,
                                                  @Field("image") String image,
                                                  @Field("idFacebook") String idFacebook,
                                                  @Field("clave") String clave,
                                                  @Field("versionKtaxi") String versionKtaxi,
                                                  @Field("idPlataformaKtaxi") int idPlataformaKtaxi,
                                                  @Field("versionSo") String versionSo,
                                                  @Field("marca") String marca,
                                                  @Field("modelo") String modelo,
                                                  @Field("nivelBateria") int nivelBateria,
                                                  @Field("operadora") String operadora,
                                                  @Field("tipoConexion") int tipoConexion,
                                                  @Field("tipoRed") String tipoRed,
                                                  @Field("usandoGps") int usandoGps,
                                                  @Field("idAplicativo") int idAplicativo,
                                                  @Field("codigoPais") String codigoPais,
                                                  @Field("celularValidado") int celularValidado,
                                                  @Field("correoValidado") int correoValidado);


        /**
         * Uses the same field list as registrarClienteCedula, with pasaporte sent in place of
         * cedula under the same path.
         */
        @FormUrlEncoded
        @POST("registrar-cliente")
        Call<DatosCliente> registrarClientePasaporte(@Field("nombres") String nombres,
                                                     @Field("apellidos") String apellidos,
                                                     @Field("correo") String correo,
                                                     @Field("celular") String celular,
                                                     @Field("pasaporte") String pasaporte,
                                                     @Field("image") String image,
                                                     @Field("idFacebook") String idFacebook,
                                                     @Field("clave") String clave,
                                                     @Field("versionKtaxi") String versionKtaxi,
                                                     @Field("idPlataformaKtaxi") int idPlataformaKtaxi,
                                                     @Field("versionSo") String versionSo,
                                                     @Field("marca") String marca,
                                                     @Field("modelo") String modelo,
                                                     @Field("nivelBateria") int nivelBateria,
                                                     @Field("operadora") String operadora,
                                                     @Field("tipoConexion") int tipoConexion,
                                                     @Field("tipoRed") String tipoRed,
                                                     @Field("usandoGps") int usandoGps,
                                                     @Field("idAplicativo") int idAplicativo,
                                                     @Field("codigoPais") String codigoPais,
                                                     @Field("celularValidado") int celularValidado,
                                                     @Field("correoValidado") int correoValidado);

        /**
         * Uses PUT with a form body and returns the short response model. tipo and idAplicativo
         * are sent as decimal text, and parametro is sent as given or left out when null.
         */
        @FormUrlEncoded
        @PUT("verificar-datos")
        Call<ResponseApiCorto> verificarDatos(@Field("tipo") int tipo,
                                              @Field("parametro") String parametro,
                                              @Field("idAplicativo") int idAplicativo);

    }

}
