/*
 * Tests MapaTaxiActivity end to end, with the stub server's console acting as the driver through
 * ViajeEnPrueba. One test covers a full ride from the home form: assigned, time accepted, boarded,
 * finished and rated, then the fare form. Others cover the bidding layout, reopening through
 * Splash, held cancel, refused time, countdown, sharing, driver cancellation, voucher payment,
 * picking a bid and chat. aceptada builds the common starting point, a ride with an accepted time.
 * cobrar plays one charge and waits for its shown outcome.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ktx.widgets.progressbutton.ProgressCancelButton;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.ChatMessage;
import com.solnevel.ktxcore.data.models.SolicitudServicio;
import com.solnevel.ktxcore.modulos.chat.ChatActivity;
import com.solnevel.ktxcore.modulos.formas_pago.voucher.ComponenteVoucherActivity;
import com.solnevel.ktxcore.modulos.home.MainActivity;
import com.solnevel.ktxcore.modulos.home.MainActivityTest;
import com.solnevel.ktxcore.modulos.intro.Splash;
import com.solnevel.ktxcore.modulos.servicios.ViajeEnPrueba;
import com.solnevel.start.AppRunner;
import com.solnevel.stubserver.StubServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The taxi ride screen with the stand-in's console playing the driver. */
@RunWith(AppRunner.class)
public class MapaTaxiActivityTest {

    private final ViajeEnPrueba viaje = new ViajeEnPrueba();

    @After
    public void terminar() {
        viaje.terminar();
    }

    /**
     * Searches the whole window, so views in any card are found.
     */
    private static String texto(Activity activity, int id) {
        return texto(activity.getWindow().getDecorView(), id);
    }

    private static String texto(View vista, int id) {
        return ((TextView) vista.findViewById(id)).getText().toString();
    }

    @Test
    public void aRideFromTheHomeFormIsAssignedAcceptedBoardedAndRated() {
        // Seeded client 71's label asks for the fare at a ride's end.
        viaje.comoCliente(71);
        // Position extras put the map at -0.2, -78.49 with zoom 16; isOrigenDestino is 0.
        MainActivity home = viaje.abrir(MainActivity.class, new Intent().putExtra("isOrigenDestino", 0)
                .putExtra("ltPosicion", -0.2).putExtra("lgPosicion", -78.49).putExtra("zoom", 16.0));
        // The form needs the current service loaded before it can send.
        ViajeEnPrueba.esperar(() -> home.getServicioActual() != null);
        ((TextView) home.findViewById(R.id.ktx_form_calle_principal)).setText("Av. Amazonas");
        ((TextView) home.findViewById(R.id.ktx_form_calle_secundaria)).setText("Colón");
        ((TextView) home.findViewById(R.id.ktx_form_barrio)).setText("La Mariscal");
        ((TextView) home.findViewById(R.id.ktx_form_referencia)).setText("Casa azul");
        home.findViewById(R.id.ktx_form_solicitar).performClick();
        // The ride intent is taken from home's start-for-result and opened through the helper.
        Intent solicitud = shadowOf(home).getNextStartedActivityForResult().intent;
        MapaTaxiActivity activity = viaje.nueva(MapaTaxiActivity.class, solicitud);
        // The summary joins main and secondary street with " y ".
        assertEquals("Av. Amazonas y Colón", texto(activity, R.id.tvResumenCalles));
        assertEquals("Casa azul", viaje.consola("").getAsJsonObject("solicitud").get("referencia").getAsString());

        viaje.consola("asignar?idVehiculo=3301");
        viaje.consola("tiempo?tiempo=5&costo=2.5");
        // Assigning and then offering a time brings up the time card.
        ViajeEnPrueba.esperar(() -> activity.getTimeView().isShow());
        assertEquals("5 min", texto(activity, R.id.ktx_time_detalle));
        activity.findViewById(R.id.ktx_time_aceptar).performClick();
        // Waits for both conditions: the driver card shown and the time card gone.
        ViajeEnPrueba.esperar(() -> activity.getDriverView().isShow() && !activity.getTimeView().isShow());
        assertEquals("Carlos Pérez", texto(activity, R.id.ktx_driver_nombre));
        assertEquals(5, viaje.consola("").get("estado").getAsInt());

        activity.findViewById(R.id.ktx_driver_abordar).performClick();
        // Boarding moves the server's ride to state 9.
        ViajeEnPrueba.esperar(() -> viaje.consola("").get("estado").getAsInt() == 9);
        activity.findViewById(R.id.ktx_driver_finalizar).performClick();
        // Finishing starts the rating screen for a result, which is opened with that same intent.
        Intent pedido = shadowOf(activity).getNextStartedActivityForResult().intent;
        ValorarCarreraActivity valorar = viaje.abrir(ValorarCarreraActivity.class, pedido);
        ((RatingBar) valorar.findViewById(R.id.rbValoracion)).setRating(4);
        ((TextView) valorar.findViewById(R.id.txtComentario)).setText("ok");
        valorar.findViewById(R.id.btnAceptar).performClick();
        // The rating's result code and intent are delivered back to the ride screen by hand.
        shadowOf(activity).receiveResult(pedido, shadowOf(valorar).getResultCode(), shadowOf(valorar).getResultIntent());

        // The rating is inverted (4 stars send 2); the home screen takes the result and resets its form
        // (handed over directly: the ride screen reopening itself made Robolectric forget the request code).
        ViajeEnPrueba.esperar(activity::isFinishing);
        assertEquals(2, viaje.consola("").get("calificacion").getAsInt());
        // The comment is recorded with a trailing space, as "ok ".
        assertEquals("ok ", viaje.consola("").get("comentario").getAsString());
        home.onActivityResult(MapaTaxiActivity.REQUEST_SOLICITUD, shadowOf(activity).getResultCode(), null);
        // A null main street shows that home has reset its form.
        ViajeEnPrueba.esperar(() -> home.getSolicitudServicio().getCallePrincipal() == null);
        // The fare form opens next, prefilled with the default 1.5.
        FormularioCobroCarreraActivity cobro = (FormularioCobroCarreraActivity) viaje.siguiente(FormularioCobroCarreraActivity.class);
        assertEquals("1.5", texto(cobro, R.id.txtCostoPagado));
    }

    @Test
    public void aBiddingServiceOfTheHomeOpensTheRideWithTheBidList() {
        MainActivity home = viaje.home();
        // Picking "Ejecutivo" makes the request send tipoAlgoritmo 2.
        MainActivityTest.elegirServicio(home, "Ejecutivo");
        home.findViewById(R.id.ktx_form_solicitar).performClick();
        MapaTaxiActivity activity = viaje.nueva(MapaTaxiActivity.class, shadowOf(home).getNextStartedActivityForResult().intent);
        assertEquals(2, viaje.consola("").getAsJsonObject("solicitud").get("tipoAlgoritmo").getAsInt());
        assertEquals(View.VISIBLE, activity.getRecyclerView().getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llPuja).getVisibility());
        // The bidding layout shows the list and the bid panel and hides the normal panel.
        assertEquals(View.GONE, activity.findViewById(R.id.llNormal).getVisibility());
    }

    @Test
    public void afterTheScreensCloseDuringARideSplashReopensItInItsState() {
        // Vehicle 3302's driver is María Andrade.
        aceptada(3302);
        viaje.cerrarPantallas();
        viaje.abrir(Splash.class, new Intent());
        // Splash reopens the ride screen for the ride the service still holds.
        MapaTaxiActivity activity = (MapaTaxiActivity) viaje.siguiente(MapaTaxiActivity.class);
        ViajeEnPrueba.esperar(() -> activity.getDriverView().isShow());
        assertEquals("María Andrade", texto(activity, R.id.ktx_driver_nombre));
        // Once a time is accepted, the cancel button is hidden.
        assertEquals(View.GONE, activity.getBtnCancelarSolicitud().getVisibility());
    }

    @Test
    public void holdingCancelWhileWaitingSendsCode4() {
        MapaTaxiActivity activity = viaje.nueva(MapaTaxiActivity.class, ViajeEnPrueba.solicitud(0, 1));
        View boton = activity.findViewById(R.id.btnCancelarSolicitud);
        // A shorter press only says to hold it.
        long ahora = SystemClock.uptimeMillis();
        boton.dispatchTouchEvent(MotionEvent.obtain(ahora, ahora, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Held 300 ms short of HOLD_MS before release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ProgressCancelButton.HOLD_MS - 300));
        boton.dispatchTouchEvent(MotionEvent.obtain(ahora, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        // Idling a full HOLD_MS lets any delayed work run, so no late cancellation can hide behind
        // the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ProgressCancelButton.HOLD_MS));
        assertEquals(activity.getString(R.string.msg_btn_cancelar_servicio), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ahora = SystemClock.uptimeMillis();
        boton.dispatchTouchEvent(MotionEvent.obtain(ahora, ahora, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Held 100 ms past HOLD_MS, so the press counts and cancels with code 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ProgressCancelButton.HOLD_MS + 100));
        ViajeEnPrueba.esperar(activity::isFinishing);
        assertEquals(4, viaje.consola("").get("codigoCancelacion").getAsInt());
        // Opened again with no ride held, as from the cancellation's notice, it shows the normal layout.
        viaje.cerrarPantallas();
        // An empty intent carries no ride; the list hides and the normal layout shows.
        MapaTaxiActivity otra = viaje.abrir(MapaTaxiActivity.class, new Intent());
        ViajeEnPrueba.esperar(() -> otra.getRecyclerView().getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, otra.findViewById(R.id.llNormal).getVisibility());
    }

    @Test
    public void rejectingTheOfferedTimeSendsCode8() {
        MapaTaxiActivity activity = viaje.nueva(MapaTaxiActivity.class, ViajeEnPrueba.solicitud(0, 1));
        // The driver offers 7 minutes at 3; refusing cancels with code 8.
        viaje.consola("tiempo?tiempo=7&costo=3");
        ViajeEnPrueba.esperar(() -> activity.getTimeView().isShow());
        activity.findViewById(R.id.ktx_time_rechazar).performClick();
        ViajeEnPrueba.esperar(activity::isFinishing);
        assertEquals(8, viaje.consola("").get("codigoCancelacion").getAsInt());
    }

    /** A ride whose driver offered a time that the client accepted. */
    private MapaTaxiActivity aceptada(int idVehiculo) {
        MapaTaxiActivity activity = viaje.nueva(MapaTaxiActivity.class, ViajeEnPrueba.solicitud(0, 1));
        // Offers 4 minutes at a cost of 2 from the given vehicle, so callers choose the driver.
        viaje.consola("tiempo?tiempo=4&costo=2&idVehiculo=" + idVehiculo);
        ViajeEnPrueba.esperar(() -> activity.getTimeView().isShow());
        activity.findViewById(R.id.ktx_time_aceptar).performClick();
        ViajeEnPrueba.esperar(() -> activity.getDriverView().isShow());
        return activity;
    }

    @Test
    public void theDriverCardCountsDownTheAcceptedMinutes() {
        MapaTaxiActivity activity = aceptada(3302);
        // Accepts "04:00 min" or any "03:ss min" such as "03:57 min", which tolerates a few
        // seconds of countdown.
        ViajeEnPrueba.esperar(() -> texto(activity, R.id.ktx_driver_valor).matches("(04:00|03:[0-5]\\d) min"));
        assertEquals(activity.getString(R.string.str_tiempo_aproximado_dp), texto(activity, R.id.ktx_driver_etiqueta));
    }

    @Test
    public void sharingTheRideSendsTheServersMessageBeforeTheLink() {
        MapaTaxiActivity activity = aceptada(3301);
        activity.findViewById(R.id.ktx_driver_compartir).performClick();
        Intent[] elegir = new Intent[1];
        // Drains started activities until a chooser appears and skips any others. The one-element
        // array lets the lambda store the chooser it found.
        ViajeEnPrueba.esperar(() -> {
            Intent abierta = shadowOf(viaje.app).getNextStartedActivity();
            if (abierta != null && Intent.ACTION_CHOOSER.equals(abierta.getAction())) {
                elegir[0] = abierta;
            }
            return elegir[0] != null;
        });
        Intent compartir = elegir[0].getParcelableExtra(Intent.EXTRA_INTENT);
        // The server's message comes first, then the stub server URL with "viajes/" and the ride
        // id, then a trailing space.
        assertEquals("Sigue mi viaje en vivo: " + StubServer.iniciar().getUrl() + "viajes/" + viaje.id + " ",
                compartir.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aDriverWhoCancelsAnAcceptedRideIsOfferedForRating() {
        MapaTaxiActivity activity = aceptada(3302);
        // The driver cancels after acceptance, state 7.
        viaje.consola("estado?estado=7");
        ViajeEnPrueba.esperar(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        // The rating offer names the driver.
        assertEquals(activity.getString(R.string.msg_valorar_cancelado, "María Andrade"), shadowOf(dialogo).getMessage().toString());
        // Declining the offer closes the screen.
        dialogo.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ViajeEnPrueba.esperar(activity::isFinishing);
    }

    @Test
    public void aVoucherFareIsPaidFromTheCreditLeftAndRefusedWhenItIsShort() {
        // The client pays with Quito's company voucher, picked as the payment methods do.
        ComponenteVoucherActivity voucher = viaje.abrir(ComponenteVoucherActivity.class, new Intent().putExtra("idCiudad", 2));
        RecyclerView departamentos = voucher.findViewById(R.id.recyclerView);
        ViajeEnPrueba.esperar(() -> departamentos.getAdapter() != null && departamentos.getAdapter().getItemCount() > 0);
        // measure and layout make the RecyclerView bind rows, so a view holder exists at position
        // 0.
        departamentos.measure(0, 0);
        departamentos.layout(0, 0, 320, 470);
        departamentos.findViewHolderForAdapterPosition(0).itemView.performClick();
        ViajeEnPrueba.esperar(voucher::isFinishing);
        // The picked department's result carries idCredito and saldo.
        Intent credito = shadowOf(voucher).getResultIntent();
        SolicitudServicio solicitud = ViajeEnPrueba.solicitud(0, 1);
        solicitud.setIdCredito(credito.getIntExtra("idCredito", 0));
        MapaTaxiActivity activity = viaje.nueva(MapaTaxiActivity.class, solicitud);
        viaje.consola("tiempo?tiempo=4&costo=2&idVehiculo=3301");
        ViajeEnPrueba.esperar(() -> activity.getTimeView().isShow());
        activity.findViewById(R.id.ktx_time_aceptar).performClick();
        ViajeEnPrueba.esperar(() -> activity.getDriverView().isShow());

        // A charge of 3.5 is paid.
        cobrar(activity, 3.5, R.string.msg_pago_correcto);
        // The fare was taken off the credit: one more than what is left is refused.
        cobrar(activity, credito.getDoubleExtra("saldo", 0) - 3.5 + 1, R.string.msg_problema_pago_espere);
    }

    /** The driver charges the fare, the client accepts it and the payment's outcome is shown. */
    private void cobrar(MapaTaxiActivity activity, double costo, int resultado) {
        // The driver charges costo on the console.
        viaje.consola("cobro?costo=" + costo);
        // String.format uses the default locale, so 3.5 becomes "3.50" in a locale with a dot.
        String mensaje = activity.getString(R.string.msg_cobro_solicitud, String.format("%.2f", costo));
        // Matches the message too, so an older dialog still open is not mistaken for this charge's
        // prompt.
        ViajeEnPrueba.esperar(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && mensaje.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The outcome is read from the latest dialog's android.R.id.message view.
        ViajeEnPrueba.esperar(() -> activity.getString(resultado)
                .equals(texto(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message)));
    }

    @Test
    public void theBiddingDriversAreListedAndThePickedOneIsAssigned() {
        MapaTaxiActivity activity = viaje.nueva(MapaTaxiActivity.class, ViajeEnPrueba.solicitud(0, 2));
        // Two drivers bid, 3301 at 3.5 and then 3302 at 2.75.
        viaje.consola("puja?idVehiculo=3301&costo=3.5");
        viaje.consola("puja?idVehiculo=3302&costo=2.75");
        RecyclerView lista = activity.getRecyclerView();
        ViajeEnPrueba.esperar(() -> lista.getAdapter().getItemCount() == 2);
        lista.measure(0, 0);
        // A manual layout lets getChildAt return real rows.
        lista.layout(0, 0, 320, 800);
        // The newest bid is on top.
        View fila = lista.getChildAt(0);
        assertEquals("María Andrade", texto(fila, R.id.tvNombres));
        // The cost shows two decimals plus " USD".
        assertEquals(String.format("%.2f", 2.75) + " USD", texto(fila, R.id.tvCosto));
        // Passes for any rating within 0.5 of 4.9.
        assertEquals(4.9, ((RatingBar) fila.findViewById(R.id.ratingBarCalificacion)).getRating(), 0.5);
        // A quick double tap on the other bid's reject button drops that bid only.
        View otra = lista.getChildAt(1);
        otra.findViewById(R.id.btnRechazar).performClick();
        // The second tap on the same row must not drop the other bid, so one bid is left.
        otra.findViewById(R.id.btnRechazar).performClick();
        assertEquals(1, lista.getAdapter().getItemCount());
        // Accepting the top bid assigns María Andrade and moves the ride to state 5.
        fila.findViewById(R.id.btnAceptar).performClick();

        ViajeEnPrueba.esperar(() -> viaje.consola("").get("estado").getAsInt() == 5);
        assertEquals("María Andrade", viaje.consola("").get("conductor").getAsString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llNormal).getVisibility());
    }

    @Test
    public void aChatMessageGoesBothWays() {
        MapaTaxiActivity activity = aceptada(3301);
        activity.findViewById(R.id.ktx_driver_chat).performClick();
        // The chat button opens ChatActivity as the next started activity.
        ChatActivity chat = (ChatActivity) viaje.siguiente(ChatActivity.class);
        ((TextView) chat.findViewById(R.id.txtMensaje)).setText("ya bajo");
        chat.findViewById(R.id.ibtn_enviar_mensaje).performClick();
        ViajeEnPrueba.esperar(() -> viaje.consola("").get("chat").toString().contains("cliente: ya bajo"));

        viaje.consola("mensaje?texto=Estoy%20afuera");
        ListView lista = chat.findViewById(R.id.listaMensajes);
        // Index 0 is the client's line and index 1 is the driver's.
        ViajeEnPrueba.esperar(() -> lista.getAdapter().getCount() == 2);
        assertEquals("Estoy afuera", ((ChatMessage) lista.getAdapter().getItem(1)).getMessage());
    }
}
