/*
 * Covers getting into an account from the start screen. The first test follows the login link into
 * LoginActivity and checks the forgotten-password link. It then checks that a wrong password is
 * refused without creating a session, logs in, and hands the result back so the start screen
 * closes. The second test captures System.out during recovery to read the temporary password. It
 * then shows that logging in with it leads to the password change screen. The third taps the logo
 * ten times to open a dialog, and checks that an empty password is refused there.
 */
package com.solnevel.ktxcore.modulos.cuenta.registro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.peticiones.CuentaRequestTest;
import com.solnevel.ktxcore.modulos.cuenta.login.LoginActivity;
import com.solnevel.ktxcore.modulos.cuenta.perfil.CambiarClaveActivity;
import com.solnevel.ktxcore.modulos.cuenta.perfil.RecuperarClaveActivity;
import com.solnevel.ktxcore.modulos.home.MainActivity;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.start.AppRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start screen: login with a registered account, and the developer-mode dialog. */
@RunWith(AppRunner.class)
public class InicioActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void loginWithTheEmailAndPasswordReachesTheHomeAndAWrongPasswordIsRefused() {
        String celular = "09" + (10000000 + System.nanoTime() % 89999999);
        String correo = "login" + celular + "@example.com";
        CuentaRequestTest.registrar(app, celular, correo);
        InicioActivity inicio = Robolectric.buildActivity(InicioActivity.class).setup().get();
        inicio.findViewById(R.id.llIniciarSesion).performClick();
        // LoginActivity is built from the exact intent the start screen started, so its result can
        // be returned under the same intent at the end.
        Intent aLogin = shadowOf(inicio).getNextStartedActivityForResult().intent;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, aLogin).setup().get();

        login.findViewById(R.id.tvOlvidoClave).performClick();
        // Only the started intent is inspected; the recovery screen is never built, so the test
        // stays on the login screen.
        assertEquals(RecuperarClaveActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        ((EditText) login.findViewById(R.id.txtUsuario)).setText(correo);
        ((EditText) login.findViewById(R.id.txtClave)).setText("otra-clave");
        login.findViewById(R.id.btnIngresar).performClick();
        // The refusal arrives asynchronously as a toast. No session user may be saved.
        assertTrue(AppRunner.esperar(() -> "Usuario o contraseña incorrectos.".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(null, new SesionManager(app).getUser());

        ((EditText) login.findViewById(R.id.txtClave)).setText("secreto1");
        login.findViewById(R.id.btnIngresar).performClick();
        assertTrue(AppRunner.esperar(login::isFinishing, 5000));
        // A successful login starts MainActivity and saves the user whose email was typed.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(correo, new SesionManager(app).getUser().getCorreo());
        // Only the result code is handed back. Receiving it must make the start screen finish.
        shadowOf(inicio).receiveResult(aLogin, shadowOf(login).getResultCode(), null);
        assertTrue(inicio.isFinishing());
    }

    @Test
    public void loginWithTheTemporaryPasswordFromTheRecoveryOpensThePasswordChangeFirst() {
        String celular = "09" + (10000000 + System.nanoTime() % 89999999);
        String correo = "temporal" + celular + "@example.com";
        CuentaRequestTest.registrar(app, celular, correo);
        // The recovery "e-mails" the new password: the stand-in writes it to its console.
        ByteArrayOutputStream consola = new ByteArrayOutputStream();
        // The original stream is kept so the finally block restores it even if an assertion inside
        // fails. Otherwise later test output would go on into the buffer.
        PrintStream salida = System.out;
        // Autoflush makes every println reach the buffer before it is searched below.
        System.setOut(new PrintStream(consola, true));
        try {
            RecuperarClaveActivity recuperar = Robolectric.buildActivity(RecuperarClaveActivity.class).setup().get();
            ((EditText) recuperar.findViewById(R.id.txtCorreo)).setText(correo);
            recuperar.findViewById(R.id.btnEnviar).performClick();
            assertTrue(AppRunner.esperar(recuperar::isFinishing, 5000));
        } finally {
            System.setOut(salida);
        }
        // Finds the sentence that names this email and captures the digits after it. Group 1 is
        // the temporary password typed next.
        Matcher clave = Pattern.compile(correo + ": su nueva contraseña temporal es (\\d+)").matcher(consola.toString());
        assertTrue(clave.find());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.txtUsuario)).setText(correo);
        ((EditText) login.findViewById(R.id.txtClave)).setText(clave.group(1));
        login.findViewById(R.id.btnIngresar).performClick();
        assertTrue(AppRunner.esperar(login::isFinishing, 5000));
        Intent siguiente = shadowOf(login).getNextStartedActivity();
        assertEquals(CambiarClaveActivity.class.getName(), siguiente.getComponent().getClassName());
        // The password change screen must be opened with isSplash set to true.
        assertTrue(siguiente.getBooleanExtra("isSplash", false));
    }

    @Test
    public void theDeveloperDialogOpensAfterTenTapsAndRefusesAnEmptyPassword() {
        InicioActivity inicio = Robolectric.buildActivity(InicioActivity.class).setup().get();
        // Each tap is followed by a frame so the debouncing listener accepts the next one; the
        // dialog is expected after the tenth tap.
        for (int i = 0; i < 10; i++) {
            inicio.findViewById(R.id.ivLogo).performClick();
            AppRunner.esperar(() -> true, 0);
        }
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogo.isShowing());
        dialogo.findViewById(R.id.btnGuardarClave).performClick();
        assertEquals(inicio.getString(R.string.str_ingrese_nueva_clave), ShadowToast.getTextOfLatestToast());
        assertTrue(dialogo.isShowing());
        // The refused save must not start any activity.
        assertEquals(null, shadowOf(inicio).getNextStartedActivity());
    }
}
