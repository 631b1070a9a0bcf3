/*
 * Declares, as a Retrofit interface, two form-encoded POSTs: one lists the agenda page by page for
 * a client, sending both the GPS position and the map centre, and one records a contact reached
 * from an entry together with a snapshot of the device and its connection. Retrofit builds the
 * implementation from the annotations, and each method returns a Call that the caller must execute
 * or enqueue.
 */
package com.solnevel.ktxcore.data.apis;

import com.solnevel.ktxcore.data.models.ResponseAgenda;
import com.solnevel.ktxcore.data.models.ResponseApiCorto;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The agenda (places and events with their contacts) near the map centre, and the record of a
 * contact reached from it.
 */
public class ApiAgenda {

    /**
     * Both methods send the GPS fix together with a separate map point, and isGps goes as an int,
     * as do tipoRed and conexionActiva in the record call. The names in the Field annotations are
     * what the server receives, so renaming a Java parameter changes nothing but changing a Field
     * string changes the request.
     */
    public interface IAgenda {

        /**
         * p is the page, from 1.
         */
        @FormUrlEncoded
        @POST("agenda/listar")
        Call<ResponseAgenda> obtenerAgenda(@Field("p") int p,
                                           @Field("idCliente") int idCliente,
                                           @Field("latitudGps") double latitudGps,
                                           @Field("longitudGps") double longitudGps,
                                           @Field("latitudCentro") double latitudCentro,
                                           @Field("longitudCentro") double longitudCentro,
                                           @Field("isGps") int isGps);

        /**
         * accion 1 is a call, 2 a WhatsApp message.
         */
        @FormUrlEncoded
        @POST("agenda/marcar-lectura")
        Call<ResponseApiCorto> marcarLecturaAgenda(@Field("idCliente") int idCliente,
                                                   @Field("idAgendaContacto") int idAgendaContacto,
                                                   @Field("idAgenda") int idAgenda,
                                                   @Field("latitudMapa") double latitudMapa,
                                                   @Field("longitudMapa") double longitudMapa,
                                                   @Field("latitudGps") double latitudGps,
                                                   @Field("longitudGps") double longitudGps,
                                                   @Field("versionApp") String versionApp,
                                                   @Field("versionSO") String versionSO,
                                                   @Field("marca") String marca,
                                                   @Field("modelo") String modelo,
                                                   @Field("operadora") String operadora,
                                                   @Field("nivelBateria") int nivelBateria,
                                                   @Field("tipoRed") int tipoRed,
                                                   @Field("isGps") int isGps,
                                                   @Field("conexionActiva") int conexionActiva,
                                                   @Field("imei") String imei,
                                                   @Field("accion") int accion);
    }
}
