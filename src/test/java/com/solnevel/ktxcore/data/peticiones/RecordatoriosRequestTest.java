/*
 * Adds a reminder through RecordatoriosRequest, lists it back and deletes it, checking each answer
 * from the test back end. listar turns the asynchronous obtenerRecordatorio callback into a
 * returned list by waiting up to 5000 ms on an AtomicReference. It runs twice: once after the add,
 * expecting one reminder, and once after the delete, expecting none. The delete uses the reminder
 * object returned by the first listing, not the one built for the add.
 */
package com.solnevel.ktxcore.data.peticiones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solnevel.ktxcore.data.models.Recordatorio;
import com.solnevel.start.AppRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * Reminders against the back-end stand-in, which checks the tokens that RecordatoriosRequest
 * signs each call with.
 */
@RunWith(AppRunner.class)
public class RecordatoriosRequestTest {

    /**
     * Client id the reminder is added and listed under.
     */
    private static final int CLIENTE = 9201;

    private static List<Recordatorio> listar(RecordatoriosRequest request) {
        // onError and onException leave this null, so only a successful answer ends the wait; a
        // failed listing shows up as the assertTrue failing.
        AtomicReference<List<Recordatorio>> lista = new AtomicReference<>();
        request.obtenerRecordatorio(CLIENTE, new RecordatoriosRequest.RecordatorioObtenerListener() {
            @Override
            public void onResponse(List<Recordatorio> dato) {
                lista.set(dato);
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onException() {
            }
        });
        assertTrue(AppRunner.esperar(() -> lista.get() != null, 5000));
        return lista.get();
    }

    @Test
    public void aReminderAddedAsTheFormSendsItIsListedAndThenDeleted() {
        // As FormularioRecordatorioActivity fills it from a favourite.
        Recordatorio recordatorio = new Recordatorio();
        recordatorio.setIdCliente(CLIENTE);
        recordatorio.setIdCiudad(1);
        recordatorio.setNombre("Ir al trabajo");
        recordatorio.setSonara("2027-03-02 07:05:00");
        recordatorio.setCallePrincipal("Quito");
        recordatorio.setCalleSecundaria("Guayaquil");
        recordatorio.setBarrio("La Matriz");
        recordatorio.setReferencia("Parque Vicente León");
        recordatorio.setLatitud(-0.9346);
        recordatorio.setLongitud(-78.6155);
        RecordatoriosRequest request = new RecordatoriosRequest(RuntimeEnvironment.getApplication());
        // Set to the new id on success, -1 on a server error or -2 on an exception; any of them
        // ends the wait, and the assert below tells them apart.
        AtomicReference<Integer> id = new AtomicReference<>();
        request.agregarRecordatorio(recordatorio, new RecordatoriosRequest.AgregarRecordatorioListener() {
            @Override
            public void agregarSuccess(int idClienteRecordatorio, String mensaje) {
                id.set(idClienteRecordatorio);
            }

            @Override
            public void showRequestError(String error) {
                id.set(-1);
            }

            @Override
            public void onException() {
                id.set(-2);
            }
        });
        assertTrue(AppRunner.esperar(() -> id.get() != null, 5000));
        assertTrue(id.get() > 0);

        List<Recordatorio> lista = listar(request);
        assertEquals(1, lista.size());
        // The listed reminder carries the id the add returned.
        assertEquals(id.get().intValue(), lista.get(0).getIdClienteAlarma());
        assertEquals("Ir al trabajo", lista.get(0).getNombre());
        // The alarm time string comes back exactly as it was sent.
        assertEquals("2027-03-02 07:05:00", lista.get(0).getSonara());

        // The constructor that takes only a listener works on the stored server address.
        AtomicReference<String> eliminado = new AtomicReference<>();
        // Records "ok", the server's error text or "exception"; only "ok" passes the assert below.
        RecordatoriosRequest.RecordatorioListener listener = new RecordatoriosRequest.RecordatorioListener() {
            @Override
            public void editarSuccess(String mensaje) {
                eliminado.set("ok");
            }

            @Override
            public void showRequestError(String error) {
                eliminado.set(error);
            }

            @Override
            public void onException() {
                eliminado.set("exception");
            }
        };
        // The same listener is given to the constructor and to eliminarRecordatorio.
        new RecordatoriosRequest(listener).eliminarRecordatorio(lista.get(0), listener);
        assertTrue(AppRunner.esperar(() -> eliminado.get() != null, 5000));
        assertEquals("ok", eliminado.get());
        // Listing again after the delete shows the reminder is gone from the server.
        assertEquals(0, listar(request).size());
    }
}
