/*
 * Lists the voucher departments available to the session user in a given city and lets the user
 * pick one to pay with. onCreate requests the list with a timestamp-based token pair and fills a
 * ComponenteVoucherAdapter. Tapping a row either goes straight to the credit check or first opens
 * NotaVoucherActivity to collect a note and possibly an origin and a destination. verificarCodigo
 * checks the user's credit for the chosen department's code. On success it returns the credit id,
 * balance, note setting and places with RESULT_OK and closes. The fields nota, origen and destino
 * carry the note screen's answers into that check.
 */
package com.solnevel.ktxcore.modulos.formas_pago.voucher;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.Credito;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.DepartamentoVoucher;
import com.solnevel.ktxcore.data.models.ResponseComponenteVoucher;
import com.solnevel.ktxcore.data.peticiones.CredidoRequest;
import com.solnevel.ktxcore.data.peticiones.FormaPagoRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.sdk.KtaxiSdk;
import com.solnevel.ktxcore.sdk.util.MetodosValidacion;
import com.solnevel.ktxcore.sdk.util.SesionManager;

import java.util.Date;

public class ComponenteVoucherActivity extends BaseActivity {
    /**
     * Public request code for starting this screen for a result; the result extras are set in
     * verificarCodigo.
     */
    public static final int REQUEST_COMPONENTE_VOUCHER = 1332;
    private RecyclerView recyclerView;
    /**
     * Hold the values returned by verificarCodigo. They are set from the note screen's result or
     * reset before a direct check, so a new pick never returns answers from an earlier one.
     */
    private String nota = "", origen, destino;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // MOSTRAR BOTON DE REGRESAR
        final ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_up_action_bar));
        }
        //CONFIGURAR TOOLBAR
        final CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle(getString(R.string.name_activity_componente_voucher));
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
        //recyclerview
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);
        //Listar vouchers
        final FormaPagoRequest formaPagoRequest = new FormaPagoRequest(getApplicationContext());
        DatosCliente.Usuario usuario = new SesionManager(getApplicationContext()).getUser();
        // With no idCiudad extra the request is sent with city 0.
        int idCiudad = getIntent().getIntExtra("idCiudad", 0);
        // Current time in milliseconds as a decimal string; the same string feeds both tokens
        // below and is sent with them.
        String dateTime = new Date().getTime() + "";
        // token is SHA256 of the timestamp followed by the MD5 of the application id. tokenMovil
        // is MD5 of application id + token + timestamp, so it depends on token and must be built
        // after it.
        String token = MetodosValidacion.SHA256(dateTime + MetodosValidacion.MD5(KtaxiSdk.getConfiguration().getIdAplicativo() + ""));
        String tokenMovil = MetodosValidacion.MD5(KtaxiSdk.getConfiguration().getIdAplicativo() + token + dateTime);
        // The dialog is closed in both callbacks, on a response and on an exception.
        mostrarProgressDiealog(getString(R.string.msg_dialog_espera));
        formaPagoRequest.listarVoucher(usuario.getId(), idCiudad, token, tokenMovil, dateTime, new FormaPagoRequest.ListarVoucherListener() {
            @Override
            public void onResponse(ResponseComponenteVoucher responseComponenteVoucher) {
                ocultarProgressDialog();
                // Only getEn() == 1 fills the list; any other value shows getM() as a message
                // instead.
                if (responseComponenteVoucher.getEn() == 1) {
                    ComponenteVoucherAdapter componenteVoucherAdapter = new ComponenteVoucherAdapter(responseComponenteVoucher.getlD(), getApplicationContext(), new ComponenteVoucherAdapter.OnItemClick() {
                        @Override
                        public void OnClickItem(DepartamentoVoucher departamentoVoucher) {
                            // The note screen opens when isNota is anything other than
                            // TIPO_NOTA_NO_OBLIGATORIA or when origin and destination are
                            // required. For example, a department with TIPO_NOTA_OPCIONAL and no
                            // places still opens it.
                            if (departamentoVoucher.getIsNota() != DepartamentoVoucher.TIPO_NOTA_NO_OBLIGATORIA || departamentoVoucher.getIsOrigenDestino()) {
                                //Pantalla razon de voucher
                                Intent intent = new Intent(ComponenteVoucherActivity.this, NotaVoucherActivity.class);
                                intent.putExtra("departamentoVoucher", departamentoVoucher);
                                startActivityForResult(intent, NotaVoucherActivity.REQUEST_NOTA_VOUCHER);
                            } else {
                                // Clearing these drops answers kept from an earlier trip through
                                // the note screen, which verificarCodigo would otherwise return.
                                nota = "";
                                origen = null;
                                destino = null;
                                verificarCodigo(departamentoVoucher);
                            }
                        }
                    });
                    recyclerView.setAdapter(componenteVoucherAdapter);
                } else {
                    mensaje(responseComponenteVoucher.getM(), true);
                }
            }

            @Override
            public void onException() {
                ocultarProgressDialog();
                mensaje(getString(R.string.msg_intente_mas_tarde), true);
            }
        });
    }

    /**
     * Reads nota, origen and destino when the check succeeds, so callers set them before calling.
     * The check runs on the department's code for the current session user.
     */
    private void verificarCodigo(final DepartamentoVoucher departamentoVoucher) {
        mostrarProgressDiealog(getString(R.string.msg_dialog_espera));
        CredidoRequest credidoRequest = new CredidoRequest(getApplicationContext());
        DatosCliente.Usuario usuario = new SesionManager(getApplicationContext()).getUser();
        credidoRequest.verificarCreditoCliente(usuario.getId(), departamentoVoucher.getCodigo(), new CredidoRequest.CredidoListener() {
            @Override
            public void onSuccess(Credito credito) {
                ocultarProgressDialog();
                Intent intent = new Intent();
                // Extras handed back to the screen that started this one; isNota is passed through
                // from the department unchanged.
                intent.putExtra("idCredito", credito.getI());
                intent.putExtra("saldo", credito.getC());
                intent.putExtra("isNota", departamentoVoucher.getIsNota());
                intent.putExtra("nota", nota);
                intent.putExtra("origen", origen);
                intent.putExtra("destino", destino);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onMessage(String message) {
                ocultarProgressDialog();
                // The service's message is shown and the screen stays open, so another department
                // can be picked.
                mensaje(message);
            }

            @Override
            public void onException() {
                ocultarProgressDialog();
                showToast(getString(R.string.msg_excepcion_general));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted note screen continues; a cancelled one leaves the list open with
        // nothing changed.
        switch (requestCode) {
            case NotaVoucherActivity.REQUEST_NOTA_VOUCHER:
                if (resultCode == RESULT_OK) {
                    nota = data.getStringExtra("nota");
                    origen = data.getStringExtra("origen");
                    destino = data.getStringExtra("destino");
                    // The department comes back in the result because this activity keeps no
                    // record of which row was tapped.
                    DepartamentoVoucher departamentoVoucher = data.getParcelableExtra("departamentoVoucher");
                    verificarCodigo(departamentoVoucher);
                }
        }
    }
}
