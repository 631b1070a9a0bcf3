package com.solnevel.ktxcore.modulos.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.RespuestaServicios;
import com.solnevel.ktxcore.data.models.SolicitudServicio;
import com.solnevel.ktxcore.modulos.administrador.ConfiguracionActivity;
import com.solnevel.ktxcore.modulos.ayuda.AyudaActivity;
import com.solnevel.ktxcore.modulos.componentes_publicitarios.ComponentesActivity;
import com.solnevel.ktxcore.modulos.contactenos.ContactoActivity;
import com.solnevel.ktxcore.modulos.cuenta.perfil.PerfilActivity;
import com.solnevel.ktxcore.modulos.destino.MapaDestino;
import com.solnevel.ktxcore.modulos.favoritos.FavoritosActivity;
import com.solnevel.ktxcore.modulos.formas_pago.SaldoActivity;
import com.solnevel.ktxcore.modulos.historial.HistorialActivity;
import com.solnevel.ktxcore.modulos.mensajes.MensajesNotificacionActivity;
import com.solnevel.ktxcore.modulos.otros.AcercaDeActivity;
import com.solnevel.ktxcore.modulos.otros.PreferenciaActivity;
import com.solnevel.ktxcore.modulos.recordatorio.RecordatorioActivity;
import com.solnevel.ktxcore.modulos.referido.CodigoReferidoCompartirActivity;
import com.solnevel.ktxcore.modulos.servicios.solicitud_encomienda.FormularioEntregaEncomiendaActivity;
import com.solnevel.ktxcore.modulos.servicios.solicitud_encomienda.MapaEncomiendaActivityImp;
import com.solnevel.ktxcore.modulos.servicios.solicitud_encomienda.MapaSeleccionDestino;
import com.solnevel.ktxcore.modulos.servicios.solicitud_taxi.MapaTaxiActivity;
import com.solnevel.ktxcore.modulos.tarifario.TarifarioActivity;
import com.solnevel.ktxcore.modulos.taximetro.TaximetroActivity;
import com.solnevel.ktxcore.modulos.taxiseguro.TaxiSeguroActivity;
import com.solnevel.ktxcore.sdk.Preferencia;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.start.AppRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The home screen against the stand-in: its map's point, services, destination and fare, the drawer. */
@RunWith(AppRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The home as Splash opens it for the host's position in Latacunga, once its services are in. */
    private MainActivity abrirHome() {
        DatosCliente.Usuario usuario = new DatosCliente.Usuario();
        usuario.setId(7);
        usuario.setNombres("Ana");
        usuario.setApellidos("Pérez");
        usuario.setCodigoPais("EC");
        new SesionManager(app).saveUser(usuario);
        Intent intent = new Intent(app, MainActivity.class).putExtra("isOrigenDestino", 0)
                .putExtra("ltPosicion", -0.93).putExtra("lgPosicion", -78.61).putExtra("zoom", 16.0);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(AppRunner.esperar(() -> home.getServicioActual() != null && home.getRespuestaEmpresas() != null, 5000));
        assertEquals("Quito y General Maldonado", home.getTvCallePrincipal().getText().toString());
        while (shadowOf(app).getNextStartedActivity() != null) {
            // The city's message opened on arrival is left aside.
        }
        return home;
    }

    /** A tap on a service beside the carousel's centre brings it there and makes it the request's. */
    private static void elegirServicio(MainActivity home, String nombre) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup carrusel = home.getServiciosPicker();
        for (int i = 0; i < carrusel.getChildCount(); i++) {
            View item = carrusel.getChildAt(i);
            if ((item.getLeft() > carrusel.getWidth() / 2 || item.getRight() < carrusel.getWidth() / 2)
                    && ((TextView) item.findViewById(R.id.city_name)).getText().toString().equals(nombre)) {
                item.performClick();
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(nombre, home.getServicioActual().getnS());
    }

    private static List<String> servicios(MainActivity home) {
        List<String> nombres = new ArrayList<>();
        for (RespuestaServicios.Servicio s : home.getListaServiciosDisponibles()) {
            nombres.add(s.getnS());
        }
        return nombres;
    }

    @Test
    public void movingTheGoogleMapToAnotherStreetUpdatesTheLabelAndTheServices() {
        MainActivity home = abrirHome();
        home.getGoogleMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(-0.202, -78.495)));
        assertTrue(AppRunner.esperar(() -> servicios(home).contains("Ejecutivo"), 5000));
        assertEquals("Av. Amazonas y Av. Colón", home.getTvCallePrincipal().getText().toString());
        assertEquals("Quito.", home.getTvBarrioCiudad().getText().toString());
        assertEquals(-0.202, home.getSolicitudServicio().getLatitud(), 1e-9);

        // Quito's agenda service lists the agenda in the form.
        elegirServicio(home, "Agenda");
        RecyclerView agenda = home.findViewById(R.id.ktx_form_agenda);
        assertTrue(AppRunner.esperar(() -> agenda.getAdapter() != null && agenda.getAdapter().getItemCount() == 1, 5000));
    }

    @Test
    public void onTheOsmdroidMapADragLooksUpTheNewCentre() {
        Preferencia preferencia = new SesionManager(app).getPreferencia();
        preferencia.setFuenteMapa(Preferencia.MAPA_OSM);
        new SesionManager(app).savePreferencia(preferencia);
        MainActivity home = abrirHome();
        assertEquals(View.GONE, home.getMapViewGoogle().getVisibility());

        home.getMapView().getController().setCenter(new GeoPoint(-0.9335, -78.6155));
        long ahora = SystemClock.uptimeMillis();
        home.getMapView().dispatchTouchEvent(MotionEvent.obtain(ahora, ahora, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(AppRunner.esperar(() -> home.getTvCallePrincipal().getText().toString().equals("Guayaquil y Sánchez de Orellana"), 5000));
        assertEquals(-0.9335, home.getSolicitudServicio().getLatitud(), 1e-4);
    }

    @Test
    public void aDestinationPickedOnMapaDestinoPutsTheFareAndRouteOnTheHomeAndTheRequest() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "4f2a9c1e7b3d5a60");
        MainActivity home = abrirHome();
        home.findViewById(R.id.cont_destino).performClick();
        Intent aDestino = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MapaDestino.class.getName(), aDestino.getComponent().getClassName());
        assertEquals(1, aDestino.getIntExtra("idCiudad", 0));
        assertEquals(-0.93, aDestino.getDoubleExtra("latitudOrigen", 0), 1e-9);

        MapaDestino destino = Robolectric.buildActivity(MapaDestino.class, aDestino).setup().get();
        AppRunner.esperar(() -> false, 300);
        ((com.google.android.gms.maps.MapView) destino.findViewById(R.id.mapViewGoogle)).getMapAsync(mapa ->
                mapa.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(-0.9335, -78.6155))));
        TextView calle = destino.findViewById(R.id.tvCallePrincipal);
        assertTrue(AppRunner.esperar(() -> calle.getText().toString().equals("Guayaquil y Sánchez de Orellana"), 5000));
        destino.findViewById(R.id.btn_cancelar).performClick();
        destino.findViewById(R.id.btn_confirmar_destino).performClick();
        assertTrue(AppRunner.esperar(destino::isFinishing, 5000));
        shadowOf(home).receiveResult(aDestino, Activity.RESULT_OK, shadowOf(destino).getResultIntent());

        assertTrue(home.isDestinoActivo());
        assertEquals(View.GONE, home.getIvPin().getVisibility());
        assertNotNull(home.getPolyline());
        assertEquals(3, home.getDecoded().size());
        String costo = ((TextView) home.findViewById(R.id.txt_costo)).getText().toString();
        assertTrue(costo, costo.matches("\\d+\\.\\d\\d USD"));
        String detalle = ((TextView) home.findViewById(R.id.ktx_form_destino_detalle)).getText().toString();
        assertTrue(detalle, detalle.startsWith(costo));

        // The request carries the pickup under the pin and the destination priced.
        home.findViewById(R.id.ktx_form_solicitar).performClick();
        Intent aViaje = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MapaTaxiActivity.class.getName(), aViaje.getComponent().getClassName());
        SolicitudServicio solicitud = aViaje.getParcelableExtra("solicitarcarrera");
        assertEquals(-0.93, solicitud.getLatitud(), 1e-9);
        assertEquals(-0.9335, solicitud.getLatitudDestino(), 1e-6);
        assertEquals(-78.6155, solicitud.getLongitudDestino(), 1e-6);
        assertEquals("Quito", solicitud.getCallePrincipal());
    }

    @Test
    public void aPlaceFoundByTheDestinationSearchIsLookedUpAndOfferedForConfirmation() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "4f2a9c1e7b3d5a60");
        MainActivity home = abrirHome();
        home.findViewById(R.id.cont_destino).performClick();
        MapaDestino destino = Robolectric.buildActivity(MapaDestino.class, shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        ((TextView) destino.findViewById(R.id.edit_buscador)).setText("parque");
        RecyclerView lugares = destino.findViewById(R.id.recycler_filtro);
        assertTrue(AppRunner.esperar(() -> lugares.getAdapter() != null && lugares.getAdapter().getItemCount() > 0, 5000));
        shadowOf(Looper.getMainLooper()).idle();
        View fila = lugares.getChildAt(0);
        assertTrue(((TextView) fila.findViewById(R.id.txt_titulo)).getText().toString().startsWith("Parque Vicente León"));

        fila.performClick();
        TextView calle = destino.findViewById(R.id.tvCallePrincipal);
        assertTrue(AppRunner.esperar(() -> calle.getText().toString().equals("Parque Vicente León"), 5000));
        assertEquals(View.GONE, destino.findViewById(R.id.cont_filtro_buscador).getVisibility());
        assertEquals(View.VISIBLE, destino.findViewById(R.id.btn_confirmar_destino).getVisibility());
    }

    @Test
    public void aParcelAsksForItsDestinationOnTheMapAndTheFormBeforeItsOrderScreen() {
        MainActivity home = abrirHome();
        elegirServicio(home, "Encomiendas");

        home.findViewById(R.id.ktx_form_solicitar).performClick();
        Intent aMapa = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MapaSeleccionDestino.class.getName(), aMapa.getComponent().getClassName());
        MapaSeleccionDestino mapa = Robolectric.buildActivity(MapaSeleccionDestino.class, aMapa).setup().get();
        ((com.google.android.gms.maps.MapView) mapa.findViewById(R.id.mapViewGoogle)).getMapAsync(m ->
                m.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(-0.9335, -78.6155))));
        TextView calle = mapa.findViewById(R.id.tvCallePrincipal);
        assertTrue(AppRunner.esperar(() -> calle.getText().toString().equals("Guayaquil y Sánchez de Orellana"), 5000));
        mapa.findViewById(R.id.fabAceptar).performClick();
        shadowOf(home).receiveResult(aMapa, shadowOf(mapa).getResultCode(), shadowOf(mapa).getResultIntent());

        Intent aFormulario = shadowOf(home).getNextStartedActivityForResult().intent;
        FormularioEntregaEncomiendaActivity formulario = Robolectric.buildActivity(FormularioEntregaEncomiendaActivity.class, aFormulario).setup().get();
        assertEquals("Guayaquil", ((TextView) formulario.findViewById(R.id.txtCallePrincipal)).getText().toString());
        ((TextView) formulario.findViewById(R.id.txtBarrio)).setText("La Matriz");
        ((TextView) formulario.findViewById(R.id.txtReferencia)).setText("Frente al parque");
        formulario.findViewById(R.id.btnSolicitarEncomienda).performClick();
        shadowOf(home).receiveResult(aFormulario, shadowOf(formulario).getResultCode(), shadowOf(formulario).getResultIntent());

        home.findViewById(R.id.ktx_form_solicitar).performClick();
        Intent aPedido = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MapaEncomiendaActivityImp.class.getName(), aPedido.getComponent().getClassName());
        SolicitudServicio pedido = aPedido.getParcelableExtra("solicitarcarrera");
        assertEquals(2, pedido.getTipo());
        assertEquals(-0.9335, pedido.getLatitudDestino(), 1e-6);
        assertEquals("Guayaquil", pedido.getCallePrincipalDestino());
        assertEquals("La Matriz", pedido.getBarrioDestino());
    }

    @Test
    public void theDrawerEntriesOpenTheirScreens() {
        MainActivity home = abrirHome();
        Map<Integer, Class<?>> entradas = new LinkedHashMap<>();
        entradas.put(R.id.nav_tarifario, TarifarioActivity.class);
        entradas.put(R.id.nav_saldo, SaldoActivity.class);
        entradas.put(R.id.nav_contacto, ContactoActivity.class);
        entradas.put(R.id.nav_cuenta, PerfilActivity.class);
        entradas.put(R.id.nav_favoritos, FavoritosActivity.class);
        entradas.put(R.id.nav_historial, HistorialActivity.class);
        entradas.put(R.id.nav_acerca_de, AcercaDeActivity.class);
        entradas.put(R.id.nav_taximetro, TaximetroActivity.class);
        entradas.put(R.id.nav_taxi_seguro, TaxiSeguroActivity.class);
        entradas.put(R.id.nav_mensajes, MensajesNotificacionActivity.class);
        entradas.put(R.id.nav_eventos_lugares, ComponentesActivity.class);
        entradas.put(R.id.nav_preferencia, PreferenciaActivity.class);
        entradas.put(R.id.nav_admin, ConfiguracionActivity.class);
        entradas.put(R.id.nav_ayuda, AyudaActivity.class);
        entradas.put(R.id.nav_codigo_referido, CodigoReferidoCompartirActivity.class);
        entradas.put(R.id.nav_recordatorio, RecordatorioActivity.class);
        Menu menu = home.getNavigationView().getMenu();
        for (Map.Entry<Integer, Class<?>> entrada : entradas.entrySet()) {
            home.onNavigationItemSelected(menu.findItem(entrada.getKey()));
            Intent abierta = shadowOf(app).getNextStartedActivity();
            assertEquals(entrada.getValue().getName(), abierta.getComponent().getClassName());
        }
        // The city's services and its id go along.
        home.onNavigationItemSelected(menu.findItem(R.id.nav_tarifario));
        assertEquals(1, shadowOf(app).getNextStartedActivity().getIntExtra("idCiudad", 0));
        // The client's role (1) leaves the administration entry hidden; no other app is set.
        assertEquals(false, menu.findItem(R.id.nav_admin).isVisible());
        home.onNavigationItemSelected(menu.findItem(R.id.nav_app));
        assertEquals(false, menu.findItem(R.id.nav_app).isVisible());
        home.onNavigationItemSelected(menu.findItem(R.id.nav_salir));
        assertTrue(home.isFinishing());
    }
}
