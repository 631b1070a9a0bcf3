/*
 * Every call creates the IFavorito service on the server address UrlManager loads, enqueues it,
 * and sends a missing body or a failed call to onException. Local writes happen only inside the en
 * 1 branch, so a rejected add or delete leaves ItemFavorito unchanged. Each method takes its own
 * listener. agregarFavorito and eliminarFavortio share FavoritosListener, whose
 * envioFavoritoSuccess and showRequestError both carry the server's message.
 */
package com.solnevel.ktxcore.data.peticiones;

import android.content.Context;

import com.activeandroid.query.Delete;
import com.solnevel.ktxcore.data.apis.ApiFavorito;
import com.solnevel.ktxcore.data.models.ItemFavorito;
import com.solnevel.ktxcore.data.models.ResponseApiCorto;
import com.solnevel.ktxcore.data.models.ResponseFavoritos;
import com.solnevel.ktxcore.sdk.urls.UrlManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds, lists in blocks, counts, orders and deletes the client's favourites on the server. An
 * added favourite is kept in the local ItemFavorito table and a deleted one leaves it, the ones
 * after it moving up as on the server; the downloaded blocks are saved by the caller.
 */
public class FavoritosRequest extends BaseRequest {

    public FavoritosRequest(Context context) {
        super(new UrlManager(context).load().getUrlServer());
    }

    public void agregarFavorito(ItemFavorito favorito, final FavoritosListener listener) {
        // The item id and position are not among the fields sent.
        Call<ResponseFavoritos> call = retrofit.create(ApiFavorito.IFavorito.class).agregar(favorito.getIdCliente(),
                favorito.getIdCiudad(), favorito.getAlias(), favorito.getCallePrincipal(), favorito.getCalleSecundaria(),
                favorito.getBarrioCliente(), favorito.getReferenciaCliente(), favorito.getLatitud(), favorito.getLongitud());
        call.enqueue(new Callback<ResponseFavoritos>() {
            @Override
            public void onResponse(Call<ResponseFavoritos> call, Response<ResponseFavoritos> response) {
                ResponseFavoritos body = response.body();
                // A null body means a non-2xx status or an empty reply; nothing is saved locally
                // in that case.
                if (body == null) {
                    listener.onException();
                } else if (body.getEn() == 1) {
                    // The server's copy carries the new id and position.
                    for (ItemFavorito guardado : body.getlF()) {
                        // Each returned item is written with save(). An empty lF stores nothing,
                        // yet the success callback below still runs.
                        guardado.save();
                    }
                    listener.envioFavoritoSuccess(body.getM());
                } else {
                    listener.showRequestError(body.getM());
                }
            }

            @Override
            public void onFailure(Call<ResponseFavoritos> call, Throwable t) {
                listener.onException();
            }
        });
    }

    /**
     * desde and cantidad go to the server unchanged, and the list in lF is handed over as
     * received.
     */
    public void obtenerFavoritos(int idCliente, int desde, int cantidad, final FavoritoObtenerListener listener) {
        Call<ResponseFavoritos> call = retrofit.create(ApiFavorito.IFavorito.class).listar(idCliente, desde, cantidad);
        call.enqueue(new Callback<ResponseFavoritos>() {
            @Override
            public void onResponse(Call<ResponseFavoritos> call, Response<ResponseFavoritos> response) {
                ResponseFavoritos body = response.body();
                if (body == null) {
                    listener.onException();
                } else if (body.getEn() == 1) {
                    listener.onResponse(body.getlF());
                } else {
                    listener.onError(body.getM());
                }
            }

            @Override
            public void onFailure(Call<ResponseFavoritos> call, Throwable t) {
                listener.onException();
            }
        });
    }

    public void obtenerNumeroFavoritos(int idCliente, final FavoritoCantidadListener listener) {
        // Uses the same response type as the listing but reads only its n field on en 1.
        Call<ResponseFavoritos> call = retrofit.create(ApiFavorito.IFavorito.class).cantidad(idCliente);
        call.enqueue(new Callback<ResponseFavoritos>() {
            @Override
            public void onResponse(Call<ResponseFavoritos> call, Response<ResponseFavoritos> response) {
                ResponseFavoritos body = response.body();
                if (body == null) {
                    listener.onException();
                } else if (body.getEn() == 1) {
                    listener.onResponse(body.getN());
                } else {
                    listener.onError(body.getM());
                }
            }

            @Override
            public void onFailure(Call<ResponseFavoritos> call, Throwable t) {
                listener.onException();
            }
        });
    }

    /** Moves the favourite to posicion in the server's order; any answer goes to onResponse. */
    public void ordenarFavortio(int idItem, int posicion, final OrdenarFavoritoListener listener) {
        // Only the server is told; local ItemFavorito positions are left as they are.
        Call<ResponseApiCorto> call = retrofit.create(ApiFavorito.IFavorito.class).ordenar(idItem, posicion);
        call.enqueue(new Callback<ResponseApiCorto>() {
            @Override
            public void onResponse(Call<ResponseApiCorto> call, Response<ResponseApiCorto> response) {
                // The caller must read en on the body itself to know whether the move was
                // accepted.
                if (response.body() == null) {
                    listener.onException();
                } else {
                    listener.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<ResponseApiCorto> call, Throwable t) {
                listener.onException();
            }
        });
    }

    public void eliminarFavortio(final ItemFavorito favorito, final FavoritosListener listener) {
        // Only the client id and the item id are sent. The whole item is final so the callback can
        // use those ids again after the reply.
        Call<ResponseApiCorto> call = retrofit.create(ApiFavorito.IFavorito.class).eliminar(favorito.getIdCliente(), favorito.getIdItem());
        call.enqueue(new Callback<ResponseApiCorto>() {
            @Override
            public void onResponse(Call<ResponseApiCorto> call, Response<ResponseApiCorto> response) {
                ResponseApiCorto body = response.body();
                if (body == null) {
                    listener.onException();
                } else if (body.getEn() == 1) {
                    // The local row is read before it is deleted, because its position is needed
                    // afterwards to find the rows that follow it. It is null when the item was
                    // never stored locally.
                    ItemFavorito guardado = ItemFavorito.get(favorito.getIdItem());
                    // Removes every local row with this idItem, so a duplicate row is removed too.
                    new Delete().from(ItemFavorito.class).where("idItem = ?", favorito.getIdItem()).execute();
                    // The server closes the gap: the favourites after it move up one position.
                    for (ItemFavorito siguiente : ItemFavorito.getAll(favorito.getIdCliente())) {
                        // Worked example: with positions 0, 1, 2 and 3, deleting position 1 turns
                        // 2 into 1 and 3 into 2, while 0 stays. If guardado is null, no row moves.
                        if (guardado != null && siguiente.getPosicion() > guardado.getPosicion()) {
                            siguiente.setPosicion(siguiente.getPosicion() - 1);
                            siguiente.save();
                        }
                    }
                    // Reported after the local table is updated, so the listener can reread the
                    // table at once.
                    listener.envioFavoritoSuccess(body.getM());
                } else {
                    listener.showRequestError(body.getM());
                }
            }

            @Override
            public void onFailure(Call<ResponseApiCorto> call, Throwable t) {
                listener.onException();
            }
        });
    }

    /**
     * Shared by add and delete; both report the server's message, whether the result is a success
     * or a refusal.
     */
    public interface FavoritosListener {

        void showRequestError(String mensaje);

        void onException();

        void envioFavoritoSuccess(String mensaje);
    }

    /**
     * Receives one block from obtenerFavoritos, already parsed into ItemFavorito objects but not
     * saved.
     */
    public interface FavoritoObtenerListener {

        void onResponse(List<ItemFavorito> favoritos);

        void onException();

        void onError(String error);
    }

    /**
     * onResponse gets n, the count the server reports for the client.
     */
    public interface FavoritoCantidadListener {

        void onResponse(int numero);

        void onException();

        void onError(String error);
    }

    /**
     * Receives the raw ResponseApiCorto so the caller can read both en and m.
     */
    public interface OrdenarFavoritoListener {

        void onResponse(ResponseApiCorto respuesta);

        void onException();
    }
}
