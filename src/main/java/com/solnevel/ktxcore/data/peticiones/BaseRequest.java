package com.solnevel.ktxcore.data.peticiones;

import com.solnevel.ktxcore.sdk.Constantes;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the request classes: a Retrofit client on the given server address, with JSON bodies
 * read by Gson.
 */
public class BaseRequest {

    protected Retrofit retrofit;

    /** On the stored server address (Constantes.urlServer, kept by UrlManager). */
    public BaseRequest() {
        this(Constantes.urlServer);
    }

    public BaseRequest(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
