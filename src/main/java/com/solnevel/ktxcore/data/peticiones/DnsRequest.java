/*
 * Fetches the app's address configuration through the IDns service and hands the result to the
 * caller's listener. Unlike the other requests, both en 1 and en 2 count as answers and reach
 * onResponse with the whole ResponseDns, so the listener must read en itself to tell them apart.
 * Other values go to onError, and a missing body or a failure goes to onException.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.solnevel.ktxcore.data.apis.ApiConfiguracion;
import com.solnevel.ktxcore.data.models.ResponseDns;
import com.solnevel.ktxcore.sdk.urls.UrlManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server for the addresses the app should use (images, geocoder, mirror, notifications).
 */
public class DnsRequest extends BaseRequest {

    public DnsRequest(Context context) {
        super(new UrlManager(context).load().getUrlServer());
    }

    /**
     * All four values go as given; versionApp is a string, so the caller formats it.
     */
    public void obtenerConfiguracion(int idAplicativo, int idPlataforma, int tipo, String versionApp,
                                     final DnsListenr listener) {
        Call<ResponseDns> call = retrofit.create(ApiConfiguracion.IDns.class)
                .obtenerConfiguracion(idAplicativo, idPlataforma, tipo, versionApp);
        call.enqueue(new Callback<ResponseDns>() {
            @Override
            public void onResponse(Call<ResponseDns> call, Response<ResponseDns> response) {
                ResponseDns dns = response.body();
                if (dns == null) {
                    listener.onException();
                } else if (dns.getEn() == 1 || dns.getEn() == 2) {
                    listener.onResponse(dns);
                } else {
                    listener.onError(dns.getM());
                }
            }

            @Override
            public void onFailure(Call<ResponseDns> call, Throwable t) {
                listener.onException();
            }
        });
    }

    public interface DnsListenr {

        void onResponse(ResponseDns dns);

        void onError(String error);

        void onException();
    }
}
