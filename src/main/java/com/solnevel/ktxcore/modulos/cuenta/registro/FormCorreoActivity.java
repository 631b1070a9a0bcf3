/*
 * Collects and checks the e-mail step of account registration. onCreate pre-fills the field from
 * the "usuario" parcelable, and a watcher on the field opens a domain-picker dialog when an "@" is
 * first typed. The floating button checks the address against a regex, then asks the server
 * through verificarDatos. When the server accepts it, the same usuario object goes to
 * FormIdentificacionActivity or to FormClaveActivity. onActivityResult either passes their success
 * result upward and finishes, or takes back the usuario they returned. Back navigation, by key or
 * by icon, returns RESULT_CANCELED with the current usuario so the previous screen keeps what was
 * entered.
 */
package com.solnevel.ktxcore.modulos.cuenta.registro;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.R2;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.ResponseApiCorto;
import com.solnevel.ktxcore.data.peticiones.RegistroBaseRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.ktx.widgets.views.DialogMainSelector;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormCorreoActivity extends BaseActivity{

    /**
     * Set in beforeTextChanged to whether the text held an "@" before the edit; onTextChanged
     * reads it so the picker opens only when an edit brings in the first "@".
     */
    private boolean containsArroba = false;

    @BindView(R2.id.icBack)
    ImageView icBack;
    @BindView(R2.id.fab)
    FloatingActionButton fab;
    @BindView(R2.id.txtCorreo)
    EditText txtCorreo;

    /**
     * Replaced in onCreate by the intent's "usuario" extra and again by any usuario a cancelled
     * child screen returns; the checked e-mail is written into it before it is passed on.
     */
    private DatosCliente.Usuario usuario = new DatosCliente.Usuario();
    /**
     * Public request code for callers that start this screen for a result.
     */
    public static final int REQUEST_FORM_CORREO = 1003;
    /**
     * Kept so cargarCorreo can tell whether a picker is already showing and skip opening a second
     * one.
     */
    private DialogMainSelector dialogMainSelector;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_correo);
        ButterKnife.bind(this);

        usuario = getIntent().getParcelableExtra("usuario");

        if(usuario != null){
            if(usuario.getCorreo() != null)
                txtCorreo.setText(usuario.getCorreo());
        }
        // Attached after the pre-fill, so putting the stored e-mail into the field does not count
        // as typing an "@".
        activar(txtCorreo);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Trimmed so surrounding spaces neither make a blank field look filled nor make a
                // good address fail the regex.
                String mCorreo = txtCorreo.getText().toString().trim();

                // Empty input marks the field with an error, and an ill-formed address only shows
                // a toast; only a well-formed one is stored in usuario and sent to the server.
                if (mCorreo.isEmpty())
                    txtCorreo.setError(getString(R.string.msg_ingrese_correo));
                else if(!correovalido(mCorreo)){
                    showToast(getString(R.string.str_verifique_correo_ingresado));
                }else{
                    usuario.setCorreo(mCorreo);
                    verificarCorreo(usuario);
                }
            }
        });
    }

    @OnClick({R2.id.btnHabCorreo, R2.id.icBack})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnHabCorreo) {
            cargarCorreo();
        } else if (id == R.id.icBack) {
            // The usuario goes back with the cancel result so the earlier form can reload what was
            // entered so far.
            Intent intent = new Intent();
            intent.putExtra("usuario", usuario);
            setResult(RESULT_CANCELED, intent);
            finish();
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode){
            // Hardware back follows the icBack path; returning true consumes the key so the
            // superclass does not handle it as well.
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent();
                intent.putExtra("usuario", usuario);
                setResult(RESULT_CANCELED, intent);
                finish();
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1004: FormClaveActivity
        if (requestCode == FormClaveActivity.REQUEST_FORM_CLAVE) {

            // A registration finished further down is passed unchanged to this screen's caller,
            // and this screen closes, so the success unwinds the whole chain.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }else if (resultCode == RESULT_CANCELED) {
                // On cancel the child's copy of usuario, which may hold later edits, replaces the
                // local one.
                usuario = data.getParcelableExtra("usuario");
            }
        }

        if (requestCode == FormIdentificacionActivity.REQUEST_FORM_IDENTIFICACION) {

            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }else if (resultCode == RESULT_CANCELED) {
                usuario = data.getParcelableExtra("usuario");
            }
        }
    }

    public boolean correovalido(String correo) {
        Pattern pat = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE);
        Matcher mat = pat.matcher(correo);
        return mat.matches();
    }

    private void cargarCorreo() {
        if (dialogMainSelector != null && dialogMainSelector.isShowing()) {
            return;
        }
        dialogMainSelector = new DialogMainSelector(FormCorreoActivity.this);
        dialogMainSelector.setMailSelectorListener(new DialogMainSelector.MailSelectorListener() {
            @Override
            public void onMainSelected(String mainSelected) {
                // Rewrites the field with the chosen value. When an "@" is present, everything
                // from the first "@" on is dropped, so "ana@gm" becomes "ana" plus the choice;
                // text without "@" gets the choice appended, and an empty field takes the choice
                // alone.
                if (!mainSelected.isEmpty()) {
                    String correo = txtCorreo.getText().toString();
                    if (!correo.isEmpty()) {
                        if (correo.contains("@")) {
                            String[] nomCorreo = correo.split("@");
                            // split drops trailing empty strings, so a field holding only "@"
                            // gives an empty array and falls to the else branch, which keeps just
                            // the choice.
                            if (nomCorreo.length > 0) {
                                txtCorreo.setText(nomCorreo[0] + mainSelected);
                            } else {
                                txtCorreo.setText(mainSelected);
                            }
                        } else {
                            txtCorreo.setText(txtCorreo.getText().toString().replace("@", ""));
                            txtCorreo.setText(txtCorreo.getText().toString() + mainSelected);
                        }
                    } else {
                        txtCorreo.setText(mainSelected);
                    }
                }
            }
        });

        // Back presses and touches outside do not dismiss the picker.
        dialogMainSelector.setCancelable(false);
        dialogMainSelector.show();
    }

    public void activar(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // An empty field counts as already holding an "@", so an "@" typed as the very
                // first character does not open the picker.
                if (txtCorreo.getText().toString().isEmpty()) {
                    containsArroba = true;
                } else {
                    containsArroba = txtCorreo.getText().toString().contains("@");
                }
            }

            @Override
            public void onTextChanged(CharSequence chars, int start, int before, int count) {
                // Opens the picker only on the edit that changes the text from having no "@" to
                // having one; edits to text that already had an "@" are ignored.
                if (!containsArroba) {
                    if (chars.toString().contains("@")) {
                        cargarCorreo();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * The parameter shadows the field; the button passes the field itself, so both name the same
     * object.
     */
    private void verificarCorreo(final DatosCliente.Usuario usuario) {

        RegistroBaseRequest registroBaseRequest = new RegistroBaseRequest(getApplicationContext());
        mostrarProgressDiealog(getString(R.string.msg_verificando_correo));
        // 2: verification of the e-mail
        registroBaseRequest.verificarDatos(2, usuario.getCorreo(), new RegistroBaseRequest.OnResponseVerificarDatos() {
            @Override
            public void setResponse(ResponseApiCorto responseApiCorto) {
                ocultarProgressDialog();
                // A getEn() of 1 lets registration continue; any other value shows the server's
                // getM() message and keeps the user here.
                if (responseApiCorto.getEn() == 1) {
                    // A getIdFacebook value other than null or "0" skips FormClaveActivity and
                    // goes straight to the identification form; otherwise the password form comes
                    // next.
                    if (usuario.getIdFacebook() != null && !usuario.getIdFacebook().equals("0") ) {
                        Intent intent = new Intent(FormCorreoActivity.this, FormIdentificacionActivity.class);
                        intent.putExtra("usuario", usuario);
                        startActivityForResult(intent, FormIdentificacionActivity.REQUEST_FORM_IDENTIFICACION);
                        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                    }
                    else {
                        Intent intent = new Intent(FormCorreoActivity.this, FormClaveActivity.class);
                        intent.putExtra("usuario", usuario);
                        startActivityForResult(intent, FormClaveActivity.REQUEST_FORM_CLAVE);
                        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                    }
                }else{
                    mensaje(responseApiCorto.getM());
                }
            }

            @Override
            public void onException() {
                // The progress dialog is hidden on the failure path too, so a failed request does
                // not leave it on screen.
                ocultarProgressDialog();
                showToast(getString(R.string.msg_intente_mas_tarde));
            }
        });

    }
}
