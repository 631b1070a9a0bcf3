/*
 * Starts the app under AppRunner with an application whose server address is replaced, then checks
 * what start-up prepared: the SDK configuration, the image loader, and osmdroid's tile cache and
 * user agent. It also checks that the saved server address becomes the one StubServer answers on.
 */
package com.solnevel.clipp_maas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solnevel.ktxcore.sdk.KtaxiSdk;
import com.solnevel.ktxcore.sdk.urls.UrlConfig;
import com.solnevel.ktxcore.sdk.urls.UrlManager;
import com.solnevel.ktxcore.util.UrlConfigManagerTest;
import com.solnevel.start.AppRunner;
import com.solnevel.start.LocalApplication;
import com.solnevel.stubserver.StubServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.config.Configuration;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(AppRunner.class)
@Config(application = CustomApplicationTest.StoredServerDown.class)
public class CustomApplicationTest {

    /** The last stored server is down; the secure address answers. */
    public static class StoredServerDown extends LocalApplication {
        @Override
        protected UrlConfig direcciones(String servidor) {
            // Only the server address of the normal configuration changes, so the rest of start-up
            // runs as usual.
            UrlConfig uc = super.direcciones(servidor);
            uc.setUrlServer(UrlConfigManagerTest.direccionSinServidor());
            return uc;
        }
    }

    @Test
    public void startSetsUpTheSdkImagesMapsAndTheServerThatAnswers() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(1, KtaxiSdk.getConfiguration().getIdAplicativo());
        assertTrue(ImageLoader.getInstance().isInited());
        // The tile cache sits under the app's files directory, and the user agent is the package
        // name.
        assertEquals(new File(app.getFilesDir(), "osmdroid/tiles"), Configuration.getInstance().getOsmdroidTileCache());
        assertEquals(app.getPackageName(), Configuration.getInstance().getUserAgentValue());

        String servidor = StubServer.iniciar().getUrl();
        // The saved address is polled for up to 5000 ms, since it need not be in place when the
        // application has just been created.
        assertTrue(AppRunner.esperar(() -> servidor.equals(new UrlManager(app).load().getUrlServer()), 5000));
    }
}
