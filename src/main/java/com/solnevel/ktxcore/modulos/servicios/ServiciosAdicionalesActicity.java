/*
 * Lets the user pick extras for the "idSa" extra id. It loads the ServicioCategoria list through
 * ServicioCategoriaRequest behind a progress dialog, marks the items passed in
 * "productosSeleccionados" as chosen with their quantities, and shows them through
 * ServicioCategoriaAdapter, or an empty-state view when none come back. On accept it returns the
 * selected items under "servicios" and a name:quantity summary under "cantidades" with RESULT_OK.
 */
package com.solnevel.ktxcore.modulos.servicios;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.ServicioCategoria;
import com.solnevel.ktxcore.data.peticiones.ServicioCategoriaRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ServiciosAdicionalesActicity extends BaseActivity {

    public static final int REQUEST_SELECCIONAR_SERVICIO_CATEORIA = 2008;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llSinRegistros)
    LinearLayout llSinRegistros;

    private ServicioCategoriaAdapter servicioCategoriaAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servicios_adicionales_acticity);
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A missing extra gives 0, which is still sent to the request.
        int idSA = getIntent().getIntExtra("idSa", 0);
        obtenerCategorias(idSA);
    }

    private void crearAdaptadorCategorias(List<ServicioCategoria> servicioCategorias) {
        // The extras chosen before (the "productosSeleccionados" extra) start ticked, with their quantities.
        ArrayList<ServicioCategoria> elegidos = getIntent().getParcelableArrayListExtra("productosSeleccionados");
        for (ServicioCategoria sc : servicioCategorias) {
            // A null extra counts as an empty list. Items match by getiC(); each match selects the
            // loaded item and copies its quantity, so an item chosen earlier with 2 opens ticked
            // at 2.
            for (ServicioCategoria elegido : elegidos == null ? new ArrayList<ServicioCategoria>() : elegidos) {
                if (elegido.getiC() == sc.getiC()) {
                    sc.setSeleccionado(true);
                    sc.setCantidad(elegido.getCantidad());
                }
            }
        }
        // The adapter exists only after a successful load; until then, accept returns no result.
        servicioCategoriaAdapter = new ServicioCategoriaAdapter(servicioCategorias);
        recyclerView.setAdapter(servicioCategoriaAdapter);
    }

    private void obtenerCategorias(int idSA) {
        mostrarProgressDiealog(getString(R.string.msg_dialog_espera));
        new ServicioCategoriaRequest(getApplicationContext()).
                obtenerServiciosCategoria(idSA, new ServicioCategoriaRequest.ServicioCategoriaListener() {
                    @Override
                    public void onSuccess(List<ServicioCategoria> servicioCategorias) {
                        ocultarProgressDialog();
                        // An empty result still gets an adapter, so accept then returns an empty
                        // selection.
                        if (servicioCategorias.size() > 0) {
                            llSinRegistros.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            llSinRegistros.setVisibility(View.VISIBLE);
                        }
                        crearAdaptadorCategorias(servicioCategorias);
                    }

                    @Override
                    public void onMessage(String msg) {
                        ocultarProgressDialog();
                        showToast(msg);
                    }

                    @Override
                    public void onException() {
                        ocultarProgressDialog();
                        showToast(getString(R.string.msg_intente_mas_tarde));
                    }
                });

    }

    @OnClick(R.id.btnAceptar)
    public void onViewClicked() {
        // With no adapter, finish runs without setResult and the caller gets RESULT_CANCELED.
        if (servicioCategoriaAdapter != null) {
            ArrayList<ServicioCategoria> servicioCategoriasSeleccionados = servicioCategoriaAdapter.getElemtosSeleccionados();
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("servicios", servicioCategoriasSeleccionados);
            intent.putExtra("cantidades", getCantidades(servicioCategoriasSeleccionados));
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Joins name:quantity for items with a quantity above 0 and removes the trailing comma.
     * Example: A at 2, B at 0, C at 1 gives "A:2,C:1,", returned as "A:2,C:1"; with nothing to add
     * it returns "".
     */
    private String getCantidades(ArrayList<ServicioCategoria> servicioCategorias) {
        String cantidades = "";
        for (ServicioCategoria sc : servicioCategorias) {
            if (sc.getCantidad() > 0)
                cantidades += sc.getN() + ":" + sc.getCantidad() + ",";
        }
        if (cantidades.length() > 1)
            cantidades = cantidades.substring(0, cantidades.length() - 1);
        return cantidades;
    }
}
