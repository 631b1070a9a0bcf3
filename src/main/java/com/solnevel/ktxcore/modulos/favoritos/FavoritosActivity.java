/*
 * Shows the signed-in user's favorites from the local database and fills that database from the
 * server in blocks of 10. The user can search the list, drag to reorder, swipe right to delete, or
 * tap an item to return it to the caller. itemFavoritos holds the full list and favoritoList the
 * list on screen; they are one object until a search replaces favoritoList with a filtered copy.
 * moveItem records the dragged item and its final index, and lifting the finger sends that move to
 * the server. The server total in nRegistrosServer decides whether a bottom pull downloads more.
 */
package com.solnevel.ktxcore.modulos.favoritos;

import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.ActiveAndroid;
import com.google.android.material.snackbar.Snackbar;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.ItemFavorito;
import com.solnevel.ktxcore.data.models.ResponseApiCorto;
import com.solnevel.ktxcore.data.peticiones.FavoritosRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class FavoritosActivity extends BaseActivity implements RecyclerView.OnItemTouchListener, View.OnClickListener {
    public static final int REQUEST_FAVORITO = 1112;
    protected SearchView searchView;
    private FavoritosAdapter adapter;
    /**
     * Full list for the user, replaced on every local reload; stored positions and search results
     * are taken from it.
     */
    private List<ItemFavorito> itemFavoritos = new ArrayList<>();
    private SwipyRefreshLayout swipeContainer;
    private RecyclerView recyclerView;
    private FavoritosRequest favoritosRequest;
    /**
     * Server total from obtenerNumeroFavoritos; it stays 0 until that answer arrives and is not
     * updated after downloads.
     */
    private int nRegistrosServer;
    private DatosCliente.Usuario usuario;
    private TextView textActualizar;
    private Button btnActualizar;

    /**
     * Pending move for the server: -1 in either field means none. moveItem sets both, and the
     * order request's callbacks reset them.
     */
    int nuevaPosicion = -1;
    int idItemMovido = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_favoritos);
        ButterKnife.bind(this);
        favoritosRequest = new FavoritosRequest(getApplicationContext());
        usuario = new SesionManager(getApplicationContext()).getUser();
        // With no user nothing is loaded: cargarFavoritosLocal returns early and no adapter is
        // set.
        if (usuario != null) {
            obtenerNumeroFavoritos(usuario.getId());
        }
        btnActualizar = findViewById(R.id.btnActualizar);
        textActualizar = findViewById(R.id.txtActualizar);
        recyclerView = findViewById(R.id.my_recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        swipeContainer = findViewById(R.id.swipyrefreshlayout);
        swipeContainer.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // The spinner stops at once; the progress dialog or a snackbar reports the outcome
                // instead.
                swipeContainer.setRefreshing(false);
                if (!networkReceiver.isConexionEstablecida()) {
                    Snackbar.make(recyclerView, getString(R.string.msg_sin_conexcion_internet), Snackbar.LENGTH_LONG).show();
                    return;
                }
                if (usuario != null) {
                    // Equal counts mean nothing is left to fetch. Otherwise the next block starts
                    // at the local count, e.g. 23 stored of 40 asks for items 23 to 32.
                    if (ItemFavorito.count(usuario.getId()) == nRegistrosServer) {
                        Snackbar.make(recyclerView, getString(R.string.msg_favoritos_actualizados), Snackbar.LENGTH_LONG).show();
                    } else
                        cargarFavoritos(usuario.getId(), ItemFavorito.count(usuario.getId()), 10);
                }
            }
        });
        // Only a pull past the end of the list triggers a refresh, matching the load-more use.
        swipeContainer.setDirection(SwipyRefreshLayoutDirection.BOTTOM);
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnItemTouchListener(this);
        // onResume repeats this load, so the adapter is rebuilt each time the screen returns, e.g.
        // after adding a favorite.
        cargarFavoritosLocal();
        // Vertical drags reorder and a right swipe deletes; the helper reports positions in the
        // list on screen.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                , ItemTouchHelper.RIGHT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Returning true tells the helper the move happened, so it continues the drag from
                // the new slot.
                moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                deleteItem(viewHolder.getAdapterPosition());
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // Desactiva el swipe  cuando se mueve el item
                boolean isDragging = actionState == ItemTouchHelper.ACTION_STATE_DRAG;
                // Pull-to-refresh stays off during a drag so that dragging near the bottom does
                // not start a download.
                swipeContainer.setEnabled(!isDragging);
            }
        });
        touchHelper.attachToRecyclerView(recyclerView);
        // Returning false lets every event continue to the RecyclerView and the drag helper;
        // ACTION_UP marks the end of a drag.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Habilita el swipe  nuevamente
                    swipeContainer.setEnabled(true);
                    // The move is sent only if one was recorded.
                    if (nuevaPosicion >= 0 && idItemMovido >= 0) {
                        mostrarProgressDiealog(getString(R.string.msg_ordenando_favorito));
                        // Sends one request per drag, carrying the item id and its final index in
                        // the full list.
                        favoritosRequest.ordenarFavortio(idItemMovido, nuevaPosicion, new FavoritosRequest.OrdenarFavoritoListener() {
                            @Override
                            public void onResponse(ResponseApiCorto corto) {
                                // Neither outcome reloads anything, since moveItem already wrote
                                // the new positions locally.
                                idItemMovido = -1;
                                nuevaPosicion = -1;
                                ocultarProgressDialog();
                            }

                            @Override
                            public void onException() {
                                idItemMovido = -1;
                                nuevaPosicion = -1;
                                ocultarProgressDialog();
                            }
                        });
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_favoritos, menu);
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Lets the expanded search field use the whole toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                List<ItemFavorito> filtredModelList = new ArrayList<>();
                // Each change filters the full list, not the previous result, so deleting
                // characters widens the matches again.
                if (itemFavoritos != null && adapter != null) {
                    filtredModelList = filter(itemFavoritos, newText);
                    adapter.setFilter(filtredModelList);
                    // Swipes and drags give positions in the list shown, so they index it.
                    favoritoList = filtredModelList;
                }
                return false;
            }
        });

        // Replaces the layout manager set in onCreate; fixed size tells the RecyclerView that item
        // changes do not resize it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setHasFixedSize(true);
        return true;
    }

    /**
     * Case-insensitive substring match over five address fields joined without separators. A query
     * can therefore span two fields: a main street ending in "sur" and a side street starting with
     * "av" match "surav". An empty query keeps every item.
     */
    private List<ItemFavorito> filter(List<ItemFavorito> locationList, String texto) {
        texto = texto.toLowerCase();
        final List<ItemFavorito> filteredModelList = new ArrayList<>();
        for (ItemFavorito model : locationList) {
            final String calle_c_pronlong = model.getCallePrincipal().toLowerCase();
            final String calle_s_pronlong = model.getCalleSecundaria().toLowerCase();
            final String alias = model.getAlias().toLowerCase();
            final String barrio = model.getBarrioCliente().toLowerCase();
            final String referencia = model.getReferenciaCliente().toLowerCase();
            final String description = calle_c_pronlong + calle_s_pronlong + alias + barrio + referencia;
            if (description.contains(texto)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Never claims touch events, so scrolling and the drag helper work unchanged.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * The list the adapter shows and the one that swipe and drag positions index; it is the same
     * object as itemFavoritos after a local load.
     */
    List<ItemFavorito> favoritoList = new ArrayList<>();

    /**
     * Moves the dragged item to the target slot, in the stored positions as the server does and
     * in the in-memory lists, and notifies the adapter. The helper calls this for each step of a
     * drag. Only the final position in the full list and the item id are kept for the server.
     */
    void moveItem(int oldPos, int newPos) {
        if (favoritoList == null) return;
        // Both rows are read before any change so that their full-list indices can be looked up.
        ItemFavorito item = favoritoList.get(oldPos);
        ItemFavorito target = favoritoList.get(newPos);
        // Stored positions are indices in the full list, which differs from the shown list after a search.
        int posOrigen = itemFavoritos.indexOf(item);
        int posDestino = itemFavoritos.indexOf(target);
        // With a search active, shown slots 1 to 2 might map to full indices 4 and 7, giving
        // nuevaPosicion 7.
        nuevaPosicion = posDestino;
        idItemMovido = item.getIdItem();
        // Remove then insert at newPos leaves the item at the target slot even though removal
        // shifts later rows.
        favoritoList.remove(oldPos);
        favoritoList.add(newPos, item);
        // When both names hold one list, the move above already changed it; repeating it would
        // move the item twice.
        if (favoritoList != itemFavoritos) {
            itemFavoritos.remove(posOrigen);
            // Full list [A,B,C,D], moving A from 0 to 2: removal gives [B,C,D] and inserting at 2
            // gives [B,C,A,D].
            itemFavoritos.add(posDestino, item);
        }
        // The server moves the item to posDestino, so the rows between shift by one. Each row is
        // reloaded from the database by id before its position is written.
        for (int i = Math.min(posOrigen, posDestino); i <= Math.max(posOrigen, posDestino); i++) {
            // In the [B,C,A,D] case i runs from 0 to 2 and writes B=0, C=1, A=2, while D keeps 3.
            ItemFavorito fila = ItemFavorito.get(itemFavoritos.get(i).getIdItem());
            fila.setPosicion(i);
            fila.save();
        }
        // Adapter positions are those of the list on screen, so the shown indices are passed, not
        // the full-list ones.
        adapter.notifyItemMoved(oldPos, newPos);
    }

    /**
     * Runs only with a connection; without one the swiped row is restored at once. With one, it
     * is restored by notifyDataSetChanged when the user cancels or the request fails. Only a
     * successful response removes it, through adapter.delete.
     */
    void deleteItem(final int position) {
        if (networkReceiver.isConexionEstablecida()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Not cancelable, so the user must answer yes or no and the swiped row is always
            // either restored or removed.
            builder.setMessage(getString(R.string.msg_pregunta_eliminar_favorito))
                    .setTitle(getString(R.string.str_eliminar))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.str_si), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, int id) {
                            dialog.cancel();
                            mostrarProgressDiealog(getString(R.string.msg_dialog_eliminando));
                            FavoritosRequest request = new FavoritosRequest(getApplicationContext());
                            // position indexes the list on screen and is read only when the user
                            // confirms.
                            final ItemFavorito favorito = favoritoList.get(position);
                            request.eliminarFavortio(favorito, new FavoritosRequest.FavoritosListener() {
                                @Override
                                public void showRequestError(String mensaje) {
                                    ocultarProgressDialog();
                                    // Rebinding every row brings back the row the swipe hid.
                                    adapter.notifyDataSetChanged();
                                    showToast(mensaje);
                                }

                                @Override
                                public void onException() {
                                    ocultarProgressDialog();
                                    adapter.notifyDataSetChanged();
                                    showToast(getString(R.string.msg_excepcion_general));
                                }

                                @Override
                                public void envioFavoritoSuccess(String mensaje) {
                                    ocultarProgressDialog();
                                    showToast(mensaje);
                                    adapter.delete(position);
                                    // After a search the full list is another list: it loses the row too.
                                    itemFavoritos.remove(favorito);
                                }
                            });
                        }
                    })
                    .setNegativeButton(getString(R.string.str_no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            adapter.notifyDataSetChanged();
                        }
                    });
            builder.show();
        } else {
            adapter.notifyDataSetChanged();
            Snackbar.make(recyclerView, getString(R.string.msg_sin_conexcion_internet), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * CARGAR FAVORITOS DE BASE DE DATOS LOCAL
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resets favoritoList to the full stored list, so any search filter no longer applies to
        // the rows.
        this.cargarFavoritosLocal();
    }

    private void cargarFavoritosLocal() {
        if (usuario == null) return;
        this.favoritoList = ItemFavorito.getAll(usuario.getId());
        // Both fields now point at the same list until a search assigns a filtered copy to
        // favoritoList.
        this.itemFavoritos = this.favoritoList;
        adapter = new FavoritosAdapter(favoritoList, new FavoritosAdapter.FavoritosActionListener() {
            @Override
            public void onClick(ItemFavorito favorito) {
                if (favorito == null) return;
                Intent returnIntent = new Intent();
                // Hands the chosen favorite back under the extra "solicitud" with RESULT_OK and
                // closes this screen.
                returnIntent.putExtra("solicitud", favorito);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            // An empty database shows the download button and its text; any stored row hides them.
            if (ItemFavorito.count(usuario.getId()) == 0) {
                btnActualizar.setVisibility(View.VISIBLE);
                textActualizar.setVisibility(View.VISIBLE);
            } else {
                btnActualizar.setVisibility(View.GONE);
                textActualizar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * CARGAR FAVORITOS EN BLOQUES
     */
    private void cargarFavoritos(final int idCliente, final int desde, int cantidad) {
        mostrarProgressDiealog(getString(R.string.msg_descargando_favoritos));
        favoritosRequest.obtenerFavoritos(idCliente, desde, cantidad, new FavoritosRequest.FavoritoObtenerListener() {
            @Override
            public void onResponse(List<ItemFavorito> itemFavoritos) {
                ocultarProgressDialog();
                // The snackbar reports whether the block brought any rows; an empty block still
                // reaches the reload below.
                if (itemFavoritos.size() > 0)
                    Snackbar.make(recyclerView, getString(R.string.msg_favoritos_descargados_correctamente), Snackbar.LENGTH_LONG).show();
                else {
                    Snackbar.make(recyclerView, getString(R.string.msg_no_hay_datos_que_descargar), Snackbar.LENGTH_LONG).show();
                }
                // Saving the whole block in one transaction keeps it atomic: if a save throws,
                // endTransaction runs without setTransactionSuccessful and none of the block is
                // kept.
                ActiveAndroid.beginTransaction();
                try {
                    for (ItemFavorito item : itemFavoritos) {
                        // Tagging each row with the client id is what makes count and getAll for
                        // this user include it.
                        item.setIdCliente(idCliente);
                        item.save();
                    }
                    ActiveAndroid.setTransactionSuccessful();
                } finally {
                    ActiveAndroid.endTransaction();
                }
                if (ItemFavorito.count(usuario.getId()) > 0) {
                    // The last stored index is count minus one, e.g. 20 rows give position 19.
                    adapter.notifyItemInserted(ItemFavorito.count(usuario.getId()) - 1);
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                }
                // The reload rebuilds the adapter from the database, so the list on screen matches
                // every saved row.
                cargarFavoritosLocal();
                swipeContainer.setRefreshing(false);
            }

            @Override
            public void onException() {
                ocultarProgressDialog();
                Snackbar.make(recyclerView, getString(R.string.msg_excepcion_general), Snackbar.LENGTH_LONG).show();
            }

            @Override
            public void onError(String error) {
                ocultarProgressDialog();
                Snackbar.make(recyclerView, getString(R.string.msg_descarga_favoritos_fallida), Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * OBTENER NÚMERO DE FAVORITOS DEL SERVIDOR
     */
    private void obtenerNumeroFavoritos(int id) {
        // The blocking dialog appears only when nothing is stored yet; users with cached favorites
        // can use the list while the count loads.
        if (ItemFavorito.count(id) == 0) {
            mostrarProgressDiealog(getString(R.string.msg_verificando_favoritos));
        }
        favoritosRequest.obtenerNumeroFavoritos(id, new FavoritosRequest.FavoritoCantidadListener() {
            @Override
            public void onResponse(int respuesta) {
                ocultarProgressDialog();
                // Kept for the pull-to-refresh check, which compares it with the local count.
                nRegistrosServer = respuesta;
                if (ItemFavorito.count(usuario.getId()) == 0 && respuesta == 0)
                    Snackbar.make(recyclerView, getString(R.string.msg_sin_favoritos), Snackbar.LENGTH_LONG).show();
                // The second test only adds that the server has rows, so this runs when the local
                // store is empty and the server has favorites, e.g. 0 local and 25 remote fetches
                // items 0 to 9.
                if (ItemFavorito.count(usuario.getId()) == 0 && ItemFavorito.count(usuario.getId()) < respuesta) {
                    cargarFavoritos(usuario.getId(), ItemFavorito.count(usuario.getId()), 10);
                }
            }

            @Override
            public void onException() {
                // On failure nRegistrosServer keeps its old value, 0 on first load.
                ocultarProgressDialog();
            }

            @Override
            public void onError(String error) {
                ocultarProgressDialog();
            }
        });
    }

    /**
     * DESCARGAR FAVORITOS DEL SERVIDOR
     * ACTUALIZAR FAVORITOS DESDE EL SERVIDOR
     */
    public void actualizarHistorial(View v) {
        // Downloads the next block from the current local count, like a refresh, but without
        // comparing against the server total.
        if (!networkReceiver.isConexionEstablecida()) {
            Snackbar.make(recyclerView, getString(R.string.msg_sin_conexcion_internet), Snackbar.LENGTH_LONG).show();
            return;
        }
        if (usuario != null) {
            cargarFavoritos(usuario.getId(), ItemFavorito.count(usuario.getId()), 10);
        }
    }

    @OnClick(R.id.fabAddFavorito)
    public void onClick() {
        Intent intent = new Intent(FavoritosActivity.this, FormularioFavoritoActivity.class);
        startActivity(intent);
    }
}
