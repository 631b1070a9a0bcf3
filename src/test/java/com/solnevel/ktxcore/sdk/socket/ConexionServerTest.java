/*
 * Uses ConexionServer as an SDK caller would: connect, wait for the connection callback,
 * authenticate, turn on the listeners, send a new request and hear the request data and a chat
 * message pushed from the server console. Every callback appends a string to one list, and each
 * step waits up to 8000 ms for its text to appear there. The connection is closed and released at
 * the end.
 */
package com.solnevel.ktxcore.sdk.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solnevel.ktxcore.modulos.servicios.ViajeEnPrueba;
import com.solnevel.ktxcore.sdk.interfaces.ConeccionListener;
import com.solnevel.start.AppRunner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** The module's own socket connection, as a caller of the SDK uses it, against the stand-in. */
@RunWith(AppRunner.class)
public class ConexionServerTest {

    @Test
    public void aCallerConnectsAuthenticatesAndHearsItsRequestAndTheDriversMessage() throws Exception {
        // The listener callbacks may run on other threads than the test's, so a copy-on-write list
        // lets the waits read it while callbacks add to it.
        List<String> oido = new CopyOnWriteArrayList<>();
        ConexionServer conexion = ConexionServer.getInstance(RuntimeEnvironment.getApplication(), new ConeccionListener() {
            @Override
            public void enConexion() {
                oido.add("conectado");
            }

            @Override
            public void enDesconexion() {
                oido.add("desconectado");
            }

            @Override
            public void enErrorAlConectar() {
                oido.add("error");
            }

            @Override
            public void enDatosSolicitud(Object... args) {
                // The first argument's string form is kept so the request check below can search
                // it as JSON text.
                oido.add(args[0].toString());
            }

            @Override
            public void enMensajeChat(JSONObject mensaje) {
                oido.add(mensaje.optString("mensaje"));
            }
        });
        conexion.connect();
        assertTrue(AppRunner.esperar(() -> oido.contains("conectado"), 8000));
        AtomicReference<JSONObject> autenticado = new AtomicReference<>();
        // The acknowledgement's first argument is kept; authentication counts as accepted when its
        // "en" field is 1.
        conexion.autenticar(new JSONObject().put("idUsuario", 4711), args -> autenticado.set((JSONObject) args[0]));
        assertTrue(AppRunner.esperar(() -> autenticado.get() != null, 8000));
        assertEquals(1, autenticado.get().getInt("en"));

        // Listeners are turned on before the request is sent, so the request's data and later chat
        // messages reach the callbacks above.
        conexion.activarEscuchas();
        AtomicReference<JSONObject> recibida = new AtomicReference<>();
        JSONObject solicitud = new JSONObject().put("tipo", 0).put("tipoAlgoritmo", 1).put("latitud", -0.2).put("longitud", -78.49)
                .put("callePrincipal", "Av. Amazonas");
        conexion.enviarEvento("nueva_solicitud", datos -> recibida.set((JSONObject) datos[0]), solicitud, new JSONObject());
        assertTrue(AppRunner.esperar(() -> recibida.get() != null, 8000));
        int id = recibida.get().getInt("idSolicitud");
        // For a request id of 12 the check looks for the text "idSolicitud":12 together with
        // "estado":0 in one received entry.
        assertTrue(AppRunner.esperar(() -> oido.stream().anyMatch(o -> o.contains("\"idSolicitud\":" + id) && o.contains("\"estado\":0")), 8000));
        // The console call sends "Estoy cerca" (with %20 as the space) to the trip's chat, which
        // must come back through enMensajeChat.
        ViajeEnPrueba.get("consola/viajes/" + id + "/mensaje?texto=Estoy%20cerca");
        assertTrue(AppRunner.esperar(() -> oido.contains("Estoy cerca"), 8000));
        // Disconnect comes before release of the instance that getInstance handed out.
        conexion.disconnect();
        ConexionServer.release();
    }
}
