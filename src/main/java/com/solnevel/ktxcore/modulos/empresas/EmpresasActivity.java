/*
 * Reads the company list and the current request from the intent extras, shows the company names
 * as a single-choice list, and ticks the request's company. A tap returns the Empresa at that
 * position. Backing out calls no setResult, so the caller gets RESULT_CANCELED.
 */
package com.solnevel.ktxcore.modulos.empresas;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.Empresa;
import com.solnevel.ktxcore.data.models.RespuestaEmpresas;
import com.solnevel.ktxcore.data.models.SolicitudServicio;
import com.solnevel.ktxcore.modulos.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The company picker of the request form: lists the companies of the "respuestaEmpresas" extra,
 * the request's company ticked, and returns the tapped one as "empresa" with RESULT_EMPRESA.
 */
public class EmpresasActivity extends BaseActivity {

    /**
     * A custom result code set on a pick in place of RESULT_OK; the caller must compare against
     * this value.
     */
    public static final int RESULT_EMPRESA = 4001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empresas);
        RespuestaEmpresas respuestaEmpresas = (RespuestaEmpresas) getIntent().getSerializableExtra("respuestaEmpresas");
        SolicitudServicio solicitudServicio = getIntent().getParcelableExtra("solicitudServicio");
        // A missing extra or a missing list gives an empty list, so the screen shows no rows
        // instead of failing.
        final List<Empresa> empresas = respuestaEmpresas == null || respuestaEmpresas.getlE() == null
                ? new ArrayList<Empresa>() : respuestaEmpresas.getlE();
        List<String> nombres = new ArrayList<>();
        ListView lvEmpresas = findViewById(R.id.lvEmpresas);
        lvEmpresas.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Names are added in the same order as empresas, so one list position indexes both.
        for (Empresa empresa : empresas) {
            nombres.add(empresa.getN());
        }
        lvEmpresas.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, nombres));
        for (int i = 0; i < empresas.size(); i++) {
            // Every company whose id matches is ticked. In single-choice mode each tick clears the
            // previous one, so with duplicate ids the last match stays ticked.
            if (solicitudServicio != null && empresas.get(i).getId() == solicitudServicio.getIdEmpresa()) {
                lvEmpresas.setItemChecked(i, true);
            }
        }
        lvEmpresas.setOnItemClickListener((parent, view, position, id) -> {
            // The clicked position indexes empresas directly, which holds because the names were
            // built in the same order.
            setResult(RESULT_EMPRESA, new Intent().putExtra("empresa", empresas.get(position)));
            finish();
        });
    }
}
