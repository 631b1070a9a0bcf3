/*
 * Walks the registration wizard screen by screen: names, phone, email, password, identification
 * and terms. siguiente moves between screens: it checks which screen was started, builds it from
 * the intent, and pushes the opener and that intent onto pasos. Once the terms screen finishes,
 * the stack is popped to hand the result back from the last step to the first. A second test
 * enters the wizard through an external sign-in on the start screen, which skips the password
 * step. The other tests check single steps: an empty name, an identification with a wrong last
 * digit, and a phone that is already registered.
 */
package com.solnevel.ktxcore.modulos.cuenta.registro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.peticiones.CuentaRequestTest;
import com.solnevel.ktxcore.modulos.home.MainActivity;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.start.AppRunner;

import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The registration wizard, step by step as the user goes through it, against the back-end stand-in. */
@RunWith(AppRunner.class)
public class RegistroTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A phone that no other test uses (the stand-in lives as long as the JVM). */
    private static final String CELULAR = "09" + (10000000 + System.nanoTime() % 89999999);

    /** Each step with the intent that it opened the next one with, to hand the result back. */
    private final Deque<Object[]> pasos = new ArrayDeque<>();

    /**
     * Waits up to 5000 ms, because steps that call the server open the next screen asynchronously.
     * It then takes the intent, checks its class, records the opener, and builds the next screen
     * from that intent so its extras arrive.
     */
    private <T extends Activity> T siguiente(Activity actual, Class<T> clase) {
        assertTrue(AppRunner.esperar(() -> shadowOf(actual).peekNextStartedActivityForResult() != null, 5000));
        Intent intent = shadowOf(actual).getNextStartedActivityForResult().intent;
        assertEquals(clase.getName(), intent.getComponent().getClassName());
        pasos.push(new Object[]{actual, intent});
        return Robolectric.buildActivity(clase, intent).setup().get();
    }

    private static void escribir(Activity activity, int id, String texto) {
        ((TextView) activity.findViewById(id)).setText(texto);
    }

    @Test
    public void theWizardRegistersAClientThatCanThenLogIn() {
        String correo = "lucia" + CELULAR + "@example.com";
        FormNombresActivity nombres = Robolectric.buildActivity(FormNombresActivity.class).setup().get();
        // The name has spaces on both sides. Both the greeting and the saved name expect "Lucía",
        // so the step must trim it.
        escribir(nombres, R.id.txtNombre, " Lucía ");
        escribir(nombres, R.id.txtApellido, "Andrade");
        nombres.findViewById(R.id.fab).performClick();

        FormCelularActivity celular = siguiente(nombres, FormCelularActivity.class);
        assertEquals("Hola Lucía, bienvenido a Clipp", ((TextView) celular.findViewById(R.id.tvEncabezado)).getText().toString());
        // Without the leading 0, which the step adds for Ecuador.
        escribir(celular, R.id.txtCelular, CELULAR.substring(1));
        celular.findViewById(R.id.fab).performClick();

        FormCorreoActivity pasoCorreo = siguiente(celular, FormCorreoActivity.class);
        escribir(pasoCorreo, R.id.txtCorreo, correo);
        pasoCorreo.findViewById(R.id.fab).performClick();

        FormClaveActivity clave = siguiente(pasoCorreo, FormClaveActivity.class);
        escribir(clave, R.id.txtClave, "lucia123");
        clave.findViewById(R.id.fab).performClick();

        // Neither an identification nor a referral code: both may be left out.
        FormIdentificacionActivity identificacion = siguiente(clave, FormIdentificacionActivity.class);
        identificacion.findViewById(R.id.fab).performClick();

        TerminosActivity terminos = siguiente(identificacion, TerminosActivity.class);
        terminos.findViewById(R.id.btnRegistrarme).performClick();
        assertTrue(AppRunner.esperar(terminos::isFinishing, 5000));
        // The terms screen must finish with RESULT_OK, and its result intent is the first one
        // passed back.
        assertEquals(Activity.RESULT_OK, shadowOf(terminos).getResultCode());
        Intent resultado = shadowOf(terminos).getResultIntent();

        // Every step hands the result up and closes, down to the first one.
        while (!pasos.isEmpty()) {
            Object[] paso = pasos.pop();
            Activity activity = (Activity) paso[0];
            // Each step gets RESULT_OK plus the intent from the step after it, and must finish.
            // Its own result intent is then passed to the step before it.
            shadowOf(activity).receiveResult((Intent) paso[1], Activity.RESULT_OK, resultado);
            assertTrue(activity.isFinishing());
            resultado = shadowOf(activity).getResultIntent();
        }
        // After unwinding, resultado is the first step's result, which must carry registroOk set
        // to true.
        assertTrue(resultado.getBooleanExtra("registroOk", false));

        DatosCliente.Usuario enSesion = new SesionManager(app).getUser();
        // The phone was typed without its 0 and must be saved with it, for example "911234567"
        // becomes "0911234567".
        assertEquals("0" + CELULAR.substring(1), enSesion.getCelular());
        Object[] sesion = CuentaRequestTest.iniciarSesion(app, correo, "lucia123");
        DatosCliente.Usuario usuario = ((DatosCliente) sesion[0]).getUsuario();
        assertEquals(enSesion.getId(), usuario.getId());
        assertEquals("Lucía", usuario.getNombres());
        // No country was chosen, and the account must still be saved with country code EC.
        assertEquals("EC", usuario.getCodigoPais());
    }

    @Test
    public void aFacebookAccountSignsUpWithoutAPasswordAndReachesTheHome() throws ClassNotFoundException {
        String idFacebook = "fb" + System.nanoTime();
        // Adds 2: "0911234567" gives 911234569, then "0911234569". This keeps it apart from
        // CELULAR and from the +1 phone in the taken-phone test.
        String celular = "0" + (Long.parseLong(CELULAR) + 2);
        InicioActivity inicio = Robolectric.buildActivity(InicioActivity.class).setup().get();
        inicio.findViewById(R.id.ivFacebook).performClick();
        Intent aFacebook = shadowOf(inicio).getNextStartedActivityForResult().intent;
        // Builds whichever activity the start screen started for a result, by class name, and
        // fills its fields by tag.
        Activity facebook = Robolectric.buildActivity(Class.forName(aFacebook.getComponent().getClassName())
                .asSubclass(Activity.class), aFacebook).setup().get();
        View firma = facebook.getWindow().getDecorView();
        String[] perfil = {"id", idFacebook, "first_name", "Rocío", "last_name", "Vega", "email", "rocio" + celular + "@example.com"};
        for (int i = 0; i < perfil.length; i += 2) {
            ((TextView) firma.findViewWithTag(perfil[i])).setText(perfil[i + 1]);
        }
        firma.findViewWithTag("aceptar").performClick();
        // The sign-in result is handed back by hand, as Robolectric does not pass it to the
        // caller.
        shadowOf(inicio).receiveResult(aFacebook, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());

        // No client has this account yet: the wizard opens with the profile, and skips the password step.
        FormNombresActivity nombres = siguiente(inicio, FormNombresActivity.class);
        assertEquals("Rocío", ((TextView) nombres.findViewById(R.id.txtNombre)).getText().toString());
        nombres.findViewById(R.id.fab).performClick();
        FormCelularActivity pasoCelular = siguiente(nombres, FormCelularActivity.class);
        // Here the phone is typed with its leading 0, unlike in the first test.
        escribir(pasoCelular, R.id.txtCelular, celular);
        pasoCelular.findViewById(R.id.fab).performClick();
        FormCorreoActivity pasoCorreo = siguiente(pasoCelular, FormCorreoActivity.class);
        // The email step is accepted as it is, since the email came from the sign-in profile.
        pasoCorreo.findViewById(R.id.fab).performClick();
        FormIdentificacionActivity identificacion = siguiente(pasoCorreo, FormIdentificacionActivity.class);
        identificacion.findViewById(R.id.fab).performClick();
        TerminosActivity terminos = siguiente(identificacion, TerminosActivity.class);
        terminos.findViewById(R.id.btnRegistrarme).performClick();
        assertTrue(AppRunner.esperar(terminos::isFinishing, 5000));

        Intent resultado = shadowOf(terminos).getResultIntent();
        // Pops every step but the start screen's entry. That last one is handed back separately,
        // so the test can check that the start screen opens the home screen.
        while (pasos.size() > 1) {
            Object[] paso = pasos.pop();
            shadowOf((Activity) paso[0]).receiveResult((Intent) paso[1], Activity.RESULT_OK, resultado);
            resultado = shadowOf((Activity) paso[0]).getResultIntent();
        }
        shadowOf(inicio).receiveResult((Intent) pasos.pop()[1], Activity.RESULT_OK, resultado);
        assertEquals(MainActivity.class.getName(), shadowOf(inicio).getNextStartedActivity().getComponent().getClassName());
        DatosCliente.Usuario enSesion = new SesionManager(app).getUser();
        // The session user must have a server-assigned id above zero and the linked account id.
        assertTrue(enSesion.getId() > 0);
        assertEquals(idFacebook, enSesion.getIdFacebook());
    }

    @Test
    public void anEmptyNameIsRefused() {
        FormNombresActivity nombres = Robolectric.buildActivity(FormNombresActivity.class).setup().get();
        // Only the surname is filled, so the empty name must be refused.
        escribir(nombres, R.id.txtApellido, "Andrade");
        nombres.findViewById(R.id.fab).performClick();
        assertEquals(nombres.getString(R.string.str_ingrese_nombres), ((TextView) nombres.findViewById(R.id.txtNombre)).getError().toString());
        // Refusing the name must not start the next step.
        assertNull(shadowOf(nombres).getNextStartedActivity());
    }

    @Test
    public void anEcuadorianCedulaWithAWrongCheckDigitIsRefusedAndARightOneGoesOn() {
        DatosCliente.Usuario usuario = new DatosCliente.Usuario();
        usuario.setNombres("Luis");
        usuario.setCodigoPais("EC");
        // Built directly with a user extra set to country EC, skipping the steps before it.
        FormIdentificacionActivity paso = Robolectric.buildActivity(FormIdentificacionActivity.class,
                new Intent(app, FormIdentificacionActivity.class).putExtra("usuario", usuario)).setup().get();
        // This number and the one below differ only in the last digit: this one must be refused
        // with the invalid-identification error, the other accepted.
        escribir(paso, R.id.txtIdentificacion, "1710034066");
        paso.findViewById(R.id.fab).performClick();
        assertEquals(paso.getString(R.string.msg_cedula_invalida), ((TextView) paso.findViewById(R.id.txtIdentificacion)).getError().toString());
        assertNull(shadowOf(paso).getNextStartedActivity());

        escribir(paso, R.id.txtIdentificacion, "1710034065");
        paso.findViewById(R.id.fab).performClick();
        // siguiente asserts that the terms screen opens, which is the whole check for the valid
        // number.
        siguiente(paso, TerminosActivity.class);
    }

    @Test
    public void aPhoneAlreadyTakenIsRefusedAtThePhoneStep() {
        // Adds 1 to CELULAR's numeric value and registers it first, so the step must find this
        // phone already taken.
        String celular = "0" + (Long.parseLong(CELULAR) + 1);
        CuentaRequestTest.registrar(app, celular, "ocupado" + celular + "@example.com");
        DatosCliente.Usuario usuario = new DatosCliente.Usuario();
        usuario.setNombres("Luis");
        usuario.setApellidos("Mora");
        FormCelularActivity paso = Robolectric.buildActivity(FormCelularActivity.class,
                new Intent(app, FormCelularActivity.class).putExtra("usuario", usuario)).setup().get();
        escribir(paso, R.id.txtCelular, celular);
        paso.findViewById(R.id.fab).performClick();

        // The refusal comes from the server asynchronously, so the test waits for an appcompat
        // AlertDialog to become the latest dialog.
        assertTrue(AppRunner.esperar(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog, 5000));
        Dialog aviso = ShadowDialog.getLatestDialog();
        assertEquals("El número celular ya está registrado con otra cuenta.",
                ((TextView) aviso.findViewById(android.R.id.message)).getText().toString());
        // The refused phone must not start the next step.
        assertNull(shadowOf(paso).getNextStartedActivity());
    }
}
