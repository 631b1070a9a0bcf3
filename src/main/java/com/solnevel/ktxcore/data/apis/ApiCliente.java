/*
 * Groups the Retrofit service interfaces for client account calls: PIN and password changes,
 * password recovery, profile edits, a file upload and e-mail validation. A Retrofit instance
 * builds an implementation of each interface. Every method only returns a Call, and nothing is
 * sent until that Call is executed or enqueued, which can happen once per Call. Paths without a
 * leading slash are resolved under the base URL's path, while paths starting with a slash replace
 * that path and start at the host root.
 */
package com.solnevel.ktxcore.data.apis;

import com.solnevel.ktxcore.data.models.ResponseApi;
import com.solnevel.ktxcore.data.models.ResponseApiCorto;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public class ApiCliente {

    public interface IPinCliente {

        /**
         * PUT with a form body: idCliente goes out as decimal text and pin as given. Retrofit
         * leaves out a form field whose value is null, so a null pin produces a request without
         * that field.
         */
        @FormUrlEncoded
        @PUT("editar-pin")
        Call<ResponseApiCorto> editarPinCliente(@Field("idCliente") int idCliente,
                                                @Field("pin") String pin);


    }

    public interface IClaveCliente {

        @FormUrlEncoded
        @POST("cambiar-contrasenia")
        Call<ResponseApi> cambiarClaveCliente(@Field("idCliente") int idCliente,
                                              @Field("contrasenia") String contrasenia,
                                              @Field("idAplicativo") int idAplicativo);

        @FormUrlEncoded
        @POST("recuperar-contrasenia")
        Call<ResponseApi> recuperarClaveCliente(@Field("usuario") String usuario,
                                                @Field("idAplicativo") int idAplicativo);


    }

    public interface IEditarPerfil {

        /**
         * Shares the editar-cliente path with editarPerfilPasaporte, and the two differ only in
         * their form fields: this one adds cedula, idFacebook and codigoPais, and the other adds
         * pasaporte.
         */
        @FormUrlEncoded
        @POST("editar-cliente")
        Call<ResponseApi> editarPerfilCedula(@Field("idCliente") int idCliente,
                                             @Field("nombres") String nombres,
                                             @Field("apellidos") String apellidos,
                                             @Field("correo") String correo,
                                             @Field("celular") String celular,
                                             @Field("image") String image,
                                             @Field("cedula") String cedula,
                                             @Field("idFacebook") String idFacebook,
                                             @Field("codigoPais") String codigoPais,
                                             @Field("celularValidado") int celularValidado,
                                             @Field("correoValidado") int correoValidado,
                                             @Field("idAplicativo") int idAplicativo);


        @FormUrlEncoded
        @POST("editar-cliente")
        Call<ResponseApi> editarPerfilPasaporte(@Field("idCliente") int idCliente,
                                                @Field("nombres") String nombres,
                                                @Field("apellidos") String apellidos,
                                                @Field("correo") String correo,
                                                @Field("celular") String celular,
                                                @Field("image") String image,
                                                @Field("pasaporte") String pasaporte,
                                                @Field("celularValidado") int celularValidado,
                                                @Field("correoValidado") int correoValidado,
                                                @Field("idAplicativo") int idAplicativo);

        /**
         * The part name closes the name attribute early and appends a filename, so the
         * Content-Disposition header carries filename pp.png after the name file whatever the body
         * holds; the media type comes from the RequestBody passed in.
         */
        @Multipart
        @POST("/archivos/subir")
        Call<ResponseApi> upload(@Part("file\"; filename=\"pp.png\" ") RequestBody file);

    }

    public interface IValidacionCliente {

        /**
         * The leading slash makes this resolve from the host root, and both ids are inserted into
         * the path as decimal text.
         */
        @GET("/validar-mail/enviar/{idCliente}/{idAplicativo}")
        Call<ResponseApiCorto> enviarMailValidacion(@Path("idCliente") int idCliente, @Path("idAplicativo") int idAplicativo);

        @GET("validar-mail/verificar/{idCliente}")
        Call<ResponseApiCorto> comprobarValidacionMail(@Path("idCliente") int idCliente);

        /**
         * The correo value becomes a path segment that Retrofit percent-encodes, so a slash inside
         * it is encoded rather than splitting the path.
         */
        @GET("/validar-mail/editar-correo/{idCliente}/{correo}")
        Call<ResponseApiCorto> editarMail(@Path("idCliente") int idCliente, @Path("correo") String correo);

    }


}
