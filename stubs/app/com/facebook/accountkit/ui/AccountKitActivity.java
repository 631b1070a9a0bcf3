/*
 * Stand-in for Facebook Account Kit (a sign-in service, discontinued): its verification screen.
 * The phone number or e-mail address that Account Kit would verify is what the user types here.
 */
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.accountkit.PhoneNumber;

/**
 * Started with an AccountKitConfiguration. For a phone it asks the country code (tag
 * "codigo_pais") and the number (tag "telefono"), for an e-mail the address (tag "correo"),
 * filled with the configuration's initial values. Verifying needs every field; cancelling
 * returns a cancelled result, going back none.
 */
public class AccountKitActivity extends Activity {

    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "com.facebook.accountkit.configuracion";
    public static final String EXTRA_TELEFONO = "com.facebook.accountkit.telefono";
    public static final String EXTRA_CORREO = "com.facebook.accountkit.correo";
    public static final String EXTRA_CANCELADO = "com.facebook.accountkit.cancelado";

    private AccountKitConfiguration configuracion;
    private LinearLayout formulario;

    public enum ResponseType {
        TOKEN
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        configuracion = (AccountKitConfiguration) getIntent().getSerializableExtra(ACCOUNT_KIT_ACTIVITY_CONFIGURATION);
        if (configuracion.uiManager != null && configuracion.uiManager.themeId != 0) {
            setTheme(configuracion.uiManager.themeId);
        }
        super.onCreate(savedInstanceState);
        formulario = new LinearLayout(this);
        formulario.setOrientation(LinearLayout.VERTICAL);
        int margen = Math.round(16 * getResources().getDisplayMetrics().density);
        formulario.setPadding(margen, margen, margen, margen);
        TextView titulo = new TextView(this);
        titulo.setTextSize(20);
        formulario.addView(titulo);
        if (configuracion.loginType == LoginType.PHONE) {
            titulo.setText("Verifica tu número de teléfono");
            PhoneNumber inicial = configuracion.initialPhoneNumber;
            agregarCampo("codigo_pais", "Código de país", inicial == null ? null : inicial.getCountryCode(), InputType.TYPE_CLASS_TEXT);
            agregarCampo("telefono", "Número de teléfono", inicial == null ? null : inicial.getPhoneNumber(), InputType.TYPE_CLASS_PHONE);
        } else {
            titulo.setText("Verifica tu correo electrónico");
            agregarCampo("correo", "Correo electrónico", configuracion.initialEmail,
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        Button verificar = new Button(this);
        verificar.setTag("aceptar");
        verificar.setText("Verificar");
        verificar.setOnClickListener(v -> verificar());
        formulario.addView(verificar);
        Button cancelar = new Button(this);
        cancelar.setTag("cancelar");
        cancelar.setText("Cancelar");
        cancelar.setOnClickListener(v -> {
            setResult(RESULT_CANCELED, new Intent().putExtra(EXTRA_CANCELADO, true));
            finish();
        });
        formulario.addView(cancelar);
        setContentView(formulario);
    }

    private void agregarCampo(String tag, String hint, String inicial, int inputType) {
        EditText texto = new EditText(this);
        texto.setTag(tag);
        texto.setHint(hint);
        texto.setSingleLine();
        texto.setInputType(inputType);
        texto.setText(inicial);
        formulario.addView(texto);
    }

    private void verificar() {
        Intent data = new Intent();
        if (configuracion.loginType == LoginType.PHONE) {
            String codigoPais = leer("codigo_pais");
            String telefono = leer("telefono");
            if (codigoPais == null || telefono == null) {
                return;
            }
            data.putExtra(EXTRA_TELEFONO, new PhoneNumber(codigoPais, telefono));
        } else {
            String correo = leer("correo");
            if (correo == null) {
                return;
            }
            data.putExtra(EXTRA_CORREO, correo);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The trimmed text of a field; null, with the field marked, when it is blank.
     */
    private String leer(String tag) {
        EditText texto = formulario.findViewWithTag(tag);
        String valor = texto.getText().toString().trim();
        if (valor.isEmpty()) {
            texto.setError("Obligatorio");
            return null;
        }
        return valor;
    }
}
