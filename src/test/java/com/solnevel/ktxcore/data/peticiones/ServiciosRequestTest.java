package com.solnevel.ktxcore.data.peticiones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solnevel.ktxcore.data.models.ResponseCalcularValor;
import com.solnevel.ktxcore.data.models.RespuestaServicios;
import com.solnevel.ktxcore.data.models.Ruta;
import com.solnevel.ktxcore.sdk.KtaxiSdk;
import com.solnevel.ktxcore.sdk.util.MetodosValidacion;
import com.solnevel.start.AppRunner;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The services of the city that contains a point, and the fare of a route, as the home map and
 * MapaDestino ask the back-end stand-in for them.
 */
@RunWith(AppRunner.class)
public class ServiciosRequestTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void losServiciosSonLosDeLaCiudadDelPuntoYFueraDeTodaCiudadSeRechaza() {
        List<RespuestaServicios> respuestas = new ArrayList<>();
        ServiciosBaseRequest.ServiciosListener listener = new ServiciosBaseRequest.ServiciosListener() {
            @Override
            public void onResponse(RespuestaServicios respuestaServicios) {
                respuestas.add(respuestaServicios);
            }

            @Override
            public void onException() {
                throw new AssertionError("sin respuesta");
            }

            @Override
            public void onError(String error) {
                throw new AssertionError(error);
            }
        };
        ServiciosBaseRequest request = new ServiciosBaseRequest(context);

        request.obtenerServiciosActivos(-0.18, -78.48, -0.18, -78.48, 7, listener);
        assertTrue(AppRunner.esperar(() -> respuestas.size() == 1, 5000));
        RespuestaServicios quito = respuestas.get(0);
        assertEquals(1, quito.getEn());
        assertEquals(2, quito.getIdC());
        assertEquals("Quito", quito.getnC());
        assertFalse(quito.getS().isEmpty());

        // Between Quito and Latacunga: no city contains the point.
        request.obtenerServiciosActivos(-0.6, -78.6, -0.6, -78.6, 7, listener);
        assertTrue(AppRunner.esperar(() -> respuestas.size() == 2, 5000));
        RespuestaServicios fuera = respuestas.get(1);
        assertNotEquals(1, fuera.getEn());
        assertEquals("No tenemos cobertura en este lugar.", fuera.getM());
    }

    @Test
    public void elPrecioSaleDeLaTarifaDeLaCiudadYUnaRutaMasLargaCuestaMas() {
        ResponseCalcularValor corta = (ResponseCalcularValor) calcularValor(1, -0.930, -78.615, -0.940, -78.605);
        ResponseCalcularValor larga = (ResponseCalcularValor) calcularValor(1, -0.930, -78.615, -0.960, -78.585);
        assertTrue(larga.getCosto().getValor() > corta.getCosto().getValor());
        assertEquals(precio(1, larga), larga.getCosto().getValor(), 0.001);
        assertEquals("USD", larga.getCosto().getMoneda());
        // The route runs from the origin to the destination and is no shorter than the straight line.
        Ruta ultimo = larga.getR().get(larga.getR().size() - 1);
        assertEquals(-0.930, larga.getR().get(0).getLat(), 1e-9);
        assertEquals(-78.585, ultimo.getLng(), 1e-9);
        float[] recta = new float[1];
        Location.distanceBetween(-0.930, -78.615, -0.960, -78.585, recta);
        assertTrue(Double.parseDouble(larga.getDistancia().getValor()) >= recta[0] / 1000);

        // The same move in Lima is priced with Lima's tariff, in its currency.
        ResponseCalcularValor lima = (ResponseCalcularValor) calcularValor(3, -12.100, -77.030, -12.130, -77.000);
        assertEquals(precio(3, lima), lima.getCosto().getValor(), 0.001);
        assertEquals("PEN", lima.getCosto().getMoneda());
        assertNotEquals(larga.getCosto().getValor(), lima.getCosto().getValor(), 0.5);

        // A short ride costs the minimum fare; a destination in another city is refused.
        ResponseCalcularValor minima = (ResponseCalcularValor) calcularValor(2, -0.180, -78.480, -0.181, -78.480);
        assertEquals(tarifa(2).get("minima").getAsDouble(), minima.getCosto().getValor(), 0.001);
        assertEquals("El destino está fuera de Quito.", calcularValor(2, -0.180, -78.480, -0.930, -78.615));
    }

    /** Asks for the fare as MapaDestino does; gives the answer, or the error text shown. */
    private Object calcularValor(int idCiudad, double latO, double lngO, double latD, double lngD) {
        List<Object> resultado = new ArrayList<>();
        String imei = "358240051111110";
        String timeStanD = "" + System.currentTimeMillis();
        String token = MetodosValidacion.MD5(timeStanD + MetodosValidacion.SHA256(imei + latO));
        new CalcularValorRequest(context, new CalcularValorRequest.OnResponseCalcularValor() {
            @Override
            public void setResponseApi(ResponseCalcularValor calcularValor) {
                resultado.add(calcularValor);
            }

            @Override
            public void onException() {
                resultado.add(new AssertionError("sin respuesta"));
            }

            @Override
            public void showRequestError(String requestError) {
                resultado.add(requestError);
            }
        }).calcularValor(KtaxiSdk.getConfiguration().getIdAplicativo(), idCiudad, 0, latO, lngO, latD, lngD, imei,
                token, MetodosValidacion.SHA256(token + timeStanD + lngO), timeStanD);
        assertTrue(AppRunner.esperar(() -> !resultado.isEmpty(), 5000));
        return resultado.get(0);
    }

    /** The city's tariff applied to the distance and time of the answer. */
    private static double precio(int idCiudad, ResponseCalcularValor respuesta) {
        JsonObject t = tarifa(idCiudad);
        double valor = t.get("arranque").getAsDouble()
                + t.get("km").getAsDouble() * Double.parseDouble(respuesta.getDistancia().getValor())
                + t.get("minuto").getAsDouble() * Double.parseDouble(respuesta.getTiempoEstimado().getValor());
        return Math.round(Math.max(t.get("minima").getAsDouble(), valor) * 100) / 100.0;
    }

    private static JsonObject tarifa(int idCiudad) {
        JsonObject datos = JsonParser.parseReader(new InputStreamReader(
                ServiciosRequestTest.class.getResourceAsStream("/ciudades.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement ciudad : datos.getAsJsonArray("ciudades")) {
            if (ciudad.getAsJsonObject().get("id").getAsInt() == idCiudad) {
                return ciudad.getAsJsonObject().getAsJsonObject("tarifa");
            }
        }
        throw new AssertionError("sin ciudad " + idCiudad);
    }
}
