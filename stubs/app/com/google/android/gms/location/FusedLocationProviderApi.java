/*
 * Stand-in for Google Play services (location): fused location updates. The Play services app
 * does not run here, so the positions come from Android's LocationManager (which a run or a
 * Robolectric test can set).
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Forwards the LocationManager's updates to the caller's listener on the main thread, starting
 * with the newest position the device already has.
 */
public class FusedLocationProviderApi {

    @SuppressWarnings("MissingPermission")
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        removeLocationUpdates(client, listener);
        LocationManager locationManager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        android.location.LocationListener reenvio = listener::onLocationChanged;
        String[] proveedores = request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER};
        Location ultima = null;
        for (String proveedor : proveedores) {
            if (locationManager.getAllProviders().contains(proveedor)) {
                locationManager.requestLocationUpdates(proveedor, request.fastestInterval, 0, reenvio, Looper.getMainLooper());
                Location conocida = locationManager.getLastKnownLocation(proveedor);
                if (conocida != null && (ultima == null || conocida.getTime() > ultima.getTime())) {
                    ultima = conocida;
                }
            }
        }
        client.actualizaciones.put(listener, reenvio);
        if (ultima != null) {
            final Location primera = ultima;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (client.actualizaciones.get(listener) == reenvio) {
                    listener.onLocationChanged(primera);
                }
            });
        }
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener reenvio = client.actualizaciones.remove(listener);
        if (reenvio != null) {
            ((LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(reenvio);
        }
    }
}
