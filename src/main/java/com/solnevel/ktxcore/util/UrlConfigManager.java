/*
 * Finds a reachable server by pinging stored addresses in a fixed order. The order is the secure
 * URL, then the saved server URL, url, ip and node ip, then a mirror check. PETICON_LEVEL records
 * the current step, and statusFail uses it to pick the next one. Each step must therefore run
 * after the previous ping failed. A successful ping saves that address as the server URL and
 * notifies UrlConfigListener. The mirror reply can restart the chain, possibly after adopting a
 * new URL, or open the update dialog.
 */
package com.solnevel.ktxcore.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solnevel.ktxcore.data.models.ResponseRespaldoPing;
import com.solnevel.ktxcore.data.peticiones.UrlManagerBaseRequest;
import com.solnevel.ktxcore.modulos.otros.DialogUpdateActivity;
import com.solnevel.ktxcore.sdk.urls.UrlConfig;
import com.solnevel.ktxcore.sdk.urls.UrlManager;
import com.solnevel.ktxcore.sdk.util.Metadata;

public class UrlConfigManager {

    public interface UrlConfigListener{
        void statusOk();
    }

    private UrlConfigListener urlConfigListener;

    public UrlConfigManager(Context context) {
        this.context = context;
    }

    private Context context;

    public void setUrlConfigListener(UrlConfigListener urlConfigListener) {
        this.urlConfigListener = urlConfigListener;
    }

    public void verificarUrlInicial() {
        // Resetting to -1 makes the next failure start from level 0, so every run begins at the
        // top of the chain.
        PETICON_LEVEL = -1;
        UrlConfig uc = new UrlManager(context).load();
        String urlInicial = uc.getUrlSeguro();
        uc.setUrlServer(urlInicial);
        UrlManager um = new UrlManager(context);
        new UrlManagerBaseRequest(context, urlInicial).ping(urlListener);
    }

    UrlManagerBaseRequest.UrlListener urlListener = new UrlManagerBaseRequest.UrlListener() {
        @Override
        public void statusOk(String urlBuena) {
            UrlManager um = new UrlManager(context);
            UrlConfig uc = um.load();
            uc.setUrlServer(urlBuena);
            um.save(uc);
            if (urlConfigListener != null) {
                urlConfigListener.statusOk();
            }
        }
        @Override
        public void statusFail() {
            // fall back to the next address level
            switch (PETICON_LEVEL){
                // Example: if every ping fails, the chain goes -1 → 0 → 1 → 2 → 3 → mirror check;
                // a level outside -1 to 3 does nothing.
                case -1:
                    verificarUrlLevel0();
                    break;
                case 0:
                    verificarUrlLevel1();
                    break;
                case 1:
                    verificarUrlLevel2();
                    break;
                case 2:
                    verificarUrlLevel3();
                    break;
                case 3:
                    verificarEspejo();
                    break;
            }
        }

        @Override
        public void statusNoConnect() {

        }
    };

    /**
     * Starts at -1 for the secure URL; each verificarUrlLevelN sets it to N before its ping.
     */
    private int PETICON_LEVEL = -1;

    /**
     * Level 0 retries the saved server URL itself.
     */
    private void verificarUrlLevel0() {
        PETICON_LEVEL = 0;
        UrlManager um = new UrlManager(context);
        UrlConfig uc = um.load();
        String urlNueva = uc.getUrlServer();
        new UrlManagerBaseRequest(context, urlNueva).ping(urlListener);

        // After the ping is issued, the candidate and its level are saved whatever the outcome, so
        // the stored level shows the last step tried.
        um = new UrlManager(context);
        uc = um.load();
        uc.setUrlServer(urlNueva);
        uc.setNivel(PETICON_LEVEL);
        um.save(uc);
    }

    /**
     * Level 1 tries the address from getUrl and saves it the same way as level 0.
     */
    private void verificarUrlLevel1() {
        PETICON_LEVEL = 1;
        UrlManager um = new UrlManager(context);
        UrlConfig uc = um.load();
        String urlNueva = uc.getUrl();
        new UrlManagerBaseRequest(context, urlNueva).ping(urlListener);

        um = new UrlManager(context);
        uc = um.load();
        uc.setUrlServer(urlNueva);
        uc.setNivel(PETICON_LEVEL);
        um.save(uc);
    }

    /**
     * Level 2 tries the address from getIp.
     */
    private void verificarUrlLevel2() {
        PETICON_LEVEL = 2;
        UrlManager um = new UrlManager(context);
        UrlConfig uc = um.load();
        String urlNueva = uc.getIp();
        new UrlManagerBaseRequest(context, urlNueva).ping(urlListener);
        um = new UrlManager(context);
        uc = um.load();
        uc.setUrlServer(urlNueva);
        uc.setNivel(PETICON_LEVEL);
        um.save(uc);
    }

    /**
     * Level 3 tries getIpNode, the last direct address before the mirror.
     */
    private void verificarUrlLevel3() {
        PETICON_LEVEL = 3;
        UrlManager um = new UrlManager(context);
        UrlConfig uc = um.load();
        String urlNueva = uc.getIpNode();
        new UrlManagerBaseRequest(context, urlNueva).ping(urlListener);
        um = new UrlManager(context);
        uc = um.load();
        uc.setUrlServer(urlNueva);
        uc.setNivel(PETICON_LEVEL);
        um.save(uc);
    }

    /**
     * Asks the backup address, sending the app version, how to continue once all direct addresses
     * failed.
     */
    private void verificarEspejo() {
        UrlManager um = new UrlManager(context);
        UrlConfig uc = um.load();
        String url = uc.getDesarrolloRespaldo();
        new UrlManagerBaseRequest(url).verificarEspejo(new Metadata(context).getVersionApp(), new UrlManagerBaseRequest.EspejoListener() {
            @Override
            public void onResponse(ResponseRespaldoPing respaldoPing) {
                // 0 waits and restarts the chain, 1 opens the update screen and ends it, 2 saves
                // the returned URL and restarts; any other value ends the chain with no callback.
                switch (respaldoPing.getEn()) {
                    case 0:
                        try {
                            // Blocks the current thread for 5000 ms before the chain restarts from
                            // the secure URL.
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        verificarUrlInicial();
                        break;
                    case 1:
                        actualizar(respaldoPing);
                        break;
                    case 2:
                        UrlManager um = new UrlManager(context);
                        UrlConfig uc = um.load();
                        uc.setUrlServer(respaldoPing.getUrl());
                        um.save(uc);
                        verificarUrlInicial();
                        break;

                }
            }

            @Override
            public void onError() {
                // An error response also waits 5000 ms and restarts the whole chain.
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    Log.e("UrlConfigManager","verificarEspejo",e);
                }
                verificarUrlInicial();
            }
        });
    }

    /**
     * Opens the update dialog with the server's message under the "mensaje" extra.
     */
    private void actualizar(ResponseRespaldoPing respaldoPing) {
        Intent intent = new Intent(context, DialogUpdateActivity.class);
        intent.putExtra("mensaje", respaldoPing.getM());
        // NEW_TASK is required because the stored context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
