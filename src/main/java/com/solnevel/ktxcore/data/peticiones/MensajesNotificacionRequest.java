/*
 * Which constructor is used decides who gets the results: exactly one of mView and viewMenu is
 * set. obtenerNumeroNotiticaciones branches on that choice, while consularMensajesCliente and
 * marcarLeido report only to mView, so they need an instance built with a MensajesListener. The
 * local DatosNotificacion table is shared state. guardar fills it, the count check compares the
 * server's total with its size, and marcarLeido updates its rows. A typical inbox run counts
 * first, lists a block when cargarMensajesNuevos fires, then marks messages read.
 */
package com.solnevel.ktxcore.data.peticiones;

import com.activeandroid.query.Select;
import com.solnevel.ktxcore.data.apis.ApiMensaje;
import com.solnevel.ktxcore.data.models.DatosNotificacion;
import com.solnevel.ktxcore.data.models.ResponseApiCorto;
import com.solnevel.ktxcore.data.models.ResponseMensajes;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The client's messages on the stored server address (no Context is given): their number, blocks
 * of them (kept in the local DatosNotificacion table) and read marks. The home screen's menu
 * (ViewMenu) only asks how many are unread.
 */
public class MensajesNotificacionRequest extends BaseRequest {

    /**
     * Set only by the first constructor; it stays null on an instance built for the menu.
     */
    private MensajesListener mView;
    /**
     * Set only by the second constructor; obtenerNumeroNotiticaciones tests whether it is null to
     * choose which branch runs.
     */
    private ViewMenu viewMenu;

    public MensajesNotificacionRequest(MensajesListener mView) {
        this.mView = mView;
    }

    public MensajesNotificacionRequest(ViewMenu viewMenu) {
        this.viewMenu = viewMenu;
    }

    /**
     * The inbox gets the server's total when it holds fewer messages locally, else
     * sinMensajesNuevos; the menu gets the number of unread ones.
     */
    public void obtenerNumeroNotiticaciones(int idUsuario, int idCiudad) {
        Call<ResponseMensajes> call = retrofit.create(ApiMensaje.IMensaje.class).cantidad(idUsuario, idCiudad);
        call.enqueue(new Callback<ResponseMensajes>() {
            @Override
            public void onResponse(Call<ResponseMensajes> call, Response<ResponseMensajes> response) {
                ResponseMensajes body = response.body();
                // For the menu, an empty body and an en other than 1 are both sent into onFailure
                // with a null Throwable, so the menu only ever sees onException. The inbox, by
                // contrast, gets showRequestError for an en other than 1.
                if (body == null || (viewMenu != null && body.getEn() != 1)) {
                    onFailure(call, null);
                } else if (viewMenu != null) {
                    // The menu reads nN, while the inbox branch below reads n.
                    viewMenu.notificacionesNuevas(body.getnN());
                } else if (body.getEn() != 1) {
                    mView.showRequestError(body.getM());
                } else if (body.getN() > DatosNotificacion.getAll().size()) {
                    mView.cargarMensajesNuevos(body.getN());
                } else {
                    mView.sinMensajesNuevos();
                }
            }

            @Override
            public void onFailure(Call<ResponseMensajes> call, Throwable t) {
                // t is null when this is reached from onResponse, so this method must not read it.
                if (viewMenu != null) {
                    viewMenu.onException();
                } else {
                    mView.onException();
                }
            }
        });
    }

    /** Stores the block's messages that are not stored yet and shows all the stored ones. */
    public void consularMensajesCliente(int idUsuario, int desde, int cantidad, int idCiudad) {
        // desde and cantidad choose which block the server lists and are forwarded unchanged.
        Call<ResponseMensajes> call = retrofit.create(ApiMensaje.IMensaje.class).listar(idUsuario, desde, cantidad, idCiudad);
        call.enqueue(new Callback<ResponseMensajes>() {
            @Override
            public void onResponse(Call<ResponseMensajes> call, Response<ResponseMensajes> response) {
                ResponseMensajes body = response.body();
                if (body == null) {
                    mView.onException();
                } else if (body.getEn() == 1) {
                    // Saving comes before getAll, so mensajesDescargados gets the merged table of
                    // old and new rows; mensajesClienteSuccess is called only after that list has
                    // been handed over.
                    guardar(body.getlM());
                    mView.mensajesDescargados(DatosNotificacion.getAll());
                    mView.mensajesClienteSuccess();
                } else {
                    mView.showRequestError(body.getM());
                }
            }

            @Override
            public void onFailure(Call<ResponseMensajes> call, Throwable t) {
                mView.onException();
            }
        });
    }

    /**
     * mensaje is the local row to update and idMensaje is the id sent to the server; nothing here
     * checks that they refer to the same message, so the caller must keep them matched.
     */
    public void marcarLeido(final DatosNotificacion mensaje, int idUsuario, int idMensaje) {
        Call<ResponseApiCorto> call = retrofit.create(ApiMensaje.IMensaje.class).marcarLeido(idUsuario, idMensaje);
        call.enqueue(new Callback<ResponseApiCorto>() {
            @Override
            public void onResponse(Call<ResponseApiCorto> call, Response<ResponseApiCorto> response) {
                ResponseApiCorto body = response.body();
                if (body == null) {
                    mView.onException();
                } else if (body.getEn() == 1) {
                    // The local row is set to leido 1 and saved only after the server confirms; on
                    // an error or a failure the row keeps its old state.
                    mensaje.setLeido(1);
                    mensaje.save();
                    mView.marcadoLeidoSuccess();
                } else {
                    mView.showRequestError(body.getM());
                }
            }

            @Override
            public void onFailure(Call<ResponseApiCorto> call, Throwable t) {
                mView.onException();
            }
        });
    }

    /**
     * Duplicates are skipped by idMensaje, with one count query per message. A message that is
     * already stored keeps its local row, including its leido value, and the server's copy is
     * dropped. If the same id appears twice in one list, the first save makes the count 1 and the
     * second copy is skipped.
     */
    private static void guardar(List<DatosNotificacion> mensajes) {
        for (DatosNotificacion mensaje : mensajes) {
            if (new Select().from(DatosNotificacion.class).where("idMensaje = ?", mensaje.getIdMensaje()).count() == 0) {
                mensaje.save();
            }
        }
    }

    public interface MensajesListener {

        void mensajesDescargados(List<DatosNotificacion> mensajes);

        void showRequestError(String error);

        void marcadoLeidoSuccess();

        void mensajesClienteSuccess();

        void sinMensajesNuevos();

        void cargarMensajesNuevos(int mensajesNuevos);

        void onException();
    }

    public interface ViewMenu {

        void notificacionesNuevas(int numero);

        void onException();
    }
}
