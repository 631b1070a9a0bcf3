/*
 * Tests the purchase and parcel screens end to end against the stub server. A ViajeEnPrueba helper
 * opens the screens with a request, reads and drives the ride on the console, and polls with
 * esperar, and terminar cleans up after each test. The purchase flow goes from priced to accepted,
 * in process, delivered and rated. The other tests cover a driver's cancellation with the screens
 * closed, an order typed on the home form, and a parcel whose price is refused.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_compra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.CondicionesPedidos;
import com.solnevel.ktxcore.data.models.SolicitudServicio;
import com.solnevel.ktxcore.modulos.home.MainActivity;
import com.solnevel.ktxcore.modulos.home.MainActivityTest;
import com.solnevel.ktxcore.modulos.intro.Splash;
import com.solnevel.ktxcore.modulos.servicios.ViajeEnPrueba;
import com.solnevel.ktxcore.modulos.servicios.solicitud_encomienda.MapaEncomiendaActivityImp;
import com.solnevel.start.AppRunner;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The purchase order screen with the stand-in's console playing the driver. */
@RunWith(AppRunner.class)
public class MapaCompraActivityImpTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own helper and ride.
     */
    private final ViajeEnPrueba viaje = new ViajeEnPrueba();

    @After
    public void terminar() {
        viaje.terminar();
    }

    /**
     * Reads the text of a TextView found inside one card view, such as priceView or driverView.
     */
    private static String texto(android.view.View vista, int id) {
        return ((TextView) vista.findViewById(id)).getText().toString();
    }

    @Test
    public void anOrderIsPricedAcceptedDeliveredAndRated() {
        SolicitudServicio solicitud = ViajeEnPrueba.solicitud(1, 1);
        solicitud.setPedido("Pan y leche");
        MapaCompraActivityImp activity = viaje.nueva(MapaCompraActivityImp.class, solicitud);
        // The typed order text is stored in the server's request.
        assertEquals("Pan y leche", viaje.consola("").getAsJsonObject("solicitud").get("pedido").getAsString());

        // The driver prices the order at 3.2 and names vehicle 3301.
        viaje.consola("precio?precio=3.2&idVehiculo=3301");
        ViajeEnPrueba.esperar(() -> activity.priceView.isShow());
        // Uses the default locale with two decimals, so 3.2 shows as "3.20" or "3,20" depending on
        // the locale.
        assertEquals(String.format(Locale.getDefault(), "%.2f", 3.2), texto(activity.priceView, R.id.ktx_time_detalle));
        activity.priceView.findViewById(R.id.ktx_time_aceptar).performClick();
        ViajeEnPrueba.esperar(() -> activity.driverView.isShow());
        // Accepting the price puts an order in state 3, where an accepted taxi ride is in state 5.
        assertEquals(3, viaje.consola("").get("estado").getAsInt());
        assertEquals("Carlos Pérez", texto(activity.driverView, R.id.ktx_driver_nombre));

        // States 4 and 6 each change the driver card's value text: in process, then delivered.
        viaje.consola("estado?estado=4");
        ViajeEnPrueba.esperar(() -> texto(activity.driverView, R.id.ktx_driver_valor).equals(activity.getString(R.string.msg_compra_en_proceso)));
        viaje.consola("estado?estado=6");
        ViajeEnPrueba.esperar(() -> texto(activity.driverView, R.id.ktx_driver_valor).equals(activity.getString(R.string.msg_compra_entregada)));

        // Finishing shows the rating card.
        activity.driverView.findViewById(R.id.ktx_driver_finalizar).performClick();
        // Two stars without a reason are not sent: the card asks for the reason.
        ((RatingBar) activity.rateView.findViewById(R.id.ktx_rate_estrellas)).setRating(2);
        activity.rateView.findViewById(R.id.ktx_rate_enviar).performClick();
        // The warning string comes from the widgets library's resources, not the app's own.
        assertEquals(activity.getString(com.ktx.widgets.R.string.msg_motivo_calificacion), ShadowToast.getTextOfLatestToast());
        // The screen stays open after the refused rating.
        assertFalse(activity.isFinishing());
        ((RatingBar) activity.rateView.findViewById(R.id.ktx_rate_estrellas)).setRating(5);
        activity.rateView.findViewById(R.id.ktx_rate_enviar).performClick();
        ViajeEnPrueba.esperar(activity::isFinishing);
        // On the scale that a ride's rating screen sends: 5 stars send 1.
        assertEquals(1, viaje.consola("").get("calificacion").getAsInt());
        // The server records that the client ended the order.
        assertEquals("Finalizada por el cliente", viaje.consola("").get("fin").getAsString());
    }

    @Test
    public void anOrderCancelledByTheDriverWhileItsScreenIsClosedIsNotReopened() {
        SolicitudServicio solicitud = ViajeEnPrueba.solicitud(1, 1);
        solicitud.setPedido("Pan y leche");
        MapaCompraActivityImp activity = viaje.nueva(MapaCompraActivityImp.class, solicitud);
        viaje.consola("precio?precio=3.2&idVehiculo=3301");
        ViajeEnPrueba.esperar(() -> activity.priceView.isShow());
        activity.priceView.findViewById(R.id.ktx_time_aceptar).performClick();
        ViajeEnPrueba.esperar(() -> activity.driverView.isShow());

        // Screens close while the service keeps the ride.
        viaje.cerrarPantallas();
        viaje.consola("estado?estado=7");
        // Waits until the service itself has seen the cancellation, state 7.
        ViajeEnPrueba.esperar(() -> viaje.servicio().getEstadoSolicitud() == 7);
        // Opening the app again leads home, not back to the cancelled order.
        Splash splash = viaje.abrir(Splash.class, new Intent());
        ViajeEnPrueba.esperar(splash::isFinishing);
        // Splash must hand off to MainActivity rather than to the order screen.
        assertEquals(MainActivity.class.getName(), shadowOf(viaje.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOrderTypedOnTheHomeFormReachesTheDriverAndShowsOnTheOrderScreen() {
        // Seeded client 72 has rides, which orders ask for.
        viaje.comoCliente(72);
        MainActivity home = viaje.home();
        MainActivityTest.elegirServicio(home, "Compras");
        // The stored order conditions must load before the form can send an order.
        ViajeEnPrueba.esperar(() -> CondicionesPedidos.obtenerCondicionesPedidos("condiciones", viaje.app) != null);
        ((TextView) home.findViewById(R.id.ktx_form_pedido)).setText("Pan y leche");
        home.findViewById(R.id.ktx_form_solicitar).performClick();
        // The intent that home started for a result opens the order screen.
        MapaCompraActivityImp activity = viaje.nueva(MapaCompraActivityImp.class, shadowOf(home).getNextStartedActivityForResult().intent);
        assertEquals("Pan y leche", viaje.consola("").getAsJsonObject("solicitud").get("pedido").getAsString());

        viaje.consola("precio?precio=3.2&idVehiculo=3301");
        // String.valueOf turns a null subtitle into "null", so the wait keeps polling instead of
        // throwing.
        ViajeEnPrueba.esperar(() -> "Pan y leche".equals(String.valueOf(activity.toolbar.getSubtitle())));
    }

    @Test
    public void aParcelIsPricedOnItsOwnScreenAndRefusingThePriceSendsCode7() {
        SolicitudServicio solicitud = ViajeEnPrueba.solicitud(2, 1);
        solicitud.setPedido("Un sobre");
        // A parcel also carries destination coordinates.
        solicitud.setLatitudDestino(-0.21);
        solicitud.setLongitudDestino(-78.5);
        MapaEncomiendaActivityImp activity = viaje.nueva(MapaEncomiendaActivityImp.class, solicitud);

        viaje.consola("precio?precio=4&idVehiculo=3302");
        ViajeEnPrueba.esperar(() -> activity.priceView.isShow());
        // The price card's title uses the parcel wording.
        assertEquals(activity.getString(R.string.msg_valor_servicio_encomienda), texto(activity.priceView, R.id.ktx_time_titulo));
        // Refusing the price closes the screen and cancels with code 7.
        activity.priceView.findViewById(R.id.ktx_time_rechazar).performClick();
        ViajeEnPrueba.esperar(activity::isFinishing);
        assertEquals(7, viaje.consola("").get("codigoCancelacion").getAsInt());
    }
}
