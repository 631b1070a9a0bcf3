/*
 * Collects the extra data a voucher department asks for before its credit is checked: a reason
 * note and, when required, an origin and a destination. onCreate shows the department passed in
 * the "departamentoVoucher" extra and reveals only the sections its settings call for. The place
 * buttons open SeleccionLugarVoucherActivity, and onActivityResult stores the returned place in
 * origen or destino. Accept checks the inputs against the department's rules and returns the note,
 * the places and the same department with RESULT_OK.
 */
package com.solnevel.ktxcore.modulos.formas_pago.voucher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DepartamentoVoucher;
import com.solnevel.ktxcore.data.models.SaldoVoucher;
import com.solnevel.ktxcore.modulos.base.BaseActivity;

public class NotaVoucherActivity extends BaseActivity {
    /**
     * Request code the caller matches in its onActivityResult.
     */
    public static final int REQUEST_NOTA_VOUCHER = 2012;
    /**
     * The views below are filled by ButterKnife.bind in onCreate, after setContentView; they are
     * null before that.
     */
    @BindView(R.id.imgRegresar)
    ImageView imgRegresar;
    @BindView(R.id.tvEmpresa)
    TextView tvEmpresa;
    @BindView(R.id.tvSucursal)
    TextView tvSucursal;
    @BindView(R.id.tvDesde)
    TextView tvDesde;
    @BindView(R.id.tvHasta)
    TextView tvHasta;
    @BindView(R.id.tvCredito)
    TextView tvCredito;
    @BindView(R.id.tvCosto)
    TextView tvCosto;
    @BindView(R.id.btnAceptar)
    Button btnAceptar;
    @BindView(R.id.txtRazonVoucher)
    AutoCompleteTextView txtRazonVoucher;
    @BindView(R.id.btnSeleccionarDestino)
    Button btnSeleccionarDestino;
    @BindView(R.id.btnSeleccionarOrigen)
    Button btnSeleccionarOrigen;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.llDestino)
    LinearLayout llDestino;
    @BindView(R.id.llNota)
    LinearLayout llNota;
    /**
     * Set in onCreate from the launching intent and returned unchanged on accept.
     */
    DepartamentoVoucher departamentoVoucher;
    /**
     * Null until a place is picked; accept tests for null, not for empty text.
     */
    private String origen, destino;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nota_voucher);
        ButterKnife.bind(this);
        //Mostrar departamento
        departamentoVoucher = getIntent().getParcelableExtra("departamentoVoucher");
        tvEmpresa.setText(departamentoVoucher.getCompania());
        tvSucursal.setText(departamentoVoucher.getSucursal() + " / " + departamentoVoucher.getDepartamento());
        // Same first-balance display as the list row; with no balance the cost view is made
        // INVISIBLE, so it keeps its space in the layout.
        if (departamentoVoucher.getlS().size() == 0) {
            tvCredito.setText("Sin crédito disponible.");
            tvCosto.setVisibility(View.INVISIBLE);
        } else {
            tvCredito.setText("Crédito disponible:");
            tvCosto.setVisibility(View.VISIBLE);
            SaldoVoucher saldoVoucher = departamentoVoucher.getlS().get(0);
            tvDesde.setText(saldoVoucher.getDesde());
            tvHasta.setText(saldoVoucher.getHasta());
            // Two decimals in the device locale, e.g. a credit of 12.5 in "USD" gives "12.50 USD".
            tvCosto.setText(String.format("%.2f", saldoVoucher.getCredito()) + " " + saldoVoucher.getMoneda());
        }
        // Any isNota other than these two hides the note section, yet the hidden field's trimmed
        // text is still sent as the note.
        if (departamentoVoucher.getIsNota() == DepartamentoVoucher.TIPO_NOTA_OBLIGATORIA || departamentoVoucher.getIsNota() == DepartamentoVoucher.TIPO_NOTA_OPCIONAL) {
            llNota.setVisibility(View.VISIBLE);
        } else {
            llNota.setVisibility(View.GONE);
        }
        if (departamentoVoucher.getIsOrigenDestino()) {
            llDestino.setVisibility(View.VISIBLE);
        } else {
            llDestino.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.imgRegresar, R.id.btnAceptar, R.id.btnSeleccionarOrigen, R.id.btnSeleccionarDestino})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.imgRegresar) {
            finish();
        } else if (id == R.id.btnAceptar) {
            // Trimmed, so a note of only spaces counts as empty: "   " fails the check when a note
            // is required.
            String nota = txtRazonVoucher.getText().toString().trim();
            //Verificar
            if (departamentoVoucher != null) {
                if (departamentoVoucher.getIsNota() == DepartamentoVoucher.TIPO_NOTA_OBLIGATORIA && nota.isEmpty()) {
                    showToast(getString(R.string.msg_ingrese_razon_voucher));
                    return;
                }
                if (departamentoVoucher.getIsOrigenDestino()) {
                    if (origen == null) {
                        showToast(getString(R.string.msg_ingrese_origen_voucher));
                        return;
                    }
                    if (destino == null) {
                        showToast(getString(R.string.msg_ingrese_destino_voucher));
                        return;
                    }
                }
            }
            //enviar resultado
            Intent intent = new Intent();
            intent.putExtra("nota", nota);
            intent.putExtra("origen", origen);
            intent.putExtra("destino", destino);
            intent.putExtra("departamentoVoucher", departamentoVoucher);
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.btnSeleccionarOrigen) {
            Intent intent = new Intent(this, SeleccionLugarVoucherActivity.class);
            intent.putExtra("idCompania", departamentoVoucher.getIdCompania());
            // tipo 1 selects the origin and tipo 2 the destination. Both use REQUEST_LUGAR_VOUCHER,
            // and the returned tipo tells which field to fill.
            intent.putExtra("tipo", 1);
            startActivityForResult(intent, SeleccionLugarVoucherActivity.REQUEST_LUGAR_VOUCHER);
        } else if (id == R.id.btnSeleccionarDestino) {
            Intent intent = new Intent(this, SeleccionLugarVoucherActivity.class);
            intent.putExtra("idCompania", departamentoVoucher.getIdCompania());
            intent.putExtra("tipo", 2);
            startActivityForResult(intent, SeleccionLugarVoucherActivity.REQUEST_LUGAR_VOUCHER);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SeleccionLugarVoucherActivity.REQUEST_LUGAR_VOUCHER:
                if (resultCode == RESULT_OK) {
                    // A result without a tipo extra is treated as an origin.
                    int tipo = data.getIntExtra("tipo", 1);
                    if (tipo == 1) {
                        origen = data.getStringExtra("lugar");
                        // The button shows the chosen place as its label and switches background
                        // to mark it as picked.
                        btnSeleccionarOrigen.setText(origen);
                        btnSeleccionarOrigen.setBackground(getResources().getDrawable(R.drawable.btn_ingresar));
                    }
                    // A tipo other than 1 or 2 changes neither place.
                    if (data.getIntExtra("tipo", 1) == 2) {
                        destino = data.getStringExtra("lugar");
                        btnSeleccionarDestino.setText(destino);
                        btnSeleccionarDestino.setBackground(getResources().getDrawable(R.drawable.btn_ingresar));
                    }
                }
        }
    }
}
