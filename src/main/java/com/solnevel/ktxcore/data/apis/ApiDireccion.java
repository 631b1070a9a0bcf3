package com.solnevel.ktxcore.data.apis;

import com.solnevel.ktxcore.data.models.DatosDireccion;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The reverse geocoder (a server of its own, Constantes.urlServerDireccion): the streets of a point.
 */
public class ApiDireccion {

    public interface IDireccion {

        @FormUrlEncoded
        @POST("obtener-direccion")
        Call<DatosDireccion> obtenerDireccion(@Field("latitud") double latitud,
                                              @Field("longitud") double longitud);
    }
}
