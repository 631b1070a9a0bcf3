/*
 * Shows a push notification's text from the "mensaje" intent extra and adapts its single button to
 * it. Keywords in the text switch the button label to update or rate, and the button's handler
 * later reads that label to decide whether to open the store page. The handler ends by closing the
 * screen in every case.
 */
package com.solnevel.ktxcore.modulos.mensajes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnevel.ktxcore.R;

public class NotificacionPushActivity extends AppCompatActivity {

    @BindView(R.id.btnAceptar)
    Button btnAceptar;

    @BindView(R.id.txtNotificacion)
    TextView txtNotificacion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notificacion_push);
        ButterKnife.bind(this);

        Intent i = getIntent();
        // Null when the activity is started without the extra, in which case the layout's default
        // text and label stay.
        String msg = i.getStringExtra("mensaje");

        if (msg != null) {
            if (msg.contains("actualizar") || msg.contains("actualiza")) {
                btnAceptar.setText(getString(R.string.str_actualizar));
            }
            // Checked after the update keywords, so a text containing both, such as "actualiza y
            // valora", ends with the rate label.
            if (msg.contains("valorar") || msg.contains("valora")) {
                btnAceptar.setText(getString(R.string.str_valorar));
            }
            txtNotificacion.setText(msg);
        }
    }

    @OnClick(R.id.btnAceptar)
    public void onClick() {
        // The choice of action is made by comparing the button's label, so it relies on onCreate
        // having set the exact same string resource.
        if (btnAceptar.getText().toString().equals(getString(R.string.str_actualizar))) {
            String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_play_store) + appPackageName)));
        }

        if (btnAceptar.getText().toString().equals(getString(R.string.str_valorar))) {
            String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_play_store) + appPackageName)));
        }

        // Runs whether or not a store intent was started, so any label leaves the screen.
        finish();
    }
}
