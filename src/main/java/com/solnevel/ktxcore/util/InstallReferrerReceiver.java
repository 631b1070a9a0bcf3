package com.solnevel.ktxcore.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Receives the store's install referrer (INSTALL_REFERRER broadcast) and keeps the referral code
 * it carries, the "codigo" parameter or the whole referrer when it is a bare code, until the
 * registration uses it.
 */
public class InstallReferrerReceiver extends BroadcastReceiver {

    private static final String PREFERENCIAS = "install_referrer";
    private static final String CODIGO = "codigoReferido";

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (referrer == null) {
            return;
        }
        referrer = Uri.decode(referrer);
        String codigo = referrer.contains("=") ? Uri.parse("?" + referrer).getQueryParameter("codigo") : referrer.trim();
        if (codigo != null && !codigo.isEmpty()) {
            context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE).edit().putString(CODIGO, codigo).apply();
        }
    }

    /** The code received at install, or null. */
    public static String getCodigoReferido(Context context) {
        return context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE).getString(CODIGO, null);
    }

    public static void clearCodigoReferido(Context context) {
        context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE).edit().remove(CODIGO).apply();
    }
}
