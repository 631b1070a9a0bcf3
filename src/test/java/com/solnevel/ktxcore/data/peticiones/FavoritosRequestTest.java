/*
 * Runs favourites through FavoritosRequest against the test back end. It adds two, checks that
 * both reach the local table, asks the server for the count and for a paged block, then deletes
 * one. enviar wraps the add and delete calls, reduces the FavoritosListener answer to a prefixed
 * string and waits up to 5000 ms for it. nuevo builds an unsaved favourite whose JSON has no
 * idItem, so the id comes from the server. The steps build on each other: the block and delete
 * checks use the ids the adds stored.
 */
package com.solnevel.ktxcore.data.peticiones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.solnevel.ktxcore.data.models.ItemFavorito;
import com.solnevel.start.AppRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * Favourites against the back-end stand-in, through FavoritosRequest as FavoritosActivity and the
 * add form call it.
 */
@RunWith(AppRunner.class)
public class FavoritosRequestTest {

    /**
     * Client id the favourites are added under; the count and block queries ask only about this
     * id.
     */
    private static final int CLIENTE = 9101;

    /** What a FavoritosListener was told: "ok: m", "error: m" or "exception". */
    private static String enviar(boolean agregar, ItemFavorito favorito, FavoritosRequest request) {
        // Stays null until one of the three callbacks answers, and any of them ends the wait.
        AtomicReference<String> resultado = new AtomicReference<>();
        FavoritosRequest.FavoritosListener listener = new FavoritosRequest.FavoritosListener() {
            @Override
            public void showRequestError(String mensaje) {
                resultado.set("error: " + mensaje);
            }

            @Override
            public void onException() {
                resultado.set("exception");
            }

            @Override
            public void envioFavoritoSuccess(String mensaje) {
                resultado.set("ok: " + mensaje);
            }
        };
        if (agregar) {
            request.agregarFavorito(favorito, listener);
        } else {
            // Method name kept as the request class declares it.
            request.eliminarFavortio(favorito, listener);
        }
        assertTrue(AppRunner.esperar(() -> resultado.get() != null, 5000));
        return resultado.get();
    }

    private static ItemFavorito nuevo(String alias, String calle) {
        // No idItem in the JSON: the id is filled in from the add's answer before the row lands in
        // the local table.
        return new Gson().fromJson("{\"idCliente\":" + CLIENTE + ",\"idCiudad\":2,\"alias\":\"" + alias
                + "\",\"callePrincipal\":\"" + calle + "\",\"calleSecundaria\":\"Colón\",\"barrioCliente\":\"La Mariscal\","
                + "\"referenciaCliente\":\"Edificio gris\",\"latitud\":-0.2,\"longitud\":-78.49}", ItemFavorito.class);
    }

    @Test
    public void aFavouriteAddedIsCountedListedInItsBlockAndDeleted() {
        Context app = RuntimeEnvironment.getApplication();
        FavoritosRequest request = new FavoritosRequest(app);

        assertTrue(enviar(true, nuevo("Casa", "Av. Amazonas"), request).startsWith("ok: "));
        assertTrue(enviar(true, nuevo("Trabajo", "Av. 6 de Diciembre"), request).startsWith("ok: "));
        // Added favourites are in the local table with the server's ids, as the list screen reads it.
        List<ItemFavorito> locales = ItemFavorito.getAll(CLIENTE);
        assertEquals(2, locales.size());
        // Casa was added first and is read back first, so locales.get(1) is Trabajo, whose id the
        // block check below compares.
        assertEquals("Casa", locales.get(0).getAlias());

        AtomicReference<Integer> cantidad = new AtomicReference<>();
        request.obtenerNumeroFavoritos(CLIENTE, new FavoritosRequest.FavoritoCantidadListener() {
            @Override
            public void onResponse(int numero) {
                cantidad.set(numero);
            }

            @Override
            public void onException() {
            }

            @Override
            public void onError(String error) {
            }
        });
        assertTrue(AppRunner.esperar(() -> cantidad.get() != null, 5000));
        // 2 because both adds reached the server, not only the local table.
        assertEquals(2, (int) cantidad.get());

        // The block from position 1 holds only the second one.
        AtomicReference<List<ItemFavorito>> bloque = new AtomicReference<>();
        request.obtenerFavoritos(CLIENTE, 1, 10, new FavoritosRequest.FavoritoObtenerListener() {
            @Override
            public void onResponse(List<ItemFavorito> favoritos) {
                bloque.set(favoritos);
            }

            @Override
            public void onException() {
            }

            @Override
            public void onError(String error) {
            }
        });
        assertTrue(AppRunner.esperar(() -> bloque.get() != null, 5000));
        assertEquals(1, bloque.get().size());
        assertEquals("Av. 6 de Diciembre", bloque.get().get(0).getCallePrincipal());
        // The server's id for Trabajo matches the one the add stored locally.
        assertEquals(locales.get(1).getIdItem(), bloque.get().get(0).getIdItem());

        ItemFavorito casa = locales.get(0);
        // Deleting Casa removes it locally too: the count drops from 2 to 1 and Trabajo's row is
        // still found by id.
        assertTrue(enviar(false, casa, request).startsWith("ok: "));
        assertEquals(1, ItemFavorito.count(CLIENTE));
        assertNotNull(ItemFavorito.get(locales.get(1).getIdItem()));
    }
}
