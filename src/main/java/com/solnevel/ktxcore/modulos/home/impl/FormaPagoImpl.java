/*
 * Keeps the payment methods response on the activity only when its "en" value equals 1, so other
 * responses are dropped. Errors are logged under "formas pago" and exceptions are ignored.
 */
package com.solnevel.ktxcore.modulos.home.impl;

import android.util.Log;

import com.solnevel.ktxcore.data.models.ResposeFormasPago;
import com.solnevel.ktxcore.data.peticiones.FormaPagoRequest;
import com.solnevel.ktxcore.modulos.home.MainActivity;

public class FormaPagoImpl implements FormaPagoRequest.FormasPagoListener {

    MainActivity activity;

    public FormaPagoImpl(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResposeFormasPago respons) {
        if(respons.getEn()==1){
            activity.setResposeFormasPago(respons);
        }
    }

    @Override
    public void onException() {

    }

    @Override
    public void onError(String error) {
        Log.e("formas pago",error);
    }

}
