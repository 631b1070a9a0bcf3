package com.solnevel.ktxcore.data.apis;

import com.solnevel.ktxcore.data.models.ResponseComponentes;
import com.solnevel.ktxcore.data.models.ResponseTarifario;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * What a city shows its clients: its taxi fares and its advertising components (events and
 * places).
 */
public class ApiCiudad {

    public interface ICiudad {

        /** The city's tariff by day and by night, in t. */
        @FormUrlEncoded
        @POST("tarifario/consultar")
        Call<ResponseTarifario> tarifa(@Field("idCiudad") int idCiudad);

        /** The city's components, in lC. */
        @FormUrlEncoded
        @POST("componentes/listar")
        Call<ResponseComponentes> componentes(@Field("idCiudad") int idCiudad);
    }
}
