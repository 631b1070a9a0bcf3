/*
 * Both methods create the ITaxiSeguro call, enqueue it and pass any non-null body to the listener
 * unchanged, without reading its contents. An unsuccessful HTTP status, an empty body and a
 * network failure all end in error with the same SIN_RESPUESTA text, so a listener cannot tell
 * these cases apart.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.solnevel.ktxcore.data.apis.ApiTaxiSeguro;
import com.solnevel.ktxcore.data.models.ResponsePaises;
import com.solnevel.ktxcore.data.models.ResponseTaxiSeguro;
import com.solnevel.ktxcore.sdk.urls.UrlManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Taxi-safe: looks a vehicle up by plate or registration number in a city, and lists the
 * countries and cities to choose from. Every answer goes to the listener, whose callers read en;
 * no answer at all goes to error.
 */
public class TaxiSeguroBaseRequest extends BaseRequest {

    /**
     * The single message used on every failure path of both methods.
     */
    private static final String SIN_RESPUESTA = "No se pudo consultar el servidor. Intente más tarde.";

    public TaxiSeguroBaseRequest(Context context) {
        // The base URL is the stored server address at construction time; later changes to the
        // stored address do not affect an existing instance.
        super(new UrlManager(context).load().getUrlServer());
    }

    /**
     * placaORegistro is sent exactly as given; no trimming or case change happens here.
     */
    public void buscarTaxiV2(int idCiudad, String placaORegistro, final TaxiSeguroV2Listener listener) {
        retrofit.create(ApiTaxiSeguro.ITaxiSeguro.class).buscarTaxi(idCiudad, placaORegistro).enqueue(new Callback<ResponseTaxiSeguro>() {
            @Override
            public void onResponse(Call<ResponseTaxiSeguro> call, Response<ResponseTaxiSeguro> response) {
                if (response.body() != null) {
                    listener.responseTaxiSeguro(response.body());
                } else {
                    listener.error(SIN_RESPUESTA);
                }
            }

            @Override
            public void onFailure(Call<ResponseTaxiSeguro> call, Throwable t) {
                listener.error(SIN_RESPUESTA);
            }
        });
    }

    /**
     * idCliente is passed straight to the API, and the listener receives the whole ResponsePaises.
     */
    public void obtenerPaises(int idCliente, final PaisesListener listener) {
        retrofit.create(ApiTaxiSeguro.ITaxiSeguro.class).obtenerPaises(idCliente).enqueue(new Callback<ResponsePaises>() {
            @Override
            public void onResponse(Call<ResponsePaises> call, Response<ResponsePaises> response) {
                if (response.body() != null) {
                    listener.responsePaises(response.body());
                } else {
                    listener.error(SIN_RESPUESTA);
                }
            }

            @Override
            public void onFailure(Call<ResponsePaises> call, Throwable t) {
                listener.error(SIN_RESPUESTA);
            }
        });
    }

    public interface TaxiSeguroV2Listener {
        void responseTaxiSeguro(ResponseTaxiSeguro responseTaxiSeguro);

        void error(String mensaje);
    }

    public interface PaisesListener {
        void responsePaises(ResponsePaises responsePaises);

        void error(String mensaje);
    }
}
