/*
 * Walks a reminder through a full round trip with the server: an empty list, the form's name
 * check, picking a place from the local request history, saving, listing and deleting. The helpers
 * turn each recorded start-for-result into a real activity and remember its intent in ultima so a
 * result can be fed back. They also run the main looper after taps and wait on the latest progress
 * dialog. Results are handed back by hand with receiveResult, because Robolectric does not pass
 * one built activity's result to another.
 */
package com.solnevel.ktxcore.modulos.recordatorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.ItemHistorialSolicitud;
import com.solnevel.ktxcore.data.models.Recordatorio;
import com.solnevel.ktxcore.modulos.historial.HistorialActivity;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The reminders list, the reminder form and the history it takes the place from, against the stand-in. */
@RunWith(AppRunner.class)
public class RecordatorioActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a history entry from JSON for the given client, request id and main street, and saves
     * it locally so the history screen can list it.
     */
    private static ItemHistorialSolicitud solicitud(int idCliente, int idSolicitud, String calle) {
        ItemHistorialSolicitud item = new Gson().fromJson("{\"idSolicitud\":" + idSolicitud + ",\"idCliente\":" + idCliente
                + ",\"idCiudad\":1,\"callePrincipal\":\"" + calle + "\",\"calleSecundaria\":\"Guayaquil\",\"barrioCliente\":\"La Matriz\","
                + "\"referenciaCliente\":\"\",\"latitud\":-0.9335,\"longitud\":-78.6155}", ItemHistorialSolicitud.class);
        item.save();
        return item;
    }

    /**
     * Holds the intent of the screen that abierta opened last; receiveResult is given it so the
     * result matches that request.
     */
    private Intent ultima;

    /** The screen that the activity started last for a result, built from its intent. */
    private <T extends Activity> T abierta(Activity desde, Class<T> clase, int codigo) {
        // Each call takes the next recorded start-for-result, so calls must follow the order in
        // which screens were started.
        ShadowActivity.IntentForResult abierta = shadowOf(desde).getNextStartedActivityForResult();
        assertEquals(clase.getName(), abierta.intent.getComponent().getClassName());
        assertEquals(codigo, abierta.requestCode);
        ultima = abierta.intent;
        return Robolectric.buildActivity(clase, abierta.intent).setup().get();
    }

    /** A tap; ButterKnife's buttons take the next one once the main looper has run. */
    private static void tocar(View boton) {
        boton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the server's answer: the screen's progress dialog goes away. */
    private static void cargada() {
        // Takes whatever dialog is newest at call time, so call this right after building the
        // screen that shows the dialog.
        Dialog progreso = ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.esperar(() -> !progreso.isShowing(), 5000));
    }

    @Test
    public void aReminderIsAddedWithAPlaceFromHistoryListedAndDeleted() {
        // The id changes with each run, so reminders the server kept from earlier runs don't show
        // up. For example, a nanoTime ending in 12345 gives 52345.
        int id = 40000 + (int) (System.nanoTime() % 100000);
        DatosCliente.Usuario usuario = new DatosCliente.Usuario();
        usuario.setId(id);
        new SesionManager(app).saveUser(usuario);
        // Saves two requests, ids 5 and 9; request 9 is expected at the top as the newer one.
        solicitud(id, 5, "Quito");
        solicitud(id, 9, "Sánchez de Orellana");

        RecordatorioActivity recordatorios = Robolectric.buildActivity(RecordatorioActivity.class).setup().get();
        ListView lista = recordatorios.findViewById(R.id.listaRecordatorios);
        cargada();
        // A fresh client has no reminders, so the list is empty and the empty-state text shows.
        assertEquals(0, lista.getCount());
        assertEquals(View.VISIBLE, recordatorios.findViewById(R.id.txtSinRecordatorios).getVisibility());

        tocar(recordatorios.findViewById(R.id.btnAgregarRecordatorio));
        FormularioRecordatorioActivity form = abierta(recordatorios, FormularioRecordatorioActivity.class,
                FormularioRecordatorioActivity.REQUEST_ADD_RECORDATORIO);
        TextView nombre = form.findViewById(R.id.txtNombre);
        // Saving with no name puts an error on the name field and keeps the form open.
        tocar(form.findViewById(R.id.btnGuardarRecordatorio));
        assertEquals(form.getString(R.string.str_ingrese_nombre_alarma), nombre.getError().toString());

        // The history button opens the history, newest request first; the tapped one comes back.
        tocar(form.findViewById(R.id.btnHistorial));
        // The form starts the history screen with request code 1111.
        HistorialActivity historial = abierta(form, HistorialActivity.class, 1111);
        ListView filas = historial.findViewById(R.id.listaHistorial);
        assertEquals(2, filas.getCount());
        // Clicks row 0, which must be request 9. The history then finishes with RESULT_OK and that
        // request in the "solicitud" extra.
        filas.performItemClick(filas.getAdapter().getView(0, null, filas), 0, 0);
        assertTrue(historial.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(historial).getResultCode());
        Intent elegida = shadowOf(historial).getResultIntent();
        assertEquals(9, ((ItemHistorialSolicitud) elegida.getParcelableExtra("solicitud")).getIdSolicitud());
        // Delivers the history's result to the form as if the history had closed.
        shadowOf(form).receiveResult(ultima, Activity.RESULT_OK, elegida);

        nombre.setText("Ir al trabajo");
        tocar(form.findViewById(R.id.btnGuardarRecordatorio));
        // The form finishes only after the server saves the reminder, hence the wait.
        assertTrue(AppRunner.esperar(form::isFinishing, 5000));
        Intent guardado = shadowOf(form).getResultIntent();
        // The saved reminder carries the chosen request's main street.
        assertEquals("Sánchez de Orellana", ((Recordatorio) guardado.getParcelableExtra("recordatorio")).getCallePrincipal());

        // This tap only records a started intent; the saved reminder's result is then delivered to
        // the list against it, and the list must show the reminder.
        tocar(recordatorios.findViewById(R.id.btnAgregarRecordatorio));
        shadowOf(recordatorios).receiveResult(shadowOf(recordatorios).getNextStartedActivity(), Activity.RESULT_OK, guardado);
        assertTrue(AppRunner.esperar(() -> lista.getCount() == 1, 5000));
        assertEquals("Ir al trabajo", ((Recordatorio) lista.getItemAtPosition(0)).getNombre());

        // A long press asks for confirmation, and the positive button deletes the reminder.
        lista.getOnItemLongClickListener().onItemLongClick(lista, null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRunner.esperar(() -> lista.getCount() == 0, 5000));
        // The server no longer lists it either.
        RecordatorioActivity otra = Robolectric.buildActivity(RecordatorioActivity.class).setup().get();
        // This call must follow the build so it waits on the new screen's dialog, not the old one.
        cargada();
        assertEquals(0, ((ListView) otra.findViewById(R.id.listaRecordatorios)).getCount());
    }
}
