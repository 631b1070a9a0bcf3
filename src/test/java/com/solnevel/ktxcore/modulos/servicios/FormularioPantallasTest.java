/*
 * Tests three screens opened from the ride request form. The company picker and the service
 * description get data fetched first from the server through ServiciosBaseRequest: each listener
 * stores the response in an AtomicReference, and the test waits until it is set. The extras screen
 * loads its own list and is given the items chosen earlier. Each test then checks what the screen
 * shows and, where the screen returns something, its result intent.
 */
package com.solnevel.ktxcore.modulos.servicios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.Empresa;
import com.solnevel.ktxcore.data.models.RespuestaEmpresas;
import com.solnevel.ktxcore.data.models.RespuestaServicios;
import com.solnevel.ktxcore.data.models.ServicioCategoria;
import com.solnevel.ktxcore.data.models.SolicitudServicio;
import com.solnevel.ktxcore.data.peticiones.ServiciosBaseRequest;
import com.solnevel.ktxcore.modulos.empresas.EmpresasActivity;
import com.solnevel.start.AppRunner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The request form's side screens: the company picker, the service description and the extra services. */
@RunWith(AppRunner.class)
public class FormularioPantallasTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theCompanyPickerTicksTheRequestsCompanyAndReturnsTheTappedOne() {
        // The listener stores the response here, and the wait below lasts until it is non-null.
        AtomicReference<RespuestaEmpresas> empresas = new AtomicReference<>();
        // onException and onError do nothing, so a failed call shows only as the wait timing out.
        new ServiciosBaseRequest(app).obtenerEmpresas(-0.933, -78.615, 15, 9361, 11, 1, 1, 1, new ServiciosBaseRequest.EmpresasListener() {
            @Override
            public void onResponse(RespuestaEmpresas respuestaEmpresas) {
                empresas.set(respuestaEmpresas);
            }

            @Override
            public void onException() {
            }

            @Override
            public void onError(String error) {
            }
        });
        assertTrue(AppRunner.esperar(() -> empresas.get() != null, 5000));
        SolicitudServicio solicitud = new SolicitudServicio();
        // Company id 2 on the request is the one the picker must tick.
        solicitud.setIdEmpresa(2);
        // The intent carries the fetched response, a room value of 1 and the request, as the form
        // would send them.
        Intent intent = new Intent(app, EmpresasActivity.class).putExtra("respuestaEmpresas", empresas.get())
                .putExtra("room", 1).putExtra("solicitudServicio", solicitud);
        EmpresasActivity activity = Robolectric.buildActivity(EmpresasActivity.class, intent).setup().get();
        ListView lista = activity.findViewById(R.id.lvEmpresas);
        // The server's response lists two companies.
        assertEquals(2, lista.getCount());
        // Position 1 is the second row, which holds the request's company id 2 in the order the
        // server returns.
        assertEquals(1, lista.getCheckedItemPosition());

        // Tapping row 0 returns at once, with the custom RESULT_EMPRESA code and the company as a
        // Serializable extra.
        shadowOf(lista).performItemClick(0);
        assertEquals(EmpresasActivity.RESULT_EMPRESA, shadowOf(activity).getResultCode());
        Empresa empresa = (Empresa) shadowOf(activity).getResultIntent().getSerializableExtra("empresa");
        // Row 0 is the other company, so the result is not just the ticked one echoed back.
        assertEquals("Cooperativa Cotopaxi", empresa.getN());
    }

    @Test
    public void theServiceDescriptionShowsTheServicesTextAndFare() {
        AtomicReference<RespuestaServicios> servicios = new AtomicReference<>();
        // As before, failures only leave the reference empty until the wait runs out.
        new ServiciosBaseRequest(app).obtenerServiciosActivos(-0.933, -78.615, -0.933, -78.615, 9362, new ServiciosBaseRequest.ServiciosListener() {
            @Override
            public void onResponse(RespuestaServicios respuestaServicios) {
                servicios.set(respuestaServicios);
            }

            @Override
            public void onException() {
            }

            @Override
            public void onError(String error) {
            }
        });
        assertTrue(AppRunner.esperar(() -> servicios.get() != null, 5000));
        // Opens the description for the first active service, with city 1.
        Intent intent = new Intent(app, DetalleServicioActivity.class).putExtra("servicio", servicios.get().getS().get(0)).putExtra("idCiudad", 1);
        DetalleServicioActivity activity = Robolectric.buildActivity(DetalleServicioActivity.class, intent).setup().get();
        // The name and description texts come straight from the fetched service.
        assertEquals("Taxi", ((TextView) activity.findViewById(R.id.tvNombreServicio)).getText().toString());
        assertEquals("Taxi de la cooperativa, puerta a puerta.", ((TextView) activity.findViewById(R.id.tvDescripcionServicio)).getText().toString());
        String tarifa = ((TextView) activity.findViewById(R.id.tvTarifaServicio)).getText().toString();
        // Only pieces of the fare text are checked. The first argument puts the full text in the
        // failure message.
        assertTrue(tarifa, tarifa.startsWith("Arranque: 0") && tarifa.contains("40 USD") && tarifa.contains("Carrera mínima: 1"));
    }

    /**
     * Measures and lays out the list before each lookup so view holders exist. It is called again
     * after each tap, since a tap can change the rows.
     */
    private static RecyclerView.ViewHolder fila(RecyclerView lista, int posicion) {
        lista.measure(0, 0);
        lista.layout(0, 0, 320, 470);
        return lista.findViewHolderForAdapterPosition(posicion);
    }

    @Test
    public void theExtrasChosenBeforeStartTickedAndTheTickedOnesAreReturned() {
        // One extra is chosen before the screen opens: item 2, quantity 2, marked selected.
        ArrayList<ServicioCategoria> antes = new ArrayList<>();
        antes.add(new Gson().fromJson("{\"iC\":2,\"n\":\"Leche\",\"t\":1,\"cantidad\":2,\"seleccionado\":true}", ServicioCategoria.class));
        // idSa 1 selects which extras list the screen loads.
        Intent intent = new Intent(app, ServiciosAdicionalesActicity.class).putExtra("idSa", 1).putExtra("productosSeleccionados", antes);
        ServiciosAdicionalesActicity activity = Robolectric.buildActivity(ServiciosAdicionalesActicity.class, intent).setup().get();
        RecyclerView lista = activity.findViewById(R.id.recyclerView);
        // The adapter is set only after the screen's own list arrives.
        assertTrue(AppRunner.esperar(() -> lista.getAdapter() != null, 5000));
        // Row 1 shows 2, so the preselected item lands at position 1 with its quantity carried
        // over.
        assertEquals("2", ((TextView) fila(lista, 1).itemView.findViewById(R.id.txtCantidad)).getText().toString());

        // Selects row 0; then one press of the increase button is expected to leave it at quantity
        // 1 in the result.
        fila(lista, 0).itemView.findViewById(R.id.llServicioAdicional).performClick();
        fila(lista, 0).itemView.findViewById(R.id.btnAumentarCantidad).performClick();
        // Accept returns at once with RESULT_OK; nothing waits on the server here.
        activity.findViewById(R.id.btnAceptar).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent resultado = shadowOf(activity).getResultIntent();
        // Both ticked items come back, the new one and the preselected one.
        assertEquals(2, resultado.getParcelableArrayListExtra("servicios").size());
        // cantidades lists name:quantity pairs separated by commas, in row order here: row 0
        // first, then row 1.
        assertEquals("Pan:1,Leche:2", resultado.getStringExtra("cantidades"));
    }
}
