package com.solnevel.ktxcore.sdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Follows the device's network (registered for CONNECTIVITY_ACTION) and tells its listener when
 * the connection is made or lost. Until the first broadcast the connection counts as up.
 */
public class NetworkReceiver extends BroadcastReceiver {

    private boolean conexionEstablecida = true;
    private ListenerConection listenerConection;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        conexionEstablecida = info != null && info.isConnected();
        if (listenerConection != null) {
            if (conexionEstablecida) {
                listenerConection.conexionRedEstablecida(info.getType());
            } else {
                listenerConection.conexionRedPerdida();
            }
        }
    }

    public boolean isConexionEstablecida() {
        return conexionEstablecida;
    }

    public void setListenerConection(ListenerConection listenerConection) {
        this.listenerConection = listenerConection;
    }

    public interface ListenerConection {

        /** type is the network's ConnectivityManager type (e.g. TYPE_WIFI). */
        void conexionRedEstablecida(int type);

        void conexionRedPerdida();
    }
}
