/*
 * Shows an alert with the text from the "mensaje" extra that offers to update the app or cancel.
 * Choosing update opens the app's store page, and every way out of the dialog ends the activity so
 * nothing of it stays behind.
 */
package com.solnevel.ktxcore.modulos.otros;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.solnevel.ktxcore.R;

public class DialogUpdateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent a = getIntent();
        // The activity sets no content view of its own; the dialog is its only visible part.
        new AlertDialog.Builder(this)
                .setMessage(a.getStringExtra("mensaje"))
                .setTitle(getString(R.string.str_alerta))
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                })
                .setPositiveButton(R.string.str_actualizar,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // cancel also fires the OnCancelListener, which calls finish; the
                                // later finish call is then a repeat on a finishing activity.
                                dialog.cancel();
                                String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                                // Opens the store's details page for this app's own package id.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                finish();
                            }
                        }
                )
                .setNegativeButton(R.string.str_cancelar,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Cancelling leads to finish through the cancel listener as well
                                // as through the direct call.
                                dialog.cancel();
                                finish();
                            }
                        }
                )
                .show();
    }
}
