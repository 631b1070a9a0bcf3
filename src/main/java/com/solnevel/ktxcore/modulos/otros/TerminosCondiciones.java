/*
 * Opens the terms and conditions page, whose URL comes from a string resource, in a WebView. A
 * progress dialog is shown while the page loads, and the client's onPageFinished hides it.
 * Built-in zoom is enabled with the on-screen zoom buttons hidden.
 */
package com.solnevel.ktxcore.modulos.otros;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.modulos.base.BaseActivity;

public class TerminosCondiciones extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminos);
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(getString(R.string.url_terminos_y_condiciones));
        mostrarProgressDiealog(getString(R.string.msg_cargando));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // setDisplayZoomControls exists only from API 11, so older devices keep pinch zoom and
        // also show the default buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.getSettings().setDisplayZoomControls(false);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                ocultarProgressDialog();
            }
        });
    }
}
