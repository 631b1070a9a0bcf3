/*
 * Runs the voucher payment flow across its three screens: the department list, the note screen,
 * and the place picker the note screen opens twice. Robolectric records each
 * startActivityForResult instead of launching it, so the test builds every next activity from the
 * recorded intent and feeds its result code and intent back with receiveResult, in the order a
 * user would go. The session comes from FormaPagoActivityTest.sesion, and the back end supplies
 * the departments, the places and the credit id checked at the end.
 */
package com.solnevel.ktxcore.modulos.formas_pago;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.modulos.formas_pago.voucher.ComponenteVoucherActivity;
import com.solnevel.ktxcore.modulos.formas_pago.voucher.NotaVoucherActivity;
import com.solnevel.ktxcore.modulos.formas_pago.voucher.SeleccionLugarVoucherActivity;
import com.solnevel.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Paying with a company voucher: the department, its note and places, and the verified credit. */
@RunWith(AppRunner.class)
public class ComponenteVoucherActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The first row of a list once the server's answer has filled it. */
    private static RecyclerView.ViewHolder primeraFila(Activity activity) {
        RecyclerView lista = activity.findViewById(R.id.recyclerView);
        // Waits for a non-empty adapter, then measures and lays the list out by hand at 320 by 470
        // so rows exist and the holder for position 0 can be found.
        assertTrue(AppRunner.esperar(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() > 0, 5000));
        lista.measure(0, 0);
        lista.layout(0, 0, 320, 470);
        return lista.findViewHolderForAdapterPosition(0);
    }

    /** Picks the first place offered for origin (1) or destination (2) and hands it back to the note screen. */
    private static void lugar(NotaVoucherActivity nota, int boton) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the last one is done
        nota.findViewById(boton).performClick();
        // The picker is built from the intent the note screen recorded, so it receives whatever
        // the note screen put into it.
        ShadowActivity.IntentForResult abierta = shadowOf(nota).getNextStartedActivityForResult();
        SeleccionLugarVoucherActivity lugares = Robolectric.buildActivity(SeleccionLugarVoucherActivity.class, abierta.intent).setup().get();
        primeraFila(lugares).itemView.performClick();
        // Returning the picker's code and intent under the original intent lets the note screen
        // match the result to its request.
        shadowOf(nota).receiveResult(abierta.intent, shadowOf(lugares).getResultCode(), shadowOf(lugares).getResultIntent());
    }

    @Test
    public void aDepartmentWithANoteReturnsItsVerifiedCredit() {
        // Client id 9311 is not one of the ids the payment tests use.
        FormaPagoActivityTest.sesion(app, 9311);
        Intent intent = new Intent(app, ComponenteVoucherActivity.class).putExtra("idCiudad", 1);
        ComponenteVoucherActivity voucher = Robolectric.buildActivity(ComponenteVoucherActivity.class, intent).setup().get();
        RecyclerView.ViewHolder departamento = primeraFila(voucher);
        assertEquals("Cementos del Cotopaxi", ((TextView) departamento.itemView.findViewById(R.id.tvEmpresa)).getText().toString());
        departamento.itemView.performClick();
        ShadowActivity.IntentForResult abierta = shadowOf(voucher).getNextStartedActivityForResult();
        // Clicking the department opens the note screen for a result under REQUEST_NOTA_VOUCHER.
        assertEquals(NotaVoucherActivity.REQUEST_NOTA_VOUCHER, abierta.requestCode);

        NotaVoucherActivity nota = Robolectric.buildActivity(NotaVoucherActivity.class, abierta.intent).setup().get();
        // Accepting without a reason is refused with a toast, and the screen stays open.
        nota.findViewById(R.id.btnAceptar).performClick();
        assertEquals(nota.getString(R.string.msg_ingrese_razon_voucher), ShadowToast.getTextOfLatestToast());
        assertFalse(nota.isFinishing());
        ((TextView) nota.findViewById(R.id.txtRazonVoucher)).setText("Visita a planta");
        lugar(nota, R.id.btnSeleccionarOrigen);
        lugar(nota, R.id.btnSeleccionarDestino);
        // The destination button then shows the name of the picked place.
        assertEquals("Planta Latacunga", ((TextView) nota.findViewById(R.id.btnSeleccionarDestino)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        nota.findViewById(R.id.btnAceptar).performClick();
        assertTrue(nota.isFinishing());

        // The voucher screen receives the note screen's result; it finishes only after an
        // asynchronous answer, hence the wait.
        shadowOf(voucher).receiveResult(abierta.intent, shadowOf(nota).getResultCode(), shadowOf(nota).getResultIntent());
        assertTrue(AppRunner.esperar(voucher::isFinishing, 5000));
        Intent credito = shadowOf(voucher).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(voucher).getResultCode());
        // A positive idCredito, together with the note and origin extras, makes up what the
        // voucher screen hands back.
        assertTrue(credito.getIntExtra("idCredito", 0) > 0);
        assertEquals("Visita a planta", credito.getStringExtra("nota"));
        assertEquals("Planta Latacunga", credito.getStringExtra("origen"));
    }
}
