/*
 * Stores the companies response on the activity and, when it carries a driver entry, shows that
 * driver's vehicles through UtilMainActivity. Errors are logged under the tag "EMPRESAS" and
 * exceptions are ignored.
 */
package com.solnevel.ktxcore.modulos.home.impl;

import android.util.Log;

import com.solnevel.ktxcore.data.models.RespuestaEmpresas;
import com.solnevel.ktxcore.data.peticiones.ServiciosBaseRequest;
import com.solnevel.ktxcore.modulos.home.MainActivity;
import com.solnevel.ktxcore.modulos.home.util.UtilMainActivity;

public class EmpresasListenerImpl implements ServiciosBaseRequest.EmpresasListener {

    MainActivity activity;

    public EmpresasListenerImpl(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(RespuestaEmpresas respuestaEmpresas) {
        // A null response leaves any previously stored companies response in place.
        if (respuestaEmpresas != null) {
            UtilMainActivity utilMainActivity = new UtilMainActivity();
            activity.setRespuestaEmpresas(respuestaEmpresas);

            RespuestaEmpresas.Driver driver = respuestaEmpresas.getaPP();
            // Without a driver entry the response is still stored, but no vehicles are shown.
            if (driver != null)
                utilMainActivity.mostrarVehiculos(activity, driver.getV());
        }
    }

    @Override
    public void onException() {

    }

    @Override
    public void onError(String error) {
        Log.e("EMPRESAS",error);
    }

}
