/*
 * Two independent calls, each answered through the listener passed with that call, so one instance
 * can serve several callers. Both calls use the server address that UrlManager loads when the
 * instance is built. In each call, an empty body and a failed call both end in onException.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.solnevel.ktxcore.data.apis.ApiFormaPago;
import com.solnevel.ktxcore.data.models.ResponseComponenteVoucher;
import com.solnevel.ktxcore.data.models.ResposeFormasPago;
import com.solnevel.ktxcore.sdk.KtaxiSdk;
import com.solnevel.ktxcore.sdk.urls.UrlManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks for the payment methods of a city and for the client's company vouchers there. Both hand
 * every answer to onResponse, whose callers read en.
 */
public class FormaPagoRequest extends BaseRequest {

    /**
     * The base URL is read through UrlManager once, here; an address changed later is only used by
     * instances built after the change.
     */
    public FormaPagoRequest(Context context) {
        super(new UrlManager(context).load().getUrlServer());
    }

    public void obtenerFormasPago(int idCliente, int idCiudad, final FormasPagoListener formasPagoListener) {
        // The app id comes from KtaxiSdk.getConfiguration(), so the SDK must be configured before
        // this call or the call throws before any request is made.
        retrofit.create(ApiFormaPago.IFormaPago.class).obtenerFormasPago(idCliente, idCiudad, KtaxiSdk.getConfiguration().getIdAplicativo())
                .enqueue(new Callback<ResposeFormasPago>() {
                    @Override
                    public void onResponse(Call<ResposeFormasPago> call, Response<ResposeFormasPago> response) {
                        // Retrofit gives a null body for a non-2xx answer, so an HTTP error such
                        // as a 500 reaches onException and never onResponse.
                        if (response.body() != null) {
                            formasPagoListener.onResponse(response.body());
                        } else {
                            formasPagoListener.onException();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResposeFormasPago> call, Throwable t) {
                        // A network or parsing failure lands here, which is the same callback as
                        // an empty body, so the listener cannot tell the two apart.
                        formasPagoListener.onException();
                    }
                });
    }

    /**
     * token, tokenMovil and dateTime are forwarded to listarVoucher exactly as given; nothing here
     * builds or checks them.
     */
    public void listarVoucher(int idCliente, int idCiudad, String token, String tokenMovil, String dateTime, final ListarVoucherListener listarVoucherListener) {
        retrofit.create(ApiFormaPago.IFormaPago.class).listarVoucher(idCliente, idCiudad, token, tokenMovil, dateTime)
                .enqueue(new Callback<ResponseComponenteVoucher>() {
                    @Override
                    public void onResponse(Call<ResponseComponenteVoucher> call, Response<ResponseComponenteVoucher> response) {
                        if (response.body() != null) {
                            listarVoucherListener.onResponse(response.body());
                        } else {
                            listarVoucherListener.onException();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseComponenteVoucher> call, Throwable t) {
                        listarVoucherListener.onException();
                    }
                });
    }

    public interface FormasPagoListener {
        void onResponse(ResposeFormasPago respons);

        void onException();

        void onError(String error);
    }

    /**
     * This listener has no onError, so an empty body and a failed call both come back as
     * onException.
     */
    public interface ListarVoucherListener {
        void onResponse(ResponseComponenteVoucher responseComponenteVoucher);

        void onException();
    }
}
