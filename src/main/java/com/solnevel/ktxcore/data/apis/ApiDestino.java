/*
 * Declares the destination and fare calls, with one interface per operation: nearby places, the
 * barrio at a coordinate, the coordinates of a named place, a route between two points and the
 * value of a trip. Every method posts a form body from the host root because each path starts with
 * a slash. Every method sends imei, token, key and timeStanD as its last four fields. A fixed
 * version header is attached per method: four of the methods send 1.0.0 and calcularValor sends
 * 3.0.0.
 */
package com.solnevel.ktxcore.data.apis;

import com.solnevel.ktxcore.data.models.ResponseBarrio;
import com.solnevel.ktxcore.data.models.ResponseCalcularValor;
import com.solnevel.ktxcore.data.models.ResponseConsultarRuta;
import com.solnevel.ktxcore.data.models.ResponseCoordenadasLugar;
import com.solnevel.ktxcore.data.models.ResponseLugaresCercanos;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class ApiDestino {

    public interface LugaresCercanos {

        /**
         * The Headers annotation adds the same version header to every request made through this
         * method, and the caller cannot change it per call.
         */
        @Headers({"version: 1.0.0"})
        @FormUrlEncoded
        @POST("/ser/destino/lugares-cercanos")
        Call<ResponseLugaresCercanos> lugaresCercanos(@Field("idAplicativo") int idAplicativo,
                                                      @Field("idCiudad") int idCiudad,
                                                      @Field("lugarActual") String lugarActual,
                                                      @Field("imei") String imei,
                                                      @Field("token") String token,
                                                      @Field("key") String key,
                                                      @Field("timeStanD") String timeStanD);
    }

    public interface LocalizarBarrio {

        @Headers({"version: 1.0.0"})
        @FormUrlEncoded
        @POST("/ser/destino/localizar-barrio")
        Call<ResponseBarrio> localizarBarrio(@Field("idCiudad") int idCiudad,
                                             @Field("latitud") String latitud,
                                             @Field("longitud") String longitud,
                                             @Field("imei") String imei,
                                             @Field("token") String token,
                                             @Field("key") String key,
                                             @Field("timeStanD") String timeStanD);
    }

    public interface CoordenadasLugar {

        @Headers({"version: 1.0.0"})
        @FormUrlEncoded
        @POST("/ser/destino/coordenadas-lugar")
        Call<ResponseCoordenadasLugar> coordenadasLugar(@Field("idAplicativo") int idAplicativo,
                                                        @Field("lugar") String lugar,
                                                        @Field("imei") String imei,
                                                        @Field("token") String token,
                                                        @Field("key") String key,
                                                        @Field("timeStanD") String timeStanD);
    }

    public interface ConsultarRuta {

        @Headers({"version: 1.0.0"})
        @FormUrlEncoded
        @POST("/ser/destino/consultar-ruta")
        Call<ResponseConsultarRuta> consultarRuta(@Field("idAplicativo") int idAplicativo,
                                                  @Field("idCiudad") int idCiudad,
                                                  @Field("latitudOrigen") double latitudOrigen,
                                                  @Field("longitudOrigen") double longitudOrigen,
                                                  @Field("latitudDestino") double latitudDestino,
                                                  @Field("longitudDestino") double longitudDestino,
                                                  @Field("imei") String imei,
                                                  @Field("token") String token,
                                                  @Field("key") String key,
                                                  @Field("timeStanD") String timeStanD);
    }

    public interface CalcularValor {

        /**
         * Sends version 3.0.0 instead of the 1.0.0 used by the other interfaces here. It adds
         * idServicioActivo to the same coordinate and credential fields that consultarRuta sends.
         */
        @Headers({"version: 3.0.0"})
        @FormUrlEncoded
        @POST("/ser/destino/calcular-valor")
        Call<ResponseCalcularValor> calcularValor(@Field("idAplicativo") int idAplicativo,
                                                  @Field("idCiudad") int idCiudad,
                                                  @Field("idServicioActivo") int idServicioActivo,
                                                  @Field("latitudOrigen") double latitudOrigen,
                                                  @Field("longitudOrigen") double longitudOrigen,
                                                  @Field("latitudDestino") double latitudDestino,
                                                  @Field("longitudDestino") double longitudDestino,
                                                  @Field("imei") String imei,
                                                  @Field("token") String token,
                                                  @Field("key") String key,
                                                  @Field("timeStanD") String timeStanD);
    }
}
