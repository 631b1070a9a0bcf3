/*
 * Shows the terms screen at the end of sign-up. It receives the user entered on earlier screens,
 * registers that user with the server when the register button is tapped, and reports back to the
 * caller through the activity result. A successful registration saves the user in the session, may
 * redeem a pending referral code, and then finishes with RESULT_OK. Going back finishes with
 * RESULT_CANCELED and returns the same user object, so the caller keeps what was typed. Failures
 * only show a toast and leave the screen open.
 */
package com.solnevel.ktxcore.modulos.cuenta.registro;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.Respuesta;
import com.solnevel.ktxcore.data.peticiones.CanjearCodigoReferidoRequest;
import com.solnevel.ktxcore.data.peticiones.RegistroBaseRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.modulos.otros.TerminosCondiciones;
import com.solnevel.ktxcore.sdk.util.Metadata;
import com.solnevel.ktxcore.sdk.util.MetodosValidacion;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.ktxcore.util.InstallReferrerReceiver;

public class TerminosActivity extends BaseActivity {
    public static final int REQUEST_FORM_TERMINOS = 1006;
    @BindView(R.id.btnRegistrarme)
    Button btnRegistrarme;
    @BindView(R.id.llTerminos)
    LinearLayout llTerminos;
    /**
     * Starts as an empty user so the field is not null before onCreate, where the one passed in
     * the intent replaces it.
     */
    private DatosCliente.Usuario usuario;

    public TerminosActivity() {
        usuario = new DatosCliente.Usuario();
    }

    @OnClick({R.id.btnRegistrarme, R.id.llTerminos, R.id.icBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRegistrarme:
                registroSeguro();
                break;
            case R.id.llTerminos:
                startActivity(new Intent(this, TerminosCondiciones.class));
                break;
            case R.id.icBack:
                // The back icon and the hardware back key take the same path: a cancel result
                // carrying the user, then the slide animation, which must come right after finish
                // to apply to this exit.
                Intent intent = new Intent();
                intent.putExtra("usuario", usuario);
                setResult(RESULT_CANCELED, intent);
                finish();
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent();
                intent.putExtra("usuario", usuario);
                setResult(RESULT_CANCELED, intent);
                finish();
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        // Returning true marks the back key as consumed, so the default back handling does not run
        // as well.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminos_condiciones);
        ButterKnife.bind(this);
        // Requires the launching intent to carry a Parcelable "usuario" extra, whose image is set
        // to the placeholder file name before registration.
        usuario = getIntent().getParcelableExtra("usuario");
        usuario.setImage("sin_img.png");
    }

    private void registroSeguro() {
        mostrarProgressDiealog(getString(R.string.msg_dialog_registrando));
        RegistroBaseRequest registroBaseRequest = new RegistroBaseRequest(getApplicationContext());
        Metadata metadatos = new Metadata(getApplicationContext());
        // The password is sent as MetodosValidacion.MD5 of the stored clave, together with device
        // metadata.
        registroBaseRequest.registrarCliente(usuario, MetodosValidacion.MD5(usuario.getClave()), metadatos, new RegistroBaseRequest.RegistroListener() {
            @Override
            public void onResponse(DatosCliente datosCliente, boolean as) {
                // The server-assigned id is copied into the user before saving, so the session
                // holds the registered id.
                usuario.setId(datosCliente.getId());
                SesionManager sesionManager = new SesionManager(getApplicationContext());
                sesionManager.saveUser(usuario);

                // A referral code id above zero means a code is pending. Redeeming it needs the id
                // just received, so it can only run after registration succeeds.
                if (usuario.getIdCodigoReferido() > 0) {
                    mostrarProgressDiealog(getString(R.string.msg_registrando_codigo_referido));
                    CanjearCodigoReferidoRequest codigoReferidoRequest = new CanjearCodigoReferidoRequest(getApplicationContext());
                    codigoReferidoRequest.registrarCodigo(usuario.getId(), usuario.getIdCodigoReferido(), new CanjearCodigoReferidoRequest.CodigoReferidoListerner() {
                        @Override
                        public void onSuccess(Respuesta r) {
                            ocultarProgressDialog();

                            showToast(datosCliente.getMensaje());
                            mensaje(r.getM());
                            // The stored referral code is cleared only after a successful
                            // redemption. If redemption fails, the code stays stored and the user
                            // still moves on.
                            InstallReferrerReceiver.clearCodigoReferido(getApplicationContext());

                            abrirVistaPrincipal();
                        }

                        @Override
                        public void onException() {
                            ocultarProgressDialog();

                            showToast(datosCliente.getMensaje());

                            abrirVistaPrincipal();
                        }
                    });
                } else {
                    ocultarProgressDialog();

                    showToast(datosCliente.getMensaje());

                    abrirVistaPrincipal();
                }
            }

            // The three failure callbacks hide the dialog and show a toast without finishing, so
            // the user can tap register again.
            @Override
            public void onMessage(String s) {
                ocultarProgressDialog();
                showToast(s);
            }

            @Override
            public void onException() {
                ocultarProgressDialog();
                showToast(getString(R.string.msg_excepcion_general));
            }

            @Override
            public void onError(String e) {
                ocultarProgressDialog();
                showToast(e);
            }
        });
    }

    /**
     * Returns RESULT_OK with registroOk set to true; no user data is attached on this path.
     */
    private void abrirVistaPrincipal() {
        Intent intentTerminos = new Intent();
        intentTerminos.putExtra("registroOk", true);
        setResult(RESULT_OK, intentTerminos);
        finish();
    }
}
