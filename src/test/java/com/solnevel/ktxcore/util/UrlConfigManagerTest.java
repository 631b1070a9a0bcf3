/*
 * Checks how the app picks its server address at start-up, using two application classes that
 * replace the address chain. In the first, only the plain url answers and must end up saved as the
 * server address; in the second, no address answers and the mirror's higher minimum version makes
 * the app open the update dialog. The minimum version set on the shared test server is put back to
 * "0" after each test.
 */
package com.solnevel.ktxcore.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.solnevel.ktxcore.modulos.otros.DialogUpdateActivity;
import com.solnevel.ktxcore.sdk.urls.UrlConfig;
import com.solnevel.ktxcore.sdk.urls.UrlManager;
import com.solnevel.start.AppRunner;
import com.solnevel.start.LocalApplication;
import com.solnevel.stubserver.StubServer;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppRunner.class)
public class UrlConfigManagerTest {

    /** An address on this machine where nothing listens. */
    public static String direccionSinServidor() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Only the third address of the chain (url) answers. */
    public static class ThirdAddressAnswers extends LocalApplication {
        @Override
        protected UrlConfig direcciones(String servidor) {
            // The parent builds its addresses from a dead one; then urlServer is set to another
            // dead one and only url points at the live server.
            UrlConfig uc = super.direcciones(direccionSinServidor());
            uc.setUrlServer(direccionSinServidor());
            uc.setUrl(servidor);
            return uc;
        }
    }

    /** No address answers; the mirror is the stand-in, which wants a newer version than the app's. */
    public static class NoneAnswers extends LocalApplication {
        @Override
        protected UrlConfig direcciones(String servidor) {
            // The shared test server now wants version 99.0; the only live address is the backup
            // mirror.
            StubServer.iniciar().setVersionMinima("99.0");
            UrlConfig uc = new UrlConfig();
            uc.setUrlSeguro(direccionSinServidor());
            uc.setUrlServer(direccionSinServidor());
            uc.setUrl(direccionSinServidor());
            uc.setIp(direccionSinServidor());
            uc.setIpNode(direccionSinServidor());
            uc.setDesarrolloRespaldo(servidor);
            return uc;
        }
    }

    /**
     * Puts the minimum version back so the 99.0 set by NoneAnswers does not reach later tests.
     */
    @After
    public void versionMinimaAnterior() {
        StubServer.iniciar().setVersionMinima("0");
    }

    @Test
    @Config(application = ThirdAddressAnswers.class)
    public void theFirstAddressDownTheChainThatAnswersIsSaved() {
        Application app = RuntimeEnvironment.getApplication();
        String servidor = StubServer.iniciar().getUrl();
        // The secure address and the stored one are down: only the chain's level 1 (url) can answer.
        assertTrue(AppRunner.esperar(() -> servidor.equals(new UrlManager(app).load().getUrlServer()), 5000));
    }

    @Test
    @Config(application = NoneAnswers.class)
    public void whenNoneAnswersTheMirrorAsksForAnUpdate() {
        Application app = RuntimeEnvironment.getApplication();
        // With every address down, the app starts an activity on its own; the test waits up to
        // 5000 ms for it.
        assertTrue(AppRunner.esperar(() -> shadowOf(app).peekNextStartedActivity() != null, 5000));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DialogUpdateActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<DialogUpdateActivity> controller = Robolectric.buildActivity(DialogUpdateActivity.class, intent).setup();
        // DialogUpdateActivity shows an AppCompat AlertDialog, taken as the latest dialog.
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialogo);
        // The message passed in the intent names the required version 99.0.
        assertTrue(intent.getStringExtra("mensaje").contains("99.0"));
        assertEquals("Actualizar", dialogo.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialogo.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button closes the activity; the test waits up to 1000 ms for it to finish.
        assertTrue(AppRunner.esperar(() -> controller.get().isFinishing(), 1000));
    }
}
