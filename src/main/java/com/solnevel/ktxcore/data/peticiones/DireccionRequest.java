package com.solnevel.ktxcore.data.peticiones;

import com.solnevel.ktxcore.data.apis.ApiDireccion;
import com.solnevel.ktxcore.data.models.DatosDireccion;
import com.solnevel.ktxcore.sdk.Constantes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reverse geocoding: the main and cross street of a point, asked of the geocoder at
 * Constantes.urlServerDireccion. The listener is fixed at construction and gets every answer.
 */
public class DireccionRequest extends BaseRequest {

    private final DireccionListner listener;

    public DireccionRequest(DireccionListner listener) {
        super(Constantes.urlServerDireccion);
        this.listener = listener;
    }

    public void obtenerDireccion(double latitud, double longitud) {
        // The screens build this request in a field initializer, before BaseActivity copies the
        // stored geocoder address, so the address is read again at each call.
        Call<DatosDireccion> call = retrofit.newBuilder().baseUrl(Constantes.urlServerDireccion).build()
                .create(ApiDireccion.IDireccion.class).obtenerDireccion(latitud, longitud);
        call.enqueue(new Callback<DatosDireccion>() {
            @Override
            public void onResponse(Call<DatosDireccion> call, Response<DatosDireccion> response) {
                DatosDireccion direccion = response.body();
                if (direccion == null) {
                    listener.onException();
                } else if (direccion.getEn() == 1) {
                    listener.onResponseDireccion(direccion);
                } else {
                    listener.onError(direccion.getM());
                }
            }

            @Override
            public void onFailure(Call<DatosDireccion> call, Throwable t) {
                listener.onException();
            }
        });
    }

    public interface DireccionListner {

        void onException();

        void onResponseDireccion(DatosDireccion direccion);

        void onError(String error);
    }
}
