/*
 * Password step of the sign-up sequence, receiving and returning the user object through the
 * "usuario" extra like the other steps. The entered password must be non-empty and accepted by
 * ValidadorCampos.isPasswordValido before it is stored and FormIdentificacionActivity starts for a
 * result. An OK from that screen is relayed to this screen's caller; a cancel brings back the user
 * object with any later edits.
 */
package com.solnevel.ktxcore.modulos.cuenta.registro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.util.ValidadorCampos;

public class FormClaveActivity extends AppCompatActivity {
    /**
     * Request code a caller can use for this screen; it is not read within this class.
     */
    public static final int REQUEST_FORM_CLAVE = 1004;
    @BindView(R.id.icBack)
    ImageView icBack;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.txtClave)
    TextInputEditText txtClave;
    DatosCliente.Usuario usuario = new DatosCliente.Usuario();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_clave);
        ButterKnife.bind(this);
        // A returning user object pre-fills the password so going back keeps the earlier entry.
        usuario = getIntent().getParcelableExtra("usuario");
        if (usuario != null) {
            if (usuario.getClave() != null)
                txtClave.setText(usuario.getClave());
        }

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so whitespace-only input counts as empty and gets the empty-field
                // message rather than the length message.
                String clave = txtClave.getText().toString().trim();
                if (clave.isEmpty()) {
                    txtClave.setError(getString(R.string.msg_validacion_ingrese_clave));
                } else if (!new ValidadorCampos().isPasswordValido(clave)) {
                    txtClave.setError(getString(R.string.msg_minimo_caracteres_clave));
                    txtClave.requestFocus();
                } else {
                    // The password is stored only after both checks pass, just before moving to
                    // the identification step.
                    usuario.setClave(clave);
                    Intent intent = new Intent(FormClaveActivity.this, FormIdentificacionActivity.class);
                    intent.putExtra("usuario", usuario);
                    startActivityForResult(intent, FormIdentificacionActivity.REQUEST_FORM_IDENTIFICACION);
                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                }
            }
        });
    }

    /**
     * Back icon and hardware back both return RESULT_CANCELED with the current user object.
     */
    @OnClick(R.id.icBack)
    public void onViewClicked() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("usuario", usuario);
        setResult(Activity.RESULT_CANCELED, returnIntent);
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("usuario", usuario);
            setResult(Activity.RESULT_CANCELED, returnIntent);
            finish();
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OK finishes this screen and forwards the next step's data unchanged; cancel replaces the
        // user object with the returned one.
        if (requestCode == FormIdentificacionActivity.REQUEST_FORM_IDENTIFICACION) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, data);
                finish();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                usuario = data.getParcelableExtra("usuario");
            }
        }
    }
}
