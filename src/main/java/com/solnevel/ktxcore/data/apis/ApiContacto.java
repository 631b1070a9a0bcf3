package com.solnevel.ktxcore.data.apis;

import com.solnevel.ktxcore.data.models.ResponseApiCorto;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The contact form: every field of a MensajeContacto under its own name.
 */
public class ApiContacto {

    public interface IContacto {

        @FormUrlEncoded
        @POST("contactenos/enviar")
        Call<ResponseApiCorto> enviar(@FieldMap Map<String, String> mensajeContacto);
    }

}
