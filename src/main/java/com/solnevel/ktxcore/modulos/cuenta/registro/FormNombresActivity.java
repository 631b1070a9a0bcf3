/*
 * Names form of the registration flow: it collects the first and last names into a
 * DatosCliente.Usuario that moves from screen to screen in the "usuario" extra. The data can be
 * prefilled, for example from InicioActivity's Facebook data. On a valid save the form forwards
 * the user to FormCelularActivity for a result. A successful result is passed up and this screen
 * finishes, and a cancel brings back the edited user. Back navigation returns the current user
 * with RESULT_CANCELED so the caller keeps what was typed. A referral code typed in a dialog can
 * also be checked on the server, and on success the flow advances the same way.
 */
package com.solnevel.ktxcore.modulos.cuenta.registro;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.RespuestaConsultarCodigoReferido;
import com.solnevel.ktxcore.data.peticiones.CanjearCodigoReferidoRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.util.InstallReferrerReceiver;
import com.solnevel.ktxcore.util.ValidadorCampos;

public class FormNombresActivity extends BaseActivity {
    /**
     * Request code callers use when starting this screen, checked in
     * InicioActivity.onActivityResult.
     */
    public static final int REQUEST_FORM_NOMBRES = 1000;
    @BindView(R.id.icBack)
    ImageView icBack;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.txtNombre)
    TextInputEditText txtNombre;
    @BindView(R.id.txtApellido)
    TextInputEditText txtApellido;
    @BindView(R.id.tvCodigoReferido)
    TextView tvCodigoReferido;
    /**
     * The one user object this screen edits and passes on; it is replaced by the incoming extra
     * and by the object FormCelularActivity returns.
     */
    private DatosCliente.Usuario usuario = new DatosCliente.Usuario();
    private AlertDialog alertDialogCodigoReferido;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_nombres);
        ButterKnife.bind(this);
        // Without the extra, getParcelableExtra gives null, so a blank user is created to keep
        // every later setter call valid.
        this.usuario = getIntent().getParcelableExtra("usuario");
        if (this.usuario == null)
            this.usuario = new DatosCliente.Usuario();
        // Only non-null names are copied into the fields, so an empty form stays empty instead of
        // showing "null".
        if (usuario.getNombres() != null)
            txtNombre.setText(usuario.getNombres());
        if (usuario.getApellidos() != null)
            txtApellido.setText(usuario.getApellidos());

        final FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String nombre = txtNombre.getText().toString().trim();
                String apellido = txtApellido.getText().toString().trim();
                // Emptiness is checked before format, so a blank field gets the "enter names"
                // message rather than the "verify names" one; the first failing field gets focus
                // and the rest are not checked.
                if (nombre.isEmpty()) {
                    txtNombre.setError(getString(R.string.str_ingrese_nombres));
                    txtNombre.requestFocus();
                    return;
                }
                if (apellido.isEmpty()) {
                    txtApellido.setError(getString(R.string.str_ingrese_apellidos));
                    txtApellido.requestFocus();
                    return;
                }
                ValidadorCampos validadorCampos = new ValidadorCampos();
                // ValidadorCampos decides what a valid name is; it re-reads the same trimmed text
                // that is held in nombre and apellido.
                if (!validadorCampos.isNameValido(txtNombre.getText().toString().trim())) {
                    txtNombre.setError(getString(R.string.msg_verificar_nombres));
                    txtNombre.requestFocus();
                    return;
                }

                if (!validadorCampos.isNameValido(txtApellido.getText().toString().trim())) {
                    txtApellido.setError(getString(R.string.msg_verificar_apellidos));
                    txtApellido.requestFocus();
                    return;
                }

                // Trimmed values are stored only after every check passes, so a rejected attempt
                // leaves the user unchanged.
                usuario.setNombres(nombre);
                usuario.setApellidos(apellido);
                Intent intent = new Intent(FormNombresActivity.this, FormCelularActivity.class);
                intent.putExtra("usuario", usuario);
                startActivityForResult(intent, FormCelularActivity.REQUEST_FORM_CELULAR);
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            }
        });
    }

    /**
     * The back icon returns the current user, typed names not included, as a cancel result so the
     * caller can restore it.
     */
    @OnClick(R.id.icBack)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("usuario", usuario);
        setResult(RESULT_CANCELED, intent);
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The hardware back key does the same as the back icon; returning true stops the
            // default back handling from finishing the activity a second time.
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent();
                intent.putExtra("usuario", usuario);
                setResult(RESULT_CANCELED, intent);
                finish();
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FormCelularActivity.REQUEST_FORM_CELULAR:
                // RESULT_OK from the phone step is passed up unchanged and this screen finishes,
                // so a finished registration closes the whole chain back to InicioActivity.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                } else if (resultCode == RESULT_CANCELED)
                    usuario = data.getParcelableExtra("usuario");
                break;
        }
    }

    /**
     * Shows a progress dialog and asks the server about the code. An "en" of 1 means the code was
     * accepted: its id is stored on the user and the flow opens FormCelularActivity. Any other
     * value clears the stored install-referrer code and shows the server's "m" message. A request
     * failure only shows a retry-later toast.
     */
    public void verificarCodigoReferido(final String codigo) {
        mostrarProgressDiealog(getString(R.string.msg_verificando_codigo_referido));
        CanjearCodigoReferidoRequest registroCodigoReferido = new CanjearCodigoReferidoRequest(FormNombresActivity.this.getApplicationContext());
        registroCodigoReferido.consultarCodigo(codigo, new CanjearCodigoReferidoRequest.CodigoReferidoConsultaListerner() {
            @Override
            public void onSuccess(RespuestaConsultarCodigoReferido respuestaConsultarCodigoReferido) {
                if (respuestaConsultarCodigoReferido.getEn() == 1) {
                    ocultarProgressDialog();
                    usuario.setIdCodigoReferido(respuestaConsultarCodigoReferido.getIdCodigo());
                    Intent intent = new Intent(FormNombresActivity.this, FormCelularActivity.class);
                    intent.putExtra("usuario", usuario);
                    startActivityForResult(intent, FormCelularActivity.REQUEST_FORM_CELULAR);
                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                } else {
                    // Clearing the stored code stops mostrarDialogoCodigoReferido from prefilling
                    // a code the server just rejected.
                    InstallReferrerReceiver.clearCodigoReferido(FormNombresActivity.this.getApplicationContext());
                    ocultarProgressDialog();
                    mensaje(respuestaConsultarCodigoReferido.getM());
                }
            }

            @Override
            public void onException() {
                ocultarProgressDialog();
                showToast(getString(R.string.msg_intente_mas_tarde));
            }
        });
    }

    /**
     * Builds the referral-code dialog and prefills it with any code that InstallReferrerReceiver
     * saved. Accept checks the network and a non-empty code before verifying it; Cancel dismisses
     * the dialog.
     */
    private void mostrarDialogoCodigoReferido() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        View view = getLayoutInflater().inflate(R.layout.dialogo_ingreso_codigo_referido, null);
        Button btnAceptar, btnCancelar;
        final EditText txtCodigoReferido;
        btnAceptar = view.findViewById(R.id.btnAceptar);
        btnCancelar = view.findViewById(R.id.btnCancelar);
        txtCodigoReferido = view.findViewById(R.id.txtCodigoReferido);
        String codigoReferido = InstallReferrerReceiver.getCodigoReferido(getApplicationContext());
        if (codigoReferido != null && !codigoReferido.isEmpty()) {
            // Clearing and then appending puts the cursor after the prefilled code, which a plain
            // setText would not do.
            txtCodigoReferido.setText("");
            txtCodigoReferido.append(codigoReferido);
        }
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnAceptar.startAnimation(AnimationUtils.loadAnimation(FormNombresActivity.this, R.anim.clic_anim_menu));
                // The network check comes first, so with no connection even an empty code only
                // gets the toast.
                if (!isConexcionRedEstablecida()) {
                    showToast(getString(R.string.msg_sin_conexcion_internet));
                    return;
                }
                // An empty code only marks the field with an error and leaves the dialog open for
                // another try.
                if (txtCodigoReferido.getText().toString().trim().isEmpty())
                    txtCodigoReferido.setError(getString(R.string.str_ingrese_codigo_referido));
                else {
                    ocultarTeclado();
                    verificarCodigoReferido(txtCodigoReferido.getText().toString().trim());
                }
            }
        });

        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ocultarTeclado();
                // The field is assigned only after the listeners are set, which is why the dismiss
                // checks for null.
                if (alertDialogCodigoReferido != null)
                    alertDialogCodigoReferido.dismiss();
            }
        });

        builder.setView(view);
        alertDialogCodigoReferido = builder.create();
        alertDialogCodigoReferido.show();
    }
}
