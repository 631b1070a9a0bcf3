/*
 * Two stores are involved. The first six fields map to UrlConfig through UrlManager, and the last
 * three plus the switch map to ConfiguracionApp through SesionManager. campos and the value arrays
 * share one fixed order: onCreate uses it to fill the fields and guardar uses it by index to write
 * them back. Adding or moving a field therefore means changing the view lookups, both arrays and
 * the index assignments together. Both stores are reloaded before saving, so settings not shown
 * here keep their stored values.
 */
package com.solnevel.ktxcore.modulos.administrador;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.sdk.urls.ConfiguracionApp;
import com.solnevel.ktxcore.sdk.urls.UrlConfig;
import com.solnevel.ktxcore.sdk.urls.UrlManager;
import com.solnevel.ktxcore.sdk.util.SesionManager;

/**
 * Developer mode, opened for request 1022 from InicioActivity (after the developer password) and
 * from the drawer. It shows the stored server addresses, those of the server chain (UrlManager)
 * and those of the app's configuration (images, photo upload, geocoder), with the developer-mode
 * switch, and saves them. RESULT_OK tells the caller to reload with them.
 */
public class ConfiguracionActivity extends BaseActivity {

    /**
     * Order: server, seguro, url, ip, ipNode, respaldo, images, upload, geocoder. Indices 0 to 5
     * go to UrlConfig and 6 to 8 go to ConfiguracionApp.
     */
    private EditText[] campos;
    private Switch swModoDesarrollador;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuracion);
        swModoDesarrollador = findViewById(R.id.swModoDesarrollador);
        campos = new EditText[]{findViewById(R.id.txtUrlServidor), findViewById(R.id.txtUrlSeguro),
                findViewById(R.id.txtUrl), findViewById(R.id.txtIp), findViewById(R.id.txtIpNode),
                findViewById(R.id.txtUrlRespaldo), findViewById(R.id.txtUrlImagenes),
                findViewById(R.id.txtUrlSubirImagen), findViewById(R.id.txtUrlGeocodificador)};

        UrlConfig urlConfig = new UrlManager(getApplicationContext()).load();
        ConfiguracionApp configuracionApp = new SesionManager(getApplicationContext()).getConfiguracionApp();
        // Same order and length as campos, which the fill loop below indexes in step.
        String[] valores = {urlConfig.getUrlServer(), urlConfig.getUrlSeguro(), urlConfig.getUrl(),
                urlConfig.getIp(), urlConfig.getIpNode(), urlConfig.getDesarrolloRespaldo(),
                configuracionApp.getUrlImg(), configuracionApp.getUrlUploadImg(),
                configuracionApp.getUrlServerGeodecoder()};
        for (int i = 0; i < campos.length; i++) {
            campos[i].setText(valores[i]);
        }
        swModoDesarrollador.setChecked(configuracionApp.isModoDesarrollador());

        findViewById(R.id.btnGuardarConfiguracion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guardar();
            }
        });
    }

    /** Every address is needed: a blank one is marked and nothing is saved. */
    private void guardar() {
        String[] valores = new String[campos.length];
        for (int i = 0; i < campos.length; i++) {
            // Values are trimmed before the check and before saving, so surrounding spaces never
            // reach the stores.
            valores[i] = campos[i].getText().toString().trim();
            if (valores[i].isEmpty()) {
                campos[i].setError(getString(R.string.str_ingrese_direccion));
                campos[i].requestFocus();
                // Stops at the first blank field, so only that field is marked, later fields are
                // not checked and neither store is written.
                return;
            }
        }
        UrlManager urlManager = new UrlManager(getApplicationContext());
        // Loaded fresh rather than kept from onCreate, so the save writes back any UrlConfig
        // fields this screen does not show as they are stored now.
        UrlConfig urlConfig = urlManager.load();
        urlConfig.setUrlServer(valores[0]);
        urlConfig.setUrlSeguro(valores[1]);
        urlConfig.setUrl(valores[2]);
        urlConfig.setIp(valores[3]);
        urlConfig.setIpNode(valores[4]);
        urlConfig.setDesarrolloRespaldo(valores[5]);
        urlManager.save(urlConfig);

        SesionManager sesionManager = new SesionManager(getApplicationContext());
        ConfiguracionApp configuracionApp = sesionManager.getConfiguracionApp();
        configuracionApp.setUrlImg(valores[6]);
        configuracionApp.setUrlUploadImg(valores[7]);
        configuracionApp.setUrlServerGeodecoder(valores[8]);
        configuracionApp.setModoDesarrollador(swModoDesarrollador.isChecked());
        sesionManager.saveConfig(configuracionApp);

        showToast(getString(R.string.msg_configuracion_guardada));
        // RESULT_OK is set only after both saves. Leaving by back keeps the default
        // RESULT_CANCELED, so the caller does not reload.
        setResult(RESULT_OK);
        finish();
    }
}
