/*
 * Each public method takes the current time in milliseconds as t and builds the ICard call from
 * the user's fields, the device id, a token and key derived from that same t, and the app id. It
 * then hands the call to enviar, which enqueues it and turns the answer into one TarjetaListener
 * callback per request. Because token and key both depend on t, the same t must feed both and also
 * be sent as the timestamp; values computed from different clock readings would not match each
 * other.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.solnevel.ktxcore.data.apis.ApiCreditCard;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.ResponseApiCorto;
import com.solnevel.ktxcore.data.models.ResponseGenerarToken;
import com.solnevel.ktxcore.data.models.ResponseListarTarjetaCredito;
import com.solnevel.ktxcore.data.models.TarjetaCredito;
import com.solnevel.ktxcore.sdk.KtaxiSdk;
import com.solnevel.ktxcore.sdk.urls.UrlManager;
import com.solnevel.ktxcore.sdk.util.MetodosValidacion;
import com.solnevel.ktxcore.sdk.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The client's saved credit cards (ApiCreditCard): a token for the card-entry page, the list and
 * deletion. Each call is signed as the voucher list is: token = SHA256(timeStanD + MD5(idCliente))
 * and key = MD5(idAplicativo + token + timeStanD).
 */
public class TarjetaCreditoRequest extends BaseRequest {

    /**
     * Device id from Util, read once in the constructor and sent with every call made through this
     * instance.
     */
    private final String imei;

    public TarjetaCreditoRequest(Context context) {
        // The base URL is the server address stored by UrlManager at construction time, and it
        // stays fixed for the life of this object.
        super(new UrlManager(context).load().getUrlServer());
        imei = new Util().getIdDispositivo(context);
    }

    public void solicitarToken(DatosCliente.Usuario usuario, TarjetaListener<ResponseGenerarToken> listener) {
        // One timestamp is shared by token, key and the t parameter. For example, t = "123" gives
        // token = SHA256("123" + MD5(id)) and key = MD5(idAplicativo + token + "123").
        String t = String.valueOf(System.currentTimeMillis());
        enviar(retrofit.create(ApiCreditCard.ICard.class).solicitarToken(usuario.getId(), imei, usuario.getCorreo(), usuario.getCelular(),
                usuario.getNombres(), usuario.getApellidos(), token(usuario, t), key(usuario, t), t, idAplicativo()), listener);
    }

    /** All the client's cards: no card code (con) is named. */
    public void listarTarjetas(DatosCliente.Usuario usuario, TarjetaListener<ResponseListarTarjetaCredito> listener) {
        String t = String.valueOf(System.currentTimeMillis());
        enviar(retrofit.create(ApiCreditCard.ICard.class).listarCard(usuario.getId(), imei, "", token(usuario, t), key(usuario, t), t, idAplicativo()), listener);
    }

    public void eliminarTarjeta(DatosCliente.Usuario usuario, TarjetaCredito tarjeta, TarjetaListener<ResponseApiCorto> listener) {
        String t = String.valueOf(System.currentTimeMillis());
        // Deletion names the card by both its number and its con. The third argument is left empty
        // here, as in listarTarjetas.
        enviar(retrofit.create(ApiCreditCard.ICard.class).eliminarTarjeta(usuario.getId(), imei, "", tarjeta.getNumero(), tarjeta.getCon(),
                token(usuario, t), key(usuario, t), t, idAplicativo()), listener);
    }

    private static int idAplicativo() {
        return KtaxiSdk.getConfiguration().getIdAplicativo();
    }

    private static String token(DatosCliente.Usuario usuario, String t) {
        // The id is concatenated with "" so it is hashed as its text form.
        return MetodosValidacion.SHA256(t + MetodosValidacion.MD5("" + usuario.getId()));
    }

    private static String key(DatosCliente.Usuario usuario, String t) {
        // idAplicativo() is an int and is appended as its decimal digits, so the key changes
        // whenever the app id, the client id or t changes.
        return MetodosValidacion.MD5(idAplicativo() + token(usuario, t) + t);
    }

    /** en 1 goes to onResponse, any other en to onError with m, no answer to onException. */
    private static <T extends ResponseApiCorto> void enviar(Call<T> call, final TarjetaListener<T> listener) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Retrofit leaves the body null on an unsuccessful HTTP status or an empty reply.
                // Both cases are reported as onException, the same as a network failure.
                T respuesta = response.body();
                if (respuesta == null) {
                    listener.onException();
                } else if (respuesta.getEn() == 1) {
                    listener.onResponse(respuesta);
                } else {
                    listener.onError(respuesta.getM());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                listener.onException();
            }
        });
    }

    /**
     * Exactly one of these three methods is called for each request sent through enviar.
     */
    public interface TarjetaListener<T> {
        void onResponse(T respuesta);

        void onError(String error);

        void onException();
    }
}
