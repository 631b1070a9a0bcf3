/*
 * Requests a token through TarjetaCreditoRequest, keeps the address it returns, and loads it in a
 * WebView with JavaScript enabled. The WebViewClient inspects each navigation. Any address without
 * the result path loads normally, while the result address is taken over and decides between
 * closing with RESULT_OK and reloading the kept form address. The progress dialog shown before the
 * token request is hidden by the first finished page or by a token failure.
 */
package com.solnevel.ktxcore.modulos.formas_pago.tarjetas_credito;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.ResponseGenerarToken;
import com.solnevel.ktxcore.data.peticiones.TarjetaCreditoRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;

/**
 * Adds a credit card: gets a token for the card processor's card-entry page and shows that page.
 * The page ends on its result address (x/describ/resultado, with en and m); en 1 means the card
 * was saved and the screen returns RESULT_OK, otherwise the message shows and the page reloads.
 */
public class AgregarTarjetaCreditoWebViewActivity extends BaseActivity {

    /**
     * Matched with contains, so the path may appear anywhere in the address, including among its
     * query parameters.
     */
    private static final String RESULTADO = "x/describ/resultado";

    private WebView webView;
    /**
     * Kept so that a failed attempt can load the card-entry page again.
     */
    private String urlFormulario;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agregar_tarjeta_credito);
        webView = findViewById(R.id.wvTarjetaCredito);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.contains(RESULTADO)) {
                    // false lets the WebView load every other address itself.
                    return false;
                }
                Uri resultado = Uri.parse(url);
                // The message shows in both outcomes, before the en check.
                showToast(resultado.getQueryParameter("m"));
                // A missing en parameter gives null, which counts as a failure and reloads the
                // form.
                if ("1".equals(resultado.getQueryParameter("en"))) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    view.loadUrl(urlFormulario);
                }
                // true stops the WebView from loading the result address itself.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished page, including reloads; hiding is repeated each time.
                ocultarProgressDialog();
            }
        });
        mostrarProgressDiealog(getString(R.string.msg_dialog_espera));
        new TarjetaCreditoRequest(getApplicationContext()).solicitarToken(getUsuario(), new TarjetaCreditoRequest.TarjetaListener<ResponseGenerarToken>() {
            @Override
            public void onResponse(ResponseGenerarToken respuesta) {
                urlFormulario = respuesta.getUrl();
                webView.loadUrl(urlFormulario);
            }

            @Override
            public void onError(String error) {
                ocultarProgressDialog();
                mensaje(error, true);
            }

            @Override
            public void onException() {
                ocultarProgressDialog();
                mensaje(getString(R.string.msg_intente_mas_tarde), true);
            }
        });
    }
}
