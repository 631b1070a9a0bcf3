/*
 * Two calls, each with its own listener passed in, and the two handle answers differently.
 * obtenerServiciosActivos passes any non-null body on whatever its en, so its listener must read
 * en itself. obtenerEmpresas checks en here and sends only en 1 to onResponse. An empty body or a
 * failed call ends in onException in both.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.solnevel.ktxcore.data.apis.ApiServicio;
import com.solnevel.ktxcore.data.models.RespuestaEmpresas;
import com.solnevel.ktxcore.data.models.RespuestaServicios;
import com.solnevel.ktxcore.sdk.KtaxiSdk;
import com.solnevel.ktxcore.sdk.urls.UrlManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks for the services active in the city that contains a map point, and for the companies and
 * nearby vehicles of one service there.
 */
public class ServiciosBaseRequest extends BaseRequest {

    public ServiciosBaseRequest(Context context) {
        super(new UrlManager(context).load().getUrlServer());
    }

    /**
     * Every answer goes to onResponse, which reads en itself: a point outside every city comes
     * back with en other than 1 and the reason in m.
     */
    public void obtenerServiciosActivos(double latitud, double longitud, double latitudGps, double longitudGps, int idCliente, final ServiciosListener serviciosListener) {
        // Two coordinate pairs are sent side by side, latitud/longitud and latitudGps/longitudGps,
        // and neither replaces the other. The app id is read from KtaxiSdk, which must already be
        // configured.
        retrofit.create(ApiServicio.IServicios.class).obtenerServiciosActivos(latitud, longitud, latitudGps, longitudGps, idCliente, KtaxiSdk.getConfiguration().getIdAplicativo())
                .enqueue(new Callback<RespuestaServicios>() {
                    @Override
                    public void onResponse(Call<RespuestaServicios> call, Response<RespuestaServicios> response) {
                        if (response.body() != null) {
                            serviciosListener.onResponse(response.body());
                        } else {
                            serviciosListener.onException();
                        }
                    }

                    @Override
                    public void onFailure(Call<RespuestaServicios> call, Throwable t) {
                        serviciosListener.onException();
                    }
                });
    }

    /**
     * zoom, idCliente, idServicio, idCiudad, rol and room go to obtenerEmpresas unchanged; this
     * class adds nothing but the callback.
     */
    public void obtenerEmpresas(double latitud, double longitud, int zoom, int idCliente, int idServicio, int idCiudad, int rol, int room, final EmpresasListener empresasListener) {
        retrofit.create(ApiServicio.IServicios.class).obtenerEmpresas(latitud, longitud, zoom, idCliente, idServicio, idCiudad, rol, room)
                .enqueue(new Callback<RespuestaEmpresas>() {
                    @Override
                    public void onResponse(Call<RespuestaEmpresas> call, Response<RespuestaEmpresas> response) {
                        RespuestaEmpresas respuesta = response.body();
                        if (respuesta == null) {
                            empresasListener.onException();
                        } else if (respuesta.getEn() == 1) {
                            empresasListener.onResponse(respuesta);
                        } else {
                            empresasListener.onError(respuesta.getM());
                        }
                    }

                    @Override
                    public void onFailure(Call<RespuestaEmpresas> call, Throwable t) {
                        // A network failure shares onException with an empty body.
                        empresasListener.onException();
                    }
                });
    }

    public interface ServiciosListener {
        void onResponse(RespuestaServicios respuestaServicios);

        void onException();

        void onError(String error);
    }

    /**
     * onError receives the server's m whenever en is not 1.
     */
    public interface EmpresasListener {
        void onResponse(RespuestaEmpresas respuestaEmpresas);

        void onException();

        void onError(String error);
    }
}
