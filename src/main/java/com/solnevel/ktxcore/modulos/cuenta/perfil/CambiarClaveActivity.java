/*
 * Checks the two password fields, then the network, then sends the new password with the session
 * user's id through CambioClaveRequest. On success it changes the stored user in SesionManager in
 * place rather than fetching it again. The "isSplash" extra decides whether the home screen
 * follows. On an error or exception the screen stays open so the user can retry. One checkbox
 * switches masking on both fields together.
 */
package com.solnevel.ktxcore.modulos.cuenta.perfil;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.ResponseApi;
import com.solnevel.ktxcore.data.peticiones.CambioClaveRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.modulos.home.MainActivity;
import com.solnevel.ktxcore.sdk.util.SesionManager;

/**
 * The new password for a user who logged in with a temporary one (opened by Splash with
 * "isSplash"). Once the server takes it the user's temporary mark is cleared and, from the
 * splash, the home screen opens; until then it opens again at each start.
 */
public class CambiarClaveActivity extends BaseActivity {

    private EditText txtContrasena;
    private EditText txtVerificarContrasena;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cambiar_clave);
        txtContrasena = findViewById(R.id.txt_contrasena);
        txtVerificarContrasena = findViewById(R.id.txt_verificarContrasena);
        CheckBox chClave = findViewById(R.id.ch_clave);
        chClave.setOnCheckedChangeListener((boton, visible) -> {
            // A text field needs TYPE_CLASS_TEXT combined with a variation: VISIBLE_PASSWORD shows
            // the characters and PASSWORD masks them. Both fields get the same type so they always
            // match.
            int tipo = InputType.TYPE_CLASS_TEXT | (visible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD);
            txtContrasena.setInputType(tipo);
            txtVerificarContrasena.setInputType(tipo);
        });
        findViewById(R.id.btnGuardarClave).setOnClickListener(v -> guardar());
    }

    private void guardar() {
        // Both values are trimmed before the comparison, so "abc " and "abc" count as equal, and
        // the trimmed value is what gets sent.
        String clave = txtContrasena.getText().toString().trim();
        if (clave.isEmpty()) {
            showToast(getString(R.string.str_ingrese_nueva_clave));
        } else if (!clave.equals(txtVerificarContrasena.getText().toString().trim())) {
            showToast(getString(R.string.str_verificacion_clave_no_coincide));
        } else if (!isConexcionRedEstablecida()) {
            showToast(getString(R.string.msg_sin_conexcion_internet));
        } else {
            // One SesionManager serves both the id sent with the request and the update made in
            // the callback.
            final SesionManager sesionManager = new SesionManager(getApplicationContext());
            mostrarProgressDiealog(getString(R.string.msg_dialog_espere_por_favor));
            // The listener is built first and cambiarClave is called on the new request object, so
            // the callbacks are wired before anything is sent.
            new CambioClaveRequest(new CambioClaveRequest.CambioClaveListener() {
                @Override
                public void responseCambioClave(ResponseApi responseApi) {
                    ocultarProgressDialog();
                    showToast(responseApi.getMensaje());
                    // The user is read from the session again when the answer arrives, the
                    // temporary mark is cleared, and the user is saved back. Without this save,
                    // the next start would route here again.
                    DatosCliente.Usuario usuario = sesionManager.getUser();
                    usuario.setEstadoClaveTemporal(false);
                    sesionManager.saveUser(usuario);
                    // When the extra is absent, the screen only closes and returns to whatever
                    // opened it.
                    if (getIntent().getBooleanExtra("isSplash", false)) {
                        startActivity(new Intent(CambiarClaveActivity.this, MainActivity.class));
                    }
                    finish();
                }

                @Override
                public void error(String error) {
                    ocultarProgressDialog();
                    showToast(error);
                }

                @Override
                public void onException() {
                    ocultarProgressDialog();
                    showToast(getString(R.string.msg_excepcion_cambiar_clave));
                }
            }).cambiarClave(sesionManager.getUser().getId(), clave);
        }
    }
}
