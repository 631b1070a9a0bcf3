/*
 * Checks that the PIN screen will not save while the device reports no network, and saves once the
 * network is back. A client is registered, and a session user with only its id and name is stored.
 * The screen opens with a four-character PIN already shown. The helper red changes the
 * connectivity state and broadcasts the change so the screen can react. A save is then tried
 * offline and online, checking the toast, the session PIN and the result code.
 */
package com.solnevel.ktxcore.modulos.cuenta.perfil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.peticiones.CuentaRequestTest;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The PIN screen, a BaseActivity: its network receiver keeps it from saving while offline. */
@RunWith(AppRunner.class)
public class PinClienteActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sets the active network to Wi-Fi, either connected or disconnected. Changing the shadow
     * alone sends nothing, so CONNECTIVITY_ACTION is broadcast by hand.
     */
    private void red(boolean conectada) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(conectada ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, conectada));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Advances a frame so receivers have run, and the debounced button accepts a new click,
        // before the test presses save.
        AppRunner.esperar(() -> true, 0);
    }

    @Test
    public void offlineThePinIsNotSentAndOnlineItIsSaved() {
        String celular = "09" + (10000000 + System.nanoTime() % 89999999);
        DatosCliente registrado = CuentaRequestTest.registrar(app, celular, "pin" + celular + "@example.com");
        // A new Usuario with only an id and a name, so its PIN starts as null, which the offline
        // assertion relies on.
        DatosCliente.Usuario usuario = new DatosCliente.Usuario();
        usuario.setId(registrado.getId());
        usuario.setNombres("Ana");
        new SesionManager(app).saveUser(usuario);

        PinClienteActivity activity = Robolectric.buildActivity(PinClienteActivity.class).setup().get();
        TextView pin = activity.findViewById(R.id.txtPin);
        // The screen fills the PIN field with four characters before the user types.
        assertEquals(4, pin.getText().length());
        pin.setText("4821");

        red(false);
        activity.findViewById(R.id.btnGuardarPin).performClick();
        assertEquals(activity.getString(R.string.msg_sin_conexcion_internet), ShadowToast.getTextOfLatestToast());
        // Offline, the only effect must be the no-connection toast: the session PIN stays null.
        assertEquals(null, new SesionManager(app).getUser().getPinCliente());

        red(true);
        activity.findViewById(R.id.btnGuardarPin).performClick();
        assertTrue(AppRunner.esperar(activity::isFinishing, 5000));
        // Online, the screen must finish with RESULT_CODE_CAMBIAR_PIN, and the typed PIN must be
        // stored in the session user.
        assertEquals(PinClienteActivity.RESULT_CODE_CAMBIAR_PIN, shadowOf(activity).getResultCode());
        assertEquals("4821", new SesionManager(app).getUser().getPinCliente());
    }
}

