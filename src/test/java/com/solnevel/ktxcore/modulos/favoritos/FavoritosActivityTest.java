/*
 * Drives the favourites list and the add form end to end against the back end the app's requests
 * reach, and checks that each action leaves the phone's ItemFavorito table and the server in
 * agreement. Each test first calls cliente, which signs in a fresh client id, puts favourites on
 * the server through FavoritosRequest and empties the local table, so the activity must fetch them
 * itself. Touch is played with raw MotionEvents while the main looper is idled by hand: arrastrar
 * covers swipes and pulls, and bajarUnaFila covers long-press drags. AppRunner.esperar polls until
 * asynchronous answers land, and enServidor reads the server's copy back for comparison with
 * ItemFavorito.getAll.
 */
package com.solnevel.ktxcore.modulos.favoritos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.ItemFavorito;
import com.solnevel.ktxcore.data.models.Position;
import com.solnevel.ktxcore.data.peticiones.FavoritosRequest;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.start.AppRunner;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The favourites screen and its add form, against the back-end stand-in. */
@RunWith(AppRunner.class)
public class FavoritosActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A client of its own on the stand-in, with n favourites there and none on the phone. */
    private int cliente(int n) {
        // nanoTime modulo 100000 gives each call a likely new id, so favourites left by earlier
        // tests don't show up; for a positive nanoTime ending in 04217 the id is 34217.
        int id = 30000 + (int) (System.nanoTime() % 100000);
        DatosCliente.Usuario usuario = new DatosCliente.Usuario();
        usuario.setId(id);
        usuario.setCodigoPais("EC");
        // Stored before any favourite is sent, so the session holds this client for the requests
        // below and for the activities the test starts afterwards.
        new SesionManager(app).saveUser(usuario);
        for (int i = 0; i < n; i++) {
            // Only the eighth favourite (i == 7, alias Lugar 7) gets the barrio Centro and the
            // rest get La Mariscal, so a search can split that one row from the others; aliases
            // run Lugar 0, Lugar 1 and so on, which lets tests check order by alias.
            ItemFavorito f = new Gson().fromJson("{\"idCliente\":" + id + ",\"idCiudad\":2,\"alias\":\"Lugar " + i
                    + "\",\"callePrincipal\":\"Av. Amazonas " + i + "\",\"calleSecundaria\":\"Colón\",\"barrioCliente\":\""
                    + (i == 7 ? "Centro" : "La Mariscal") + "\",\"referenciaCliente\":\"\",\"latitud\":-0.2,\"longitud\":-78.49}", ItemFavorito.class);
            // Each callback sets it, with the message or with "exception", so any answer, success
            // or failure, ends the wait.
            AtomicReference<String> hecho = new AtomicReference<>();
            new FavoritosRequest(app).agregarFavorito(f, new FavoritosRequest.FavoritosListener() {
                @Override
                public void showRequestError(String mensaje) {
                    hecho.set(mensaje);
                }

                @Override
                public void onException() {
                    hecho.set("exception");
                }

                @Override
                public void envioFavoritoSuccess(String mensaje) {
                    hecho.set(mensaje);
                }
            });
            // Favourites are sent one at a time, the next only after this one answers, so they
            // reach the server in the order of i; a request with no answer within 5 seconds fails
            // the test here.
            assertTrue(AppRunner.esperar(() -> hecho.get() != null, 5000));
        }
        // Emptying the local table leaves the server as the only copy, so whatever the activity
        // shows it has to load.
        ItemFavorito.deleteAll();
        return id;
    }

    /** A finger dragged over the view in steps, as the touch helper and the pull-to-refresh read it. */
    private static void arrastrar(View vista, float x0, float y0, float x1, float y1) {
        // Every event of the gesture shares this down time, as the events of one gesture must.
        long inicio = SystemClock.uptimeMillis();
        vista.dispatchTouchEvent(MotionEvent.obtain(inicio, inicio, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Ten moves, each after 16 ms of main-looper time, step linearly from start to end;
        // dragging y from 480 to 20, the fifth move lands at 480 + (20 − 480)·5/10 = 250.
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            vista.dispatchTouchEvent(MotionEvent.obtain(inicio, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        vista.dispatchTouchEvent(MotionEvent.obtain(inicio, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0));
        // Two seconds of idle time let the animations, dialogs and callbacks the gesture sets off
        // run before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The row held until the drag starts, taken below the next one and let go. */
    private static void bajarUnaFila(RecyclerView lista, View fila) {
        // The touch lands in the middle of the row, centred across the list's width.
        float x = lista.getWidth() / 2f;
        float y = fila.getTop() + fila.getHeight() / 2f;
        long inicio = SystemClock.uptimeMillis();
        lista.dispatchTouchEvent(MotionEvent.obtain(inicio, inicio, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding still for a second after the down event lets the long press fire, and the long
        // press is what starts the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One quick stroke: near the list's edge the touch helper scrolls on every frame while held.
        for (int i = 1; i <= 12; i++) {
            // Each of the twelve moves adds a tenth of the row's height, so the finger ends 1.2
            // rows lower, just past the middle of the next row; with rows 100 px high it ends 120
            // px below where it started.
            lista.dispatchTouchEvent(MotionEvent.obtain(inicio, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x, y + fila.getHeight() * i / 10f, 0));
        }
        lista.dispatchTouchEvent(MotionEvent.obtain(inicio, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + fila.getHeight() * 1.2f, 0));
        // The idle after release lets the drop settle and any follow-up work run before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The toolbar's search field. */
    private static SearchView buscarEn(View vista) {
        // Searches depth first, the view itself and then each child in order, and returns the
        // first SearchView found, or null when the tree has none.
        if (vista instanceof SearchView) {
            return (SearchView) vista;
        }
        for (int i = 0; vista instanceof ViewGroup && i < ((ViewGroup) vista).getChildCount(); i++) {
            SearchView encontrado = buscarEn(((ViewGroup) vista).getChildAt(i));
            if (encontrado != null) {
                return encontrado;
            }
        }
        return null;
    }

    /**
     * Aliases in list order, so the phone's table and the server's answer can be compared position
     * by position.
     */
    private static List<String> alias(List<ItemFavorito> favoritos) {
        List<String> alias = new ArrayList<>();
        for (ItemFavorito f : favoritos) {
            alias.add(f.getAlias());
        }
        return alias;
    }

    /**
     * Reads only the rows the RecyclerView has laid out as children, so the result is what is on
     * screen, not the whole adapter.
     */
    private static List<String> alias(RecyclerView lista) {
        List<String> alias = new ArrayList<>();
        for (int i = 0; i < lista.getChildCount(); i++) {
            alias.add(((TextView) lista.getChildAt(i).findViewById(R.id.txtAlias)).getText().toString());
        }
        return alias;
    }

    /** The client's favourites as the stand-in keeps them. */
    private List<ItemFavorito> enServidor(int id) {
        // Only onResponse fills it; an error or exception leaves it null, and the wait below then
        // fails after 5 seconds.
        AtomicReference<List<ItemFavorito>> servidor = new AtomicReference<>();
        new FavoritosRequest(app).obtenerFavoritos(id, 0, 20, new FavoritosRequest.FavoritoObtenerListener() {
            @Override
            public void onResponse(List<ItemFavorito> favoritos) {
                servidor.set(favoritos);
            }

            @Override
            public void onException() {
            }

            @Override
            public void onError(String error) {
            }
        });
        assertTrue(AppRunner.esperar(() -> servidor.get() != null, 5000));
        return servidor.get();
    }

    @Test
    public void favouritesComeInBlocksOfTenAndAPullUpBringsTheNextBlock() throws Exception {
        // Twelve favourites are two more than the first load shows, so the total can only reach 12
        // once the next block arrives.
        int id = cliente(12);
        FavoritosActivity activity = Robolectric.buildActivity(FavoritosActivity.class).setup().get();
        RecyclerView lista = activity.findViewById(R.id.my_recycler_view);
        // The first answer fills ten rows and stores the same ten locally, starting with Lugar 0.
        assertTrue(AppRunner.esperar(() -> lista.getAdapter().getItemCount() == 10, 5000));
        assertEquals(10, ItemFavorito.count(id));
        assertEquals("Lugar 0", ((TextView) lista.getChildAt(0).findViewById(R.id.txtAlias)).getText().toString());

        // At the end of the list, a pull up starts the refresh; its spinner's animation, which
        // Robolectric does not draw, then ends and asks for the next block.
        lista.scrollToPosition(9);
        // Idling lets the scroll lay out the last rows, so the list counts as being at its end
        // when the pull starts.
        shadowOf(Looper.getMainLooper()).idle();
        SwipyRefreshLayout swipy = activity.findViewById(R.id.swipyrefreshlayout);
        // The drag runs from 20 px above the layout's bottom to 20 px below its top, which is a
        // pull upward.
        arrastrar(swipy, 100, swipy.getHeight() - 20, 100, 20);
        assertTrue(swipy.isRefreshing());
        // Reflection is needed because View.onAnimationEnd is protected and can't be called from
        // the test.
        Method finAnimacion = View.class.getDeclaredMethod("onAnimationEnd");
        finAnimacion.setAccessible(true);
        finAnimacion.invoke(swipy.getChildAt(1));
        // The local count is awaited first, since the new block lands there asynchronously; then
        // the adapter must show all twelve.
        assertTrue(AppRunner.esperar(() -> ItemFavorito.count(id) == 12, 5000));
        assertEquals(12, lista.getAdapter().getItemCount());
    }

    @Test
    public void aSwipeAfterASearchDeletesTheRowShownOnTheServerAndOnThePhone() {
        // Nine favourites: Lugar 7 is the only one in Centro, and the other eight are in La
        // Mariscal.
        int id = cliente(9);
        FavoritosActivity activity = Robolectric.buildActivity(FavoritosActivity.class).setup().get();
        RecyclerView lista = activity.findViewById(R.id.my_recycler_view);
        assertTrue(AppRunner.esperar(() -> lista.getAdapter().getItemCount() == 9, 5000));

        // The search field sits in the toolbar, so it is found by walking the whole window from
        // the decor view.
        SearchView buscar = buscarEn(activity.getWindow().getDecorView());
        // A drag among the rows a search shows keeps the phone's order as the server's.
        buscar.setQuery("mariscal", false);
        // After the filter eight rows remain; scrolling to position 7 makes Lugar 6 one of the
        // laid-out children before its row is looked up.
        lista.scrollToPosition(7);
        shadowOf(Looper.getMainLooper()).idle();
        bajarUnaFila(lista, lista.getChildAt(alias(lista).indexOf("Lugar 6")));
        // idItemMovido returning to -1 is taken as the sign that the moved row's new order has
        // been handled.
        AppRunner.esperar(() -> (int) ReflectionHelpers.getField(activity, "idItemMovido") == -1, 5000);
        // After the drag the phone's order must match the server's, alias by alias.
        assertEquals(alias(enServidor(id)), alias(ItemFavorito.getAll(id)));
        buscar.setQuery("centro", false);
        shadowOf(Looper.getMainLooper()).idle();
        // Only Lugar 7 is in Centro, so it is the single row shown.
        assertEquals(List.of("Lugar 7"), alias(lista));

        View fila = lista.getChildAt(0);
        // A left-to-right swipe across the only row, from 10 px past one edge to 10 px short of
        // the other, brings up the delete question.
        arrastrar(lista, 10, fila.getTop() + fila.getHeight() / 2f, lista.getWidth() - 10, fila.getTop() + fila.getHeight() / 2f);
        AlertDialog pregunta = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(pregunta);
        pregunta.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming deletes the favourite; the local count dropping from 9 to 8 shows the phone
        // followed the server.
        assertTrue(AppRunner.esperar(() -> ItemFavorito.count(id) == 8, 5000));
        assertEquals("Favorito eliminado.", ShadowToast.getTextOfLatestToast());
        for (ItemFavorito f : ItemFavorito.getAll(id)) {
            assertTrue(!"Lugar 7".equals(f.getAlias()));
        }
        // The filter still looks for Centro, which no row has any more, so the list is empty.
        assertEquals(0, lista.getAdapter().getItemCount());
        // Cleared, the search shows the other eight, as the server keeps them.
        buscar.setQuery("", false);
        shadowOf(Looper.getMainLooper()).idle();
        // With the query cleared, all eight remaining favourites show again.
        assertEquals(8, lista.getAdapter().getItemCount());
        List<ItemFavorito> servidor = enServidor(id);
        assertEquals(8, servidor.size());
        for (ItemFavorito f : servidor) {
            assertTrue(!"Lugar 7".equals(f.getAlias()));
        }
    }

    @Test
    public void aRowHeldAndDraggedDownTakesThePlaceBelowOnThePhoneAndOnTheServer() {
        int id = cliente(3);
        FavoritosActivity activity = Robolectric.buildActivity(FavoritosActivity.class).setup().get();
        RecyclerView lista = activity.findViewById(R.id.my_recycler_view);
        // Three favourites fit on screen, so all three are laid-out children.
        assertTrue(AppRunner.esperar(() -> lista.getChildCount() == 3, 5000));

        // The second row is held until the drag starts, taken below the third and let go.
        bajarUnaFila(lista, lista.getChildAt(1));

        // Dragging the second row one place down swaps it with the third, both on screen and in
        // the local table.
        assertEquals(List.of("Lugar 0", "Lugar 2", "Lugar 1"), alias(lista));
        List<String> locales = new ArrayList<>();
        for (ItemFavorito f : ItemFavorito.getAll(id)) {
            locales.add(f.getAlias());
        }
        assertEquals(List.of("Lugar 0", "Lugar 2", "Lugar 1"), locales);
        // Once the order is sent, the server lists it so too.
        assertTrue(AppRunner.esperar(() -> (int) ReflectionHelpers.getField(activity, "idItemMovido") == -1, 5000));
        // On the server, Lugar 1 is now the third favourite.
        assertEquals("Lugar 1", enServidor(id).get(2).getAlias());
        // Run first (as it is, by name), this test owns the stand-in's favourite 1, the first row; its move is sent too.
        bajarUnaFila(lista, lista.getChildAt(0));
        // Moving the first row below the next turns Lugar 0, 2, 1 into Lugar 2, 0, 1.
        AppRunner.esperar(() -> (int) ReflectionHelpers.getField(activity, "idItemMovido") == -1, 5000);
        assertEquals(List.of("Lugar 2", "Lugar 0", "Lugar 1"), alias(ItemFavorito.getAll(id)));
        assertEquals(alias(ItemFavorito.getAll(id)), alias(enServidor(id)));
    }

    @Test
    public void theAddFormSavesThePointUnderThePinWithItsStreetsAndTheListShowsIt() {
        // No favourites to start, so the one saved here becomes the list's only row.
        int id = cliente(0);
        // The form starts from this last saved position; the street and the city asserted below
        // are what the server answers for this point.
        new SesionManager(app).saveLastPostion(new Position(-0.9335, -78.6160));
        ActivityController<FavoritosActivity> lista = Robolectric.buildActivity(FavoritosActivity.class).setup();
        // Robolectric only records the intent the click starts, so the form is built by hand on
        // the next line.
        lista.get().findViewById(R.id.fabAddFavorito).performClick();
        assertEquals(FormularioFavoritoActivity.class.getName(),
                shadowOf(lista.get()).getNextStartedActivity().getComponent().getClassName());

        FormularioFavoritoActivity form = Robolectric.buildActivity(FormularioFavoritoActivity.class).setup().get();
        TextView principal = form.findViewById(R.id.txtCallePrincipal);
        // The streets and the city come in two answers; a user types the alias after both.
        assertTrue(AppRunner.esperar(() -> principal.getText().length() > 0
                && (int) ReflectionHelpers.getField(form, "idCiudad") != 0, 5000));
        assertEquals("Sánchez de Orellana", principal.getText().toString());
        ((TextView) form.findViewById(R.id.txtAlias)).setText("Casa");
        ((TextView) form.findViewById(R.id.txtBarrio)).setText("La Matriz");
        form.findViewById(R.id.btnGuardarFavorito).performClick();
        // The form finishing is the sign that the save went through.
        assertTrue(AppRunner.esperar(form::isFinishing, 5000));

        // The single saved favourite keeps the typed alias, the city id the form received, the
        // pin's latitude and the second street from the server's answer.
        ItemFavorito guardado = ItemFavorito.getAll(id).get(0);
        assertEquals("Casa", guardado.getAlias());
        assertEquals(1, guardado.getIdCiudad());
        assertEquals(-0.9335, guardado.getLatitud(), 1e-4);
        assertEquals("Guayaquil", guardado.getCalleSecundaria());
        // Pausing and resuming the list lets it load again and pick up the new favourite; idling
        // then lets its row be drawn.
        lista.pause().resume();
        RecyclerView filas = lista.get().findViewById(R.id.my_recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Casa"), alias(filas));
    }

    @Test
    public void aRowsDashbuttonEntryLinksASerialToThatFavourite() {
        // Two favourites; only the second row's button is used, so the first must stay unlinked.
        int id = cliente(2);
        FavoritosActivity activity = Robolectric.buildActivity(FavoritosActivity.class).setup().get();
        RecyclerView lista = activity.findViewById(R.id.my_recycler_view);
        assertTrue(AppRunner.esperar(() -> lista.getChildCount() == 2, 5000));
        lista.getChildAt(1).findViewById(R.id.btnDashbutton).performClick();
        Intent abrir = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashbuttonActivity.class.getName(), abrir.getComponent().getClassName());

        // A device has an ANDROID_ID, which signs the link; Robolectric's has none.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // Built from the intent the row's button recorded, so the screen gets whatever that intent
        // carries about the favourite.
        DashbuttonActivity dashbutton = Robolectric.buildActivity(DashbuttonActivity.class, abrir).setup().get();
        ((TextView) dashbutton.findViewById(R.id.txtSerial)).setText("G030MD0123456789");
        dashbutton.findViewById(R.id.btnGuardarSerial).performClick();
        ItemFavorito segundo = ItemFavorito.getAll(id).get(1);
        // Polls the second favourite's local row until its dashbutton flag turns 1, which waits
        // out the save's asynchronous answer.
        assertTrue(AppRunner.esperar(() -> ItemFavorito.get(segundo.getIdItem()).getDashbutton() == 1, 5000));
        assertEquals("G030MD0123456789", ItemFavorito.get(segundo.getIdItem()).getSerialNumber());
        // The first favourite must be left unlinked.
        assertEquals(0, ItemFavorito.getAll(id).get(0).getDashbutton());
    }

    @Test
    public void afterADeleteThePhoneKeepsTheServersPositions() {
        int id = cliente(3);
        FavoritosActivity activity = Robolectric.buildActivity(FavoritosActivity.class).setup().get();
        RecyclerView lista = activity.findViewById(R.id.my_recycler_view);
        assertTrue(AppRunner.esperar(() -> lista.getChildCount() == 3, 5000));
        View fila = lista.getChildAt(0);
        // Swipes the first row and confirms the delete question on the next line.
        arrastrar(lista, 10, fila.getTop() + fila.getHeight() / 2f, lista.getWidth() - 10, fila.getTop() + fila.getHeight() / 2f);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRunner.esperar(() -> ItemFavorito.count(id) == 2, 5000));

        // Each favourite the server still has must carry the same position locally, looked up by
        // its item id.
        for (ItemFavorito enServidor : enServidor(id)) {
            assertEquals(enServidor.getPosicion(), ItemFavorito.get(enServidor.getIdItem()).getPosicion());
        }
    }

    @Test
    public void theAddFormRefusesABlankAlias() {
        int id = cliente(0);
        new SesionManager(app).saveLastPostion(new Position(-0.9335, -78.6160));
        FormularioFavoritoActivity form = Robolectric.buildActivity(FormularioFavoritoActivity.class).setup().get();
        TextView principal = form.findViewById(R.id.txtCallePrincipal);
        // Waiting for the street makes sure the form has finished its first load before the save
        // is tried.
        assertTrue(AppRunner.esperar(() -> principal.getText().length() > 0, 5000));
        TextView alias = form.findViewById(R.id.txtAlias);
        // A single space counts as a blank alias.
        alias.setText(" ");
        form.findViewById(R.id.btnGuardarFavorito).performClick();
        assertEquals(app.getString(R.string.str_ingrese_alias), String.valueOf(alias.getError()));
        // A second of idling gives any late save a chance to happen before the test checks that
        // the form stayed open and nothing was stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(!form.isFinishing() && ItemFavorito.count(id) == 0);
    }
}
