package com.solnevel.ktxcore.data.peticiones;

import android.os.Handler;
import android.os.Looper;

import com.solnevel.ktxcore.sdk.Constantes;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the request classes: a Retrofit client on the given server address, with JSON bodies
 * read by Gson. Answers reach the listeners on the main thread, as the screens expect (Retrofit
 * does so by itself only on a Dalvik VM).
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
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
