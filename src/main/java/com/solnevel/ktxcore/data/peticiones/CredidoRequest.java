/*
 * Two voucher calls on the ICredito service follow the same three-way split, each with its own
 * listener. verificarCreditoCliente sends a client id and a code and, on en 1, passes the whole
 * Credito to onSuccess. obtenerLugaresVoucher sends a company id and a search text and passes the
 * ResponseLugaresVoucher on in the same way. Any other en delivers the server's message to
 * onMessage, and a missing body or a failed call goes to onException.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.solnevel.ktxcore.data.apis.ApiVoucher;
import com.solnevel.ktxcore.data.models.Credito;
import com.solnevel.ktxcore.data.models.ResponseLugaresVoucher;
import com.solnevel.ktxcore.sdk.urls.UrlManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Company credit (vouchers): the client's credit for a department code and the buildings where a
 * company's voucher can be used.
 */
public class CredidoRequest extends BaseRequest {

    public CredidoRequest(Context context) {
        super(new UrlManager(context).load().getUrlServer());
    }

    public void verificarCreditoCliente(int idCliente, String codigo, final CredidoListener listener) {
        // codigo goes to the server as typed; whether it matches is decided there and shows up in
        // en.
        Call<Credito> call = retrofit.create(ApiVoucher.ICredito.class).verificarCredito(idCliente, codigo);
        call.enqueue(new Callback<Credito>() {
            @Override
            public void onResponse(Call<Credito> call, Response<Credito> response) {
                Credito credito = response.body();
                if (credito == null) {
                    listener.onException();
                } else if (credito.getEn() == 1) {
                    listener.onSuccess(credito);
                } else {
                    listener.onMessage(credito.getM());
                }
            }

            @Override
            public void onFailure(Call<Credito> call, Throwable t) {
                listener.onException();
            }
        });
    }

    public void obtenerLugaresVoucher(int idCompania, String criterio, final LugaresVoucherListener listener) {
        // criterio is sent as given, together with the company id.
        Call<ResponseLugaresVoucher> call = retrofit.create(ApiVoucher.ICredito.class).obtenerLugares(idCompania, criterio);
        call.enqueue(new Callback<ResponseLugaresVoucher>() {
            @Override
            public void onResponse(Call<ResponseLugaresVoucher> call, Response<ResponseLugaresVoucher> response) {
                ResponseLugaresVoucher lugares = response.body();
                if (lugares == null) {
                    listener.onException();
                } else if (lugares.getEn() == 1) {
                    listener.onSuccess(lugares);
                } else {
                    listener.onMessage(lugares.getM());
                }
            }

            @Override
            public void onFailure(Call<ResponseLugaresVoucher> call, Throwable t) {
                listener.onException();
            }
        });
    }

    /**
     * onMessage carries the server's own text whenever en is not 1, so the caller can show it
     * without mapping status codes.
     */
    public interface CredidoListener {

        void onSuccess(Credito credito);

        void onMessage(String message);

        void onException();
    }

    /**
     * Has the same three outcomes as CredidoListener, declared in a different order; only the
     * success type differs.
     */
    public interface LugaresVoucherListener {

        void onException();

        void onSuccess(ResponseLugaresVoucher lugares);

        void onMessage(String message);
    }
}
