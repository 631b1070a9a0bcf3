/*
 * Contact form screen that prefills name, phone and email from the stored session user, checks
 * every field, then builds a MensajeContacto with device metadata and the last known location. The
 * email can be typed in full or as a local part joined to a domain picked from a spinner.
 * seleccionCorreo decides which email field onClick reads. onCreate must run cargarCampos before
 * any send, because onClick reads the country picker set up there. isPaisSeleccionado decides
 * whether a country confirmation dialog comes before enviarContactenos posts the message.
 */
package com.solnevel.ktxcore.modulos.contactenos;

import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.MensajeContacto;
import com.solnevel.ktxcore.data.peticiones.ContactoRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.sdk.Constantes;
import com.solnevel.ktxcore.sdk.Preferencia;
import com.solnevel.ktxcore.sdk.util.Metadata;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.ktxcore.sdk.util.Util;
import com.solnevel.ktxcore.util.Gps;
import com.solnevel.ktxcore.util.ValidadorCampos;
import com.ktx.widgets.cpp.CountryCodePicker;
import com.ktx.widgets.custom.CustomSpinner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactoActivity extends BaseActivity {

    @BindView(R.id.txtNombre)
    AutoCompleteTextView txtNombre;
    @BindView(R.id.txtTelefono)
    AutoCompleteTextView txtTelefono;
    @BindView(R.id.txtMotivo)
    AutoCompleteTextView txtMotivo;
    @BindView(R.id.txtMensaje)
    AutoCompleteTextView txtMensaje;
    @BindView(R.id.txtCorreoIngresoCompleto)
    AutoCompleteTextView txtCorreoIngresoCompleto;
    @BindView(R.id.tilCorreoIngresoCompleto)
    TextInputLayout tilCorreoIngresoCompleto;
    @BindView(R.id.txtCorreoImcompleto)
    AutoCompleteTextView txtCorreoImcompleto;
    @BindView(R.id.tilCorreoIncompleto)
    TextInputLayout tilCorreoIncompleto;
    @BindView(R.id.spCorreo)
    CustomSpinner spCorreo;
    @BindView(R.id.btnHabCorreo)
    Button btnHabCorreo;

    private String seleccionCorreo = "";
    private CountryCodePicker ccp;
    /**
     * Becomes true when the session user supplies a country code, when the picker reports a
     * change, or when the user confirms in comprobarPais; while it is false and the picker is
     * shown, sending asks for confirmation first.
     */
    private boolean isPaisSeleccionado;
    /**
     * Message type sent with the contact; onCreate replaces it with the "tipo" intent extra, whose
     * default is also 6.
     */
    private int tipo = 6;
    /**
     * Request id from the "idSolicitud" intent extra, 0 when absent, passed unchanged to the
     * message.
     */
    private int idSolicitud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacto);

        ButterKnife.bind(this);

        idSolicitud = getIntent().getIntExtra("idSolicitud",0);
        tipo = getIntent().getIntExtra("tipo",6);
        DatosCliente.Usuario usuario = new SesionManager(getApplicationContext()).getUser();
        // A logged-in user puts the form in full-address mode: the complete email field shows the
        // stored address, the spinner hides, and btnHabCorreo is offered to reopen the domain
        // list.
        if (usuario != null) {
            txtNombre.setText(usuario.getNombres() + " " + usuario.getApellidos());
            txtTelefono.setText(usuario.getCelular());
            txtCorreoIngresoCompleto.setText(usuario.getCorreo());
            tilCorreoIngresoCompleto.setVisibility(View.VISIBLE);
            tilCorreoIncompleto.setVisibility(View.GONE);
            seleccionCorreo = "OTRO";
            spCorreo.setVisibility(View.GONE);
            btnHabCorreo.setVisibility(View.VISIBLE);
        }

        // The last option, "OTRO", is the marker value compared throughout the class; every other
        // entry is appended as it is to the typed local part.
        String[] opciones = new String[]{"@gmail.com", "@hotmail.com", "@outlook.es", "@outlook.com",
                "@yahoo.com", "@yahoo.es", "@live.com", "OTRO"};
        // The closed spinner uses the app's own row layout, while dropdown rows use the platform
        // layout.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.textview_spinner, opciones);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCorreo.setAdapter(adapter);
        spCorreo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking "OTRO" hides the spinner and shows the full-address field; picking any
                // domain shows the local-part field instead, which activar keeps free of '@'.
                seleccionCorreo = String.valueOf(parent.getItemAtPosition(position));
                if (seleccionCorreo.equals("OTRO")) {
                    spCorreo.setVisibility(View.GONE);
                    btnHabCorreo.setVisibility(View.VISIBLE);
                    tilCorreoIngresoCompleto.setVisibility(View.VISIBLE);
                    tilCorreoIngresoCompleto.requestFocus();
                    tilCorreoIncompleto.setVisibility(View.GONE);
                } else {
                    spCorreo.setVisibility(View.VISIBLE);
                    btnHabCorreo.setVisibility(View.GONE);
                    tilCorreoIngresoCompleto.setVisibility(View.GONE);
                    tilCorreoIncompleto.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spCorreo.setSpinnerEventsListener(new CustomSpinner.OnSpinnerEventsListener() {
            @Override
            public void onSpinnerOpened() {
            }

            @Override
            public void onSpinnerClosed() {
                // Hides the spinner again when it closes with "OTRO" still selected, for example
                // after btnHabCorreo reopened it and the user kept the same choice, since
                // reselecting the same item does not call onItemSelected.
                if (seleccionCorreo.equals("OTRO")) {
                    spCorreo.setVisibility(View.GONE);
                }
            }
        });

        // Only the local-part field gets this guard, because its domain comes from the spinner.
        activar(txtCorreoImcompleto);

        // Must come before any click can happen, because it assigns ccp, which onClick
        // dereferences when building the message.
        cargarCampos();
    }

    @OnClick({R.id.btnHabCorreo, R.id.btnEnviarContacto})
    public void onClick(View view) {
        int id = view.getId();
        // Shows the spinner and opens its dropdown so the user can switch from full-address mode
        // back to a listed domain.
        if (id == R.id.btnHabCorreo) {
                spCorreo.setVisibility(View.VISIBLE);
                spCorreo.performClick();
        } else if (id == R.id.btnEnviarContacto) {
                final String persona = txtNombre.getText().toString();
                String correo;
                if (seleccionCorreo.equals("OTRO")) {
                    String correoSeleccion = txtCorreoIngresoCompleto.getText().toString().trim();
                    if (correoSeleccion.isEmpty()) {
                        showToast(getString(R.string.str_ingrese_correo));
                        return;
                    }
                    if (!correovalido(txtCorreoIngresoCompleto.getText().toString().trim())) {
                        showToast(getString(R.string.str_verifique_correo_ingresado));
                        return;
                    }
                } else {
                    String correoSeleccion = txtCorreoImcompleto.getText().toString().trim();
                    if (correoSeleccion.isEmpty()) {
                        showToast(getString(R.string.str_ingrese_correo));
                        return;
                    }
                    if (!correovalido(txtCorreoImcompleto.getText().toString().trim() + seleccionCorreo)) {
                        showToast(getString(R.string.str_verifique_correo_ingresado));
                        return;
                    }
                }
                // Builds the address the same way the check above did, so the value sent is the
                // one that was checked.
                if (seleccionCorreo.equals("OTRO")) {
                    correo = txtCorreoIngresoCompleto.getText().toString().trim();
                } else {
                    correo = txtCorreoImcompleto.getText().toString().trim() + seleccionCorreo;
                }

                final String celular = txtTelefono.getText().toString();
                final String motivo = txtMotivo.getText().toString();
                final String mensaje = txtMensaje.getText().toString();

                // Blank checks run in form order and stop at the first empty field, marking it
                // with an error and moving focus to it.
                if (persona.trim().equals("")) {
                    txtNombre.setError(getString(R.string.msg_validacion_ingrese_nombre));
                    txtNombre.requestFocus();
                    return;
                }
                if (celular.trim().equals("")) {
                    txtTelefono.setError(getString(R.string.msg_validacion_ingrese_celular));
                    txtTelefono.requestFocus();
                    return;
                }
                if (motivo.trim().equals("")) {
                    txtMotivo.setError(getString(R.string.msg_validacion_ingrese_motivo));
                    txtMotivo.requestFocus();
                    return;
                }
                if (mensaje.trim().equals("")) {
                    txtMensaje.setError(getString(R.string.msg_validacion_ingrese_mensaje));
                    txtMensaje.requestFocus();
                    return;
                }
                // Content checks come only after every field is non-blank; the message body reuses
                // the motive rule, isMotivoCorreto.
                ValidadorCampos campos = new ValidadorCampos();
                if (!campos.isNameValido(txtNombre.getText().toString().trim())) {
                    txtNombre.setError(getString(R.string.msg_verificar_nombres));
                    return;
                }
                if (seleccionCorreo.equals("OTRO")) {
                    if (!campos.isMailValido(txtCorreoIngresoCompleto.getText().toString().trim())) {
                        txtCorreoIngresoCompleto.setError(getString(R.string.msg_verificar_correo));
                        return;
                    }
                } else {
                    if (!campos.isMailValido(txtCorreoImcompleto.getText().toString().trim() + seleccionCorreo)) {
                        txtCorreoImcompleto.setError(getString(R.string.msg_verificar_correo));
                        return;
                    }
                }
                if (!campos.isMotivoCorreto(txtMotivo.getText().toString().trim())) {
                    txtMotivo.setError(getString(R.string.msg_verificar_motivo));
                    return;
                }
                if (!campos.isMotivoCorreto(txtMensaje.getText().toString().trim())) {
                    txtMensaje.setError(getString(R.string.msg_verificar_mensaje));
                    return;
                }
                // The untrimmed phone must be 8 to 13 digits with an optional leading '+':
                // "+593987654321" (12 digits) passes, while "09 87654321" fails on the space.
                if (!celular.matches("^[+]?[0-9]{8,13}$")) {
                    txtTelefono.setError(getString(R.string.msg_validacion_ingrese_celular_invalido));
                    txtTelefono.requestFocus();
                    return;
                }

                // Uses the untrimmed length, so "Al" (2) is rejected and "Ana" (3) passes.
                if (persona.length() <= 2) {
                    txtNombre.setError(getString(R.string.msg_validacion_ingrese_nombre_invalido));
                    txtNombre.requestFocus();
                    return;
                }

                // Runs only after every field check passes, so a user who is offline still sees
                // field errors first.
                if (!networkReceiver.isConexionEstablecida()) {
                    showToast(getString(R.string.msg_sin_conexcion_internet));
                    return;
                }
                SesionManager sesionManager = new SesionManager(getApplicationContext());
                DatosCliente.Usuario user = sesionManager.getUser();
                // Stays 0 when the session holds no user.
                int idClienteUsuario = 0;
                if (user != null) {
                    idClienteUsuario = user.getId();
                }
                MensajeContacto mensajeContacto = new MensajeContacto();
                mensajeContacto.setTipo(tipo);
                mensajeContacto.setIdSolicitud(idSolicitud);
                mensajeContacto.setIdClienteUsuario(idClienteUsuario);
                mensajeContacto.setIdPlataformaKtaxi(Constantes.IDPLATAFORMA);
                mensajeContacto.setPersona(persona);
                mensajeContacto.setCorreo(correo);
                mensajeContacto.setTelefono(celular);
                mensajeContacto.setMotivo(motivo);
                mensajeContacto.setMensaje(mensaje);
                // Sends the picker's selected country code in upper case.
                mensajeContacto.setPaisSeleccionado(ccp.getSelectedCountryNameCode().toUpperCase());
                Metadata metadata = new Metadata(getApplicationContext());
                mensajeContacto.setUsandoGps(metadata.getIsGps());
                mensajeContacto.setAPP(1);
                mensajeContacto.setMarca(metadata.getMarcaDispositivo());
                mensajeContacto.setModelo(metadata.getModeloDispositivo());
                mensajeContacto.setOperadora(metadata.getProveedorRed());
                mensajeContacto.setVersionApp(metadata.getVersionApp());
                mensajeContacto.setVersionSo(metadata.getVersionSO());
                mensajeContacto.setTipoConexion(metadata.getConeccionActiva());
                mensajeContacto.setTipoRed(metadata.getTipoRed());
                Util util = new Util();
                mensajeContacto.setImei(util.getIdDispositivo(getApplicationContext()));
                Gps gps = new Gps(getApplicationContext());
                // Latitude and longitude are left unset when no last location is available.
                Location lastLocation = gps.getLastLocation();
                if(lastLocation != null) {
                    mensajeContacto.setLatitud(lastLocation.getLatitude());
                    mensajeContacto.setLongitud(lastLocation.getLongitude());
                }

                // When the country picker is shown and no country has been set or confirmed yet,
                // the user must confirm it in a dialog before sending; in every other case the
                // message goes out directly.
                if (sesionManager.getPreferencia().isMostrarSelectorPais()) {
                    if (!isPaisSeleccionado) {
                        comprobarPais(mensajeContacto);
                    } else {
                        enviarContactenos(mensajeContacto);
                    }
                } else {
                    enviarContactenos(mensajeContacto);
                }
        }
    }

    /**
     * On success it shows the server's message and closes the screen; an exception or an error
     * only shows a toast and leaves the form filled, so the user can press send again.
     */
    private void enviarContactenos(MensajeContacto mensajeContacto) {
        new ContactoRequest(new ContactoRequest.ContactoListener() {
            @Override
            public void mensajeEnviado(String mensaje) {
                showToast(mensaje);
                finish();
            }

            @Override
            public void onException() {
                showToast(getString(R.string.msg_excepcion_enviar_contactenos));
            }

            @Override
            public void error(String mensaje) {
                showToast(mensaje);
            }
        }).enviarContacto(mensajeContacto);
    }

    public boolean correovalido(String email) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        pattern = Pattern.compile(EMAIL_PATTERN, Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Keeps '@' out of the field. On each change it scans the trimmed length; where a character is
     * '@', it shows a toast and replaces the text with everything except its last character, so
     * typing "ana@" leaves "ana". setText and append fire this watcher again with the shortened
     * text.
     */
    public void activar(final EditText edit) {
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                for (int j = 0; j < edit.getText().toString().trim().length(); j++) {
                    String lo = edit.getText().toString();
                    if (edit.getText().charAt(j) == '@' && !lo.isEmpty()) {
                        showToast(getString(R.string.str_seleccione_proveedor_correo));
                        String loo = lo.substring(0, lo.length() - 1);
                        edit.setText("");
                        edit.append(loo);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Sets up the country picker: its visibility follows the preference, and the preferred default
     * country is applied first. The session user's country code then overrides that default and
     * counts as a selection. Any later pick in the picker also sets isPaisSeleccionado.
     */
    private void cargarCampos() {
        ccp = findViewById(R.id.ccp);
        SesionManager sesionManager = new SesionManager((getApplicationContext()));
        Preferencia preferencia = sesionManager.getPreferencia();
        if (preferencia.isMostrarSelectorPais()) {
            ccp.setVisibility(View.VISIBLE);
        } else {
            ccp.setVisibility(View.GONE);
        }
        ccp.changeDefaultLanguage(CountryCodePicker.Language.SPANISH);
        ccp.setDefaultCountryUsingNameCode(preferencia.getDefaultCodigoPais());
        ccp.setCountryForNameCode(preferencia.getDefaultCodigoPais());
        ccp.setShowPhoneCode(false);
        ccp.setAutoDetectedCountry(true);
        // These countries are listed at the top of the picker.
        ccp.setCountryPreference("EC,CO,PE,BO,AR");
        ccp.setCountryAutoDetectionPref(CountryCodePicker.AutoDetectionPref.SIM_LOCALE_NETWORK);
        DatosCliente.Usuario user = sesionManager.getUser();
        if (user != null) {
            ccp.setDefaultCountryUsingNameCode(user.getCodigoPais());
            ccp.setCountryForNameCode(user.getCodigoPais());
            isPaisSeleccionado = true;
        }
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                isPaisSeleccionado = true;
            }
        });
    }

    /**
     * Asks the user to confirm the picker's country. "Sí" records the choice, so later sends skip
     * the dialog, and then posts the message; "No" only closes the dialog and nothing is sent.
     */
    private void comprobarPais(final MensajeContacto mensajeContacto) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("¿Está seguro que se encuentra en " + ccp.getSelectedCountryName() + "?")
                .setPositiveButton("Sí", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        isPaisSeleccionado = true;
                        enviarContactenos(mensajeContacto);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.show();
    }

}
