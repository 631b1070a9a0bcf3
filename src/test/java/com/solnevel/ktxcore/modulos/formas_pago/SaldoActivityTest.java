/*
 * Drives SaldoActivity under Robolectric for client 9321 in city 1. It first waits for the balance
 * label to load. It then presses the redeem button three times, with a blank code, with a new
 * code, and with that same code in capitals, and checks the field error, the credited balance and
 * the refusal message. The balance and the redemption arrive asynchronously, so each check polls
 * with AppRunner.esperar for up to 5000 ms instead of reading the label at once.
 */
package com.solnevel.ktxcore.modulos.formas_pago;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.solnevel.ktxcore.R;
import com.solnevel.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The balance screen: the client's balance and the codes that raise it. */
@RunWith(AppRunner.class)
public class SaldoActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aCodeIsRedeemedOnceAndABlankOneIsRefused() {
        FormaPagoActivityTest.sesion(app, 9321);
        SaldoActivity activity = Robolectric.buildActivity(SaldoActivity.class, new Intent(app, SaldoActivity.class).putExtra("idCiudad", 1)).setup().get();
        TextView saldo = activity.findViewById(R.id.tvSaldo);
        EditText codigo = activity.findViewById(R.id.txtCodigo);
        // The client starts at a balance of 0.00, so the later 3.50 is the amount of this one code
        // and not an earlier balance plus a credit.
        assertTrue(AppRunner.esperar(() -> saldo.getText().toString().equals("0.00"), 5000));

        // Two spaces count as blank, so the code is trimmed before the empty check and the error
        // is put on the field itself.
        codigo.setText("  ");
        activity.findViewById(R.id.btnCanjear).performClick();
        assertEquals(activity.getString(R.string.msg_ingrese_codigo), codigo.getError());

        codigo.setText("lima2026");
        activity.findViewById(R.id.btnCanjear).performClick();
        assertTrue(AppRunner.esperar(() -> saldo.getText().toString().equals("3.50"), 5000));
        // A successful redemption also empties the code field.
        assertEquals("", codigo.getText().toString());

        // The upper-case form of the code just redeemed is refused, so the code is matched without
        // regard to case.
        codigo.setText("LIMA2026");
        activity.findViewById(R.id.btnCanjear).performClick();
        assertTrue(AppRunner.esperar(() -> FormaPagoActivityTest.mensaje().equals("El código ya fue canjeado."), 5000));
        // Runs any pending main-thread work so a late balance update would show before the balance
        // is checked as unchanged.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3.50", saldo.getText().toString());
    }
}
