/*
 * Wraps the server's reminder endpoints for a client: delete, add, edit and list. Each one is an
 * asynchronous Retrofit call built from the retrofit instance inherited from BaseRequest. Before
 * each call the code derives three hash tokens from the request's ids or fields, the current time
 * in milliseconds and the application id from KtaxiSdk's configuration. It also sends that same
 * time as a string so the server can rebuild the tokens. Replies go to one of the nested listener
 * interfaces: en equal to 1 is success, any other value passes the server message m as an error,
 * and an empty body or a transport failure becomes onException.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.solnevel.ktxcore.data.apis.ApiRecordatorio;
import com.solnevel.ktxcore.data.models.Recordatorio;
import com.solnevel.ktxcore.data.models.ResponseAgregarAlarma;
import com.solnevel.ktxcore.data.models.ResponseAlarma;
import com.solnevel.ktxcore.data.models.ResponseApiCorto;
import com.solnevel.ktxcore.sdk.KtaxiSdk;
import com.solnevel.ktxcore.sdk.urls.UrlManager;
import com.solnevel.ktxcore.sdk.util.MetodosValidacion;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecordatoriosRequest extends BaseRequest {

    /**
     * Passes the server URL loaded by UrlManager to BaseRequest, the base class that holds the
     * retrofit field every method here uses.
     */
    public RecordatoriosRequest(Context context) {
        super(new UrlManager(context).load().getUrlServer());
    }

    public RecordatoriosRequest(RecordatorioListener listener) {

    }

    public void eliminarRecordatorio(Recordatorio recordatorio, final RecordatorioListener mView) {

        // Milliseconds since the epoch. This one reading is mixed into token2 and token3 and is
        // also sent as text, so all three must come from the same value.
        long timestamp = new Date().getTime();

        // token1 is MD5 of the application id followed by MD5 of the client id as decimal text;
        // for idCliente 42 the inner hash is taken over the string "42".
        String token1 = MetodosValidacion.MD5(KtaxiSdk.getConfiguration().getIdAplicativo() + MetodosValidacion.MD5("" + recordatorio.getIdCliente()));

        String token2 = MetodosValidacion.SHA256(timestamp + MetodosValidacion.MD5("" + recordatorio.getIdClienteAlarma()));

        String token3 = MetodosValidacion.MD5(MetodosValidacion.SHA256("" + KtaxiSdk.getConfiguration().getIdAplicativo()) + timestamp);

        // The client id and alarm id travel in the clear next to the tokens, and the argument
        // order must match the IRecordatorio method signature.
        final Call<ResponseApiCorto> data = retrofit.create(ApiRecordatorio.IRecordatorio.class).eliminarRecordatorio(recordatorio.getIdCliente(),  recordatorio.getIdClienteAlarma(), token1, token2, token3, timestamp + "", KtaxiSdk.getConfiguration().getIdAplicativo());

        data.enqueue(new Callback<ResponseApiCorto>() {

            @Override
            public void onResponse(Call<ResponseApiCorto> call, Response<ResponseApiCorto> response) {
                ResponseApiCorto callBack = response.body();
                if (callBack != null) {
                    // en equal to 1 is the server's success flag; any other value comes with a
                    // readable message in m.
                    if (callBack.getEn() == 1) {
                        // Only this method checks its listener for null; the add, edit and list
                        // callbacks call theirs directly.
                        if (mView != null) {
                            // Deletion reports success through editarSuccess because it shares
                            // RecordatorioListener with editing.
                            mView.editarSuccess(callBack.getM());
                        }
                    } else {
                        if (mView != null) {
                            mView.showRequestError(callBack.getM());
                        }

                    }
                } else {
                    // Retrofit leaves body() null for a non-2xx status, so a server error status
                    // is handled here the same way as a network failure.
                    if (mView != null) {
                        mView.onException();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseApiCorto> call, Throwable t) {

                if (mView != null) {
                    mView.onException();
                }
            }
        });
    }

    public void agregarRecordatorio(Recordatorio recordatorio, final AgregarRecordatorioListener mView) {

        long timestamp = new Date().getTime();

        // Adding uses different token inputs from delete and edit. token1 hashes the sound value
        // followed by MD5 of the name. token2 and token3 are built from the client id, because the
        // alarm id does not exist yet.
        String token1 = MetodosValidacion.MD5(recordatorio.getSonara() + MetodosValidacion.MD5(recordatorio.getNombre()));

        String token2 = MetodosValidacion.SHA256(timestamp + MetodosValidacion.MD5("" + recordatorio.getIdCliente()));

        String token3 = MetodosValidacion.MD5(MetodosValidacion.SHA256("" + recordatorio.getIdCliente()) + timestamp);

        final Call<ResponseAgregarAlarma> data = retrofit.create(ApiRecordatorio.IRecordatorio.class).agregarRecordatorio(recordatorio.getIdCliente(),recordatorio.getIdCiudad(), recordatorio.getNombre(), recordatorio.getSonara(), recordatorio.getReferencia(), recordatorio.getBarrio(), recordatorio.getCallePrincipal(), recordatorio.getCalleSecundaria(), recordatorio.getLatitud(), recordatorio.getLongitud(), token1, token2, token3, timestamp + "", KtaxiSdk.getConfiguration().getIdAplicativo());

        data.enqueue(new Callback<ResponseAgregarAlarma>() {

            @Override
            public void onResponse(Call<ResponseAgregarAlarma> call, Response<ResponseAgregarAlarma> response) {
                ResponseAgregarAlarma callBack = response.body();
                if (callBack != null) {
                    if (callBack.getEn() == 1) {
                        // The server returns the id of the new alarm. Editing and deleting later
                        // hash and send that id through getIdClienteAlarma, so the caller needs to
                        // keep it.
                        mView.agregarSuccess(callBack.getIdClienteAlarma(), callBack.getM());
                    } else {
                        mView.showRequestError(callBack.getM());
                    }
                } else {
                    mView.onException();
                }

            }

            @Override
            public void onFailure(Call<ResponseAgregarAlarma> call, Throwable t) {

                mView.onException();
            }
        });
    }

    /**
     * Sends the full reminder together with its alarm id. token3 here hashes the name instead of
     * the application id, so the token depends on the name being sent.
     */
    public void editarRecordatorio(Recordatorio recordatorio, final RecordatorioListener mView) {

        long timestamp = new Date().getTime();

        String token1 = MetodosValidacion.MD5(KtaxiSdk.getConfiguration().getIdAplicativo() + MetodosValidacion.MD5("" + recordatorio.getIdCliente()));

        String token2 = MetodosValidacion.SHA256(timestamp + MetodosValidacion.MD5("" + recordatorio.getIdClienteAlarma()));

        String token3 = MetodosValidacion.MD5(MetodosValidacion.SHA256(recordatorio.getNombre()) + timestamp);

        final Call<ResponseApiCorto> data = retrofit.create(ApiRecordatorio.IRecordatorio.class).editarRecordatorio(recordatorio.getIdCliente(), recordatorio.getIdCiudad(), recordatorio.getIdClienteAlarma(), recordatorio.getNombre(), recordatorio.getSonara(), recordatorio.getReferencia(), recordatorio.getBarrio(), recordatorio.getCallePrincipal(), recordatorio.getCalleSecundaria(), recordatorio.getLatitud(), recordatorio.getLongitud(), token1, token2, token3, timestamp + "", KtaxiSdk.getConfiguration().getIdAplicativo());

        data.enqueue(new Callback<ResponseApiCorto>() {

            @Override
            public void onResponse(Call<ResponseApiCorto> call, Response<ResponseApiCorto> response) {
                ResponseApiCorto callBack = response.body();
                if (callBack != null) {
                    if (callBack.getEn() == 1) {
                        mView.editarSuccess(callBack.getM());
                    } else {
                        mView.showRequestError(callBack.getM());

                    }
                } else {
                    mView.onException();
                }

            }

            @Override
            public void onFailure(Call<ResponseApiCorto> call, Throwable t) {

                mView.onException();
            }
        });
    }

    /**
     * Lists the reminders of one client. token2 hashes the client id, where delete and edit hash
     * the alarm id.
     */
    public void obtenerRecordatorio(int idCliente, final RecordatorioObtenerListener
            favoritoObtenerListener) {

        long timestamp = new Date().getTime();

        String token1 = MetodosValidacion.MD5(KtaxiSdk.getConfiguration().getIdAplicativo() + MetodosValidacion.MD5("" + idCliente));

        String token2 = MetodosValidacion.SHA256(timestamp + MetodosValidacion.MD5("" + idCliente));

        String token3 = MetodosValidacion.MD5(MetodosValidacion.SHA256("" + KtaxiSdk.getConfiguration().getIdAplicativo()) + timestamp);

        final Call<ResponseAlarma> data = retrofit.create(ApiRecordatorio.IRecordatorio.class).obtenerRecordatorio(idCliente, token1, token2, token3, timestamp + "", KtaxiSdk.getConfiguration().getIdAplicativo());

        data.enqueue(new Callback<ResponseAlarma>() {

            @Override
            public void onResponse(Call<ResponseAlarma> call, Response<ResponseAlarma> response) {
                ResponseAlarma callBack = response.body();
                if (callBack != null) {
                    if (callBack.getEn() == 1) {
                        // The reminder list read from the body through getlA is handed to the
                        // listener as is.
                        favoritoObtenerListener.onResponse(callBack.getlA());
                    } else {
                        favoritoObtenerListener.onError(callBack.getM());
                    }
                } else {
                    favoritoObtenerListener.onException();
                }
            }

            @Override
            public void onFailure(Call<ResponseAlarma> call, Throwable t) {

                favoritoObtenerListener.onException();
            }
        });

    }

    public interface RecordatorioCantidadListener {

        void onResponse(int numero);

        void onError(String error);

        void onException();

    }

    public interface RecordatorioObtenerListener {

        void onResponse(List<Recordatorio> dato);

        void onError(String error);

        void onException();

    }

    /**
     * Callback for agregarRecordatorio; idClienteRecordatorio receives the alarm id the server
     * assigned.
     */
    public interface AgregarRecordatorioListener {

        void agregarSuccess(int idClienteRecordatorio, String mensaje);

        void showRequestError(String error);

        void onException();

    }

    /**
     * Shared by editarRecordatorio and eliminarRecordatorio, and both report success through
     * editarSuccess.
     */
    public interface RecordatorioListener {

        void editarSuccess(String mensaje);

        void showRequestError(String error);

        void onException();

    }
}
