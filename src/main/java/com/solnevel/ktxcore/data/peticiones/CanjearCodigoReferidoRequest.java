/*
 * Three referral-code calls share one shape. Each creates the ICodigoReferido service, enqueues
 * the call and hands any parsed body to the caller's onSuccess, leaving the server's status for
 * the caller to read. consultarCodigo checks a code, registrarCodigo records for a client the id a
 * lookup returned, and listarCodigos fetches the client's own codes. A missing body or a transport
 * failure goes to onException. The listener is passed per call, so one instance can serve several
 * screens.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.solnevel.ktxcore.data.apis.ApiCodigoReferido;
import com.solnevel.ktxcore.data.models.ResponseListarCodigosReferido;
import com.solnevel.ktxcore.data.models.Respuesta;
import com.solnevel.ktxcore.data.models.RespuestaConsultarCodigoReferido;
import com.solnevel.ktxcore.sdk.KtaxiSdk;
import com.solnevel.ktxcore.sdk.urls.UrlManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Looks up a referral code and records it for a new client. The listeners have no error
 * callback: every answer goes to onSuccess, and the caller reads en and m.
 */
public class CanjearCodigoReferidoRequest extends BaseRequest {

    public CanjearCodigoReferidoRequest(Context context) {
        // The stored server address is loaded when the request is built and passed to BaseRequest;
        // the Context itself is not kept.
        super(new UrlManager(context).load().getUrlServer());
    }

    public void consultarCodigo(String codigo, final CodigoReferidoConsultaListerner listener) {
        retrofit.create(ApiCodigoReferido.ICodigoReferido.class).consultar(codigo, KtaxiSdk.getConfiguration().getIdAplicativo())
                .enqueue(new Callback<RespuestaConsultarCodigoReferido>() {
                    @Override
                    public void onResponse(Call<RespuestaConsultarCodigoReferido> call, Response<RespuestaConsultarCodigoReferido> response) {
                        // A non-2xx status or an empty reply leaves body() null. Only that case
                        // and onFailure reach onException, so an error reply with a parsed body
                        // still arrives through onSuccess.
                        if (response.body() != null) {
                            listener.onSuccess(response.body());
                        } else {
                            listener.onException();
                        }
                    }

                    @Override
                    public void onFailure(Call<RespuestaConsultarCodigoReferido> call, Throwable t) {
                        listener.onException();
                    }
                });
    }

    /** Takes the code's id that consultarCodigo gave, not its text. */
    public void registrarCodigo(int idCliente, int idCodigo, final CodigoReferidoListerner listener) {
        // Both ids go as given; the application id is read from the SDK configuration at call
        // time, as in the other two calls.
        retrofit.create(ApiCodigoReferido.ICodigoReferido.class).registrar(idCliente, idCodigo, KtaxiSdk.getConfiguration().getIdAplicativo())
                .enqueue(new Callback<Respuesta>() {
                    @Override
                    public void onResponse(Call<Respuesta> call, Response<Respuesta> response) {
                        if (response.body() != null) {
                            listener.onSuccess(response.body());
                        } else {
                            listener.onException();
                        }
                    }

                    @Override
                    public void onFailure(Call<Respuesta> call, Throwable t) {
                        listener.onException();
                    }
                });
    }

    /** The referral codes that the client can share; tipo goes as 1. */
    public void listarCodigos(int idCliente, final ListarCodigosListener listener) {
        retrofit.create(ApiCodigoReferido.ICodigoReferido.class).listarCodigos(1, idCliente, KtaxiSdk.getConfiguration().getIdAplicativo())
                .enqueue(new Callback<ResponseListarCodigosReferido>() {
                    @Override
                    public void onResponse(Call<ResponseListarCodigosReferido> call, Response<ResponseListarCodigosReferido> response) {
                        if (response.body() != null) {
                            listener.onSuccess(response.body());
                        } else {
                            listener.onException();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseListarCodigosReferido> call, Throwable t) {
                        listener.onException();
                    }
                });
    }

    /**
     * Used only by listarCodigos. Like the other two listeners it has no error method, so a
     * response with a failure status arrives in onSuccess.
     */
    public interface ListarCodigosListener {
        void onSuccess(ResponseListarCodigosReferido respuesta);

        void onException();
    }

    /**
     * Callback for consultarCodigo; its onSuccess answer is where the caller finds the id to pass
     * to registrarCodigo.
     */
    public interface CodigoReferidoConsultaListerner {
        void onSuccess(RespuestaConsultarCodigoReferido respuesta);

        void onException();
    }

    public interface CodigoReferidoListerner {
        void onSuccess(Respuesta respuesta);

        void onException();
    }
}
