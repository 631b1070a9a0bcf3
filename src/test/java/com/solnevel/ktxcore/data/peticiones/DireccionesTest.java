package com.solnevel.ktxcore.data.peticiones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import com.solnevel.ktxcore.data.models.DatosDireccion;
import com.solnevel.ktxcore.data.models.ItemDestino;
import com.solnevel.ktxcore.data.models.LugaresCercanos;
import com.solnevel.ktxcore.data.models.ResponseCoordenadasLugar;
import com.solnevel.ktxcore.data.models.ResponseLugaresCercanos;
import com.solnevel.ktxcore.sdk.Constantes;
import com.solnevel.ktxcore.sdk.KtaxiSdk;
import com.solnevel.ktxcore.sdk.util.MetodosValidacion;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.ktxcore.sdk.util.Util;
import com.solnevel.start.AppRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The address of a map point and the destination search, through the request classes as the
 * map screens call them, against the back-end stand-in.
 */
@RunWith(AppRunner.class)
public class DireccionesTest {

    private final List<String> respuestas = new ArrayList<>();

    private DireccionRequest direccionRequest;

    private String direccion(double latitud, double longitud) {
        respuestas.clear();
        direccionRequest.obtenerDireccion(latitud, longitud);
        assertTrue(AppRunner.esperar(() -> !respuestas.isEmpty(), 5000));
        return respuestas.get(0);
    }

    @Test
    public void reverseGeocodingGivesTheStreetOfThePointAndTheStreetCrossingItNearest() {
        Context context = RuntimeEnvironment.getApplication();
        // As BaseActivity does, from the stored configuration.
        Constantes.urlServerDireccion = new SesionManager(context).getConfiguracionApp().getUrlServerGeodecoder();
        direccionRequest = new DireccionRequest(new DireccionRequest.DireccionListner() {
            @Override
            public void onException() {
                respuestas.add("excepción");
            }

            @Override
            public void onResponseDireccion(DatosDireccion direccion) {
                respuestas.add(direccion.getSt1() + " y " + direccion.getSt2());
            }

            @Override
            public void onError(String error) {
                respuestas.add("error");
            }
        });

        // Latacunga, on Sánchez de Orellana just west of Guayaquil.
        assertEquals("Sánchez de Orellana y Guayaquil", direccion(-0.93352, -78.61600));
        // On Guayaquil: General Maldonado runs beside it nearer, but Sánchez de Orellana crosses it.
        assertEquals("Guayaquil y Sánchez de Orellana", direccion(-0.93420, -78.61545));
        // Quito.
        assertEquals("Av. Colón y Av. Amazonas", direccion(-0.20205, -78.49450));
        // Far from every street the app is told so.
        assertEquals("error", direccion(0.0, -30.0));
    }

    @Test
    public void aPlaceFoundByTheSearchIsLookedUpByItsRowAndGivesItsCoordinates() {
        Context context = RuntimeEnvironment.getApplication();
        int idAplicativo = KtaxiSdk.getConfiguration().getIdAplicativo();
        // Robolectric's device has no id of its own.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "4f2a9c1e7b3d5a60");
        String imei = new Util().getIdDispositivo(context);
        String timeStanD = "" + new Date().getTime();
        List<Object> lugares = new ArrayList<>();
        String token = MetodosValidacion.SHA256(timeStanD + MetodosValidacion.MD5(imei));
        new LugaresCercanosRequest(context, new LugaresCercanosRequest.OnResponseLugaresCercanos() {
            @Override
            public void setResponseApi(ResponseLugaresCercanos lugaresCercanos) {
                lugares.add(lugaresCercanos);
            }

            @Override
            public void onException() {
                lugares.add("excepción");
            }

            @Override
            public void showRequestError(String requestError) {
                lugares.add(requestError);
            }
        }).obtenerLugaresCercanos(idAplicativo, 1, "parque", imei, token, MetodosValidacion.MD5(token + timeStanD + imei), timeStanD);
        assertTrue(AppRunner.esperar(() -> !lugares.isEmpty(), 5000));

        // Only Latacunga's park: the parks of Quito and Lima are in other cities.
        List<ItemDestino> filas = new LugaresCercanos().convertirLugarCercano(((ResponseLugaresCercanos) lugares.get(0)).getlC());
        assertEquals(1, filas.size());
        assertEquals("Parque Vicente León", filas.get(0).getCallePrincipal());

        // MapaDestino.seleccionDestinoItem asks for a row of tipo 1 by "address name".
        List<Object> coordenadas = new ArrayList<>();
        String token2 = MetodosValidacion.SHA256(timeStanD + MetodosValidacion.MD5(imei + timeStanD));
        new CoordenadasLugarRequest(context, new CoordenadasLugarRequest.OnResponseCoordenadasLugar() {
            @Override
            public void setResponseApi(ResponseCoordenadasLugar coordenadasLugar) {
                coordenadas.add(coordenadasLugar);
            }

            @Override
            public void onException() {
                coordenadas.add("excepción");
            }

            @Override
            public void showRequestError(String requestError) {
                coordenadas.add(requestError);
            }
        }).obtenerCoordenadasLugar(idAplicativo, filas.get(0).getCalleSecundario() + " " + filas.get(0).getCallePrincipal(),
                imei, token2, MetodosValidacion.MD5(token2 + timeStanD), timeStanD);
        assertTrue(AppRunner.esperar(() -> !coordenadas.isEmpty(), 5000));
        ResponseCoordenadasLugar lugar = (ResponseCoordenadasLugar) coordenadas.get(0);
        assertEquals(-0.9337, lugar.getL().getLat(), 1e-9);
        assertEquals(-78.6157, lugar.getL().getLng(), 1e-9);
    }
}
