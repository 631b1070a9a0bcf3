/*
 * Sends a password recovery request for whatever the user typed in the single text field. The tap
 * handler rejects empty input with an inline error and offline use with a toast, then hands the
 * value to RecuperarClaveBaseRequest. Every callback first hides the base activity's progress
 * dialog; only a successful send closes the screen, while errors leave it open for another try.
 */
package com.solnevel.ktxcore.modulos.cuenta.perfil;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.peticiones.RecuperarClaveBaseRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;

public class RecuperarClaveActivity extends BaseActivity {

    @BindView(R.id.txtCorreo)
    EditText txtCorreo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recuperar_clave);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnEnviar)
    public void onClick() {
        String correoORuc = txtCorreo.getText().toString().trim();
        // Trimming first means input made only of spaces counts as empty and is flagged on the
        // field itself.
        if (correoORuc.equals("")) {
            txtCorreo.setError(getString(R.string.str_ingrese_correo_o_celular));
            return;
        }
        // The connectivity check from BaseActivity runs after validation, so a blank field reports
        // its own error even when offline.
        if (!isConexcionRedEstablecida()) {
            showToast(getString(R.string.msg_sin_conexcion_internet));
            return;
        }
        recuperarClaveUsuario(correoORuc);
    }

    private void recuperarClaveUsuario(String correoO_ruc) {
        // The listener is passed to the request's constructor, so it is set before recuperarClave
        // sends anything.
        RecuperarClaveBaseRequest recuperarClaveRequest = new RecuperarClaveBaseRequest(getApplicationContext(),
                new RecuperarClaveBaseRequest.RecuperarClaveListener() {
                    @Override
                    public void showRequestError(String error) {
                        ocultarProgressDialog();
                        showToast(error);
                    }

                    @Override
                    public void onException() {
                        ocultarProgressDialog();
                        showToast(getString(R.string.msg_excepcion_general));
                    }

                    @Override
                    public void envioRecuperarClaveSuccess(String mensaje) {
                        ocultarProgressDialog();
                        showToast(mensaje);
                        finish();
                    }
                });
        recuperarClaveRequest.recuperarClave(correoO_ruc);
    }
}
