package com.solnevel.ktxcore.data.apis;

import com.solnevel.ktxcore.data.models.ResponseServicioCategoria;
import com.solnevel.ktxcore.data.models.RespuestaEmpresas;
import com.solnevel.ktxcore.data.models.RespuestaServicios;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The services of the city that contains a point, the companies and vehicles of a service near
 * it, and the extras of a service.
 */
public class ApiServicio {

    public interface IServicios {

        @FormUrlEncoded
        @POST("servicios/activos")
        Call<RespuestaServicios> obtenerServiciosActivos(@Field("latitud") double latitud,
                                                         @Field("longitud") double longitud,
                                                         @Field("latitudGps") double latitudGps,
                                                         @Field("longitudGps") double longitudGps,
                                                         @Field("idCliente") int idCliente,
                                                         @Field("idAplicativo") int idAplicativo);

        /**
         * zoom is the map's zoom level: the lower it is, the farther the vehicles listed.
         */
        @FormUrlEncoded
        @POST("servicios/empresas")
        Call<RespuestaEmpresas> obtenerEmpresas(@Field("latitud") double latitud,
                                                @Field("longitud") double longitud,
                                                @Field("zoom") int zoom,
                                                @Field("idCliente") int idCliente,
                                                @Field("idServicio") int idServicio,
                                                @Field("idCiudad") int idCiudad,
                                                @Field("rC") int rol,
                                                @Field("room") int room);

        @FormUrlEncoded
        @POST("servicios/categorias")
        Call<ResponseServicioCategoria> obtenerServiciosCategoria(@Field("idSa") int idSa);
    }
}
