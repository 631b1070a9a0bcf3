/*
 * Registers a new client and checks single registration values against the server.
 * registrarCliente picks one of three endpoints according to which identity document the user
 * filled in. It sends the user fields with device metadata from Metadata, the platform constant
 * and the application id, then sorts the DatosCliente reply into onResponse, onError or
 * onException. verificarDatos sends a type code and a value, for example TIPO_VERIFICACION_CORREO
 * with an email, and hands the short response to the caller to interpret.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.solnevel.ktxcore.data.apis.ApiRegistro;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.ResponseApiCorto;
import com.solnevel.ktxcore.sdk.Constantes;
import com.solnevel.ktxcore.sdk.KtaxiSdk;
import com.solnevel.ktxcore.sdk.urls.UrlManager;
import com.solnevel.ktxcore.sdk.util.Metadata;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistroBaseRequest extends BaseRequest {

    /**
     * Type codes for verificarDatos, passed to the server unchanged.
     */
    public static final int TIPO_VERIFICACION_CELULAR = 1;
    public static final int TIPO_VERIFICACION_CORREO = 2;
    public static final int TIPO_VERIFICACION_CEDULA = 3;
    public static final int TIPO_VERIFICACION_PASAPORTE = 4;

    public RegistroBaseRequest(Context context) {
        super(new UrlManager(context).load().getUrlServer());
    }

    /**
     * The password is sent to the server exactly as passed; no hashing happens in this method.
     */
    public void registrarCliente(DatosCliente.Usuario usuario, String claveEncriptada, Metadata metadata, final RegistroListener registroListener) {

        Call<DatosCliente> data;

        ApiRegistro.IRegistroCliente api = retrofit.create(ApiRegistro.IRegistroCliente.class);

        // The cédula takes precedence: if both cédula and passport are filled in, the second
        // branch runs and the passport is not sent. getCedula and getPasaporte must not return
        // null, since trim is called on both.
        if (usuario.getCedula().trim().equals("") && usuario.getPasaporte().trim().equals("")) {
            // Neither document was given, so this uses the plain endpoint, which takes no document
            // parameter.
            data = api.registrarCliente(usuario.getNombres(), usuario.getApellidos(), usuario.getCorreo(), usuario.getCelular(), usuario.getImage(), usuario.getIdFacebook(), claveEncriptada, metadata.getVersionApp(), Constantes.IDPLATAFORMA, metadata.getVersionSO(), metadata.getMarcaDispositivo(), metadata.getModeloDispositivo(), metadata.getNivelBateria(), metadata.getProveedorRed(), metadata.getConeccionActiva(), metadata.getNombreTipoRed(), metadata.getIsGps(), KtaxiSdk.getConfiguration().getIdAplicativo(), usuario.getCodigoPais(), usuario.getCelularValidado(), usuario.getCorreoValidado());
        } else if (!usuario.getCedula().trim().equals("")) {
            data = api.registrarClienteCedula(usuario.getNombres(), usuario.getApellidos(), usuario.getCorreo(), usuario.getCelular(), usuario.getCedula(), usuario.getImage(), usuario.getIdFacebook(), claveEncriptada, metadata.getVersionApp(), Constantes.IDPLATAFORMA, metadata.getVersionSO(), metadata.getMarcaDispositivo(), metadata.getModeloDispositivo(), metadata.getNivelBateria(), metadata.getProveedorRed(), metadata.getConeccionActiva(), metadata.getNombreTipoRed(), metadata.getIsGps(), KtaxiSdk.getConfiguration().getIdAplicativo(), usuario.getCodigoPais(), usuario.getCelularValidado(), usuario.getCorreoValidado());
        } else if (!usuario.getPasaporte().trim().equals("")) {
            data = api.registrarClientePasaporte(usuario.getNombres(), usuario.getApellidos(), usuario.getCorreo(), usuario.getCelular(), usuario.getPasaporte(), usuario.getImage(), usuario.getIdFacebook(), claveEncriptada, metadata.getVersionApp(), Constantes.IDPLATAFORMA, metadata.getVersionSO(), metadata.getMarcaDispositivo(), metadata.getModeloDispositivo(), metadata.getNivelBateria(), metadata.getProveedorRed(), metadata.getConeccionActiva(), metadata.getNombreTipoRed(), metadata.getIsGps(), KtaxiSdk.getConfiguration().getIdAplicativo(), usuario.getCodigoPais(), usuario.getCelularValidado(), usuario.getCorreoValidado());
        } else {
            data = null;
        }

        data.enqueue(new Callback<DatosCliente>() {
            @Override
            public void onResponse(Call<DatosCliente> call, Response<DatosCliente> response) {
                DatosCliente callBack = response.body();
                if (callBack != null) {
                    // error 0 means the server processed the call; a non-zero error is reported as
                    // an exception rather than as a message.
                    if (callBack.getError() == 0) {
                        // estado 4 is the only state handed to onResponse.
                        // permitirContinuarRegistro becomes true only when the message contains
                        // the text "vinculada con facebook", and onMessage then receives that same
                        // message.
                        if (callBack.getEstado() == 4) {
                            boolean permitirContinuarRegistro = false;
                            if (callBack.getMensaje() != null && callBack.getMensaje().contains("vinculada con facebook")) {
                                permitirContinuarRegistro = true;
                            }
                            registroListener.onResponse(callBack, permitirContinuarRegistro);
                            registroListener.onMessage(callBack.getMensaje());
                        } else if (callBack.getEstado() <= -200) {
                            registroListener.onException();
                        } else {
                            registroListener.onError(callBack.getMensaje());
                        }
                    } else {
                        registroListener.onException();
                    }
                } else {
                    registroListener.onException();
                }
            }

            @Override
            public void onFailure(Call<DatosCliente> call, Throwable t) {
                t.printStackTrace();
                registroListener.onException();
            }
        });
    }

    /**
     * Only the empty-body and failure cases are handled here. Any parsed body, whether it reports
     * success or not, goes to setResponse, and the caller reads its en flag and message.
     */
    public void verificarDatos(int tipo, String valor, final OnResponseVerificarDatos onResponseVerificarDatos) {
        Call<ResponseApiCorto> call = retrofit.create(ApiRegistro.IRegistroCliente.class).verificarDatos(tipo, valor, KtaxiSdk.getConfiguration().getIdAplicativo());
        call.enqueue(new Callback<ResponseApiCorto>() {
            @Override
            public void onResponse(Call<ResponseApiCorto> call, Response<ResponseApiCorto> response) {
                ResponseApiCorto enviarCodigo = response.body();
                if (enviarCodigo != null && onResponseVerificarDatos != null) {
                    onResponseVerificarDatos.setResponse(enviarCodigo);
                } else {
                    onResponseVerificarDatos.onException();
                }
            }

            @Override
            public void onFailure(Call<ResponseApiCorto> call, Throwable t) {
                if (onResponseVerificarDatos != null) {
                    onResponseVerificarDatos.onException();
                }
            }
        });
    }

    /**
     * For a successful registration, onResponse and onMessage are called in that order for the
     * same reply.
     */
    public interface RegistroListener {

        void onResponse(DatosCliente response, boolean permitirContinuarRegistro);

        void onException();

        void onError(String mensaje);

        void onMessage(String mensaje);
    }

    public interface OnResponseVerificarDatos {
        void setResponse(ResponseApiCorto response);

        void onException();
    }
}
