/*
 * Runs the home screen end to end under Robolectric with the AppRunner runner. Each test signs a
 * client in through SesionManager, opens MainActivity at a fixed Latacunga point, and waits until
 * its services and companies have loaded. It then works the maps, the service carousel, the
 * request form and the drawer. A screen the home opens is built by hand from the Intent the home
 * started, clicked through, and its result is handed back with receiveResult under that same
 * Intent. So the order start, build, act, return matters. Asynchronous lookups are awaited either
 * by polling AppRunner.esperar or by idling the main looper.
 */
package com.solnevel.ktxcore.modulos.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.CondicionesPedidos;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.Empresa;
import com.solnevel.ktxcore.data.models.ItemFavorito;
import com.solnevel.ktxcore.data.models.ResponseCalcularValor;
import com.solnevel.ktxcore.data.models.RespuestaServicios;
import com.solnevel.ktxcore.data.models.SolicitudServicio;
import com.solnevel.ktxcore.modulos.administrador.ConfiguracionActivity;
import com.solnevel.ktxcore.modulos.ayuda.AyudaActivity;
import com.solnevel.ktxcore.modulos.componentes_publicitarios.ComponentesActivity;
import com.solnevel.ktxcore.modulos.contactenos.ContactoActivity;
import com.solnevel.ktxcore.modulos.cuenta.perfil.PerfilActivity;
import com.solnevel.ktxcore.modulos.destino.MapaDestino;
import com.solnevel.ktxcore.modulos.favoritos.FavoritosActivity;
import com.solnevel.ktxcore.modulos.formas_pago.FormaPagoActivity;
import com.solnevel.ktxcore.modulos.formas_pago.SaldoActivity;
import com.solnevel.ktxcore.modulos.historial.HistorialActivity;
import com.solnevel.ktxcore.modulos.mensajes.MensajesNotificacionActivity;
import com.solnevel.ktxcore.modulos.otros.AcercaDeActivity;
import com.solnevel.ktxcore.modulos.otros.PreferenciaActivity;
import com.solnevel.ktxcore.modulos.recordatorio.RecordatorioActivity;
import com.solnevel.ktxcore.modulos.referido.CodigoReferidoCompartirActivity;
import com.solnevel.ktxcore.modulos.servicios.solicitud_compra.CondicionesPedidosActivity;
import com.solnevel.ktxcore.modulos.servicios.ViajeEnPrueba;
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

import net.cachapa.expandablelayout.ExpandableLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The home screen against the stand-in: its map's point, services, destination and fare, the drawer. */
@RunWith(AppRunner.class)
public class MainActivityTest {

    /**
     * Application context that holds the saved session and preferences; a value written here
     * before a screen is built is what that screen reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity abrirHome() {
        // Client 7 is the default signed-in client; the drawer test relies on this client not
        // being an administrator.
        return abrirHome(7);
    }

    /** The home as Splash opens it for the host's position in Latacunga, once its services are in. */
    private MainActivity abrirHome(int idCliente) {
        // setup() runs the activity through create, start and resume, so the map and the first
        // lookups have begun before the shared overload waits on them.
        return abrirHome(Robolectric.buildActivity(MainActivity.class, alInicio(idCliente)).setup());
    }

    /** Splash's launch of the home for a signed-in client. */
    private Intent alInicio(int idCliente) {
        // Only the id, names and country code are filled in; saveUser stores them so MainActivity
        // finds a signed-in client when it starts.
        DatosCliente.Usuario usuario = new DatosCliente.Usuario();
        usuario.setId(idCliente);
        usuario.setNombres("Ana");
        usuario.setApellidos("Pérez");
        usuario.setCodigoPais("EC");
        new SesionManager(app).saveUser(usuario);
        // The extras give the starting point -0.93, -78.61 at zoom 16; several tests later expect
        // the request's pickup latitude to be exactly this -0.93.
        return new Intent(app, MainActivity.class).putExtra("isOrigenDestino", 0)
                .putExtra("ltPosicion", -0.93).putExtra("lgPosicion", -78.61).putExtra("zoom", 16.0);
    }

    private MainActivity abrirHome(ActivityController<MainActivity> controlador) {
        // Takes the controller's current activity without setting it up again, so the
        // developer-mode test can call this after a recreate and get the new instance.
        MainActivity home = controlador.get();
        // Polls for up to 5000 ms until both the current service and the companies response are
        // set; either being null means the loading has not finished.
        assertTrue(AppRunner.esperar(() -> home.getServicioActual() != null && home.getRespuestaEmpresas() != null, 5000));
        // Checks the street found for the starting point, so every test begins from the same known
        // address.
        assertEquals("Quito y General Maldonado", home.getTvCallePrincipal().getText().toString());
        // Empties the queue of started activities so that later getNextStartedActivity calls only
        // see screens the test itself caused.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // The city's message opened on arrival is left aside.
        }
        return home;
    }

    /** A tap on a service beside the carousel's centre brings it there and makes it the request's. */
    public static void elegirServicio(MainActivity home, String nombre) {
        // Idles a second first so the carousel has laid out its items and their positions can be
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup carrusel = home.getServiciosPicker();
        for (int i = 0; i < carrusel.getChildCount(); i++) {
            View item = carrusel.getChildAt(i);
            // Only an item lying wholly on one side of the middle is tapped, and it must have the
            // given name. With a width of 320, the middle is 160, so an item spanning 200 to 280
            // qualifies and one spanning 120 to 200 does not.
            if ((item.getLeft() > carrusel.getWidth() / 2 || item.getRight() < carrusel.getWidth() / 2)
                    && ((TextView) item.findViewById(R.id.city_name)).getText().toString().equals(nombre)) {
                item.performClick();
                // Stops at the first match, so only one tap is made even if the name appears
                // twice.
                break;
            }
        }
        // Two seconds of idle time let the carousel scroll and the home switch its current service
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Fails here if no item beside the centre carried the name, since the current service then
        // stays what it was.
        assertEquals(nombre, home.getServicioActual().getnS());
    }

    /**
     * Service names in the order of the home's available list, for contains checks after a reload.
     */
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
        // Moving the Google camera to a point in Quito starts a new address and service lookup for
        // that centre.
        home.getGoogleMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(-0.202, -78.495)));
        // The wait ends once "Ejecutivo" is listed, which marks that the services for the new
        // point have arrived.
        assertTrue(AppRunner.esperar(() -> servicios(home).contains("Ejecutivo"), 5000));
        assertEquals("Av. Amazonas y Av. Colón", home.getTvCallePrincipal().getText().toString());
        assertEquals("Quito.", home.getTvBarrioCiudad().getText().toString());
        // The request's pickup latitude follows the camera exactly; a tolerance of 1e-9 allows no
        // drift.
        assertEquals(-0.202, home.getSolicitudServicio().getLatitud(), 1e-9);

        // Quito's agenda service lists the agenda in the form.
        elegirServicio(home, "Agenda");
        // The agenda list inside the request form, filled by the agenda service's entries.
        RecyclerView agenda = home.findViewById(R.id.ktx_form_agenda);
        assertTrue(AppRunner.esperar(() -> agenda.getAdapter() != null && agenda.getAdapter().getItemCount() == 1, 5000));
        // The entry's card shows its picture in its image list.
        agenda.measure(0, 0);
        // The forced measure and layout at 320 by 470 makes the RecyclerView create its item
        // views, which are only created during a layout pass.
        agenda.layout(0, 0, 320, 470);
        RecyclerView imagenes = agenda.getChildAt(0).findViewById(R.id.recycler_img_agenda);
        // Waits until the one image in the entry's card has been loaded into a BitmapDrawable,
        // since the picture arrives asynchronously.
        assertTrue(AppRunner.esperar(() -> imagenes.getChildCount() == 1 && ((android.widget.ImageView) imagenes.getChildAt(0)
                .findViewById(R.id.imgAgenda)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 5000));
    }

    @Test
    public void onTheOsmdroidMapADragLooksUpTheNewCentre() {
        // The osmdroid map source is saved before the home is opened, so the home starts with that
        // map and hides the Google one.
        Preferencia preferencia = new SesionManager(app).getPreferencia();
        preferencia.setFuenteMapa(Preferencia.MAPA_OSM);
        new SesionManager(app).savePreferencia(preferencia);
        MainActivity home = abrirHome();
        assertEquals(View.GONE, home.getMapViewGoogle().getVisibility());

        // Setting the centre alone does not start a lookup; the ACTION_UP that follows, like the
        // end of a drag, does.
        home.getMapView().getController().setCenter(new GeoPoint(-0.9335, -78.6155));
        long ahora = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime, and the position 10, 10 is not
        // checked.
        home.getMapView().dispatchTouchEvent(MotionEvent.obtain(ahora, ahora, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(AppRunner.esperar(() -> home.getTvCallePrincipal().getText().toString().equals("Guayaquil y Sánchez de Orellana"), 5000));
        // A looser tolerance of 1e-4 lets the centre read back from the osmdroid map differ
        // slightly from the point set.
        assertEquals(-0.9335, home.getSolicitudServicio().getLatitud(), 1e-4);
    }

    @Test
    public void aDestinationPickedOnMapaDestinoPutsTheFareAndRouteOnTheHomeAndTheRequest() {
        // A fixed device id is written to secure settings before the home opens, so the
        // destination flow runs with a known value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "4f2a9c1e7b3d5a60");
        MainActivity home = abrirHome();
        home.findViewById(R.id.cont_destino).performClick();
        // The home starts MapaDestino for a result; the Intent is kept both to build that screen
        // and to send its result back.
        Intent aDestino = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MapaDestino.class.getName(), aDestino.getComponent().getClassName());
        // The destination screen receives the city id 1 and the origin latitude -0.93 from the
        // launch extras.
        assertEquals(1, aDestino.getIntExtra("idCiudad", 0));
        assertEquals(-0.93, aDestino.getDoubleExtra("latitudOrigen", 0), 1e-9);

        MapaDestino destino = Robolectric.buildActivity(MapaDestino.class, aDestino).setup().get();
        // A condition that never holds makes esperar a plain 300 ms pause so the destination map
        // is ready before getMapAsync; its false result is ignored.
        AppRunner.esperar(() -> false, 300);
        ((com.google.android.gms.maps.MapView) destino.findViewById(R.id.mapViewGoogle)).getMapAsync(mapa ->
                mapa.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(-0.9335, -78.6155))));
        TextView calle = destino.findViewById(R.id.tvCallePrincipal);
        assertTrue(AppRunner.esperar(() -> calle.getText().toString().equals("Guayaquil y Sánchez de Orellana"), 5000));
        // Cancel is pressed before confirm; the confirmed result must still carry the point picked
        // on the map.
        destino.findViewById(R.id.btn_cancelar).performClick();
        destino.findViewById(R.id.btn_confirmar_destino).performClick();
        assertTrue(AppRunner.esperar(destino::isFinishing, 5000));
        // The result is returned as RESULT_OK under the original Intent so the home matches it to
        // its destination request.
        shadowOf(home).receiveResult(aDestino, Activity.RESULT_OK, shadowOf(destino).getResultIntent());

        // With a destination set, the pin is hidden and a route is drawn, and the decoded route
        // here has 3 points.
        assertTrue(home.isDestinoActivo());
        assertEquals(View.GONE, home.getIvPin().getVisibility());
        assertNotNull(home.getPolyline());
        assertEquals(3, home.getDecoded().size());
        String costo = ((TextView) home.findViewById(R.id.txt_costo)).getText().toString();
        // The fare is digits, a dot, two decimals and " USD"; for example, "3.75 USD" passes and
        // "3.7 USD" fails. The text is passed as the message so a failure shows it.
        assertTrue(costo, costo.matches("\\d+\\.\\d\\d USD"));
        String detalle = ((TextView) home.findViewById(R.id.ktx_form_destino_detalle)).getText().toString();
        // The destination detail line begins with the same fare text.
        assertTrue(detalle, detalle.startsWith(costo));

        // The request carries the pickup under the pin and the destination priced.
        home.findViewById(R.id.ktx_form_solicitar).performClick();
        // Sending the form opens MapaTaxiActivity with the request under "solicitarcarrera".
        Intent aViaje = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MapaTaxiActivity.class.getName(), aViaje.getComponent().getClassName());
        SolicitudServicio solicitud = aViaje.getParcelableExtra("solicitarcarrera");
        assertEquals(-0.93, solicitud.getLatitud(), 1e-9);
        assertEquals(-0.9335, solicitud.getLatitudDestino(), 1e-6);
        assertEquals(-78.6155, solicitud.getLongitudDestino(), 1e-6);
        // The label "Quito y General Maldonado" gives the request only its first street, "Quito".
        assertEquals("Quito", solicitud.getCallePrincipal());
    }

    /** The destination screen opened from the home, with the places found for "parque" listed. */
    private MapaDestino destinoConParques() {
        // The same fixed device id is set as in the destination test before the home opens.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "4f2a9c1e7b3d5a60");
        MainActivity home = abrirHome();
        home.findViewById(R.id.cont_destino).performClick();
        // The destination screen is built from the Intent the home started, so it gets the home's
        // city and origin.
        MapaDestino destino = Robolectric.buildActivity(MapaDestino.class, shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        ((TextView) destino.findViewById(R.id.edit_buscador)).setText("parque");
        RecyclerView lugares = destino.findViewById(R.id.recycler_filtro);
        // Typing "parque" starts a place search; the wait ends once the filter list has at least
        // one row.
        assertTrue(AppRunner.esperar(() -> lugares.getAdapter() != null && lugares.getAdapter().getItemCount() > 0, 5000));
        // Idling lets the list lay out its rows so getChildAt(0) returns a view.
        shadowOf(Looper.getMainLooper()).idle();
        return destino;
    }

    @Test
    public void aPlaceFoundByTheDestinationSearchIsLookedUpAndOfferedForConfirmation() {
        MapaDestino destino = destinoConParques();
        RecyclerView lugares = destino.findViewById(R.id.recycler_filtro);
        View fila = lugares.getChildAt(0);
        assertTrue(((TextView) fila.findViewById(R.id.txt_titulo)).getText().toString().startsWith("Parque Vicente León"));

        // Tapping a found place looks up its point, shows the confirm button and hides the filter
        // list.
        fila.performClick();
        View confirmar = destino.findViewById(R.id.btn_confirmar_destino);
        assertTrue(AppRunner.esperar(() -> confirmar.getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, destino.findViewById(R.id.cont_filtro_buscador).getVisibility());
        // Confirmed, the place goes back to the home under its name, at the looked-up point.
        confirmar.performClick();
        assertTrue(AppRunner.esperar(destino::isFinishing, 5000));
        Intent resultado = shadowOf(destino).getResultIntent();
        // The place's name comes back as "callePrincipal", and its looked-up latitude, -0.9337,
        // comes back inside the serialized response.
        assertEquals("Parque Vicente León", resultado.getStringExtra("callePrincipal"));
        assertEquals(-0.9337, ((ResponseCalcularValor) resultado.getSerializableExtra("response")).getLatitudDestino(), 1e-6);
    }

    @Test
    public void onTheOsmdroidMapADragAfterAFoundPlaceConfirmsTheNewCentre() {
        // The osmdroid source must be saved before destinoConParques opens the home and the
        // destination screen.
        Preferencia preferencia = new SesionManager(app).getPreferencia();
        preferencia.setFuenteMapa(Preferencia.MAPA_OSM);
        new SesionManager(app).savePreferencia(preferencia);
        MapaDestino destino = destinoConParques();
        ((RecyclerView) destino.findViewById(R.id.recycler_filtro)).getChildAt(0).performClick();
        View confirmar = destino.findViewById(R.id.btn_confirmar_destino);
        assertTrue(AppRunner.esperar(() -> confirmar.getVisibility() == View.VISIBLE, 5000));

        // The user then drags the map to another street before confirming.
        org.osmdroid.views.MapView mapa = destino.findViewById(R.id.mapView);
        // Recentring and then a touch-up makes the osmdroid map end a drag and look up the new
        // centre.
        mapa.getController().setCenter(new GeoPoint(-0.9335, -78.6155));
        long ahora = SystemClock.uptimeMillis();
        mapa.dispatchTouchEvent(MotionEvent.obtain(ahora, ahora, MotionEvent.ACTION_UP, 10, 10, 0));
        TextView calle = destino.findViewById(R.id.tvCallePrincipal);
        assertTrue(AppRunner.esperar(() -> calle.getText().toString().equals("Guayaquil y Sánchez de Orellana"), 5000));
        confirmar.performClick();
        assertTrue(AppRunner.esperar(destino::isFinishing, 5000));
        // The drag after a found place wins: the confirmed name is the street under the new
        // centre, not the park's.
        assertEquals("Guayaquil y Sánchez de Orellana", shadowOf(destino).getResultIntent().getStringExtra("callePrincipal"));
    }

    @Test
    public void aParcelAsksForItsDestinationOnTheMapAndTheFormBeforeItsOrderScreen() {
        MainActivity home = abrirHome();
        // The parcel service is chosen from the carousel before the form is sent.
        elegirServicio(home, "Encomiendas");

        home.findViewById(R.id.ktx_form_solicitar).performClick();
        // For a parcel, the first send opens the destination picker map and not the order screen.
        Intent aMapa = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MapaSeleccionDestino.class.getName(), aMapa.getComponent().getClassName());
        MapaSeleccionDestino mapa = Robolectric.buildActivity(MapaSeleccionDestino.class, aMapa).setup().get();
        ((com.google.android.gms.maps.MapView) mapa.findViewById(R.id.mapViewGoogle)).getMapAsync(m ->
                m.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(-0.9335, -78.6155))));
        TextView calle = mapa.findViewById(R.id.tvCallePrincipal);
        assertTrue(AppRunner.esperar(() -> calle.getText().toString().equals("Guayaquil y Sánchez de Orellana"), 5000));
        mapa.findViewById(R.id.fabAceptar).performClick();
        // The picker's own result code and Intent are passed back unchanged, so the home acts on
        // exactly what the picker set.
        shadowOf(home).receiveResult(aMapa, shadowOf(mapa).getResultCode(), shadowOf(mapa).getResultIntent());

        // After the map result, the home itself opens the delivery form.
        Intent aFormulario = shadowOf(home).getNextStartedActivityForResult().intent;
        FormularioEntregaEncomiendaActivity formulario = Robolectric.buildActivity(FormularioEntregaEncomiendaActivity.class, aFormulario).setup().get();
        // The form's main street is the first part of "Guayaquil y Sánchez de Orellana".
        assertEquals("Guayaquil", ((TextView) formulario.findViewById(R.id.txtCallePrincipal)).getText().toString());
        ((TextView) formulario.findViewById(R.id.txtBarrio)).setText("La Matriz");
        ((TextView) formulario.findViewById(R.id.txtReferencia)).setText("Frente al parque");
        formulario.findViewById(R.id.btnSolicitarEncomienda).performClick();
        shadowOf(home).receiveResult(aFormulario, shadowOf(formulario).getResultCode(), shadowOf(formulario).getResultIntent());

        // With the destination and its form filled, a second send opens the parcel order screen.
        home.findViewById(R.id.ktx_form_solicitar).performClick();
        Intent aPedido = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MapaEncomiendaActivityImp.class.getName(), aPedido.getComponent().getClassName());
        SolicitudServicio pedido = aPedido.getParcelableExtra("solicitarcarrera");
        // The request is of type 2 and carries the destination's latitude, its main street and the
        // district typed in the form.
        assertEquals(2, pedido.getTipo());
        assertEquals(-0.9335, pedido.getLatitudDestino(), 1e-6);
        assertEquals("Guayaquil", pedido.getCallePrincipalDestino());
        assertEquals("La Matriz", pedido.getBarrioDestino());
    }

    @Test
    public void theDrawerEntriesOpenTheirScreens() {
        MainActivity home = abrirHome();
        // LinkedHashMap keeps the entries in the order written, so each selection is checked
        // against the one activity it must start next.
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
        // The administration entry is tried even though it is hidden for this client; selecting it
        // directly still opens its screen.
        entradas.put(R.id.nav_admin, ConfiguracionActivity.class);
        entradas.put(R.id.nav_ayuda, AyudaActivity.class);
        entradas.put(R.id.nav_codigo_referido, CodigoReferidoCompartirActivity.class);
        entradas.put(R.id.nav_recordatorio, RecordatorioActivity.class);
        Menu menu = home.getNavigationView().getMenu();
        for (Map.Entry<Integer, Class<?>> entrada : entradas.entrySet()) {
            // The handler is called directly with the menu item, so the drawer never has to be
            // opened or laid out.
            home.onNavigationItemSelected(menu.findItem(entrada.getKey()));
            Intent abierta = shadowOf(app).getNextStartedActivity();
            assertEquals(entrada.getValue().getName(), abierta.getComponent().getClassName());
        }
        // The city's services and its id go along.
        home.onNavigationItemSelected(menu.findItem(R.id.nav_tarifario));
        // The city id the home was opened with, 1, goes along in the extras.
        assertEquals(1, shadowOf(app).getNextStartedActivity().getIntExtra("idCiudad", 0));
        // The plain client's role (1) leaves the administration entry hidden; no other app is set.
        assertEquals(false, menu.findItem(R.id.nav_admin).isVisible());
        // Selecting the other-app entry with nothing set leaves it hidden.
        home.onNavigationItemSelected(menu.findItem(R.id.nav_app));
        assertEquals(false, menu.findItem(R.id.nav_app).isVisible());
        // The exit entry finishes the home.
        home.onNavigationItemSelected(menu.findItem(R.id.nav_salir));
        assertTrue(home.isFinishing());
        // An administrator (seeded client 70, role 2) has the entry.
        assertTrue(abrirHome(70).getNavigationView().getMenu().findItem(R.id.nav_admin).isVisible());
    }

    @Test
    public void aPurchaseWithAnUnmetConditionOpensTheConditionsAndSendsNothing() {
        MainActivity home = abrirHome();
        // The purchase service is chosen, and the wait ends once the order conditions are stored
        // under "condiciones".
        elegirServicio(home, "Compras");
        assertTrue(AppRunner.esperar(() -> CondicionesPedidos.obtenerCondicionesPedidos("condiciones", app) != null, 5000));
        home.findViewById(R.id.ktx_form_solicitar).performClick();
        // The last screen opened is the conditions': no order screen after it.
        ShadowActivity.IntentForResult abierta = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CondicionesPedidosActivity.class.getName(), abierta.intent.getComponent().getClassName());
        assertEquals(CondicionesPedidosActivity.REQUEST_CONDICIONES, abierta.requestCode);
        // The request type stays 0 on the home because no order was made.
        assertEquals(0, home.getSolicitudServicio().getTipo());
    }

    @Test
    public void aPointInsideAZoneOfTheCityShowsTheZoneAndItsPickupPoints() {
        Preferencia preferencia = new SesionManager(app).getPreferencia();
        // Place display is switched on before the home opens so it shows zones and their pickup
        // points.
        preferencia.setMostrarLugares(true);
        new SesionManager(app).savePreferencia(preferencia);
        MainActivity home = abrirHome();
        // The camera moves to -0.905, -78.617, which lies inside an enabled zone of the city.
        home.getGoogleMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(-0.905, -78.617)));
        assertTrue(AppRunner.esperar(home::isEnLugarHabilitado, 5000));
        assertEquals("Recoja a su pasajero en la salida de llegadas", home.getTvTituloLugar().getText().toString());
        // The home opened outside the zone, so the points must show with their height on entering it.
        ExpandableLayout lugares = home.getFormView().getLlLugares();
        assertEquals(View.VISIBLE, lugares.getVisibility());
        // The layout is measured to check that it has a height above zero on entering the zone,
        // not only that it is visible.
        lugares.measure(0, 0);
        assertTrue(lugares.getMeasuredHeight() > 0);
        // The zone has two pickup points in the pager.
        assertEquals(2, home.getFormView().getViewPagerLugares().getAdapter().getCount());
        // Tapping the second point sets the form's secondary street to that point's name.
        home.getFormView().getViewPagerLugares().getChildAt(1).performClick();
        assertEquals("Parqueadero", home.getFormView().getCalleSecundaria());
    }

    private static List<String> empresas(MainActivity home) {
        List<String> nombres = new ArrayList<>();
        // Company names in the order of the companies response, for contains checks.
        for (Empresa e : home.getRespuestaEmpresas().getlE()) {
            nombres.add(e.getN());
        }
        return nombres;
    }

    @Test
    public void thePaymentButtonOffersTheMethodsOfTheCityAndTheService() {
        MainActivity home = abrirHome();
        // The payment methods must have loaded before the button is pressed, or the payment screen
        // gets nothing to list.
        assertTrue(AppRunner.esperar(() -> home.getResposeFormasPago() != null, 5000));
        home.findViewById(R.id.btnFormaPago).performClick();
        Intent aPago = shadowOf(home).getNextStartedActivityForResult().intent;
        FormaPagoActivity pago = Robolectric.buildActivity(FormaPagoActivity.class, aPago).setup().get();
        RecyclerView lista = pago.findViewById(R.id.classification_select);
        // A forced layout at 320 by 470 makes the payment list create its rows so their labels can
        // be read.
        lista.measure(0, 0);
        lista.layout(0, 0, 320, 470);
        List<String> formas = new ArrayList<>();
        for (int i = 0; i < lista.getChildCount(); i++) {
            formas.add(((TextView) lista.getChildAt(i).findViewById(R.id.rbFormaPago)).getText().toString());
        }
        // Latacunga's taxi (room 1) takes its balance too.
        assertEquals(List.of("Efectivo", "Voucher", "Saldo"), formas);
        // The voucher row asks for the company vouchers of Latacunga.
        lista.getChildAt(1).performClick();
        // The voucher row opens its own screen for a result, carrying city id 1.
        assertEquals(1, shadowOf(pago).getNextStartedActivityForResult().intent.getIntExtra("idCiudad", 0));
    }

    @Test
    public void aFavouriteInQuitoPickedFromTheDrawerGivesTheRequestQuitosServicesAndCompanies() {
        MainActivity home = abrirHome();
        // A favourite in city 2 is built from JSON with Gson and saved before the favourites
        // screen opens, so it is the only row listed.
        new Gson().fromJson("{\"idItem\":901,\"idCliente\":7,\"idCiudad\":2,\"alias\":\"Oficina\",\"callePrincipal\":\"Av. Amazonas\","
                + "\"calleSecundaria\":\"Av. Colón\",\"barrioCliente\":\"La Mariscal\",\"referenciaCliente\":\"Edificio azul\","
                + "\"latitud\":-0.202,\"longitud\":-78.495}", ItemFavorito.class).save();
        home.onNavigationItemSelected(home.getNavigationView().getMenu().findItem(R.id.nav_favoritos));
        ShadowActivity.IntentForResult aFavoritos = shadowOf(home).getNextStartedActivityForResult();
        FavoritosActivity favoritos = Robolectric.buildActivity(FavoritosActivity.class, aFavoritos.intent).setup().get();
        RecyclerView lista = favoritos.findViewById(R.id.my_recycler_view);
        assertTrue(AppRunner.esperar(() -> lista.getChildCount() == 1, 5000));
        lista.getChildAt(0).performClick();
        // The favourites result is passed back to the home under the Intent that opened that
        // screen.
        shadowOf(home).receiveResult(aFavoritos.intent, shadowOf(favoritos).getResultCode(), shadowOf(favoritos).getResultIntent());
        // One second of idling lets the home apply the picked favourite before the polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The wait ends only when the city is 2 and both Quito's services and its companies have
        // been reloaded.
        assertTrue(AppRunner.esperar(() -> home.getIdCiudad() == 2 && servicios(home).contains("Ejecutivo")
                && empresas(home).contains("Unión de Taxis Pichincha"), 5000));
        assertEquals("Av. Amazonas y Av. Colón", home.getTvCallePrincipal().getText().toString());
        home.findViewById(R.id.ktx_form_solicitar).performClick();
        SolicitudServicio solicitud = shadowOf(home).getNextStartedActivityForResult().intent.getParcelableExtra("solicitarcarrera");
        // The request takes its latitude, its city and its reference from the favourite.
        assertEquals(-0.202, solicitud.getLatitud(), 1e-9);
        assertEquals(2, solicitud.getIdCiudad());
        assertEquals("Edificio azul", solicitud.getReferencia());
    }

    /** The form filled and sent from the home; the ride screen waits until the stand-in gives the request its id. */
    private static MapaTaxiActivity solicitar(ViajeEnPrueba viaje, MainActivity home, String calle, String referencia) {
        ((TextView) home.findViewById(R.id.ktx_form_calle_principal)).setText(calle);
        ((TextView) home.findViewById(R.id.ktx_form_calle_secundaria)).setText("Colón");
        ((TextView) home.findViewById(R.id.ktx_form_barrio)).setText("La Mariscal");
        ((TextView) home.findViewById(R.id.ktx_form_referencia)).setText(referencia);
        // Sending the filled form starts the ride screen for a result.
        home.findViewById(R.id.ktx_form_solicitar).performClick();
        // The started Intent is handed to the trip helper, which builds the ride screen from it.
        return viaje.nueva(MapaTaxiActivity.class, shadowOf(home).getNextStartedActivityForResult().intent);
    }

    @Test
    public void eachRequestSentIsInTheHistoryNewestFirstAndAPickFromTheDrawerReturnsIt() {
        // The trip helper opens the home itself; the finally block makes sure it is shut down even
        // when an assertion fails.
        ViajeEnPrueba viaje = new ViajeEnPrueba();
        try {
            MainActivity home = viaje.abrir(MainActivity.class, new Intent().putExtra("isOrigenDestino", 0)
                    .putExtra("ltPosicion", -0.2).putExtra("lgPosicion", -78.49).putExtra("zoom", 16.0));
            // The home must have its current service before the form can be sent.
            ViajeEnPrueba.esperar(() -> home.getServicioActual() != null);
            View cancelar = solicitar(viaje, home, "Av. Amazonas", "Casa azul").findViewById(R.id.btnCancelarSolicitud);
            // Keeps the first request's id so the second can be recognised by a larger one.
            int primera = viaje.id;
            long ahora = SystemClock.uptimeMillis();
            // Cancel is driven with a touch-down event, then five seconds are idled so the
            // cancellation finishes before the second request.
            cancelar.dispatchTouchEvent(MotionEvent.obtain(ahora, ahora, MotionEvent.ACTION_DOWN, 10, 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            solicitar(viaje, home, "Av. 6 de Diciembre", "Casa verde");
            // The wait ends once the helper's current request has an id above the first, so both
            // requests are recorded.
            ViajeEnPrueba.esperar(() -> viaje.servicio().getSolicitud().getIdSolicitud() > primera);

            home.onNavigationItemSelected(home.getNavigationView().getMenu().findItem(R.id.nav_historial));
            ShadowActivity.IntentForResult aHistorial = shadowOf(home).getNextStartedActivityForResult();
            HistorialActivity historial = Robolectric.buildActivity(HistorialActivity.class, aHistorial.intent).setup().get();
            ListView lista = historial.findViewById(R.id.listaHistorial);
            // Both requests are listed, the newest first.
            assertEquals(2, lista.getAdapter().getCount());
            TextView fila = lista.getAdapter().getView(0, null, lista).findViewById(android.R.id.text1);
            // A row reads the main and secondary streets joined by " y ".
            assertEquals("Av. 6 de Diciembre y Colón", fila.getText().toString());
            // Row 1 is the older, cancelled request, and it is picked for reuse.
            shadowOf(lista).performItemClick(1);
            shadowOf(home).receiveResult(aHistorial.intent, shadowOf(historial).getResultCode(), shadowOf(historial).getResultIntent());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            assertEquals("Casa azul", home.getFormView().getReferencia());
            assertEquals("Av. Amazonas y Colón", home.getTvCallePrincipal().getText().toString());
            // The request picked from the history has realizadoDesde set to 3.
            assertEquals(3, home.getSolicitudServicio().getRealizadoDesde());
        } finally {
            viaje.terminar();
        }
    }

    @Test
    public void inDeveloperModeEveryScreenOpensUnderItsThemeAndTheServerStaysInUse() {
        // The controller is kept so the home recreated after the settings change can be reached
        // through it.
        ActivityController<MainActivity> controlador = Robolectric.buildActivity(MainActivity.class, alInicio(7));
        MainActivity home = abrirHome(controlador.setup());
        // Client 7 reaches the administration screen by selecting its entry directly, even though
        // the entry is hidden.
        home.onNavigationItemSelected(home.getNavigationView().getMenu().findItem(R.id.nav_admin));
        ShadowActivity.IntentForResult aConfiguracion = shadowOf(home).getNextStartedActivityForResult();
        ConfiguracionActivity configuracion = Robolectric.buildActivity(ConfiguracionActivity.class, aConfiguracion.intent).setup().get();
        ((Switch) configuracion.findViewById(R.id.swModoDesarrollador)).setChecked(true);
        // Developer mode is switched on and saved; the settings result is then handed back to the
        // home.
        configuracion.findViewById(R.id.btnGuardarConfiguracion).performClick();
        shadowOf(home).receiveResult(aConfiguracion.intent, shadowOf(configuracion).getResultCode(), shadowOf(configuracion).getResultIntent());
        // Idling runs the queued recreate of the home.
        shadowOf(Looper.getMainLooper()).idle();

        // The home made again, with its toolbar, the developer colour and the stand-in's services.
        MainActivity otra = abrirHome(controlador);
        assertTrue(otra != home);
        assertNotNull(otra.getSupportActionBar());
        android.util.TypedValue color = new android.util.TypedValue();
        // The theme's colorPrimary now resolves to the developer colour, and the toolbar
        // background uses that same colour.
        otra.getTheme().resolveAttribute(R.attr.colorPrimary, color, true);
        assertEquals(otra.getColor(R.color.colorPrimaryDev), color.data);
        assertEquals(color.data, ((ColorDrawable) otra.getToolbar().getBackground()).getColor());
        // A screen on the window's action bar too.
        HistorialActivity historial = Robolectric.buildActivity(HistorialActivity.class).setup().get();
        assertNotNull(historial.getSupportActionBar());
        historial.getTheme().resolveAttribute(R.attr.colorPrimary, color, true);
        assertEquals(otra.getColor(R.color.colorPrimaryDev), color.data);
    }
}
