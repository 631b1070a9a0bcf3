/*
 * Handles the identity-document step of registration, where one field takes either a national ID
 * or a passport and the user can switch between the two. identificacionCedula records the mode:
 * onCreate sets it from the incoming usuario, a tap on tvIdentificacion flips it while
 * reconfiguring the field, and the floating button reads it to pick the verification type. After
 * the server accepts the document, or when none is entered, an optional referral code is checked
 * and then TerminosActivity opens with usuario. Success from TerminosActivity is passed upward,
 * and back navigation returns RESULT_CANCELED with usuario.
 */
package com.solnevel.ktxcore.modulos.cuenta.registro;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.R2;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.ResponseApiCorto;
import com.solnevel.ktxcore.data.models.RespuestaConsultarCodigoReferido;
import com.solnevel.ktxcore.data.peticiones.CanjearCodigoReferidoRequest;
import com.solnevel.ktxcore.data.peticiones.RegistroBaseRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.util.InstallReferrerReceiver;
import com.solnevel.ktxcore.util.ValidadorCampos;

public class FormIdentificacionActivity extends BaseActivity   {

    @BindView(R2.id.tilCedulaPasaporte)
    TextInputLayout tilCedulaPasaporte;
    @BindView(R2.id.txtIdentificacion)
    TextInputEditText txtIdentificacion;
    @BindView(R2.id.txtCodigoReferido)
    TextView txtCodigoReferido;
    @BindView(R2.id.icBack)
    ImageView icBack;
    @BindView(R2.id.fab)
    FloatingActionButton fab;
    @BindView(R2.id.tvIdentificacion)
    TextView tvIdentificacion;

    /**
     * Replaced in onCreate by the "usuario" extra, filled with the document and the referral id as
     * the user goes on, and replaced again by the copy TerminosActivity hands back on cancel.
     */
    DatosCliente.Usuario usuario = new DatosCliente.Usuario();
    /**
     * True while the field takes a national ID and false for a passport; onViewClicked inverts it
     * after reconfiguring the field, and the button uses it to choose the verification type.
     */
    private boolean identificacionCedula = true;

    /**
     * Request code FormCorreoActivity starts this screen with, and matches again in its own
     * onActivityResult.
     */
    public static final int REQUEST_FORM_IDENTIFICACION = 1005;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_identificacion);
        ButterKnife.bind(this);

        usuario = getIntent().getParcelableExtra("usuario");

        if(usuario != null){

            // A stored cedula fills the field with numeric input and keeps ID mode.
            if(usuario.getCedula()!= null && !usuario.getCedula().isEmpty()) {
                txtIdentificacion.setInputType(InputType.TYPE_CLASS_NUMBER);
                txtIdentificacion.setText(usuario.getCedula());
                identificacionCedula = true;
            }

            // Checked after the cedula, so when both are present the passport wins and the field
            // switches to text input with a 20-character limit and the passport hint.
            if(usuario.getPasaporte() != null && !usuario.getPasaporte().isEmpty()) {
                tilCedulaPasaporte.setHint(getString(R.string.str_pasaporte));
                txtIdentificacion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                tvIdentificacion.setText(getString(R.string.str_tengo_identificacion));
                txtIdentificacion.setInputType(InputType.TYPE_CLASS_TEXT);
                txtIdentificacion.setText(usuario.getPasaporte());
                identificacionCedula = false;
            }

        }

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ValidadorCampos vCampos = new ValidadorCampos();

                // verification types: 3 = cedula, 4 = pasaporte
                if (!txtIdentificacion.getText().toString().trim().isEmpty()) {
                    // Only users whose getCodigoPais is "EC" (compared here after upper-casing)
                    // get a local check, and only for the national ID through
                    // ValidadorCampos.verificarCedula; passports and other countries' IDs go
                    // straight to the server.
                    if (usuario.getCodigoPais().toUpperCase().equals("EC")) {
                        if (identificacionCedula) {
                            if (vCampos.verificarCedula(txtIdentificacion.getText().toString().trim())) {
                                // Stored before the request, so usuario already holds the ID when
                                // the success path forwards it.
                                usuario.setCedula(txtIdentificacion.getText().toString().trim());
                                verificarIdentificacion(3, txtIdentificacion.getText().toString().trim());
                            } else {
                                txtIdentificacion.setError(getString(R.string.msg_cedula_invalida));
                            }
                        }else {
                            usuario.setPasaporte(txtIdentificacion.getText().toString().trim());
                            verificarIdentificacion(4, txtIdentificacion.getText().toString().trim());
                        }

                    }else {
                        if (identificacionCedula) {
                            usuario.setCedula(txtIdentificacion.getText().toString().trim());
                            verificarIdentificacion(3, txtIdentificacion.getText().toString().trim());
                        }else {
                            usuario.setPasaporte(txtIdentificacion.getText().toString().trim());
                            verificarIdentificacion(4, txtIdentificacion.getText().toString().trim());
                        }
                    }
                } else if(!txtCodigoReferido.getText().toString().trim().isEmpty()) {
                        verificarCodigoReferido(txtCodigoReferido.getText().toString().trim());
                    } else {
                        Intent intent = new Intent(FormIdentificacionActivity.this, TerminosActivity.class);
                        intent.putExtra("usuario", usuario);
                        startActivityForResult(intent, TerminosActivity.REQUEST_FORM_TERMINOS);
                        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                    }
            }
        });

        // Fills the referral field from what InstallReferrerReceiver provides; null or empty
        // leaves the field as laid out.
        final String codigoReferido = InstallReferrerReceiver.getCodigoReferido(getApplicationContext());

        if (codigoReferido != null && !codigoReferido.isEmpty()) {

            txtCodigoReferido.setText(codigoReferido);

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                // Same cancel path as icBack; FormCorreoActivity takes the returned usuario in its
                // onActivityResult.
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

        // 1006: TerminosActivity
        if (requestCode == TerminosActivity.REQUEST_FORM_TERMINOS) {

            if (resultCode == RESULT_OK) {

                // Success from the terms screen goes unchanged to this screen's caller, which
                // passes it on the same way.
                setResult(RESULT_OK, data);
                finish();

            }else if (resultCode == RESULT_CANCELED) {

                // On cancel the terms screen's copy of usuario replaces the local one.
                usuario = data.getParcelableExtra("usuario");
            }
        }
    }

    @OnClick({R2.id.icBack, R2.id.tvIdentificacion})
    public void onViewClicked(View view) {

        int id = view.getId();
        if (id == R.id.tvIdentificacion) {

                // The branches read the mode being left. Leaving ID mode clears the field and the
                // stored cedula, then sets the passport hint, a 20-character limit and text input.
                if(identificacionCedula){
                    tilCedulaPasaporte.setHint(getString(R.string.str_pasaporte));
                    txtIdentificacion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    tvIdentificacion.setText(getString(R.string.str_tengo_identificacion));
                    txtIdentificacion.setText("");
                    txtIdentificacion.setInputType(InputType.TYPE_CLASS_TEXT);
                    usuario.setCedula("");
                }else {
                    // Leaving passport mode clears the field and the stored passport and switches
                    // to numeric input. The limit is 10 for "EC" and 17 for other countries, whose
                    // hint depends on the code: "CO" gets the DNI hint, "BO" the carnet hint, and
                    // any other code the cedula hint.
                    txtIdentificacion.setText("");
                    usuario.setPasaporte("");
                    txtIdentificacion.setInputType(InputType.TYPE_CLASS_NUMBER);
                    if (usuario.getCodigoPais().equals("EC")){
                        tilCedulaPasaporte.setHint(getString(R.string.str_cedula));
                        txtIdentificacion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    } else {

                        txtIdentificacion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});

                        if (usuario.getCodigoPais().equals("CO")){
                            tilCedulaPasaporte.setHint(getString(R.string.str_dni));
                        } else if (usuario.getCodigoPais().equals("BO")) {
                            tilCedulaPasaporte.setHint(getString(R.string.str_carnet));
                        } else {
                            tilCedulaPasaporte.setHint(getString(R.string.str_cedula));
                        }

                    }
                    tvIdentificacion.setText(getString(R.string.str_tengo_pasaporte));
                }
                // Flipped last so every branch above acts on the mode being left.
                identificacionCedula = !identificacionCedula;

        } else if (id == R.id.icBack) {

                Intent intent = new Intent();
                intent.putExtra("usuario", usuario);
                setResult(RESULT_CANCELED, intent);
                finish();
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }
    }

    /**
     * tipo is passed straight to verificarDatos; what happens after a positive answer does not
     * depend on it.
     */
    private void verificarIdentificacion(final int tipo, String dato){

        RegistroBaseRequest registroBaseRequest = new RegistroBaseRequest(getApplicationContext());
        mostrarProgressDiealog(getString(R.string.msg_verificando_identificacion));
        registroBaseRequest.verificarDatos(tipo, dato, new RegistroBaseRequest.OnResponseVerificarDatos() {
            @Override
            public void setResponse(ResponseApiCorto responseApiCorto) {
                ocultarProgressDialog();
                // A getEn() of 1 goes on to the referral check when a code is typed, and otherwise
                // to the terms screen; any other value shows the server's message and stays here.
                if (responseApiCorto.getEn() == 1) {

                    if(!txtCodigoReferido.getText().toString().trim().isEmpty()) {

                        verificarCodigoReferido(txtCodigoReferido.getText().toString().trim());
                    } else {

                        Intent intent = new Intent(FormIdentificacionActivity.this, TerminosActivity.class);
                        intent.putExtra("usuario", usuario);
                        startActivityForResult(intent, TerminosActivity.REQUEST_FORM_TERMINOS);
                        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                    }



                }else{
                    mensaje(responseApiCorto.getM());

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
     * Checks the referral code through consultarCodigo and opens the terms screen only when it is
     * accepted, after storing the code's id in usuario for the later steps.
     */
    public void verificarCodigoReferido(String codigoReferido) {

        mostrarProgressDiealog(getString(R.string.msg_verificando_codigo_referido));
        CanjearCodigoReferidoRequest canjearCodigoReferidoRequest = new CanjearCodigoReferidoRequest(getApplicationContext());
        canjearCodigoReferidoRequest.consultarCodigo(codigoReferido, new CanjearCodigoReferidoRequest.CodigoReferidoConsultaListerner() {
            @Override
            public void onSuccess(RespuestaConsultarCodigoReferido respuestaConsultarCodigoReferido) {

                if (respuestaConsultarCodigoReferido.getEn() == 1) {

                    // The progress dialog is hidden in each branch on its own, before either the
                    // next screen or the message appears.
                    ocultarProgressDialog();
                    usuario.setIdCodigoReferido(respuestaConsultarCodigoReferido.getIdCodigo());

                    Intent intent = new Intent(FormIdentificacionActivity.this, TerminosActivity.class);
                    intent.putExtra("usuario", usuario);
                    startActivityForResult(intent, TerminosActivity.REQUEST_FORM_TERMINOS);
                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);

                } else {
                    // A rejected code is cleared through InstallReferrerReceiver, whose
                    // getCodigoReferido fills the field in onCreate, so it is not offered on a
                    // later start of this screen; the field keeps its text here.
                    InstallReferrerReceiver.clearCodigoReferido(getApplicationContext());
                    ocultarProgressDialog();
                    mensaje(respuestaConsultarCodigoReferido.getM());
                }
            }

            @Override
            public void onException() {
                // A failed request leaves usuario unchanged and shows a try-again-later toast.
                ocultarProgressDialog();
                showToast(getString(R.string.msg_intente_mas_tarde));
            }
        });

    }
}
