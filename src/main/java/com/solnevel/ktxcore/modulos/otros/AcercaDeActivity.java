/*
 * Shows an about screen with the installed app version, a store link, an optional terms link and a
 * close button. The version comes from the package manager and the row is hidden if the lookup
 * fails. Whether the terms link appears depends on a stored preference read through SesionManager
 * each time the screen is created.
 */
package com.solnevel.ktxcore.modulos.otros;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.sdk.util.SesionManager;

public class AcercaDeActivity extends BaseActivity {

    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.txt_terminos)
    TextView txtTerminos;
    @BindView(R.id.btnAceptar)
    Button btnAceptar;
    @BindView(R.id.tvVerGooglePlay)
    TextView tvVerGooglePlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acerca_de);
        ButterKnife.bind(this);

        try {
            // Reads versionName for the app's own package; flags 0 asks for no extra package data.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvVersion.setText(getString(R.string.str_version_dp, version));
        } catch (PackageManager.NameNotFoundException e) {
            tvVersion.setVisibility(View.GONE);
        }

        txtTerminos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent a = new Intent(AcercaDeActivity.this, TerminosCondiciones.class);
                startActivity(a);
            }
        });

        tvVerGooglePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the store's details page for this app's own package id.
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
            }
        });

        SesionManager sesionManager = new SesionManager(getApplicationContext());
        // The preference is read once here, so a change made while the screen is open shows only
        // after it is recreated.
        if (sesionManager.getPreferencia().isMostrarTerminosYCondicones()) {
            txtTerminos.setVisibility(View.VISIBLE);
        } else {
            txtTerminos.setVisibility(View.GONE);
        }
    }

    /**
     * The close button only finishes the activity; nothing else is saved.
     */
    @OnClick(R.id.btnAceptar)
    public void onClick() {
        finish();
    }
}
