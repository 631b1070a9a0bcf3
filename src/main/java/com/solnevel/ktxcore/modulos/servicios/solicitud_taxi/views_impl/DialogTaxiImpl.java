/*
 * Handles the actions of the taxi details dialog on the map screen: dialling the assigned driver,
 * opening the chat, showing the driver's photo full screen and loading the vehicle picture. The
 * dial and photo actions read the service and its assigned taxi at the moment they run, and do
 * nothing when either is null.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_taxi.views_impl;

import android.content.Intent;
import android.net.Uri;

import com.solnevel.ktxcore.data.models.Taxi;
import com.solnevel.ktxcore.modulos.chat.ChatActivity;
import com.solnevel.ktxcore.modulos.otros.DetalleImagen;
import com.solnevel.ktxcore.modulos.servicios.solicitud_taxi.MapaTaxiActivity;
import com.solnevel.ktxcore.sdk.Constantes;
import com.ktx.widgets.views.DialogTaxi;

public class DialogTaxiImpl implements DialogTaxi.DialogTaxiListener {
    MapaTaxiActivity activity;

    public DialogTaxiImpl(MapaTaxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLlamar() {
        if (activity.getService() != null) {
            Taxi taxi = activity.getService().getTaxiAsignado();
            if (taxi != null) {
                // ACTION_DIAL only fills in the dialer with the driver's number; the user still
                // has to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + taxi.getCelularConductor()));
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void onChat() {
        activity.startActivity(new Intent(activity, ChatActivity.class));
    }

    @Override
    public void onImageView() {
        if (activity.getService() == null) return;
        Taxi taxi = activity.getService().getTaxiAsignado();

        if (taxi == null) return;
        // The URL is the base image URL, then the driver profile path, then the taxi's image name,
        // and the viewer receives it under the extra key "imagen".
        String url = Constantes.urlBaseImagenes + Constantes.urlRutaPerfilTaxista + taxi.getImagen();

        Intent intent = new Intent(activity, DetalleImagen.class);
        intent.putExtra("imagen", url);
        activity.startActivity(intent);
    }

    @Override
    public void onImageVehiculo() {
        activity.cargarImagenVehiculo();
    }
}
