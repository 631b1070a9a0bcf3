/*
 * Shows the taxi fares of one city as the server returns them, by day and by night. A progress
 * dialog is shown while CiudadRequest fetches the fares and is hidden in each of the three
 * callbacks. On a reply, each of the eight figures goes into its own view. On an error, the
 * server's text goes into the message view; on an exception, a fixed "try later" message does.
 */
package com.solnevel.ktxcore.modulos.tarifario;

import android.os.Bundle;
import android.widget.TextView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.TarifaTaximetro;
import com.solnevel.ktxcore.data.peticiones.CiudadRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;

import java.util.Locale;

/**
 * The taxi fares of the city (extra idCiudad) as the server gives them: start, per km, per
 * minute of waiting and minimum fare, by day and by night.
 */
public class TarifarioActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tarifario);
        final TextView txtMensaje = findViewById(R.id.txtMensajeTarifario);
        mostrarProgressDiealog(getString(R.string.msg_dialog_espere_por_favor));
        // With no idCiudad extra, the request is made for city 0.
        new CiudadRequest(getApplicationContext()).obtenerTarifa(getIntent().getIntExtra("idCiudad", 0), new CiudadRequest.Listener<TarifaTaximetro>() {
            @Override
            public void onResponse(TarifaTaximetro t) {
                ocultarProgressDialog();
                mostrar(R.id.tvArranqueDiurno, t.getArranque_diurno());
                mostrar(R.id.tvKmDiurno, t.getKm_rerorrido_diurno());
                mostrar(R.id.tvEsperaDiurno, t.getMinuto_espera_diurno());
                mostrar(R.id.tvMinimaDiurno, t.getCarrera_minima_diurno());
                mostrar(R.id.tvArranqueNocturno, t.getArranque_nocturno());
                mostrar(R.id.tvKmNocturno, t.getKm_rerorrido_nocturno());
                mostrar(R.id.tvEsperaNocturno, t.getMinuto_espera_nocturno());
                mostrar(R.id.tvMinimaNocturno, t.getCarrera_minima_nocturno());
            }

            @Override
            public void onError(String error) {
                ocultarProgressDialog();
                txtMensaje.setText(error);
            }

            @Override
            public void onException() {
                ocultarProgressDialog();
                txtMensaje.setText(R.string.msg_intente_mas_tarde);
            }
        });
    }

    /**
     * Shows the value with two decimals in the device locale, so 1.5 reads "1.50" or "1,50".
     */
    private void mostrar(int id, double valor) {
        ((TextView) findViewById(id)).setText(String.format(Locale.getDefault(), "%.2f", valor));
    }
}
