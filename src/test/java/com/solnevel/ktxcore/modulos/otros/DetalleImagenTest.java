/*
 * Tests the full-screen image viewer in native graphics mode, so images really decode into
 * drawables. The first test uploads a PNG through the app's configured upload address, opens the
 * viewer on the stored file, waits for the progress view to hide and taps the image to close the
 * viewer. The second test points the viewer at an address with no server behind it and expects an
 * error toast and the screen closing by itself.
 */
package com.solnevel.ktxcore.modulos.otros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.ktxcore.util.UrlConfigManagerTest;
import com.solnevel.start.AppRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The full-screen image that the ride and profile screens open with an image address. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetalleImagenTest {

    /** A 1x1 PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    /**
     * Builds and shows the viewer with the image address in the "imagen" extra.
     */
    private DetalleImagen abrir(String imagen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetalleImagen.class).putExtra("imagen", imagen);
        return Robolectric.buildActivity(DetalleImagen.class, intent).setup().get();
    }

    @Test
    public void showsTheImageAndClosesOnATap() throws Exception {
        // The upload address comes from the app configuration saved in the session.
        String subida = new SesionManager(RuntimeEnvironment.getApplication()).getConfiguracionApp().getUrlUploadImg();
        HttpURLConnection conexion = (HttpURLConnection) new URL(subida).openConnection();
        conexion.setDoOutput(true);
        conexion.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = conexion.getOutputStream()) {
            out.write(("{\"nombreImage\":\"detalle.png\",\"encodedImage\":\"" + PNG + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // The upload must succeed before the viewer can fetch the file.
        assertEquals(200, conexion.getResponseCode());

        // The server stores the file under nombreImage, so the viewer gets the same address with
        // the script name swapped for it: for example, …/putImage.php becomes …/detalle.png.
        DetalleImagen activity = abrir(subida.replace("putImage.php", "detalle.png"));
        View progreso = activity.findViewById(R.id.pbCargandoImagen);
        // The progress view is hidden once loading ends, and the test waits up to 5000 ms for
        // that.
        assertTrue(AppRunner.esperar(() -> progreso.getVisibility() == View.GONE, 5000));
        ImageView imagen = activity.findViewById(R.id.grid_item_image);
        assertNotNull(imagen.getDrawable());

        imagen.performClick();
        // The tap finishes the screen at once, so no wait is needed.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAddressThatFailsShowsTheErrorAndCloses() {
        // The load fails because nothing answers at this address.
        DetalleImagen activity = abrir(UrlConfigManagerTest.direccionSinServidor() + "no.png");
        assertTrue(AppRunner.esperar(activity::isFinishing, 5000));
        // The toast is checked after finishing, since both follow the failed load.
        assertEquals(activity.getString(R.string.msg_error_cargar_imagen), ShadowToast.getTextOfLatestToast());
    }
}
