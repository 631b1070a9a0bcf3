/*
 * Checks password recovery. A field holding only spaces must be refused with an error, and the
 * screen must stay open. A registered email must close the screen with a toast that names the
 * email. Logging in with the registration password then returns "error", which shows the server
 * replaced the password.
 */
package com.solnevel.ktxcore.modulos.cuenta.perfil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.peticiones.CuentaRequestTest;
import com.solnevel.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class RecuperarClaveActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aBlankFieldIsRefusedAndAKnownEmailGetsANewPassword() {
        // A phone of "09" plus eight time-based digits, used to register an email that no other
        // test uses.
        String celular = "09" + (10000000 + System.nanoTime() % 89999999);
        String correo = "olvido" + celular + "@example.com";
        CuentaRequestTest.registrar(app, celular, correo);

        RecuperarClaveActivity recuperar = Robolectric.buildActivity(RecuperarClaveActivity.class).setup().get();
        TextView txtCorreo = recuperar.findViewById(R.id.txtCorreo);
        // Only spaces, so the check must treat whitespace as blank and not submit it.
        txtCorreo.setText("   ");
        recuperar.findViewById(R.id.btnEnviar).performClick();
        assertEquals(recuperar.getString(R.string.str_ingrese_correo_o_celular), txtCorreo.getError().toString());
        assertFalse(recuperar.isFinishing());
        // The button takes one click a frame (ButterKnife's DebouncingOnClickListener).
        AppRunner.esperar(() -> true, 0);

        txtCorreo.setText(correo);
        recuperar.findViewById(R.id.btnEnviar).performClick();
        // The request runs asynchronously, so the screen must finish within 5000 ms.
        assertTrue(AppRunner.esperar(recuperar::isFinishing, 5000));
        assertEquals("Le enviamos una nueva contraseña a " + correo + ".", ShadowToast.getTextOfLatestToast());
        assertEquals("error", CuentaRequestTest.iniciarSesion(app, correo, "secreto1")[0]);
    }
}
