/*
 * The constructor creates the shared channel on Android O and later, so an instance must exist
 * before any notification is posted. crear builds the common notification, and every public method
 * extends it. A notice always uses id 1 and a resume offer id 2, so each replaces the previous one
 * of its kind. A time offer uses the caller's id and gets a channel of its own for its sound.
 */
package com.solnevel.ktxcore.sdk.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.media.AudioAttributes;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.solnevel.ktxcore.R;

/**
 * The request service's notifications, titled with the service's name: a plain notice, the offer
 * to resume a request, and a time offer that can be accepted or rejected from the notification
 * (broadcast "button_click_tiempo" with its id and "acepta").
 */
public class NotificationAdmin {

    private static final String CANAL = "solicitudes";
    /**
     * Fixed ids make each new notice or resume offer replace the one already shown. A caller id of
     * 1 or 2 passed to notificacionTiempo would replace these as well.
     */
    private static final int ID_NOTIFICACION = 1;
    private static final int ID_RETOMAR = 2;

    private final Context context;
    private final int icono;
    private final String titulo;
    private final NotificationManager manager;

    public NotificationAdmin(Context context, int icono, String titulo) {
        this.context = context;
        this.icono = icono;
        this.titulo = titulo;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O, and on those versions a notification
        // whose channel was never created is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CANAL,
                    context.getString(R.string.str_canal_solicitudes), NotificationManager.IMPORTANCE_HIGH));
        }
    }

    public void cancelAll() {
        manager.cancelAll();
    }

    /** A notice that opens clase. */
    public void showNotification(String mensaje, Class<?> clase) {
        showNotification(ID_NOTIFICACION, mensaje, clase);
    }

    public void showNotification(int id, String mensaje, Class<?> clase) {
        manager.notify(id, crear(mensaje, clase).build());
    }

    /** Offers to go back to the request's screen clase. */
    public void notificacionRetomar(String mensaje, Class<?> clase) {
        manager.notify(ID_RETOMAR, crear(mensaje, clase).build());
    }

    /** A time offer with the buttons to accept and reject it, played with the raw sound tono. */
    public void notificacionTiempo(Context context, Class<?> clase, int id, String mensaje, int estado, int tono) {
        // An android.resource URI made of the package name and a numeric resource id addresses the
        // raw sound without needing its file name.
        Uri sonido = Uri.parse("android.resource://" + context.getPackageName() + "/" + tono);
        NotificationCompat.Builder builder = crear(mensaje, clase)
                .setSound(sonido)
                .addAction(0, context.getString(R.string.str_aceptar), boton(context, id, true))
                .addAction(0, context.getString(R.string.str_rechazar), boton(context, id, false));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel's sound is fixed once the channel is created, so each tone gets its own
            // channel, named "solicitudes_" plus the tone's resource id. On these versions the
            // channel's sound plays and the builder's setSound is ignored.
            String canal = CANAL + "_" + tono;
            NotificationChannel channel = new NotificationChannel(canal,
                    context.getString(R.string.str_canal_solicitudes), NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(sonido, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            manager.createNotificationChannel(channel);
            // This replaces the CANAL channel that crear set, so the tone's channel and its sound
            // are used.
            builder.setChannelId(canal);
        }
        manager.notify(id, builder.build());
    }

    /** A notification titled with the service's name that opens clase. */
    public NotificationCompat.Builder crear(String mensaje, Class<?> clase) {
        // SINGLE_TOP hands the intent to the activity if it is already on top instead of stacking
        // a second copy.
        Intent intent = new Intent(context, clase).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return new NotificationCompat.Builder(context, CANAL)
                .setSmallIcon(icono)
                .setContentTitle(titulo)
                .setContentText(mensaje)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(mensaje))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    private PendingIntent boton(Context context, int id, boolean acepta) {
        // setPackage restricts the broadcast to receivers in the app's own package.
        Intent intent = new Intent("button_click_tiempo").setPackage(context.getPackageName())
                .putExtra("id", id).putExtra("acepta", acepta);
        // Request codes 1 and 0 keep the accept and reject PendingIntents apart, because extras
        // alone do not make PendingIntents distinct. With FLAG_UPDATE_CURRENT, the buttons of
        // every time offer share these two PendingIntents, so each button carries the id from the
        // latest notificacionTiempo call.
        return PendingIntent.getBroadcast(context, acepta ? 1 : 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
