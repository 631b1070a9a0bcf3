package com.solnevel.ktxcore.data.apis;

import com.solnevel.ktxcore.data.models.ResponsePaises;
import com.solnevel.ktxcore.data.models.ResponseTaxiSeguro;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Taxi-safe: a vehicle looked up by plate or registration number in a city, and the countries
 * with their cities to choose from.
 */
public class ApiTaxiSeguro {

    public interface ITaxiSeguro {

        @FormUrlEncoded
        @POST("taxi-seguro/buscar")
        Call<ResponseTaxiSeguro> buscarTaxi(@Field("idCiudad") int idCiudad,
                                            @Field("placa") String placa);

        @FormUrlEncoded
        @POST("taxi-seguro/paises")
        Call<ResponsePaises> obtenerPaises(@Field("idCliente") int idCliente);
    }
}
