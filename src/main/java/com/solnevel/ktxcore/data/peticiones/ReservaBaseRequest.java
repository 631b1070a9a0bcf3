/*
 * Books a reservation for a client at a location. The call sends coordinates, address parts, the
 * client's date and time string and the device IMEI, with the application id as the first
 * argument. Only en equal to 1 reaches onResponse with the whole reply; other values pass the
 * message m to onError.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.solnevel.ktxcore.data.apis.ApiReserva;
import com.solnevel.ktxcore.data.models.ResponseApiCorto;
import com.solnevel.ktxcore.sdk.KtaxiSdk;
import com.solnevel.ktxcore.sdk.urls.UrlManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReservaBaseRequest extends BaseRequest {

    public ReservaBaseRequest(Context context) {
        super(new UrlManager(context).load().getUrlServer());
    }

    /**
     * fechaHoraCliente is sent as text, and this method neither parses nor checks its format.
     */
    public void reserver(int idCliente, double latitud, double longitud, String observacion, String referencia, String barrio, String callePrincipal, String calleSecundaria, String fechaHoraCliente, String imeiAndroid, final ReservaListener reservaListener) {
        retrofit.create(ApiReserva.IReserva.class).reservar(KtaxiSdk.getConfiguration().getIdAplicativo(), idCliente, latitud, longitud, observacion, referencia, barrio, callePrincipal, calleSecundaria, fechaHoraCliente, imeiAndroid).enqueue(new Callback<ResponseApiCorto>() {
            @Override
            public void onResponse(Call<ResponseApiCorto> call, Response<ResponseApiCorto> response) {
                ResponseApiCorto reservarData = response.body();

                if (reservarData != null) {
                    if (reservarData.getEn() == 1) {
                        reservaListener.onResponse(reservarData);
                    } else {
                        reservaListener.onError(reservarData.getM());
                    }
                } else {
                    // an error status or empty body means the reservation was not confirmed
                    reservaListener.onException();
                }
            }

            @Override
            public void onFailure(Call<ResponseApiCorto> call, Throwable t) {
                // The stack trace is printed before the listener is told, so failures appear in
                // the log whatever the listener does.
                t.printStackTrace();
                reservaListener.onException();
            }
        });
    }

    public interface ReservaListener {
        void onResponse(ResponseApiCorto response);

        void onError(String errorMensaje);

        void onException();
    }

}
