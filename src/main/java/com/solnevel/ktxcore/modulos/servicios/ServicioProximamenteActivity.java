/*
 * Shows an information screen whose title and message depend on the integer "servicio" extra, and
 * closes on Back or on the accept button.
 */
package com.solnevel.ktxcore.modulos.servicios;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.modulos.base.BaseActivity;

/**
 * Actividad que informa que un servicio estará disponible próximamente.
 */
public class ServicioProximamenteActivity extends BaseActivity {

    /*TextView*/
    @BindView(R.id.tvTituProximamente)
    TextView tvTituProximamente;
    @BindView(R.id.tvMensajeProximamente)
    TextView tvMensajeProximamente;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servicio_proximamente);
        ButterKnife.bind(this);
        // A missing extra reads as 0 and returns at once; only 1 has a case, so any other value
        // also leaves the layout's own texts.
        int tipoServicio = getIntent().getIntExtra("servicio", 0);
        if (tipoServicio == 0){return;}
        switch (tipoServicio){
            case 1:
                //Encomiendas
                tvTituProximamente.setText(getString(R.string.str_title_encomienda_proximamente));
                tvMensajeProximamente.setText(getString(R.string.msg_descripcion_encomiendas_proximamente));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back after finishing, so the default handling does not run as
        // well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.btnAceptarInformacion)
    public void onClick() {
        finish();
    }
}
