/*
 * Checks the about screen's version label and that tapping the terms link starts the terms screen.
 * The recorded intent is built into a real activity, so the test can see which bundled HTML asset
 * its WebView loads.
 */
package com.solnevel.ktxcore.modulos.otros;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.solnevel.ktxcore.R;

import java.io.IOException;
import com.solnevel.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppRunner.class)
public class AcercaDeActivityTest {

    @Test
    public void aboutShowsTheVersionAndOpensTheTermsPage() throws IOException {
        AcercaDeActivity acercaDe = Robolectric.buildActivity(AcercaDeActivity.class).setup().get();
        assertEquals("Versión 1.0.0", ((TextView) acercaDe.findViewById(R.id.tvVersion)).getText().toString());

        acercaDe.findViewById(R.id.txt_terminos).performClick();
        Intent intent = shadowOf(acercaDe).getNextStartedActivity();
        // The started intent must name the terms screen's class exactly.
        assertEquals(TerminosCondiciones.class.getName(), intent.getComponent().getClassName());
        TerminosCondiciones terminos = Robolectric.buildActivity(TerminosCondiciones.class, intent).setup().get();
        WebView pagina = terminos.findViewById(R.id.webView);
        // Robolectric's WebView shadow records the last URL instead of rendering the page. The
        // asset open below throws IOException if the file is missing from the app.
        assertEquals("file:///android_asset/terminos.html", shadowOf(pagina).getLastLoadedUrl());
        // The page that the app ships.
        terminos.getAssets().open("terminos.html").close();
    }
}
