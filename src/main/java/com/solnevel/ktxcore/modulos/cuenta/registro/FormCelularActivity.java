/*
 * Collects a mobile phone number as one step of a sign-up sequence, passing a DatosCliente.Usuario
 * between screens through the "usuario" intent extra. The country chosen in the CountryCodePicker
 * sets the field's hint and whether it can be typed into. For Ecuador the number gets a leading
 * zero and is validated before use. When the country is PE and the preference enables it, typing
 * is blocked and a tap opens Account Kit phone login, whose result fills the field. A number is
 * then checked with the server, and on success FormCorreoActivity starts for a result whose OK is
 * passed straight back to this screen's caller.
 */
package com.solnevel.ktxcore.modulos.cuenta.registro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.facebook.accountkit.ui.ThemeUIManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.ResponseApiCorto;
import com.solnevel.ktxcore.data.peticiones.RegistroBaseRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.sdk.Preferencia;
import com.solnevel.ktxcore.sdk.interfaces.OnCompleteListener;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.ktxcore.util.ValidadorCampos;
import com.ktx.widgets.cpp.CountryCodePicker;

public class FormCelularActivity extends BaseActivity {

    /**
     * Request code a caller can use when starting this screen for a result; nothing in this class
     * reads it.
     */
    public static final int REQUEST_FORM_CELULAR = 1001;
    @BindView(R.id.icBack)
    ImageView icBack;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.txtCelular)
    AutoCompleteTextView txtCelular;
    @BindView(R.id.tilCelular)
    TextInputLayout tilCelular;
    @BindView(R.id.tvEncabezado)
    TextView tvEncabezado;
    /**
     * Replaced in onCreate by the incoming "usuario" extra and in onActivityResult by the object
     * FormCorreoActivity returns; whatever it holds is handed back to the caller on back
     * navigation.
     */
    DatosCliente.Usuario usuario = new DatosCliente.Usuario();
    /**
     * Receives every activity result in onActivityResult before this screen's own request-code
     * checks.
     */
    private com.facebook.CallbackManager callbackManager;
    /**
     * Request code for the Account Kit screen started by onLogin, matched in onActivityResult.
     */
    private static final int FRAMEWORK_REQUEST_CODE = 1;
    private CountryCodePicker ccp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_celular);
        ButterKnife.bind(this);
        callbackManager = com.facebook.CallbackManager.Factory.create();
        usuario = getIntent().getParcelableExtra("usuario");
        if (usuario != null) {
            if (usuario.getCelular() != null)
                txtCelular.setText(usuario.getCelular());
            // The greeting is set only when a user object arrived; otherwise the layout's header
            // text stays.
            tvEncabezado.setText("Hola " + usuario.getNombres() + ", bienvenido a " + getString(R.string.app_name));
        }

        ccp = findViewById(R.id.ccp);
        SesionManager sesionManager = new SesionManager(getApplicationContext());
        Preferencia preferencia = sesionManager.getPreferencia();
        // Hiding the picker does not stop its selected country from driving the hint, the Ecuador
        // rule and the PE login, so the preference's default country still applies.
        if (preferencia.isMostrarSelectorPais())
            ccp.setVisibility(View.VISIBLE);
        else
            ccp.setVisibility(View.GONE);
        ccp.changeDefaultLanguage(CountryCodePicker.Language.SPANISH);
        // Both the default and the current selection come from the same preference code.
        ccp.setDefaultCountryUsingNameCode(preferencia.getDefaultCodigoPais());
        ccp.setCountryForNameCode(preferencia.getDefaultCodigoPais());
        ccp.setShowPhoneCode(true);

        ccp.setAutoDetectedCountry(true);
        ccp.setCountryPreference("EC,CO,PE,BO,AR");
        ccp.setCountryAutoDetectionPref(CountryCodePicker.AutoDetectionPref.SIM_LOCALE_NETWORK);
        // Each country change re-runs both setup steps so field behaviour and hint track the
        // selection; the direct calls below apply them for the starting country.
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                activarValidacion();
                establecerHint();
            }
        });
        activarValidacion();
        establecerHint();

        // Same view as the bound fab field, looked up again by id.
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String celular = txtCelular.getText().toString().trim();
                if (celular.isEmpty()) {
                    txtCelular.setError(getString(R.string.msg_ingrese_celular));
                } else {
                    // Only Ecuador numbers are normalised and validated: "991234567" becomes
                    // "0991234567" before ValidadorCampos checks it; other countries just need
                    // non-empty text. The charAt is reached only with a non-empty trimmed string.
                    if (ccp.getSelectedCountryNameCode().toUpperCase().equals("EC")) {
                        if (celular.charAt(0) != '0')
                            celular = "0" + celular;
                        if (!new ValidadorCampos().validarNumeroTelefono(celular)) {
                            txtCelular.setError(getString(R.string.msg_validacion_ingrese_celular_invalido));
                            txtCelular.requestFocus();
                            return;
                        }
                    }
                    // The country code is stored upper-case with the possibly prefixed number
                    // before the server check.
                    usuario.setCodigoPais(ccp.getSelectedCountryNameCode().toUpperCase());
                    usuario.setCelular(celular);
                    verificarCelular(usuario);
                }
            }
        });
    }

    /**
     * Returns RESULT_CANCELED with the current user object so the previous screen keeps what was
     * entered; the hardware back key below does the same.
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
        // Forwarded first so the callback manager sees results regardless of which branch below
        // handles them.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        // OK from the email step means the later screens finished, so this screen finishes too and
        // relays their data upward; a cancel brings back the user object with any edits made
        // there.
        if (requestCode == FormCorreoActivity.REQUEST_FORM_CORREO) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, data);
                finish();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                usuario = data.getParcelableExtra("usuario");
            }
        }

        // Only a successful, non-cancelled Account Kit login with a token leads to reading the
        // verified number.
        if (requestCode == FRAMEWORK_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            AccountKitLoginResult loginResult = AccountKit.loginResultWithIntent(data);
            if (loginResult != null && !loginResult.wasCancelled()) {
                final AccessToken accessToken = loginResult.getAccessToken();
                final long tokenRefreshIntervalInSeconds =
                        loginResult.getTokenRefreshIntervalInSeconds();
                if (accessToken != null) {
                    // The account is fetched to obtain the phone number confirmed by Account Kit.
                    AccountKit.getCurrentAccount(new com.facebook.accountkit.AccountKitCallback<Account>() {
                        @Override public void onSuccess(final Account account) {
                            String phoneNumber = account.getPhoneNumber().getPhoneNumber();
                            String celular = phoneNumber;
                            // Same Ecuador rule as the button: "991234567" becomes "0991234567";
                            // the length check skips one-character numbers. The field is only
                            // filled, so the user still presses the button to continue.
                            if (ccp.getSelectedCountryNameCode().toUpperCase().equals("EC") && phoneNumber.length() > 1 && phoneNumber.charAt(0) != '0')
                                celular = "0" + phoneNumber;
                            txtCelular.setText(celular);
                        }

                        // Failures leave the field unchanged and show nothing.
                        @Override public void onError(final AccountKitError error) {
                        }
                    });
                }
            }
        }
    }

    /**
     * Any country other than EC, PE, BO or CO gets the same hint as EC.
     */
    private void establecerHint() {
        if (ccp.getSelectedCountryNameCode().toUpperCase().equals("EC"))
            txtCelular.setHint("ej. 991234567");
        else if (ccp.getSelectedCountryNameCode().toUpperCase().equals("PE"))
            txtCelular.setHint("ej. 9812345678");
        else if (ccp.getSelectedCountryNameCode().toUpperCase().equals("BO"))
            txtCelular.setHint("ej. 71234567");
        else if (ccp.getSelectedCountryNameCode().toUpperCase().equals("CO"))
            txtCelular.setHint("ej. 3001234567");
        else
            txtCelular.setHint("ej. 991234567");
    }

    /**
     * Reads the preference again on each call and replaces the field's click listener. With PE
     * selected and the preference on, the field cannot take focus, so the number can only come
     * from phone login; otherwise typing is restored and taps do nothing extra.
     */
    private void activarValidacion() {
        final SesionManager sesionManager = new SesionManager(getApplicationContext());
        final Preferencia preferencia = sesionManager.getPreferencia();
        txtCelular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ccp.getSelectedCountryNameCode().toUpperCase().equals("PE") && preferencia.isMostrarVerificacionFacebook())
                    onLogin(LoginType.PHONE);
            }
        });
        if (ccp.getSelectedCountryNameCode().toUpperCase().equals("PE") && preferencia.isMostrarVerificacionFacebook()) {
            txtCelular.setFocusable(false);
            txtCelular.setClickable(false);
            txtCelular.setFocusableInTouchMode(false);
        } else {
            txtCelular.setFocusable(true);
            txtCelular.setClickable(true);
            txtCelular.setFocusableInTouchMode(true);
        }
    }

    private AccountKitActivity.ResponseType getResponseType() {
        return AccountKitActivity.ResponseType.TOKEN; // force token for this application
    }

    /**
     * Builds an Account Kit configuration for the given login type with the token response type
     * and the app's login theme; the caller calls build().
     */
    public com.facebook.accountkit.ui.AccountKitConfiguration.AccountKitConfigurationBuilder createAccountKitConfiguration(LoginType loginType) {
        com.facebook.accountkit.ui.AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder = new com.facebook.accountkit.ui.AccountKitConfiguration.AccountKitConfigurationBuilder(loginType, getResponseType());
        configurationBuilder.setUIManager(new ThemeUIManager(R.style.AppLoginTheme_Bicycle));
        return configurationBuilder;
    }


    /**
     * Packs the built configuration into the intent and starts the Account Kit screen for
     * FRAMEWORK_REQUEST_CODE; the listener is created and run at once, so the start happens
     * synchronously.
     */
    private void onLogin(final com.facebook.accountkit.ui.LoginType loginType) {

        final Intent intent = new Intent(this, AccountKitActivity.class);
        AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder = createAccountKitConfiguration(loginType);

        final AccountKitConfiguration configuration = configurationBuilder.build();
        intent.putExtra(
                AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION,
                configuration);
        new OnCompleteListener() {
            @Override
            public void onComplete() {
                startActivityForResult(intent, FRAMEWORK_REQUEST_CODE);
            }
        }.onComplete();
    }

    /**
     * Shows a progress dialog and asks the server to check the number with code 1. The dialog is
     * hidden on both outcomes; en == 1 moves to the email step, any other value shows the server's
     * message m, and an exception shows a retry-later toast.
     */
    private void verificarCelular(final DatosCliente.Usuario usuario) {
        final RegistroBaseRequest registroBaseRequest = new RegistroBaseRequest(getApplicationContext());
        mostrarProgressDiealog(getString(R.string.msg_verificando_celular));
        registroBaseRequest.verificarDatos(1, usuario.getCelular(), new RegistroBaseRequest.OnResponseVerificarDatos() {
            @Override
            public void setResponse(ResponseApiCorto response) {
                ocultarProgressDialog();
                if (response.getEn() == 1) {
                    Intent i = new Intent(FormCelularActivity.this, FormCorreoActivity.class);
                    i.putExtra("usuario", usuario);
                    startActivityForResult(i, FormCorreoActivity.REQUEST_FORM_CORREO);
                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                } else {
                    mensaje(response.getM());
                }
            }

            @Override
            public void onException() {
                ocultarProgressDialog();
                showToast(getString(R.string.msg_intente_mas_tarde));
            }
        });
    }
}
