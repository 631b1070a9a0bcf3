/*
 * Drives the app's entry from a host screen. abrirApp builds HMMainActivity and sends it openApp
 * on the clipp-app channel with a JSON dataKtaxi payload, and each reply is recorded in
 * respuestas. seguirHasta then builds, in turn, each activity the app starts until the wanted
 * screen opens. The tests check four outcomes: a user in the payload is saved and reaches the home
 * with its street, services or route; a payload without a user ends at the start screen; bad
 * payloads get an error code or false; and a temporary password leads through the password change
 * before the home.
 */
package com.solnevel.clipp_maas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.RespuestaServicios;
import com.solnevel.ktxcore.data.peticiones.CuentaRequestTest;
import com.solnevel.ktxcore.modulos.cuenta.perfil.CambiarClaveActivity;
import com.solnevel.ktxcore.modulos.cuenta.registro.InicioActivity;
import com.solnevel.ktxcore.modulos.home.MainActivity;
import com.solnevel.ktxcore.modulos.intro.Splash;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.start.AppRunner;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The start: HMMainActivity gets openApp from the Dart side, Splash routes to the home or the start screen. */
@RunWith(AppRunner.class)
public class HMMainActivityTest {

    /**
     * These are JSON fragments without braces, which the tests join into one payload. The user id
     * 7 is what the first test reads back from the session.
     */
    private static final String USUARIO = "\"usuario\":{\"nombres\":\"Ana\",\"apellidos\":\"Pérez\",\"id\":7,\"celular\":\"0991234567\","
            + "\"cedula\":\"1710034065\",\"correo\":\"ana@example.com\",\"codigoPais\":\"EC\",\"dE\":0,\"image\":\"\",\"pin\":\"4821\",\"idFacebook\":\"0\"}";
    /**
     * This position fragment uses isOrigenDestino 0, while the route tests send 1 together with
     * dataCalculoValor.
     */
    private static final String POSICION = "\"isOrigenDestino\":0,\"ltPosicion\":-0.93,\"lgPosicion\":-78.61,\"zoom\":15";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds each reply to openApp in arrival order: the result on success, or the error code on
     * error. notImplemented adds nothing.
     */
    private final List<Object> respuestas = new ArrayList<>();

    /** Plays the Dart side's openApp; returns the host. */
    private Activity abrirApp(String dataKtaxi) {
        // setup runs create, start and resume, so the engine exists before the method call is
        // sent.
        Activity host = Robolectric.buildActivity(HMMainActivity.class).setup().get();
        Map<String, Object> argumentos = new HashMap<>();
        argumentos.put("name", "taxi");
        argumentos.put("dataKtaxi", dataKtaxi);
        ((FlutterActivity) host).getFlutterEngine().getDartExecutor().invokeMethod("channel.flutter.io/clipp-app", "openApp", argumentos,
                new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        respuestas.add(result);
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        respuestas.add(errorCode);
                    }

                    @Override
                    public void notImplemented() {
                    }
                });
        return host;
    }

    /** Builds each screen the app opens, as Android would, until the one wanted. */
    private <T extends Activity> T seguirHasta(Class<T> pantalla) {
        // Follows at most five screens. Each step waits up to 5000 ms for the next started
        // activity and fails the test if none comes.
        for (int i = 0; i < 5; i++) {
            assertTrue(AppRunner.esperar(() -> shadowOf(app).peekNextStartedActivity() != null, 5000));
            Intent intent = shadowOf(app).getNextStartedActivity();
            // Robolectric only records a started intent, so the test builds the named activity
            // itself with that intent.
            Activity abierta = Robolectric.buildActivity(clase(intent), intent).setup().get();
            if (pantalla.isInstance(abierta)) {
                return pantalla.cast(abierta);
            }
        }
        throw new AssertionError(pantalla + " did not open");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> clase(Intent intent) {
        try {
            // The class is loaded from the component's name; a name that does not load fails the
            // test.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aUserFromTheHostReachesTheHomeWithTheStreetAndServicesOfThePositionSent() {
        abrirApp("{" + USUARIO + "," + POSICION + "}");
        // The session already holds the user once openApp returns, before any screen is built.
        assertEquals(7, new SesionManager(app).getUser().getId());
        MainActivity home = seguirHasta(MainActivity.class);
        // The services arrive after the home is built, so the list is polled before it is read.
        assertTrue(AppRunner.esperar(() -> home.getListaServiciosDisponibles() != null, 5000));
        assertEquals("Quito y General Maldonado", home.getTvCallePrincipal().getText().toString());
        assertEquals("Latacunga.", home.getTvBarrioCiudad().getText().toString());
        List<String> servicios = new ArrayList<>();
        for (RespuestaServicios.Servicio s : home.getListaServiciosDisponibles()) {
            servicios.add(s.getnS());
        }
        // The names are compared in order, and the current service is the first of them.
        assertEquals(List.of("Taxi", "Compras", "Encomiendas"), servicios);
        assertEquals("Taxi", home.getServicioActual().getnS());
    }

    @Test
    public void withoutAUserTheStartStopsAtTheStartScreen() {
        abrirApp("{" + POSICION + "}");
        seguirHasta(InicioActivity.class);
        assertEquals(null, new SesionManager(app).getUser());
    }

    @Test
    public void aRouteFromTheHostOpensTheHomeWithItsDestinationRouteAndFare() {
        abrirApp("{" + USUARIO + ",\"isOrigenDestino\":1,\"dataCalculoValor\":{\"costo\":{\"valor\":2.1,\"moneda\":\"USD\"},"
                + "\"tiempoEstimado\":{\"valor\":\"6\",\"unidad\":\"min\"},\"distancia\":{\"valor\":\"2.45\",\"unidad\":\"km\"},"
                + "\"r\":[{\"lat\":-0.93,\"lng\":-78.61},{\"lat\":-0.93,\"lng\":-78.62},{\"lat\":-0.94,\"lng\":-78.62}],"
                + "\"callePrincipalDestino\":\"Padre Salcedo\",\"calleSecundariaDestino\":\"Quijano y Ordóñez\",\"latitudDestino\":-0.94,"
                + "\"longitudDestino\":-78.62,\"ltO\":-0.931,\"lgO\":-78.611,\"callePrincipal\":\"Quito\",\"calleSecundaria\":\"Guayaquil\"}}");
        MainActivity home = seguirHasta(MainActivity.class);
        assertTrue(AppRunner.esperar(() -> home.getServicioActual() != null, 5000));
        assertTrue(home.isDestinoActivo());
        // Three route points sent give three decoded points and a drawn line.
        assertEquals(3, home.getDecoded().size());
        assertNotNull(home.getPolyline());
        TextView destino = home.findViewById(R.id.ktx_form_destino_calles);
        assertEquals("Destino: Padre Salcedo y Quijano y Ordóñez", destino.getText().toString());
        TextView tarifa = home.findViewById(R.id.ktx_form_destino_detalle);
        // 2.1 is shown with two decimals as 2.10. The failure message carries the actual text.
        assertTrue(tarifa.getText().toString(), tarifa.getText().toString().startsWith("2.10 USD"));
        // The origin sent (lt0/lg0, doubles) is the request's pickup.
        assertEquals(-0.931, home.getPuntoRecogida().getLatitude(), 1e-9);
        assertEquals(-78.611, home.getPuntoRecogida().getLongitude(), 1e-9);
    }

    @Test
    public void dataThatIsNotJsonGetsAnErrorReply() {
        abrirApp("usuario=Ana");
        // The error code is the argument's name, recorded through error().
        assertEquals(List.of("dataKtaxi"), respuestas);
        // A route without its origin cannot be read: false, and nothing opens.
        abrirApp("{" + USUARIO + ",\"isOrigenDestino\":1,\"dataCalculoValor\":{\"costo\":{\"valor\":2.1,\"moneda\":\"USD\"},"
                + "\"tiempoEstimado\":{\"valor\":\"6\",\"unidad\":\"min\"},\"distancia\":{\"valor\":\"2.45\",\"unidad\":\"km\"},"
                + "\"r\":[{\"lat\":-0.93,\"lng\":-78.61}],\"callePrincipalDestino\":\"Padre Salcedo\",\"calleSecundariaDestino\":\"Quijano\","
                + "\"latitudDestino\":-0.94,\"longitudDestino\":-78.62,\"callePrincipal\":\"Quito\",\"calleSecundaria\":\"Guayaquil\"}}");
        // respuestas keeps the earlier replies, so each step compares the whole list, grown by
        // one.
        assertEquals(List.of("dataKtaxi", false), respuestas);
        assertNull(shadowOf(app).getNextStartedActivity());
        // A user with neither position nor route still opens the app.
        abrirApp("{" + USUARIO + "}");
        // true is the success reply, and Splash is the screen that success starts.
        assertEquals(List.of("dataKtaxi", false, true), respuestas);
        assertEquals(Splash.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTemporaryPasswordIsChangedAtTheStartBeforeTheHome() {
        // Makes a fresh number each run: 09 followed by eight digits, so registrations do not
        // repeat between runs. For example, a remainder of 12345 gives 10012345 and so 0910012345.
        String celular = "09" + (10000000 + System.nanoTime() % 89999999);
        DatosCliente.Usuario usuario = CuentaRequestTest.registrar(app, celular, "temporal" + celular + "@example.com").getUsuario();
        // Setting the flag before saving makes the stored user look like one with a temporary
        // password.
        usuario.setEstadoClaveTemporal(true);
        new SesionManager(app).saveUser(usuario);

        // The start runs from Splash directly, not through abrirApp, so the user saved above is
        // the one it sees.
        Robolectric.buildActivity(Splash.class).setup();
        CambiarClaveActivity cambio = seguirHasta(CambiarClaveActivity.class);
        ((EditText) cambio.findViewById(R.id.txt_contrasena)).setText("nueva123");
        ((EditText) cambio.findViewById(R.id.txt_verificarContrasena)).setText("nueva123");
        cambio.findViewById(R.id.btnGuardarClave).performClick();
        // The change screen finishes once the new password is accepted, and the next screen
        // started is the home.
        assertTrue(AppRunner.esperar(cambio::isFinishing, 5000));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // After the change, the saved user no longer carries the temporary flag.
        assertEquals(false, new SesionManager(app).getUser().isEstadoClaveTemporal());
        // The stand-in took the new password.
        assertTrue(CuentaRequestTest.iniciarSesion(app, celular, "nueva123")[0] instanceof DatosCliente);
    }
}
