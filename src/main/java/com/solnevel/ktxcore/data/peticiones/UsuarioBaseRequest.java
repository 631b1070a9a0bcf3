/*
 * editarUsuario picks one of two IEditarPerfil endpoints from the user's identity documents and
 * enqueues it. It maps the ResponseApi by estado: 1 is success, any other value is an error
 * carrying the server's mensaje, and a missing body or transport failure is an exception. Only the
 * cedula form also carries the Facebook id and country code.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.solnevel.ktxcore.data.apis.ApiCliente;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.ResponseApi;
import com.solnevel.ktxcore.sdk.KtaxiSdk;
import com.solnevel.ktxcore.sdk.urls.UrlManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the edited profile of a client.
 */
public class UsuarioBaseRequest extends BaseRequest {

    public UsuarioBaseRequest(Context context) {
        super(new UrlManager(context).load().getUrlServer());
    }

    /**
     * As at registration, the passport form is sent only when there is a passport and no cedula.
     */
    public void editarUsuario(DatosCliente.Usuario usuario, final EditarUsuarioListener editarUsuarioListener) {
        ApiCliente.IEditarPerfil api = retrofit.create(ApiCliente.IEditarPerfil.class);
        Call<ResponseApi> data;
        // Example: a cedula of spaces with pasaporte "A123" takes the passport form. Cedula "0102"
        // with any pasaporte takes the cedula form, and so does a user with both documents blank.
        if (vacio(usuario.getCedula()) && !vacio(usuario.getPasaporte())) {
            data = api.editarPerfilPasaporte(usuario.getId(), usuario.getNombres(), usuario.getApellidos(), usuario.getCorreo(), usuario.getCelular(), usuario.getImage(), usuario.getPasaporte(), usuario.getCelularValidado(), usuario.getCorreoValidado(), KtaxiSdk.getConfiguration().getIdAplicativo());
        } else {
            data = api.editarPerfilCedula(usuario.getId(), usuario.getNombres(), usuario.getApellidos(), usuario.getCorreo(), usuario.getCelular(), usuario.getImage(), usuario.getCedula(), usuario.getIdFacebook(), usuario.getCodigoPais(), usuario.getCelularValidado(), usuario.getCorreoValidado(), KtaxiSdk.getConfiguration().getIdAplicativo());
        }
        data.enqueue(new Callback<ResponseApi>() {
            @Override
            public void onResponse(Call<ResponseApi> call, Response<ResponseApi> response) {
                ResponseApi callBack = response.body();
                // The body is null on an unsuccessful HTTP status or an empty reply, and both are
                // reported like a network failure.
                if (callBack == null) {
                    editarUsuarioListener.onException();
                } else if (callBack.getEstado() == 1) {
                    editarUsuarioListener.onResponse(callBack);
                } else {
                    editarUsuarioListener.onError(callBack.getMensaje());
                }
            }

            @Override
            public void onFailure(Call<ResponseApi> call, Throwable t) {
                editarUsuarioListener.onException();
            }
        });
    }

    private static boolean vacio(String texto) {
        // Whitespace-only text counts as empty, so a cedula made of spaces does not block the
        // passport form.
        return texto == null || texto.trim().isEmpty();
    }

    public interface EditarUsuarioListener {
        void onResponse(ResponseApi responseApi);

        void onException();

        void onError(String error);
    }
}
