/*
 * Part of the start command's stand-in for the Flutter host (stubs/start). Before the app starts,
 * it stores the back-end stand-in's address as the app's own settings: the server chain
 * (UrlManager, as the developer-mode configuration screen does) and the addresses that the
 * server's DNS answer would give (ConfiguracionApp: images, upload, geocoder, mirror,
 * notifications), so that no run touches the hosts in Constantes; then it starts the app
 * (CustomApplication).
 */
package com.solnevel.start;

import com.solnevel.clipp_maas.CustomApplication;
import com.solnevel.ktxcore.sdk.urls.ConfiguracionApp;
import com.solnevel.ktxcore.sdk.urls.UrlConfig;
import com.solnevel.ktxcore.sdk.urls.UrlManager;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.stubserver.StubServer;

public class LocalApplication extends CustomApplication {

    @Override
    public void onCreate() {
        String servidor = StubServer.iniciar().getUrl();
        new UrlManager(this).save(direcciones(servidor));
        ConfiguracionApp configuracion = new ConfiguracionApp();
        configuracion.setUrlImg(servidor + "img/");
        configuracion.setUrlUploadImg(servidor + "img/uploads/clientes/putImage.php");
        configuracion.setUrlServerGeodecoder(servidor);
        configuracion.setUrlServerEspejo(servidor);
        configuracion.setUrlServerNotificaciones(servidor);
        new SesionManager(this).saveConfig(configuracion);
        super.onCreate();
    }

    /** Every address of the chain, the mirror too, is the stand-in. */
    protected UrlConfig direcciones(String servidor) {
        UrlConfig uc = new UrlConfig();
        uc.setUrlSeguro(servidor);
        uc.setUrlServer(servidor);
        uc.setUrl(servidor);
        uc.setIp(servidor);
        uc.setIpNode(servidor);
        uc.setDesarrolloRespaldo(servidor);
        return uc;
    }
}
