/*
 * Each instance is bound to one address, given in the constructor. That address serves as the
 * Retrofit base and is the value returned by statusOk, so a caller probing several candidates
 * learns which one answered. ping sorts outcomes three ways: a successful status with a body is
 * ok, a transport failure while the device is offline is no-connect, and anything else is fail.
 * verificarEspejo only distinguishes a body from no body. The Context is optional, and without it
 * offline detection is skipped.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solnevel.ktxcore.data.apis.ApiUrl;
import com.solnevel.ktxcore.data.models.ResponseApiCorto;
import com.solnevel.ktxcore.data.models.ResponseRespaldoPing;
import com.solnevel.ktxcore.sdk.KtaxiSdk;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks one server address: ping tells whether it answers; verificarEspejo asks the mirror at
 * that address what the app must do.
 */
public class UrlManagerBaseRequest extends BaseRequest {

    /**
     * This stays null when the URL-only constructor is used; sinConexion then reports the device
     * as connected.
     */
    private Context context;
    private final String url;

    public UrlManagerBaseRequest(Context context, String url) {
        // Chains to the URL constructor first, so url and the Retrofit base are set before the
        // context is stored.
        this(url);
        this.context = context;
    }

    public UrlManagerBaseRequest(String url) {
        super(url);
        this.url = url;
    }

    public void ping(final UrlListener urlListener) {
        retrofit.create(ApiUrl.IUrl.class).ping().enqueue(new Callback<ResponseApiCorto>() {
            @Override
            public void onResponse(Call<ResponseApiCorto> call, Response<ResponseApiCorto> response) {
                // Both checks are needed. An error status means the address answered but is not
                // usable, so it counts as a failure rather than ok.
                if (response.isSuccessful() && response.body() != null) {
                    urlListener.statusOk(url);
                } else {
                    urlListener.statusFail();
                }
            }

            @Override
            public void onFailure(Call<ResponseApiCorto> call, Throwable t) {
                // A transport failure is blamed on the device only when it is offline; otherwise
                // the address itself is reported as failing.
                if (sinConexion()) {
                    urlListener.statusNoConnect();
                } else {
                    urlListener.statusFail();
                }
            }
        });
    }

    public void verificarEspejo(String versionApp, final EspejoListener espejoListener) {
        // Sends the app version together with the configured app id, so the mirror answers for
        // this build of this app.
        retrofit.create(ApiUrl.IUrl.class).verificarEspejo(versionApp, KtaxiSdk.getConfiguration().getIdAplicativo())
                .enqueue(new Callback<ResponseRespaldoPing>() {
                    @Override
                    public void onResponse(Call<ResponseRespaldoPing> call, Response<ResponseRespaldoPing> response) {
                        if (response.body() != null) {
                            espejoListener.onResponse(response.body());
                        } else {
                            espejoListener.onError();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseRespaldoPing> call, Throwable t) {
                        espejoListener.onError();
                    }
                });
    }

    /** The device has no network at all, so no address can answer. */
    private boolean sinConexion() {
        if (context == null) {
            // Without a context the network state cannot be read, so the failure is treated as the
            // address's fault.
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network (null) and a network that is not connected both count as offline.
        return info == null || !info.isConnected();
    }

    public interface UrlListener {
        void statusOk(String urlBuena);

        void statusFail();

        void statusNoConnect();
    }

    public interface EspejoListener {
        void onResponse(ResponseRespaldoPing respaldoPing);

        void onError();
    }
}
