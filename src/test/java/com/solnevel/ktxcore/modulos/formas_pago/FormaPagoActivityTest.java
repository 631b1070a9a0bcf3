/*
 * Opens FormaPagoActivity the way the request form does, with a ResposeFormasPago built from JSON,
 * a city id and a room extra, then checks the rows it offers and the result it returns. Rows are
 * reached by laying the RecyclerView out by hand; row 0 is cash, the given methods follow, and the
 * room decides which of them show. The card tests pass through the card-entry WebView by posting
 * the page's form with plain HttpURLConnection and handing the redirect target to the WebView's
 * client, as if the page had navigated there. sesion is shared with the voucher test, and each
 * test uses its own client id.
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
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.ResposeFormasPago;
import com.solnevel.ktxcore.modulos.formas_pago.tarjetas_credito.AgregarTarjetaCreditoWebViewActivity;
import com.solnevel.ktxcore.modulos.formas_pago.tarjetas_credito.SeleccionFormaPago;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.start.AppRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The payment method screen as the request form opens it (5000), with its balance and card rows. */
@RunWith(AppRunner.class)
public class FormaPagoActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A signed-in client with a verified phone and e-mail; the stand-in keeps balances and cards by id. */
    public static void sesion(Application app, int id) {
        DatosCliente.Usuario usuario = new DatosCliente.Usuario();
        usuario.setId(id);
        usuario.setNombres("Ana");
        usuario.setApellidos("Pérez");
        usuario.setCodigoPais("EC");
        usuario.setCelular("0991234567");
        // The address includes the id, so each client's e-mail differs.
        usuario.setCorreo("ana" + id + "@example.com");
        usuario.setIsPhoneValido(true);
        usuario.setMailValido(true);
        new SesionManager(app).saveUser(usuario);
    }

    private FormaPagoActivity abrir(String formasPago) {
        // Room 1 is the default; tests that check another room pass their own extras.
        return abrir(formasPago, new Intent().putExtra("room", 1));
    }

    private FormaPagoActivity abrir(String formasPago, Intent extras) {
        // The methods JSON is wrapped in an object with en set to 1 and parsed into
        // ResposeFormasPago; putExtras comes last, so a test's own room or idCiudad replaces the
        // value set here.
        Intent intent = new Intent(app, FormaPagoActivity.class)
                .putExtra("resposeFormasPago", new Gson().fromJson("{\"en\":1,\"fp\":" + formasPago + "}", ResposeFormasPago.class))
                .putExtra("idCiudad", 1).putExtras(extras);
        return Robolectric.buildActivity(FormaPagoActivity.class, intent).setup().get();
    }

    private static RecyclerView.ViewHolder fila(Activity activity, int posicion) {
        RecyclerView lista = activity.findViewById(R.id.classification_select);
        // Lays the list out at 320 by 470 on every call so rows exist and reflect any change since
        // the last call, then returns the holder at posicion.
        lista.measure(0, 0);
        lista.layout(0, 0, 320, 470);
        return lista.findViewHolderForAdapterPosition(posicion);
    }

    /** The text of the dialog on show (BaseActivity.mensaje). */
    public static String mensaje() {
        // AlertDialog shows its text in android.R.id.message.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void sinDialogo() {
        // Waits until the latest dialog is no longer showing, so one must have been shown before
        // this is called.
        assertTrue(AppRunner.esperar(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000));
    }

    @Test
    public void cashIsReturnedAndABalanceOfZeroIsRefused() {
        sesion(app, 9301);
        // The balance is the only method given, so the list shows cash at row 0 and Saldo at row
        // 1.
        FormaPagoActivity activity = abrir("[{\"t\":4,\"i\":4,\"c\":0,\"n\":\"Saldo\",\"e\":0}]");

        fila(activity, 1).itemView.performClick();
        // Choosing the balance row opens a dialog, and the test waits for it to close before
        // accepting.
        sinDialogo();
        activity.findViewById(R.id.btnAceptar).performClick();
        // With a balance of 0.0 the choice is refused with this message, the screen stays open and
        // the balance row ends up unchecked.
        assertEquals("No cuenta con saldo suficiente Saldo: 0.0", mensaje());
        assertFalse(activity.isFinishing());
        assertFalse(((RadioButton) fila(activity, 1).itemView.findViewById(R.id.rbFormaPago)).isChecked());

        fila(activity, 0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the last one is done
        activity.findViewById(R.id.btnAceptar).performClick();
        assertTrue(activity.isFinishing());
        // Cash comes back under RESULT_SELECCIONAR_FORMA_PAGO with tipoPago 0 and the name
        // Efectivo.
        assertEquals(FormaPagoActivity.RESULT_SELECCIONAR_FORMA_PAGO, shadowOf(activity).getResultCode());
        assertEquals(0, shadowOf(activity).getResultIntent().getIntExtra("tipoPago", -1));
        assertEquals("Efectivo", shadowOf(activity).getResultIntent().getStringExtra("nombreFormaPago"));
    }

    @Test
    public void outsideRoomOneOnlyCashAndVoucherAreShownWithTheGivenVoucherChecked() {
        sesion(app, 9304);
        FormaPagoActivity activity = abrir("[{\"t\":4,\"i\":4,\"c\":0,\"n\":\"Saldo\",\"e\":0},"
                + "{\"t\":1,\"i\":2,\"c\":0,\"n\":\"Voucher\",\"e\":0}]", new Intent().putExtra("room", 2).putExtra("tipoPago", 1));

        // In room 2, with tipoPago 1 passed in, the balance row drops out, leaving cash and
        // Voucher, and Voucher starts out checked.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.classification_select)).getAdapter().getItemCount());
        assertEquals("Voucher", ((RadioButton) fila(activity, 1).itemView.findViewById(R.id.rbFormaPago)).getText().toString());
        assertTrue(((RadioButton) fila(activity, 1).itemView.findViewById(R.id.rbFormaPago)).isChecked());
        assertFalse(((RadioButton) fila(activity, 0).itemView.findViewById(R.id.rbFormaPago)).isChecked());
    }

    private static String http(String direccion, String formulario) throws Exception {
        HttpURLConnection conexion = (HttpURLConnection) new URL(direccion).openConnection();
        // Redirects are not followed, so after a post the Location header still names the target
        // the page would go to.
        conexion.setInstanceFollowRedirects(false);
        // With a form, the form is POSTed as the body and the redirect target is returned; without
        // one, a GET returns the whole body, because the \A delimiter makes next() read to the
        // end.
        if (formulario != null) {
            conexion.setDoOutput(true);
            try (OutputStream out = conexion.getOutputStream()) {
                out.write(formulario.getBytes(StandardCharsets.UTF_8));
            }
            return conexion.getHeaderField("Location");
        }
        try (Scanner in = new Scanner(conexion.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void aCardAddedOnTheCardEntryPageIsPickedFromTheSavedCards() throws Exception {
        sesion(app, 9302);
        FormaPagoActivity activity = abrir("[{\"t\":2,\"i\":3,\"c\":0,\"n\":\"Tarjeta de crédito\",\"e\":0}]");
        // The fresh client has no saved card, so choosing the card row opens the card-entry page
        // for a result.
        fila(activity, 1).itemView.performClick();
        assertTrue(AppRunner.esperar(() -> shadowOf(activity).peekNextStartedActivityForResult() != null, 5000));
        ShadowActivity.IntentForResult agregar = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AgregarTarjetaCreditoWebViewActivity.class.getName(), agregar.intent.getComponent().getClassName());

        // The card-entry page: a wrong number is refused and the page shown again, a good one saved.
        AgregarTarjetaCreditoWebViewActivity web = Robolectric.buildActivity(AgregarTarjetaCreditoWebViewActivity.class, agregar.intent).setup().get();
        WebView webView = web.findViewById(R.id.wvTarjetaCredito);
        // The test reads the URL the page loaded rather than building one itself.
        assertTrue(AppRunner.esperar(() -> shadowOf(webView).getLastLoadedUrl() != null, 5000));
        String pagina = shadowOf(webView).getLastLoadedUrl();
        assertTrue(http(pagina, null).contains("action=\"guardar-tarjeta\""));
        // The token is everything after "token=" (6 characters), and the save address swaps
        // everything from "tarjeta?" onward for guardar-tarjeta; for …/tarjeta?token=abc the token
        // is abc and the address is …/guardar-tarjeta.
        String token = pagina.substring(pagina.indexOf("token=") + 6);
        String guardar = pagina.substring(0, pagina.indexOf("tarjeta?")) + "guardar-tarjeta";
        String rechazada = http(guardar, "token=" + token + "&numero=4111111111111112&mes=12&anio=2035&cvv=123");
        // Handing the redirect target to the WebView's client plays the page's navigation after
        // the post; this number is refused with a toast and the entry page loads again.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, rechazada);
        assertEquals("El número de tarjeta no es válido.", ShadowToast.getTextOfLatestToast());
        assertFalse(web.isFinishing());
        assertEquals(pagina, shadowOf(webView).getLastLoadedUrl());
        // The spaces in the number are sent form-encoded as +; this number is accepted, and the
        // page finishes with RESULT_OK.
        String guardada = http(guardar, "token=" + token + "&numero=4111+1111+1111+1111&mes=12&anio=2035&cvv=123");
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, guardada);
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());

        // Back on the payment screen the card row asks again and now opens the saved cards.
        shadowOf(activity).receiveResult(agregar.intent, Activity.RESULT_OK, null);
        // Laying the list out again and idling 100 ms lets the card row ask again; now that a card
        // is saved it opens the saved cards under request code 1022.
        fila(activity, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(AppRunner.esperar(() -> shadowOf(activity).peekNextStartedActivityForResult() != null, 5000));
        ShadowActivity.IntentForResult listar = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1022, listar.requestCode);
        SeleccionFormaPago seleccion = Robolectric.buildActivity(SeleccionFormaPago.class, listar.intent).setup().get();
        ListView tarjetas = seleccion.findViewById(R.id.lvTarjetas);
        assertTrue(AppRunner.esperar(() -> tarjetas.getAdapter() != null, 5000));
        assertEquals(1, tarjetas.getAdapter().getCount());
        // The row view is built straight from the adapter, and it shows only the card's last four
        // digits.
        TextView numero = tarjetas.getAdapter().getView(0, null, tarjetas).findViewById(R.id.tvNumeroTarjeta);
        assertEquals("**** 1111", numero.getText().toString());
        shadowOf(tarjetas).performItemClick(0);
        assertEquals(Activity.RESULT_OK, shadowOf(seleccion).getResultCode());

        shadowOf(activity).receiveResult(listar.intent, Activity.RESULT_OK, shadowOf(seleccion).getResultIntent());
        // Receiving the picked card ends the payment screen with tipoPago 2 and a non-empty con
        // extra.
        assertTrue(activity.isFinishing());
        Intent resultado = shadowOf(activity).getResultIntent();
        assertEquals("Tarjeta de crédito", resultado.getStringExtra("nombreFormaPago"));
        assertEquals(2, resultado.getIntExtra("tipoPago", -1));
        assertTrue(resultado.getStringExtra("con").length() > 0);
    }

    @Test
    public void theSavedCardsOfferAnotherCardAndListItOnReturn() throws Exception {
        sesion(app, 9303);
        // Built without an intent, for a client with no cards, so the list starts empty.
        SeleccionFormaPago seleccion = Robolectric.buildActivity(SeleccionFormaPago.class).setup().get();
        ListView tarjetas = seleccion.findViewById(R.id.lvTarjetas);
        assertTrue(AppRunner.esperar(() -> tarjetas.getAdapter() != null, 5000));
        assertEquals(0, tarjetas.getAdapter().getCount());

        seleccion.findViewById(R.id.btnAgregarTarjeta).performClick();
        ShadowActivity.IntentForResult agregar = shadowOf(seleccion).getNextStartedActivityForResult();
        assertEquals(AgregarTarjetaCreditoWebViewActivity.class.getName(), agregar.intent.getComponent().getClassName());
        AgregarTarjetaCreditoWebViewActivity web = Robolectric.buildActivity(AgregarTarjetaCreditoWebViewActivity.class, agregar.intent).setup().get();
        WebView webView = web.findViewById(R.id.wvTarjetaCredito);
        assertTrue(AppRunner.esperar(() -> shadowOf(webView).getLastLoadedUrl() != null, 5000));
        String pagina = shadowOf(webView).getLastLoadedUrl();
        // The save address and the token are cut from the page URL the same way as in the test
        // above.
        String guardada = http(pagina.substring(0, pagina.indexOf("tarjeta?")) + "guardar-tarjeta",
                "token=" + pagina.substring(pagina.indexOf("token=") + 6) + "&numero=5555555555554444&mes=10&anio=2034&cvv=321");
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, guardada);
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());

        shadowOf(seleccion).receiveResult(agregar.intent, Activity.RESULT_OK, null);
        // On return the list loads again and shows the new card, ending in 4444.
        assertTrue(AppRunner.esperar(() -> tarjetas.getAdapter().getCount() == 1, 5000));
        TextView numero = tarjetas.getAdapter().getView(0, null, tarjetas).findViewById(R.id.tvNumeroTarjeta);
        assertEquals("**** 4444", numero.getText().toString());
    }
}
