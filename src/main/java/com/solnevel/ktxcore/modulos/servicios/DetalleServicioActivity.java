package com.solnevel.ktxcore.modulos.servicios;

import android.os.Bundle;
import android.widget.TextView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.RespuestaServicios;
import com.solnevel.ktxcore.modulos.base.BaseActivity;

/**
 * The request form's service description: the name, description and fare of the "servicio"
 * extra (the service on the form, in the city of the "idCiudad" extra).
 */
public class DetalleServicioActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_servicio);
        RespuestaServicios.Servicio servicio = (RespuestaServicios.Servicio) getIntent().getSerializableExtra("servicio");
        ((TextView) findViewById(R.id.tvNombreServicio)).setText(servicio.getnS());
        ((TextView) findViewById(R.id.tvDescripcionServicio)).setText(servicio.getD());
        RespuestaServicios.Tarifa tarifa = servicio.getTf();
        if (tarifa != null) {
            ((TextView) findViewById(R.id.tvTarifaServicio)).setText(getString(R.string.str_tarifa_servicio, tarifa.getArranque(),
                    tarifa.getKm(), tarifa.getMinuto(), tarifa.getMinima(), tarifa.getMoneda()));
        }
    }
}
