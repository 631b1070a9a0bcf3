/*
 * Handles the cancel button while waiting for a taxi. Completing the hold cancels the request
 * through the service with reason code 4 and an empty message, or simply closes the activity when
 * there is no service. A plain tap only shows the cancel-button message as a toast.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_taxi.views_impl;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.modulos.servicios.solicitud_taxi.MapaTaxiActivity;
import com.ktx.widgets.progressbutton.ProgressCancelButton;

public class ProgressCancelImpl implements ProgressCancelButton.ProgressCancelListener {
    MapaTaxiActivity activity;

    public ProgressCancelImpl(MapaTaxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        if (activity.getService() != null)
            activity.getService().cancelarSolicitud(4, "", true);
        else
            activity.finish();
    }

    @Override
    public void onClick() {
        activity.showToast(activity.getString(R.string.msg_btn_cancelar_servicio));
    }
}
