/*
 * The activity acts as its own listener for both SaldoRequest answers: setResponse(ResponseSaldo)
 * for the balance query and setResponse(ResponseRequest) for a redemption. showRequestError and
 * onException are shared by both. The balance is queried on open and again after each successful
 * redemption, so the figure shown always comes from the server rather than a local sum.
 */
package com.solnevel.ktxcore.modulos.formas_pago;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.ResponseRequest;
import com.solnevel.ktxcore.data.models.ResponseSaldo;
import com.solnevel.ktxcore.data.peticiones.SaldoRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;

import java.util.Locale;

/**
 * The client's balance in the city of the "idCiudad" extra, and the redemption of a code that
 * raises it.
 */
public class SaldoActivity extends BaseActivity implements SaldoRequest.OnResponseConsultaSaldo, SaldoRequest.OnResponseCanjear {

    private TextView tvSaldo;
    private EditText txtCodigo;
    /**
     * Defaults to 0 when the extra is missing, and that value is sent as it is.
     */
    private int idCiudad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saldo);
        tvSaldo = findViewById(R.id.tvSaldo);
        txtCodigo = findViewById(R.id.txtCodigo);
        idCiudad = getIntent().getIntExtra("idCiudad", 0);
        findViewById(R.id.btnCanjear).setOnClickListener(v -> canjear());
        consultar();
    }

    private void consultar() {
        mostrarProgressDiealog(getString(R.string.msg_consultando_saldo));
        new SaldoRequest(getApplicationContext()).consultarSaldo(getUsuario().getId(), idCiudad, this);
    }

    private void canjear() {
        String codigo = txtCodigo.getText().toString().trim();
        // An empty code is refused before any request.
        if (codigo.isEmpty()) {
            txtCodigo.setError(getString(R.string.msg_ingrese_codigo));
            return;
        }
        mostrarProgressDiealog(getString(R.string.msg_dialog_espera));
        new SaldoRequest(getApplicationContext()).canjearCodigo(getUsuario().getId(), codigo, this);
    }

    @Override
    public void setResponse(ResponseSaldo responseSaldo) {
        ocultarProgressDialog();
        // Locale.ROOT keeps a dot as the decimal separator on any device locale, with two
        // decimals. For example, 12.5 shows as "12.50".
        tvSaldo.setText(String.format(Locale.ROOT, "%.2f", responseSaldo.getSaldo()));
    }

    /** The redemption's answer: en 1 clears the code and shows the new balance. */
    @Override
    public void setResponse(ResponseRequest response) {
        // The dialog is hidden before branching. On the success path consultar shows it again for
        // the new query.
        ocultarProgressDialog();
        if (response.getEn() == 1) {
            txtCodigo.setText("");
            showToast(response.getM());
            consultar();
        } else {
            // An answer other than 1 goes through showRequestError with the server's message, so
            // it is shown with mensaje rather than as a toast.
            showRequestError(response.getM());
        }
    }

    @Override
    public void showRequestError(String error) {
        ocultarProgressDialog();
        mensaje(error);
    }

    @Override
    public void onException() {
        ocultarProgressDialog();
        showToast(getString(R.string.msg_intente_mas_tarde));
    }
}
