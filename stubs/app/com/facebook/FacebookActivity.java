/*
 * Stand-in for the Facebook SDK (a sign-in service that can't be had here): its sign-in screen.
 * The profile that Facebook would return is what the user types here.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Asks for the profile fields (each field's view is tagged with its Graph name). Continuing
 * needs an id and returns the filled fields; cancelling or going back returns nothing.
 */
public class FacebookActivity extends Activity {

    /**
     * Shows a form built in code in place of a Facebook sign-in; the requested permissions are
     * only listed, and every field, the e-mail included, can be filled whatever was asked, whereas
     * Facebook returns the e-mail only when that permission was granted.
     */
    public static final String EXTRA_PERMISOS = "com.facebook.permisos";
    public static final String EXTRA_PERFIL = "com.facebook.perfil";
    private static final String[][] CAMPOS = {{"id", "Identificador de la cuenta"}, {"first_name", "Nombres"},
            {"last_name", "Apellidos"}, {"email", "Correo electrónico"}, {"gender", "Género"}};

    private LinearLayout formulario;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formulario = new LinearLayout(this);
        formulario.setOrientation(LinearLayout.VERTICAL);
        int margen = Math.round(16 * getResources().getDisplayMetrics().density);
        formulario.setPadding(margen, margen, margen, margen);
        TextView titulo = new TextView(this);
        titulo.setText("Iniciar sesión con Facebook");
        titulo.setTextSize(20);
        formulario.addView(titulo);
        ArrayList<String> permisos = getIntent().getStringArrayListExtra(EXTRA_PERMISOS);
        if (permisos != null && !permisos.isEmpty()) {
            TextView pedidos = new TextView(this);
            pedidos.setText("La aplicación pide: " + String.join(", ", permisos));
            formulario.addView(pedidos);
        }
        for (String[] campo : CAMPOS) {
            EditText texto = new EditText(this);
            texto.setTag(campo[0]);
            texto.setHint(campo[1]);
            texto.setSingleLine();
            if (campo[0].equals("email")) {
                texto.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            }
            formulario.addView(texto);
        }
        Button continuar = new Button(this);
        continuar.setTag("aceptar");
        continuar.setText("Continuar");
        continuar.setOnClickListener(v -> continuar());
        formulario.addView(continuar);
        Button cancelar = new Button(this);
        cancelar.setTag("cancelar");
        cancelar.setText("Cancelar");
        cancelar.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        formulario.addView(cancelar);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(formulario);
        setContentView(scroll);
    }

    private void continuar() {
        // The account id is whatever the user types here, whereas Facebook issues the id itself.
        EditText id = formulario.findViewWithTag("id");
        if (id.getText().toString().trim().isEmpty()) {
            id.setError("Obligatorio");
            return;
        }
        Bundle perfil = new Bundle();
        for (String[] campo : CAMPOS) {
            String valor = ((EditText) formulario.findViewWithTag(campo[0])).getText().toString().trim();
            if (!valor.isEmpty()) {
                perfil.putString(campo[0], valor);
            }
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_PERFIL, perfil));
        finish();
    }
}
