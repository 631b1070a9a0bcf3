/*
 * Read-only screen that shows the address saved in the "login" preferences. Of its two panels,
 * taxi and orders, it shows the one chosen by the "sTaxi" intent extra. Each label is overwritten
 * only when its key exists, so missing keys leave the text from the layout. The accept button only
 * closes the screen.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_encomienda;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.modulos.base.BaseActivity;

public class DescripcionFormularioActivity extends BaseActivity {


    @BindView(R.id.llOpcionesTaxi)
    LinearLayout llOpcionesTaxi;
    @BindView(R.id.llOpcionesPedidos)
    LinearLayout llOpcionesPedidos;
    @BindView(R.id.lblCallePrincipal)
    TextView lblCallePrincipal;
    @BindView(R.id.lblCalleSecundaria)
    TextView lblCalleSecundaria;
    @BindView(R.id.lblBarrio)
    TextView lblBarrio;
    @BindView(R.id.lblReferencia)
    TextView lblReferencia;
    @BindView(R.id.lblCallePrincipalPedido)
    TextView lblCallePrincipalPedido;
    @BindView(R.id.lblCalleSecundariaPedido)
    TextView lblCalleSecundariaPedido;
    @BindView(R.id.lblBarrioPedido)
    TextView lblBarrioPedido;
    @BindView(R.id.lblReferenciaPedido)
    TextView lblReferenciaPedido;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_descripcion_formulario);
        ButterKnife.bind(this);
        SharedPreferences misPreferencias = getSharedPreferences("login", MODE_PRIVATE);
        // Because of the contains check, the getString default is never used, and when the key is
        // absent the label keeps its layout text.
        if(misPreferencias.contains("cp")){
            lblCallePrincipal.setText(misPreferencias.getString("cp", "Calle Principal"));

        }
        if(misPreferencias.contains("cs")){
            lblCalleSecundaria.setText(misPreferencias.getString("cs", "Calle Principal"));

        }
        if(misPreferencias.contains("barrio")){
            lblBarrio.setText(misPreferencias.getString("barrio", "Calle Principal"));

        }
        if(misPreferencias.contains("ref")){
            lblReferencia.setText(misPreferencias.getString("ref", "Calle Principal"));

        }
        // The same four keys also fill the order panel, so both panels show identical saved values
        // and only their visibility differs.
        if(misPreferencias.contains("cp")){
            lblCallePrincipalPedido.setText(misPreferencias.getString("cp", "Calle Principal"));

        }
        if(misPreferencias.contains("cs")){
            lblCalleSecundariaPedido.setText(misPreferencias.getString("cs", "Calle Secundaria"));

        }
        if(misPreferencias.contains("barrio")){
            lblBarrioPedido.setText(misPreferencias.getString("barrio", "Barrio"));

        }
        if(misPreferencias.contains("ref")){
            lblReferenciaPedido.setText(misPreferencias.getString("ref", "Referencia"));

        }
        // A missing extra counts as true, so the taxi panel shows unless the caller passes false
        // explicitly.
        if(getIntent().getBooleanExtra("sTaxi", true)){
            llOpcionesTaxi.setVisibility(View.VISIBLE);
            llOpcionesPedidos.setVisibility(View.GONE);
        }else{
            llOpcionesTaxi.setVisibility(View.GONE);
            llOpcionesPedidos.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Wired to btnAceptar by the ButterKnife binding. It closes the screen without setting a
     * result.
     */
    @OnClick(R.id.btnAceptar)
    public void onClick() {
        finish();
    }
}
