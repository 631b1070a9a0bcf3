/*
 * Checks the local ActiveAndroid tables for favourites and request history: rows are built from
 * server-style JSON with Gson, saved, then read back through the static model queries.
 * guardarBloque saves favourites for one client in a single transaction, and guardarHistorial
 * saves one history row at a time. Both tests mix in rows for client 8, so every count and order
 * they assert shows that the query is limited to one client. The counts hold only while the
 * database has no other rows for client 7.
 */
package com.solnevel.ktxcore.data.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnevel.ktxcore.R;
import com.solnevel.start.AppRunner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The local tables as the screens use them, in the database that the app's own provider
 * configures when the process starts.
 */
@RunWith(AppRunner.class)
public class BaseDatosLocalTest {

    /**
     * Client id both tests save under; rows saved for client 8 are the ones each query must leave
     * out.
     */
    private static final int CLIENTE = 7;

    /** Saves a block of server rows as FavoritosActivity.cargarFavoritos does. */
    private static void guardarBloque(String json, int idCliente) {
        // The TypeToken keeps the List's element type, which erasure would otherwise drop, so Gson
        // builds ItemFavorito objects and not maps.
        List<ItemFavorito> bloque = new Gson().fromJson(json, new TypeToken<List<ItemFavorito>>() {
        }.getType());
        // One transaction for the whole block. setTransactionSuccessful marks it to commit; if a
        // save throws first, endTransaction in finally ends it unmarked and the block is rolled
        // back rather than left half saved.
        ActiveAndroid.beginTransaction();
        try {
            for (ItemFavorito item : bloque) {
                // The JSON carries no client id, so it is set on each row before saving; getAll
                // and count filter on it.
                item.setIdCliente(idCliente);
                item.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * idItem is also built into the alias ("Casa " + idItem) and the latitude's digits, so id 14
     * yields alias Casa 14 and latitude -0.214, which the first test asserts.
     */
    private static String favorito(int idItem, int posicion, String calle) {
        return "{\"idItem\":" + idItem + ",\"posicion\":" + posicion + ",\"idCiudad\":3,\"callePrincipal\":\"" + calle
                + "\",\"calleSecundaria\":\"Sucre\",\"alias\":\"Casa " + idItem + "\",\"barrioCliente\":\"Centro\","
                + "\"referenciaCliente\":\"Puerta azul\",\"latitud\":-0.2" + idItem + ",\"longitud\":-78.5}";
    }

    /**
     * The request id given here is what the history queries order by, not the save order.
     */
    private static void guardarHistorial(int idSolicitud, int idCliente, String calle) {
        new Gson().fromJson("{\"idSolicitud\":" + idSolicitud + ",\"idCliente\":" + idCliente + ",\"idCiudad\":3,"
                + "\"callePrincipal\":\"" + calle + "\",\"calleSecundaria\":\"Bolívar\",\"barrioCliente\":\"La Mariscal\","
                + "\"referenciaCliente\":\"Esquina\",\"latitud\":-0.1,\"longitud\":-78.4}", ItemHistorialSolicitud.class).save();
    }

    @Test
    public void downloadedFavouritesComeBackInTheClientsOrderAndNewestFirstAsRecent() {
        Application app = RuntimeEnvironment.getApplication();
        // Positions are saved out of order (1, 0, 2, 3), so reading back in the order Colón (0),
        // Amazonas (1), Patria (2), Orellana (3) shows getAll sorts by posicion.
        guardarBloque("[" + favorito(11, 1, "Amazonas") + "," + favorito(14, 0, "Colón") + "," + favorito(12, 2, "Patria")
                + "," + favorito(13, 3, "Orellana") + "]", CLIENTE);
        guardarBloque("[" + favorito(20, 0, "Otro") + "]", 8);
        // The database file exists under the name from R.string.db_name, so the saves went to the
        // app's configured database.
        assertTrue(app.getDatabasePath(app.getString(R.string.db_name)).exists());

        // FavoritosActivity: the client's rows, in the client's order.
        assertEquals(4, ItemFavorito.count(CLIENTE));
        List<String> calles = new ArrayList<>();
        for (ItemFavorito f : ItemFavorito.getAll(CLIENTE)) {
            calles.add(f.getCallePrincipal());
        }
        assertEquals(List.of("Colón", "Amazonas", "Patria", "Orellana"), calles);

        // DashbuttonActivity: a linked serial finds its favourite.
        ItemFavorito enlazado = ItemFavorito.get(13);
        // Links item 13 to a dash button with serial G030; the serial lookup finds it only after
        // this save.
        enlazado.setDashbutton(1);
        enlazado.setSerialNumber("G030");
        enlazado.save();
        assertEquals(13, ItemFavorito.getBySerialDashbutton("G030").getIdItem());
        // An id with no row gives null rather than an exception.
        assertNull(ItemFavorito.get(99));

        // MapaDestino's recent list: the newest favourites first, as tipo 2 entries.
        List<ItemDestino> recientes = ItemFavorito.obtenerUltimoFavoritos(CLIENTE);
        // Only three of the client's four favourites come back, so the recent list is capped at
        // three entries.
        assertEquals(3, recientes.size());
        ItemDestino primero = recientes.get(0);
        assertEquals("Colón", primero.getCallePrincipal());
        assertEquals("Casa 14", primero.getAlias());
        assertEquals(2, primero.getTipo());
        assertEquals(-0.214, primero.getLatitudDestino(), 1e-9);
    }

    @Test
    public void historyComesBackNewestFirstForTheDestinationScreen() {
        // Saved in the order 501, 530, 520, 510, 505; the client's four rows must come back as
        // 530, 510, 505, 501 whatever order they were saved in.
        guardarHistorial(501, CLIENTE, "Amazonas");
        guardarHistorial(530, CLIENTE, "Colón");
        guardarHistorial(520, 8, "Otro");
        guardarHistorial(510, CLIENTE, "Patria");
        guardarHistorial(505, CLIENTE, "Orellana");

        List<ItemHistorialSolicitud> historial = ItemHistorialSolicitud.getAll(CLIENTE);
        assertEquals(4, historial.size());
        assertEquals(530, historial.get(0).getIdSolicitud());
        assertEquals(501, historial.get(3).getIdSolicitud());

        List<ItemDestino> recientes = ItemHistorialSolicitud.obtenerUltimoHistorial(CLIENTE);
        // Three of four again: 530, 510 and 505. The history rows become tipo 3 entries, and the
        // main street is used as the alias.
        assertEquals(3, recientes.size());
        assertEquals("Colón", recientes.get(0).getCallePrincipal());
        assertEquals("Patria", recientes.get(1).getCallePrincipal());
        assertEquals("Orellana", recientes.get(2).getCallePrincipal());
        assertEquals(3, recientes.get(0).getTipo());
        assertEquals("La Mariscal", recientes.get(0).getBarrio());
        assertEquals("Colón", recientes.get(0).getAlias());
    }
}
