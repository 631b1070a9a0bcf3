/*
 * Drives the contact screen under Robolectric. It first stores a session and checks that the name
 * field is prefilled from it. A send with a local-format number must leave an error on the phone
 * field. A second send, after choosing the third entry in the country picker and typing a number
 * with its international prefix, must finish the screen with a toast that ends with that country's
 * code.
 */
package com.solnevel.ktxcore.modulos.contactenos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.modulos.formas_pago.FormaPagoActivityTest;
import com.solnevel.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The contact form, prefilled from the session, sent with the country the user picked. */
@RunWith(AppRunner.class)
public class ContactoActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theFormRefusesABadPhoneAndSendsThePickedCountry() {
        // The session must be stored before the activity is built, since the name assertion just
        // below depends on the prefilled value.
        FormaPagoActivityTest.sesion(app, 9351);
        ContactoActivity activity = Robolectric.buildActivity(ContactoActivity.class).setup().get();
        TextView telefono = activity.findViewById(R.id.txtTelefono);
        assertEquals("Ana Pérez", ((TextView) activity.findViewById(R.id.txtNombre)).getText().toString());
        ((TextView) activity.findViewById(R.id.txtMotivo)).setText("Objeto olvidado");
        ((TextView) activity.findViewById(R.id.txtMensaje)).setText("Dejé una mochila en el taxi");

        // A number in local format with a dash: the send must put the invalid-phone message on
        // this field rather than submit.
        telefono.setText("0991-234");
        activity.findViewById(R.id.btnEnviarContacto).performClick();
        assertEquals(activity.getString(R.string.msg_validacion_ingrese_celular_invalido), telefono.getError());

        // The user picks Peru (third of the preferred countries EC, CO, PE) in the picker.
        activity.findViewById(R.id.ccp).performClick();
        // The picker opens as an AlertDialog, and clickOnItem(2) selects its third row, which the
        // comment above says is Peru.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        telefono.setText("+51987654321");
        // Runs the tasks waiting on the main looper, so the country selection and the new text are
        // applied before the button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnEnviarContacto).performClick();
        // The send completes asynchronously, so the activity must be finishing within 5000 ms for
        // this to pass.
        assertTrue(AppRunner.esperar(activity::isFinishing, 5000));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("lo atenderá nuestro equipo de PE."));
    }
}
