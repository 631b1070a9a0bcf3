/*
 * Validates the two login fields on the device, checks for a network, then sends them through
 * SesionBaseRequest, which answers through exactly one of four callbacks. Only the success
 * callback stores the returned user in SesionManager and leaves the screen. The other three hide
 * the progress dialog and show a toast, so the form stays open for another try.
 */
package com.solnevel.ktxcore.modulos.cuenta.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.peticiones.SesionBaseRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.modulos.cuenta.perfil.CambiarClaveActivity;
import com.solnevel.ktxcore.modulos.cuenta.perfil.RecuperarClaveActivity;
import com.solnevel.ktxcore.modulos.home.MainActivity;
import com.solnevel.ktxcore.sdk.util.SesionManager;

/**
 * Login with the e-mail or phone and the password. On success the user is kept in the session,
 * the home screen opens (first the password change for a temporary password, as Splash routes)
 * and the start screen hears RESULT_OK (request 1223); a refused login
 * shows the server's message. The forgotten-password link opens the password recovery.
 */
public class LoginActivity extends BaseActivity {

    private EditText txtUsuario;
    private EditText txtClave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        txtUsuario = findViewById(R.id.txtUsuario);
        txtClave = findViewById(R.id.txtClave);
        findViewById(R.id.tvOlvidoClave).setOnClickListener(v -> startActivity(new Intent(this, RecuperarClaveActivity.class)));
        findViewById(R.id.btnIngresar).setOnClickListener(v -> ingresar());
    }

    private void ingresar() {
        // The user name is trimmed but the password is not, so spaces around the password are sent
        // exactly as typed.
        String usuario = txtUsuario.getText().toString().trim();
        String clave = txtClave.getText().toString();
        // Each check returns before the keyboard is hidden or the dialog is shown, so an early
        // return leaves nothing to undo.
        if (usuario.isEmpty()) {
            txtUsuario.setError(getString(R.string.str_ingrese_correo_o_celular));
            return;
        }
        if (clave.isEmpty()) {
            txtClave.setError(getString(R.string.str_ingrese_nueva_clave));
            return;
        }
        // The network is checked only after both fields pass, so field errors still show while
        // offline.
        if (!isConexcionRedEstablecida()) {
            showToast(getString(R.string.msg_sin_conexcion_internet));
            return;
        }
        ocultarTeclado();
        mostrarProgressDiealog(getString(R.string.msg_dialog_ingresando));
        new SesionBaseRequest(getApplicationContext()).iniciarSesion(usuario, clave, new SesionBaseRequest.IniciarSesionListener() {
            @Override
            public void response(DatosCliente datosCliente) {
                // Every callback hides the dialog first, because it was shown just before the
                // request and stays up until an answer arrives.
                ocultarProgressDialog();
                // The user is saved before any screen starts, so the screen that opens next can
                // read it from the session.
                new SesionManager(getApplicationContext()).saveUser(datosCliente.getUsuario());
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                // This extra goes only on the home intent. When the temporary-password branch
                // replaces the intent, the flag is not carried over.
                intent.putExtra("firtOpen", true);
                if (datosCliente.getUsuario().isEstadoClaveTemporal()) {
                    // "isSplash" makes CambiarClaveActivity open the home screen itself once the
                    // new password is accepted.
                    intent = new Intent(LoginActivity.this, CambiarClaveActivity.class).putExtra("isSplash", true);
                }
                startActivity(intent);
                // The result is set before finish() so the calling activity receives RESULT_OK
                // rather than the default RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onNoClient() {
                ocultarProgressDialog();
                showToast(getString(R.string.msg_sin_cuenta));
            }

            @Override
            public void onException() {
                ocultarProgressDialog();
                showToast(getString(R.string.msg_excepcion_general));
            }

            @Override
            public void error(String mensaje) {
                ocultarProgressDialog();
                showToast(mensaje);
            }
        });
    }
}
