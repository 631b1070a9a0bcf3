package com.solnevel.ktxcore.data.apis;

import com.solnevel.ktxcore.data.models.CondicionesPedidos;
import com.solnevel.ktxcore.data.models.Respuesta;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Ride and order requests: the fare the client paid for a finished ride, and the conditions for
 * purchase and parcel orders.
 */
public class ApiSolicitud {

    public interface IRegistrarCosto {

        /**
         * The fields are named for what FormularioCobroCarreraActivity passes through
         * RegistroCostoRequest.registrarCosto, position by position (the request's own parameter
         * names are older): the ride, the passengers, the fare, the client's position and device,
         * and the two hashes of the time.
         */
        @FormUrlEncoded
        @POST("solicitud/registrar-costo")
        Call<Respuesta> registrarCosto(@Field("idCliente") int idCliente,
                                       @Field("idSolicitud") int idSolicitud,
                                       @Field("pasajeros") int pasajeros,
                                       @Field("costo") double costo,
                                       @Field("latitud") double latitud,
                                       @Field("longitud") double longitud,
                                       @Field("isGps") int isGps,
                                       @Field("imei") String imei,
                                       @Field("versionSO") String versionSO,
                                       @Field("versionApp") String versionApp,
                                       @Field("idPlataforma") int idPlataforma,
                                       @Field("marca") String marca,
                                       @Field("modelo") String modelo,
                                       @Field("token") String token,
                                       @Field("key") String key,
                                       @Field("timeStanD") String timeStanD,
                                       @Field("idAplicativo") int idAplicativo);
    }

    public interface ICondicionesPedidos {

        @FormUrlEncoded
        @POST("pedidos/condiciones")
        Call<CondicionesPedidos> verificarAptoPedidos(@Field("idCliente") int idCliente,
                                                      @Field("idAplicativo") int idAplicativo);
    }
}
