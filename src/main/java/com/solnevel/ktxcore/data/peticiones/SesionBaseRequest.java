/*
 * Session calls that share one rule for success: error 0 together with estado, where most other
 * requests here check en. Both ways of logging in enqueue the callback made by respuestaSesion, so
 * a password login and a Facebook login report the same outcomes to the same kind of listener.
 * Linking an account and closing a session each use their own callback. All four calls read the
 * app id from KtaxiSdk, so the SDK must be configured before any of them.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.solnevel.ktxcore.data.apis.ApiSesion;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.ResponseApi;
import com.solnevel.ktxcore.sdk.KtaxiSdk;
import com.solnevel.ktxcore.sdk.urls.UrlManager;
import com.solnevel.ktxcore.sdk.util.MetodosValidacion;

import org.json.JSONObject;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Starts a session (by user and password, or by Facebook account), links a Facebook account to
 * the client and closes the session.
 */
public class SesionBaseRequest extends BaseRequest {

    /**
     * Values of estado in a session answer (with error 0): the session started, or no client has
     * the account given.
     */
    public static final int ESTADO_SESION_INICIADA = 1;
    /**
     * vincularCuentaFacebook uses only ESTADO_SESION_INICIADA, so for a link request
     * ESTADO_SIN_CLIENTE ends up in error and not in a separate callback.
     */
    public static final int ESTADO_SIN_CLIENTE = 2;

    public SesionBaseRequest(Context context) {
        super(new UrlManager(context).load().getUrlServer());
    }

    /**
     * usuario is the e-mail or the phone. The password goes as its MD5, the form in which
     * registration sends it.
     */
    public void iniciarSesion(String usuario, String clave, final IniciarSesionListener iniciarSesionListener) {
        // The hashing happens here, so callers pass the plain password and must not hash it
        // themselves.
        retrofit.create(ApiSesion.ILoginNormal.class).loginNormal(usuario, MetodosValidacion.MD5(clave), KtaxiSdk.getConfiguration().getIdAplicativo())
                .enqueue(respuestaSesion(iniciarSesionListener));
    }

    /**
     * graphMe is the Facebook profile (id, email, ...). The tokens are built from the account and
     * the time sent as timeStanD.
     */
    public void iniciarSesionFacebook(JSONObject graphMe, final IniciarSesionListener iniciarSesionListener) {
        // optString returns an empty string instead of throwing when a key is missing, so a
        // profile without email still sends a request, with an empty correo.
        String idFacebook = graphMe.optString("id");
        String correo = graphMe.optString("email");
        // Milliseconds since the epoch; the same value is hashed into key and sent as its decimal
        // string, so the two always match.
        long timestamp = new Date().getTime();
        // token is MD5 of the app id followed by MD5(idFacebook), so it depends only on the app
        // and the account and not on the time.
        String token = MetodosValidacion.MD5(KtaxiSdk.getConfiguration().getIdAplicativo() + MetodosValidacion.MD5(idFacebook));
        // key is SHA-256 of the timestamp digits followed by MD5(correo), so it changes with every
        // login attempt.
        String key = MetodosValidacion.SHA256(timestamp + MetodosValidacion.MD5(correo));
        retrofit.create(ApiSesion.ILoginFacebook.class).loginFacebook(correo, idFacebook, token, key, timestamp + "", KtaxiSdk.getConfiguration().getIdAplicativo())
                .enqueue(respuestaSesion(iniciarSesionListener));
    }

    /**
     * A new callback is built for each login, so each one is bound to the listener of its own
     * call.
     */
    private Callback<DatosCliente> respuestaSesion(final IniciarSesionListener iniciarSesionListener) {
        return new Callback<DatosCliente>() {
            @Override
            public void onResponse(Call<DatosCliente> call, Response<DatosCliente> response) {
                DatosCliente callBack = response.body();
                if (callBack == null) {
                    iniciarSesionListener.onException();
                } else if (callBack.getError() == 0 && callBack.getEstado() == ESTADO_SESION_INICIADA) {
                    iniciarSesionListener.response(callBack);
                } else if (callBack.getError() == 0 && callBack.getEstado() == ESTADO_SIN_CLIENTE) {
                    iniciarSesionListener.onNoClient();
                } else {
                    iniciarSesionListener.error(callBack.getMensaje());
                }
            }

            @Override
            public void onFailure(Call<DatosCliente> call, Throwable t) {
                iniciarSesionListener.onException();
            }
        };
    }

    /**
     * idFacebook is sent as given; unlike the Facebook login, no token or key is built for this
     * call.
     */
    public void vincularCuentaFacebook(int idCliente, String idFacebook, final VincularCuentaListener vincularCuentaListener) {
        retrofit.create(ApiSesion.ILoginFacebook.class).vincularCuentaFacebook(idCliente, idFacebook, KtaxiSdk.getConfiguration().getIdAplicativo())
                .enqueue(new Callback<DatosCliente>() {
                    @Override
                    public void onResponse(Call<DatosCliente> call, Response<DatosCliente> response) {
                        DatosCliente callBack = response.body();
                        if (callBack == null) {
                            vincularCuentaListener.onException();
                        } else if (callBack.getError() == 0 && callBack.getEstado() == ESTADO_SESION_INICIADA) {
                            vincularCuentaListener.response(callBack);
                        } else {
                            vincularCuentaListener.error(callBack.getMensaje());
                        }
                    }

                    @Override
                    public void onFailure(Call<DatosCliente> call, Throwable t) {
                        vincularCuentaListener.onException();
                    }
                });
    }

    public void cerrarSesion(int idCliente, final CerrarSesionListener cerrarSesionListener) {
        retrofit.create(ApiSesion.ISesion.class).cerrarSesion(idCliente, KtaxiSdk.getConfiguration().getIdAplicativo())
                .enqueue(new Callback<ResponseApi>() {
                    @Override
                    public void onResponse(Call<ResponseApi> call, Response<ResponseApi> response) {
                        ResponseApi callBack = response.body();
                        if (callBack == null) {
                            cerrarSesionListener.onException();
                        } else if (callBack.getEstado() == 1) {
                            cerrarSesionListener.sesionClosed(callBack);
                        } else {
                            cerrarSesionListener.error(callBack.getMensaje());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseApi> call, Throwable t) {
                        // A network failure shares onException with an empty body; the session is
                        // not reported as closed.
                        cerrarSesionListener.onException();
                    }
                });
    }

    /**
     * Each login outcome arrives through exactly one of these four methods, which are all called
     * from the callback built by respuestaSesion.
     */
    public interface IniciarSesionListener {
        void response(DatosCliente datosCliente);

        void onNoClient();

        void onException();

        void error(String mensaje);
    }

    public interface VincularCuentaListener {
        void response(DatosCliente datosCliente);

        void onException();

        void error(String error);
    }

    public interface CerrarSesionListener {
        void sesionClosed(ResponseApi responseApi);

        void onException();

        void error(String error);
    }
}
