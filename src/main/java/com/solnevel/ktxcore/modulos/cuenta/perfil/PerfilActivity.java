/*
 * Shows and edits the signed-in customer's profile: fields are filled from the session user,
 * checked on save, and sent in an edit-user request whose success stores the user back in the
 * session and finishes with a result code chosen by the "action" extra. Phone and email can be
 * re-verified through Account Kit; those results return in onActivityResult and go through the
 * same guardarPerfil path. A gallery image is previewed, rotated per its EXIF tag, and uploaded as
 * Base64 JSON on a worker thread, while its file name is kept for the profile. Facebook login
 * links an account, and logout calls the server before wiping session, local tables and one
 * preference key. Each handler re-reads the user from a new SesionManager instead of keeping it in
 * a field.
 */
package com.solnevel.ktxcore.modulos.cuenta.perfil;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.facebook.accountkit.ui.ThemeUIManager;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.textfield.TextInputLayout;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.DatosNotificacion;
import com.solnevel.ktxcore.data.models.ItemFavorito;
import com.solnevel.ktxcore.data.models.ItemHistorialSolicitud;
import com.solnevel.ktxcore.data.models.ResponseApi;
import com.solnevel.ktxcore.data.peticiones.CambioClaveRequest;
import com.solnevel.ktxcore.data.peticiones.SesionBaseRequest;
import com.solnevel.ktxcore.data.peticiones.UsuarioBaseRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.sdk.Constantes;
import com.solnevel.ktxcore.sdk.Preferencia;
import com.solnevel.ktxcore.sdk.interfaces.OnCompleteListener;
import com.solnevel.ktxcore.sdk.util.EtiquetaCliente;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.ktxcore.util.ValidadorCampos;
import com.ktx.widgets.cpp.CountryCodePicker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class PerfilActivity extends BaseActivity {

    /**
     * EDITAR_CUENTA is the action used when the starting intent has no "action" extra.
     * CERRAR_SESION is the result code set after logout, including when no session user exists.
     */
    public static final int EDITAR_CUENTA = 1000;
    public static final int CERRAR_SESION = 2000;
    /**
     * Request code for the gallery pick started by abrirGaleria and handled in onActivityResult.
     */
    private static final int SELECT_PICTURE = 2;
    /**
     * Separate request codes let onActivityResult tell a phone verification
     * (FRAMEWORK_REQUEST_CODE) from an email one (FRAMEWORK_REQUEST_CODE_EMAIL). onLogin picks the
     * code from the login type.
     */
    private static final int FRAMEWORK_REQUEST_CODE = 1110;
    private static final int FRAMEWORK_REQUEST_CODE_EMAIL = 1112;

    /**
     * Callers pass a REQUEST_* value as the "action" extra. guardarPerfil answers it with the
     * matching RESULT_* code on a successful save. Both REQUEST values also hide the logout menu
     * item.
     */
    public static final int REQUEST_COMPLETAR_DATOS = 3000;
    public static final int RESULT_COMPLETAR_DATOS = 3001;
    public static final int REQUEST_EDITAR_CORREO = 3002;
    public static final int RESULT_EDITAR_CORREO = 3003;
    private LoginButton loginButton;
    /**
     * Created in configButonFacebook. It must be fed from onActivityResult, or the login button's
     * callback never runs. It stays null when no session user exists, because configButonFacebook
     * is then never called.
     */
    private CallbackManager callbackManager;
    private AccessToken accessToken;
    private CountryCodePicker ccp;
    /**
     * Read once in onCreate and compared in onCreateOptionsMenu, guardarPerfil and
     * vincularCuentaFacebook.
     */
    private int action;
    @BindView(R.id.txtNombres)
    AutoCompleteTextView txtNombres;
    @BindView(R.id.txtApellidos)
    AutoCompleteTextView txtApellidos;
    @BindView(R.id.txtCelular)
    AutoCompleteTextView txtCelular;
    @BindView(R.id.txtCedula)
    AutoCompleteTextView txtCedula;
    @BindView(R.id.txtCorreo)
    AutoCompleteTextView txtCorreo;
    @BindView(R.id.txtClave)
    EditText txtClave;
    @BindView(R.id.tvPin)
    TextView tvPin;
    @BindView(R.id.ivRegistro)
    CircularImageView ivRegistro;
    @BindView(R.id.cardEditarPin)
    CardView cardEditarPin;
    @BindView(R.id.ivEditarCorreo)
    ImageView ivEditarCorreo;
    @BindView(R.id.swIdentificacion)
    Switch swIdentificacion;
    @BindView(R.id.tilCedulaPasaporte)
    TextInputLayout tilCedulaPasaporte;
    /**
     * Set first to the full-size decode of the picked file, then replaced by
     * previewCapturedImage's 400x400 version when that succeeds. The upload thread compresses
     * whichever bitmap is here when it runs.
     */
    private Bitmap imagenPerfil;
    /**
     * Empty until a picture is picked. A non-empty value makes the profile save include the
     * image's file name. getPath can set it to null, which the save check also handles.
     */
    private String rutaImagen = "";
    /**
     * File Uri of the picked image, read by previewCapturedImage.
     */
    private Uri output;
    /**
     * Kept so a successful password change in cambiarClave can dismiss the dialog that started it.
     */
    AlertDialog alertDialogClave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfil);
        // Binding must come before any @BindView field is used below, including inside the
        // listeners.
        ButterKnife.bind(this);

        loginButton = findViewById(R.id.login_button_facebook);
        ccp = findViewById(R.id.ccp);

        final SesionManager sesionManager = new SesionManager(getApplicationContext());
        final Preferencia preferencia = sesionManager.getPreferencia();

        // Each preference flag only switches a view's visibility or focus; the data loaded below
        // does not depend on them.
        if (preferencia.isMostrarSelectorPais()) {
            ccp.setVisibility(View.VISIBLE);
        } else {
            ccp.setVisibility(View.GONE);
        }

        ccp.setCcpDialogShowPhoneCode(false);
        ccp.changeDefaultLanguage(CountryCodePicker.Language.SPANISH);
        // The preference's country is both the picker's default and its current selection. A
        // stored user country later in onCreate overrides both.
        ccp.setDefaultCountryUsingNameCode(preferencia.getDefaultCodigoPais());
        ccp.setCountryForNameCode(preferencia.getDefaultCodigoPais());
        ccp.setShowPhoneCode(false);
        ccp.setAutoDetectedCountry(true);
        ccp.setCountryPreference("EC,CO,PE,BO,AR");
        ccp.setCountryAutoDetectionPref(CountryCodePicker.AutoDetectionPref.SIM_LOCALE_NETWORK);

        // Only the hint of the ID field follows the country, and only in ID mode (switch off). EC
        // gets the cedula label, CO and PE the DNI label, BO the carnet label, and any other code
        // falls back to cedula. The field's text is left untouched.
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                if (!swIdentificacion.isChecked()) {
                    if (ccp.getSelectedCountryNameCode().toUpperCase().equals("EC")) {
                        tilCedulaPasaporte.setHint(getString(R.string.str_cedula));
                    } else if (ccp.getSelectedCountryNameCode().toUpperCase().equals("CO") || ccp.getSelectedCountryNameCode().toUpperCase().equals("PE")) {
                        tilCedulaPasaporte.setHint(getString(R.string.str_dni));
                    } else if (ccp.getSelectedCountryNameCode().toUpperCase().equals("BO")) {
                        tilCedulaPasaporte.setHint(getString(R.string.str_carnet));
                    } else {
                        tilCedulaPasaporte.setHint(getString(R.string.str_cedula));
                    }
                }
            }
        });

        // An absent extra counts as a plain account edit, so no special result code is set on
        // save.
        action = getIntent().getIntExtra("action", EDITAR_CUENTA);
        final DatosCliente.Usuario usuario = sesionManager.getUser();

        // With no session user every field stays empty, the switch gets no listener and the
        // Facebook button is never configured.
        if (usuario != null) {
            txtNombres.setText(usuario.getNombres());
            txtApellidos.setText(usuario.getApellidos());
            txtCorreo.setText(usuario.getCorreo());
            txtCelular.setText(usuario.getCelular());
            txtCedula.setText(usuario.getCedula());

            // Toggling the switch replaces the field text with the stored passport or cedula, so
            // anything typed before the toggle is lost. Unchecking applies the same
            // country-to-hint rules as the picker listener.
            swIdentificacion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        //Pasaporte
                        tilCedulaPasaporte.setHint("Pasaporte");
                        txtCedula.setText(usuario.getPasaporte());
                    } else {
                        if (ccp.getSelectedCountryNameCode().toUpperCase().equals("EC")) {
                            tilCedulaPasaporte.setHint(getString(R.string.str_cedula));
                            txtCedula.setText(usuario.getCedula());
                        } else if (ccp.getSelectedCountryNameCode().toUpperCase().equals("CO") || ccp.getSelectedCountryNameCode().toUpperCase().equals("PE")) {
                            tilCedulaPasaporte.setHint(getString(R.string.str_dni));
                            txtCedula.setText(usuario.getCedula());
                        } else if (ccp.getSelectedCountryNameCode().toUpperCase().equals("BO")) {
                            tilCedulaPasaporte.setHint(getString(R.string.str_carnet));
                            txtCedula.setText(usuario.getCedula());
                        } else {
                            tilCedulaPasaporte.setHint(getString(R.string.str_cedula));
                            txtCedula.setText(usuario.getCedula());
                        }
                    }
                }
            });

            //Usuario es pasaporte asumimos que todos lo usan o solo cedula
            swIdentificacion.setChecked((usuario.getCedula() == null || usuario.getCedula().isEmpty()) && (usuario.getPasaporte() != null && !usuario.getPasaporte().isEmpty()));

            // The hint and text are set here directly because setChecked does not fire the
            // listener when the state does not change, for example when the switch is already off
            // and stays off.
            if (!swIdentificacion.isChecked()) {
                if (ccp.getSelectedCountryNameCode().toUpperCase().equals("EC")) {
                    tilCedulaPasaporte.setHint(getString(R.string.str_cedula));
                    txtCedula.setText(usuario.getCedula());
                } else if (ccp.getSelectedCountryNameCode().toUpperCase().equals("CO") || ccp.getSelectedCountryNameCode().toUpperCase().equals("PE")) {
                    tilCedulaPasaporte.setHint(getString(R.string.str_dni));
                    txtCedula.setText(usuario.getCedula());
                } else if (ccp.getSelectedCountryNameCode().toUpperCase().equals("BO")) {
                    tilCedulaPasaporte.setHint(getString(R.string.str_carnet));
                    txtCedula.setText(usuario.getCedula());
                } else {
                    tilCedulaPasaporte.setHint(getString(R.string.str_cedula));
                    txtCedula.setText(usuario.getCedula());
                }
            } else {
                tilCedulaPasaporte.setHint("Pasaporte");
            }

            // Must run before the visibility checks and before any Facebook result, because it
            // creates callbackManager and registers the login callback.
            configButonFacebook();

            // The link button shows only when Facebook login is enabled and the stored id is "0",
            // meaning not linked. A null id leaves the layout's own visibility.
            if (usuario.getIdFacebook() != null) {
                if (preferencia.isMostrarLoginFacebook()) {
                    if (!usuario.getIdFacebook().equals("0")) {
                        loginButton.setVisibility(View.GONE);
                    } else {
                        loginButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    loginButton.setVisibility(View.GONE);
                }
            }

            // The server photo is used when idFacebook is null, "0" or "".
            if (usuario.getIdFacebook() != null && !usuario.getIdFacebook().equals("0") && !usuario.getIdFacebook().equals("")) {
                // Builds the Graph API profile-picture address for the linked id, asking for the
                // "normal" size.
                String urlImagenFacebook = "https://graph.facebook.com/" + usuario.getIdFacebook() + "/picture?type=normal";
                cargarImagen(ivRegistro, urlImagenFacebook);
            } else if (usuario.getImage() != null) {
                // The server photo address joins the two base constants with the stored image file
                // name.
                String imagen = Constantes.urlBaseImagenes + Constantes.urlRutaPerfil + usuario.getImage();
                cargarImagen(ivRegistro, imagen);
            }

            // append keeps any text the layout gives tvPin and adds the PIN after it. The
            // PIN-change result later uses setText, which replaces the whole text.
            if (usuario.getPinCliente() != null && !usuario.getPinCliente().equals("")) {
                tvPin.append(usuario.getPinCliente());
            }

            // The hint branches above ran against the preference's default country, before this
            // stored country is applied.
            if (usuario.getCodigoPais() != null && !usuario.getCodigoPais().equals("")) {
                ccp.setDefaultCountryUsingNameCode(usuario.getCodigoPais());
                ccp.setCountryForNameCode(usuario.getCodigoPais());
            }
        }

        // A tap always starts phone verification, whether or not the verification flag is on.
        txtCelular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLogin(LoginType.PHONE);
            }
        });

        // Email verification opens on tap only when the verification preference is on. Otherwise
        // the field is edited by typing.
        txtCorreo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preferencia.isMostrarVerificacionFacebook()) {
                    onLogin(LoginType.EMAIL);
                }
            }
        });

        if (preferencia.isMostrarPinLojagas()) {
            cardEditarPin.setVisibility(View.VISIBLE);
        } else {
            cardEditarPin.setVisibility(View.GONE);
        }

        // With verification on, both contact fields cannot take focus, so their values can change
        // only through a verified Account Kit result.
        if (preferencia.isMostrarVerificacionFacebook()) {
            txtCorreo.setFocusable(false);
            txtCorreo.setClickable(false);
            txtCorreo.setFocusableInTouchMode(false);
            txtCelular.setFocusable(false);
            txtCelular.setClickable(false);
            txtCelular.setFocusableInTouchMode(false);
        } else {
            txtCorreo.setFocusable(true);
            txtCorreo.setClickable(true);
            txtCorreo.setFocusableInTouchMode(true);
            txtCelular.setFocusable(true);
            txtCelular.setClickable(true);
            txtCelular.setFocusableInTouchMode(true);
        }
    }

    @OnClick({R.id.btnGuardarCambios, R.id.btnGuardarClave, R.id.ivRegistro})
    public void onClick(View view) {
        int id = view.getId();

        // Password save: checks connection, then non-blank, then no spaces, then the validator's
        // password rule, and stops at the first failure.
        if (id == R.id.btnGuardarClave) {
            if (!networkReceiver.isConexionEstablecida()) {
                showToast(getString(R.string.msg_sin_conexcion_internet));
                return;
            }

            if (txtClave.getText().toString().trim().equals("")) {
                txtClave.setError(getString(R.string.str_ingrese_clave));
                txtClave.requestFocus();
                return;
            }

            // The space check runs on the untrimmed text, so leading or trailing spaces are
            // rejected too, for example " clave1".
            if (txtClave.getText().toString().contains(" ")) {
                txtClave.setError(getString(R.string.str_clave_sin_espacios));
                txtClave.requestFocus();
                return;
            }

            ValidadorCampos validadorCampos = new ValidadorCampos();
            if (!validadorCampos.isPasswordValido(txtClave.getText().toString().trim())) {
                showToast(getString(R.string.str_clave_caracteres_minimos));
                txtClave.requestFocus();
                return;
            }

            // The untrimmed text is sent, and after the check above it contains no spaces.
            cambiarClave(txtClave.getText().toString());
        } else if (id == R.id.btnGuardarCambios) {
            ocultarTeclado();
            if (!networkReceiver.isConexionEstablecida()) {
                showToast(getString(R.string.msg_sin_conexcion_internet));
                return;
            }

            if (txtNombres.getText().toString().equals("")) {
                txtNombres.setError(getString(R.string.str_ingrese_nombres));
                txtNombres.requestFocus();
                return;
            }

            if (txtApellidos.getText().toString().equals("")) {
                txtApellidos.setError(getString(R.string.str_ingrese_apellidos));
                txtApellidos.requestFocus();
                return;
            }

            if (txtCorreo.getText().toString().equals("")) {
                txtCorreo.setError(getString(R.string.str_ingrese_correo));
                txtCorreo.requestFocus();
                return;
            }

            if (txtCelular.getText().toString().equals("")) {
                txtCelular.setError(getString(R.string.str_ingrese_celular));
                txtCelular.requestFocus();
                return;
            }

            //Verificar celular
            if (!txtCelular.getText().toString().matches("^[+]?[0-9]{8,13}$")) {
                // Reached when the phone is not an optional "+" followed by 8 to 13 digits. For
                // example, 0991234567 (10 digits) passes and 12345 fails.
                txtCelular.setError(getString(R.string.msg_validacion_ingrese_celular_invalido));
                txtCelular.requestFocus();
                return;
            }

            // The length is counted on the untrimmed text and must be at least 3. "Al" fails and
            // "Ana" passes.
            if (txtNombres.getText().toString().length() <= 2) {
                txtNombres.setError(getString(R.string.msg_validacion_ingrese_nombre_invalido));
                txtNombres.requestFocus();
                return;
            }

            ValidadorCampos validadorCampos = new ValidadorCampos();

            if (!validadorCampos.isNameValido(txtNombres.getText().toString().trim())) {
                txtNombres.setError(getString(R.string.msg_verificar_nombres));
                return;
            }

            if (!validadorCampos.isNameValido(txtApellidos.getText().toString().trim())) {
                txtApellidos.setError(getString(R.string.msg_verificar_apellidos));
                return;
            }

            if (!validadorCampos.isMailValido(txtCorreo.getText().toString().trim())) {
                txtCorreo.setError(getString(R.string.msg_verificar_correo));
                return;
            }

            // A fresh copy of the session user is changed and sent. It is written back to the
            // session only after the server accepts it.
            SesionManager sesionManager = new SesionManager(getApplicationContext());
            final DatosCliente.Usuario usuario = sesionManager.getUser();

            // In ID mode the cedula is checked only for EC and only when longer than one
            // character, so an empty or one-character value is saved as is. Passport mode writes
            // only the passport and leaves the stored cedula as it was.
            if (!swIdentificacion.isChecked()) {
                if (txtCedula.getText().toString().length() > 1 && ccp.getSelectedCountryNameCode().toUpperCase().equals("EC")
                        && !validadorCampos.verificarCedula(txtCedula.getText().toString().trim())) {
                    txtCedula.setError(getString(R.string.msg_cedula_invalida));
                    txtCedula.requestFocus();
                    return;
                } else {
                    usuario.setCedula(txtCedula.getText().toString().trim());
                }
            } else {
                usuario.setPasaporte(txtCedula.getText().toString().trim());
            }

            usuario.setNombres(txtNombres.getText().toString());
            usuario.setApellidos(txtApellidos.getText().toString());
            usuario.setCorreo(txtCorreo.getText().toString().trim());

            // EC numbers get a leading zero. The regex above guarantees at least 8 characters, so
            // charAt(0) cannot fail. For example, 991234567 becomes 0991234567, while 0991234567
            // is kept.
            String celular = txtCelular.getText().toString();
            if (ccp.getSelectedCountryNameCode().toUpperCase().equals("EC")) {
                if (celular.charAt(0) != '0') {
                    celular = "0" + celular;
                }
            }
            usuario.setCelular(celular);
            usuario.setCodigoPais(ccp.getSelectedCountryNameCode().toUpperCase());

            // Only the file name part of the path is stored, as obtenerNombreImagen extracts it.
            // The upload thread sends the same name with the image.
            if (rutaImagen != null && !rutaImagen.equals("")) {
                usuario.setImage(obtenerNombreImagen(rutaImagen));
            }
            guardarPerfil(usuario);
        } else if (id == R.id.ivRegistro) {
            // Tapping the avatar asks for storage permission first. The gallery opens now, or
            // later from onRequestPermissionsResult.
            verificarPermisosAlmacenamiento();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_perfil, menu);
        // While the screen is used to complete data or to edit the email, the logout item is
        // hidden.
        if (action == REQUEST_COMPLETAR_DATOS || action == REQUEST_EDITAR_CORREO) {
            MenuItem item = menu.findItem(R.id.action_cerrar_sesion);
            item.setVisible(false);
        }
        return true;
    }

    /** The menu's logout does what the logout card does. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Delegating to onViewClicked reuses the connection check that runs before logout.
        if (item.getItemId() == R.id.action_cerrar_sesion) {
            onViewClicked(findViewById(R.id.cardCerrarSesion));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarding every result lets the Facebook login button's callback run. The checks below
        // then handle this screen's own request codes.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        // The PIN is re-read from the session user, and setText replaces tvPin's whole text.
        if (requestCode == PinClienteActivity.REQUEST_CODE_CAMBIAR_PIN) {
            if (resultCode == PinClienteActivity.RESULT_CODE_CAMBIAR_PIN) {
                SesionManager sesionManager = new SesionManager(getApplicationContext());
                DatosCliente.Usuario usuario = sesionManager.getUser();
                if (usuario.getPinCliente() != null && !usuario.getPinCliente().equals("")) {
                    tvPin.setText(usuario.getPinCliente());
                }
            }
        }

        // The picked image is decoded through its content path for upload. getPath resolves the
        // path again for rutaImagen, and a null path skips both the preview and the upload.
        if (requestCode == SELECT_PICTURE && resultCode != RESULT_CANCELED && data != null) {
            imagenPerfil = BitmapFactory.decodeFile(getRealPathFromURI(data.getData()));
            rutaImagen = getPath(data.getData());

            if (rutaImagen != null) {
                File imagen = new File(rutaImagen);
                output = Uri.fromFile(imagen);
                // A successful preview swaps imagenPerfil for the scaled, rotated bitmap before
                // the thread starts, so that smaller version is the one uploaded.
                previewCapturedImage(imagen);

                // The upload runs off the main thread because uploadPhoto blocks on network I/O.
                // The JPEG is written at quality 100 and Base64.DEFAULT inserts line breaks into
                // the encoded text.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        if (imagenPerfil != null) {
                            imagenPerfil.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            String encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                            if (encodedImage != null) {
                                uploadPhoto(encodedImage, obtenerNombreImagen(rutaImagen));
                            }
                        }
                    }
                });
                thread.start();
            }
        }

        // Phone verification: a non-cancelled result with a token leads to fetching the Account
        // Kit account, whose number is then saved through guardarPerfil.
        if (requestCode == FRAMEWORK_REQUEST_CODE && resultCode == RESULT_OK) {
            // get Login Result from Intent
            final AccountKitLoginResult loginResult = AccountKit.loginResultWithIntent(data);
            if (loginResult != null && !loginResult.wasCancelled()) {
                final com.facebook.accountkit.AccessToken token = loginResult.getAccessToken();
                loginResult.getTokenRefreshIntervalInSeconds();

                if (token != null) {
                    AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
                        @Override
                        public void onSuccess(Account account) {
                            SesionManager sesionManager = new SesionManager(getApplicationContext());
                            String celular = account.getPhoneNumber().getPhoneNumber();
                            // The picker is moved to the verified number's country code, so its
                            // name code can be stored below.
                            ccp.setFullNumber(account.getPhoneNumber().getCountryCode());

                            DatosCliente.Usuario usuario = sesionManager.getUser();
                            // The leading-zero rule checks the country stored before this update,
                            // not the newly selected one. For example, a stored "EC" and verified
                            // 991234567 give 0991234567; a length of 1 or less is left alone.
                            if (usuario.getCodigoPais().equals("EC")) {
                                if (celular.length() > 1) {
                                    if (celular.charAt(0) != '0') {
                                        celular = "0" + celular;
                                    }
                                }
                            }

                            // The selected name code is stored as the picker returns it, without
                            // the toUpperCase used in onClick.
                            usuario.setCodigoPais(ccp.getSelectedCountryNameCode());
                            usuario.setCelular(celular);
                            // guardarPerfil saves this user to the session and finishes only when
                            // the server accepts it.
                            usuario.setIsPhoneValido(true);

                            guardarPerfil(usuario);
                        }

                        // Account fetch errors are ignored, so the screen stays as it was with no
                        // message.
                        @Override
                        public void onError(AccountKitError accountKitError) {
                        }
                    });
                }
            }
        }

        // Email verification follows the same token and account steps and stores the verified
        // address marked as valid.
        if (requestCode == FRAMEWORK_REQUEST_CODE_EMAIL && resultCode == RESULT_OK) {
            // get Login Result from Intent
            final AccountKitLoginResult loginResult = AccountKit.loginResultWithIntent(data);
            if (loginResult != null && !loginResult.wasCancelled()) {
                final com.facebook.accountkit.AccessToken token = loginResult.getAccessToken();
                loginResult.getTokenRefreshIntervalInSeconds();
                if (token != null) {
                    AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
                        @Override
                        public void onSuccess(Account account) {
                            SesionManager sesionManager = new SesionManager(getApplicationContext());
                            final DatosCliente.Usuario usuario = sesionManager.getUser();
                            usuario.setCorreo(account.getEmail());
                            usuario.setMailValido(true);
                            guardarPerfil(usuario);
                        }

                        @Override
                        public void onError(AccountKitError accountKitError) {
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 is the request made by verificarPermisosAlmacenamiento. A denied or empty result
        // opens nothing.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    abrirGaleria();
                }
                break;
        }
    }

    @OnClick({R.id.cardEditarPin, R.id.cardEditarClave, R.id.cardCerrarSesion, R.id.ivEditarCorreo, R.id.ivEditarCelular})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.cardEditarPin) {
            startActivityForResult(new Intent(PerfilActivity.this, PinClienteActivity.class), PinClienteActivity.REQUEST_CODE_CAMBIAR_PIN);
        } else if (id == R.id.cardEditarClave) {
            dialogClave();
        } else if (id == R.id.cardCerrarSesion) {
            // Logout needs the network because the server call must succeed before local data is
            // wiped.
            if (!networkReceiver.isConexionEstablecida()) {
                showToast(getString(R.string.msg_sin_conexcion_internet));
                return;
            }
            cerrarSesion();
        } else if (id == R.id.ivEditarCorreo) {
            // The edit icons start Account Kit verification directly, without the preference check
            // used by the email field's tap handler.
            onLogin(LoginType.EMAIL);
        } else if (id == R.id.ivEditarCelular) {
            onLogin(LoginType.PHONE);
        }
    }

    private void configButonFacebook() {
        // A new CallbackManager replaces any earlier one. onActivityResult forwards results to
        // whichever is current.
        callbackManager = CallbackManager.Factory.create();
        accessToken = AccessToken.getCurrentAccessToken();

        // Only the "email" read permission is requested. Success stores the new token and fetches
        // the Graph user, cancel does nothing, and an error is only printed.
        loginButton.setReadPermissions(Arrays.asList("email"));

        // callback
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                accessToken = loginResult.getAccessToken();
                getUserData();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
            }
        });
    }

    private void getUserData() {
        // Asks the Graph "me" endpoint for the listed fields. vincularCuentaFacebook reads only
        // "id" from the returned object.
        GraphRequest graphRequest = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(final JSONObject object, final GraphResponse response) {
                vincularCuentaFacebook(object);
            }
        });

        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,first_name,last_name,email,gender");
        graphRequest.setParameters(parameters);
        graphRequest.executeAsync();
    }

    private void cerrarSesion() {
        // The server logout comes first. Session, favourites, request history, notifications, the
        // "cuantosLocal" key, the Facebook login and the cost tag are cleared only on success, so
        // a failure leaves the user signed in.
        final SesionManager sesionManager = new SesionManager(getApplicationContext());
        final DatosCliente.Usuario usuario = sesionManager.getUser();

        if (usuario != null) {
            mostrarProgressDiealog(getString(R.string.msg_dialog_cerrando_sesion));
            new SesionBaseRequest(getApplicationContext()).cerrarSesion(usuario.getId(), new SesionBaseRequest.CerrarSesionListener() {
                @Override
                public void sesionClosed(ResponseApi responseApi) {
                    ocultarProgressDialog();
                    sesionManager.clear();
                    ItemFavorito.deleteAll();
                    ItemHistorialSolicitud.deleteAll();
                    DatosNotificacion.deleteAll();
                    borrarCuantosLocal();
                    LoginManager.getInstance().logOut();
                    EtiquetaCliente etiquetaCliente = new EtiquetaCliente(getApplicationContext());
                    etiquetaCliente.eliminarEtiquetaRegistroCosto();
                    setResult(CERRAR_SESION);
                    finish();
                }

                @Override
                public void onException() {
                    ocultarProgressDialog();
                    showToast(getString(R.string.msg_excepcion_editar_perfil));
                }

                @Override
                public void error(String error) {
                    ocultarProgressDialog();
                    showToast(error);
                }
            });

        } else {
            // With no session user there is nothing to close on the server, so the screen just
            // returns the logout result.
            setResult(CERRAR_SESION);
            finish();
        }
    }

    private void borrarCuantosLocal() {
        // Removes one key from the private "preferenciasv3" file. apply writes to disk
        // asynchronously and does not report failure.
        SharedPreferences preferencias = getSharedPreferences("preferenciasv3", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferencias.edit();
        editor.remove("cuantosLocal");
        editor.apply();
    }

    private void cambiarClave(String clave) {
        // The request is sent first, then the keyboard is hidden and progress shown. Every
        // listener branch hides the progress again. The user id comes from the session, so a
        // session user must exist.
        new CambioClaveRequest(new CambioClaveRequest.CambioClaveListener() {
            @Override
            public void responseCambioClave(ResponseApi responseApi) {
                ocultarProgressDialog();
                // Estado 1 means success. The dialog is dismissed only if it is still showing and
                // the activity is not finishing, and the server message is toasted in both
                // branches.
                if (responseApi.getEstado() == 1) {
                    if (alertDialogClave != null && alertDialogClave.isShowing() && !isFinishing()) {
                        alertDialogClave.dismiss();
                    }
                    showToast(responseApi.getMensaje());
                } else {
                    showToast(responseApi.getMensaje());
                }
            }

            @Override
            public void error(String error) {
                ocultarProgressDialog();
                showToast(error);
            }

            @Override
            public void onException() {
                ocultarProgressDialog();
                showToast(getString(R.string.msg_excepcion_cambiar_clave));
            }
        }).cambiarClave(new SesionManager(getApplicationContext()).getUser().getId(), clave);
        ocultarTeclado();
        mostrarProgressDiealog(getString(R.string.msg_dialog_espere_por_favor));
    }

    private void guardarPerfil(final DatosCliente.Usuario usuario) {
        ocultarTeclado();
        mostrarProgressDiealog(getString(R.string.msg_dialog_espere_por_favor));
        // The server message is toasted for every response. Only estado 1 saves the user, sets the
        // result for the action, and finishes. For EDITAR_CUENTA no result is set, so the caller
        // receives the default RESULT_CANCELED.
        new UsuarioBaseRequest(getApplicationContext()).editarUsuario(usuario, new UsuarioBaseRequest.EditarUsuarioListener() {
            @Override
            public void onResponse(ResponseApi responseApi) {
                ocultarProgressDialog();
                showToast(responseApi.getMensaje());
                if (responseApi.getEstado() == 1) {
                    SesionManager sesionManager = new SesionManager(getApplicationContext());
                    sesionManager.saveUser(usuario);
                    if (action == REQUEST_COMPLETAR_DATOS) {
                        setResult(RESULT_COMPLETAR_DATOS);
                    }
                    if (action == REQUEST_EDITAR_CORREO) {
                        setResult(RESULT_EDITAR_CORREO);
                    }
                    finish();
                }
            }

            @Override
            public void onException() {
                ocultarProgressDialog();
                showToast(getString(R.string.msg_excepcion_guardar_perfil));
            }

            @Override
            public void onError(String error) {
                ocultarProgressDialog();
                showToast(error);
            }
        });
    }

    private void vincularCuentaFacebook(JSONObject object) {
        String idFacebook = null;
        // A missing "id" is logged and leaves idFacebook null, so the method returns with no
        // progress dialog or message.
        try {
            idFacebook = object.getString("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (idFacebook == null) {
            return;
        }

        mostrarProgressDiealog(getString(R.string.msg_vinculsndo_cuenta));

        final SesionManager sesionManager = new SesionManager(getApplicationContext());
        final DatosCliente.Usuario usuario = sesionManager.getUser();

        final String idFacebookFinal = idFacebook;

        // On success the button is hidden, the id is saved in the session user, and the screen
        // finishes, setting a result only for REQUEST_COMPLETAR_DATOS. A server error logs out of
        // Facebook so the button can start a fresh login.
        new SesionBaseRequest(getApplicationContext()).vincularCuentaFacebook(usuario.getId(), idFacebook, new SesionBaseRequest.VincularCuentaListener() {
            @Override
            public void response(DatosCliente datosCliente) {
                ocultarProgressDialog();
                loginButton.setVisibility(View.GONE);
                usuario.setIdFacebook(idFacebookFinal);
                sesionManager.saveUser(usuario);

                if (action == REQUEST_COMPLETAR_DATOS) {
                    setResult(RESULT_COMPLETAR_DATOS);
                }

                finish();
            }

            @Override
            public void onException() {
                ocultarProgressDialog();
                showToast(getString(R.string.msg_excepcion_vincular_cuenta));
            }

            @Override
            public void error(String error) {
                ocultarProgressDialog();
                LoginManager.getInstance().logOut();
                showToast(error);
            }
        });
    }

    //Codigo para subir imagen
    private void uploadPhoto(String imagen, String nombre) {
        // Posts JSON with "nombreImage" and "encodedImage" to the upload URL, with 40-second
        // connect and read timeouts. The status code is logged; on 200 the first response line is
        // read and discarded. Every failure is only logged, with no retry or UI message, and the
        // connection is closed in every case.
        HttpURLConnection httpURLConnection = null;
        try {
            URL url = new URL(Constantes.url_imagenPerfilUpload);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setConnectTimeout(40000);
            httpURLConnection.setReadTimeout(40000);
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Host", url.getAuthority());
            httpURLConnection.connect();

            JSONObject json = new JSONObject();
            json.put("nombreImage", nombre);
            json.put("encodedImage", imagen);

            OutputStreamWriter wr = new OutputStreamWriter(httpURLConnection.getOutputStream());
            wr.write(json.toString());
            wr.close();

            int HttpResult = httpURLConnection.getResponseCode();
            Log.e("CODE FOTO", "" + HttpResult);

            if (HttpResult == HttpURLConnection.HTTP_OK) {
                BufferedReader br = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), "utf-8"));
                br.readLine();
            }
        } catch (MalformedURLException e) {
            Log.e("PerfilActivity", "uploadPhoto", e);
        } catch (IOException e) {
            Log.e("PerfilActivity", "uploadPhoto", e);
        } catch (JSONException e) {
            Log.e("PerfilActivity", "uploadPhoto", e);
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }

    private void cargarImagen(final ImageView imageView, String rutaImagen) {
        // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, halving memory for the
        // avatar. Downloaded images are cached on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheOnDisk(true)
                .build();

        ImageLoader imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration imageLoaderConfiguration = ImageLoaderConfiguration.createDefault(getApplicationContext());
        imageLoader.init(imageLoaderConfiguration);
        // The listener sets the loaded bitmap on the view again after the loader's own display
        // step.
        imageLoader.displayImage(rutaImagen, imageView, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                imageView.setImageBitmap(loadedImage);
            }
        });
    }

    private String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            // A null cursor throws NullPointerException on the next line, and that exception
            // becomes an empty path. BitmapFactory.decodeFile then returns null for that path,
            // leaving imagenPerfil null.
            cursor = getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (NullPointerException e) {
            Log.e("PerfilActivity", "getRealPathFromURI", e);
            return "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private String getPath(Uri uri) {
        // Same DATA-column lookup as getRealPathFromURI, but a null cursor returns null, which
        // makes onActivityResult skip the preview and upload.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    private void previewCapturedImage(File file) {
        ContentResolver cr = this.getContentResolver();
        Bitmap bitmap = null;
        try {
            // The image is loaded from output and forced to 400x400, so the aspect ratio is not
            // kept; a 4000x3000 photo is squeezed to 400x400.
            Bitmap b = MediaStore.Images.Media.getBitmap(cr, output);
            bitmap = Bitmap.createScaledBitmap(b, 400, 400, true);

            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            // A missing orientation tag reads as 1 (normal). Only the 90, 180 and 270 tags rotate;
            // any other value, including mirrored ones, gives 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

            int rotate = 0;
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }

            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            // A 90 or 270 rotation of a square 400x400 bitmap keeps it 400x400.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (FileNotFoundException e) {
            Log.e("PerfilActivity", "previewCapturedImage", e);
        } catch (IOException e) {
            Log.e("PerfilActivity", "previewCapturedImage", e);
        } catch (OutOfMemoryError e) {
            Log.e("PerfilActivity", "previewCapturedImage", e);
        } catch (Exception e) {
            Log.e("PerfilActivity", "previewCapturedImage", e);
        }

        // If scaling succeeded but reading EXIF threw, bitmap is the unrotated 400x400 copy and is
        // still shown and used. If loading itself failed, imagenPerfil keeps the full-size decode.
        if (bitmap != null) {
            imagenPerfil = bitmap;
            ivRegistro.setImageBitmap(bitmap);
        }
    }

    private String obtenerNombreImagen(String ruta) {
        // Characters are collected backwards, then reversed. For example, "/storage/DCIM/foto.jpg"
        // collects "gpj.otof" and returns "foto.jpg".
        int index = ruta.length() - 1;
        String nombreImagen = "";
        // Recorre la ruta desde el final hasta la última barra
        while (index > 0 && !String.valueOf(ruta.charAt(index)).equals("/")) {
            nombreImagen = nombreImagen + String.valueOf(ruta.charAt(index));
            index--;
        }
        return new StringBuffer(nombreImagen).reverse().toString();
    }

    private void verificarPermisosAlmacenamiento() {
        // Code 1 here must match the case in onRequestPermissionsResult, which opens the gallery
        // once permission is granted.
        if (ContextCompat.checkSelfPermission(PerfilActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(PerfilActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            abrirGaleria();
        }
    }

    private void abrirGaleria() {
        // The picker is opened on the external-storage image collection. The result comes back
        // under SELECT_PICTURE.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_PICTURE);
    }

    public void dialogClave() {
        // A new dialog is built on each call, and alertDialogClave always points to the newest
        // one.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setCancelable(true);
        View dialogoView = getLayoutInflater().inflate(R.layout.dialog_cambiar_clave, null);
        Button btnAceptar = dialogoView.findViewById(R.id.btnGuardarClave);
        final EditText txtContrasena = dialogoView.findViewById(R.id.txt_contrasena);
        final EditText txtVerificarContrasena = dialogoView.findViewById(R.id.txt_verificarContrasena);

        CheckBox chClave = dialogoView.findViewById(R.id.ch_clave);
        // The checkbox switches both fields between visible and hidden password types.
        // setSelection then puts the cursor at the end of the existing text after each input type
        // change.
        chClave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    txtContrasena.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    txtContrasena.setSelection(txtContrasena.getText().length(), txtContrasena.getText().length());
                    txtVerificarContrasena.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    txtVerificarContrasena.setSelection(txtVerificarContrasena.getText().length(), txtVerificarContrasena.getText().length());
                } else {
                    txtContrasena.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    txtContrasena.setSelection(txtContrasena.getText().length(), txtContrasena.getText().length());
                    txtVerificarContrasena.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    txtVerificarContrasena.setSelection(txtVerificarContrasena.getText().length(), txtVerificarContrasena.getText().length());
                }
            }
        });

        // The dialog checks connection with isConexcionRedEstablecida, non-empty fields, and
        // equality after trim. The space and ValidadorCampos checks in onClick do not run on this
        // path. The first field is sent untrimmed.
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(PerfilActivity.this, R.anim.clic_anim_menu));
                if (!isConexcionRedEstablecida()) {
                    showToast(getString(R.string.msg_sin_conexcion_internet));
                    return;
                }

                if (txtContrasena.getText().toString().trim().isEmpty()) {
                    showToast(getString(R.string.str_ingrese_nueva_clave));
                } else if (txtVerificarContrasena.getText().toString().trim().isEmpty()) {
                    showToast(getString(R.string.str_verifique_la_clave));
                } else if (!txtVerificarContrasena.getText().toString().trim().equals(txtContrasena.getText().toString().trim())) {
                    showToast(getString(R.string.str_verificacion_clave_no_coincide));
                } else {
                    ocultarTeclado();
                    cambiarClave(txtContrasena.getText().toString());
                }
            }
        });
        dialog.setView(dialogoView);
        alertDialogClave = dialog.create();
        alertDialogClave.show();
    }

    private void onLogin(final LoginType loginType) {
        // Builds the Account Kit intent with the stored contact prefilled. Phone uses the stored
        // country and number, email uses the stored address, and each type uses its own request
        // code. Both reads need a session user.
        final Intent intent = new Intent(this, AccountKitActivity.class);
        AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder = createAccountKitConfiguration(loginType);

        final SesionManager sesionManager = new SesionManager(getApplicationContext());
        final DatosCliente.Usuario usuario = sesionManager.getUser();

        int resultCode = FRAMEWORK_REQUEST_CODE;
        if (loginType == LoginType.PHONE) {
            configurationBuilder.setInitialPhoneNumber(new PhoneNumber(usuario.getCodigoPais(), usuario.getCelular()));
            resultCode = FRAMEWORK_REQUEST_CODE;
        } else if (loginType == LoginType.EMAIL) {
            resultCode = FRAMEWORK_REQUEST_CODE_EMAIL;
            configurationBuilder.setInitialEmail(usuario.getCorreo());
        }

        final AccountKitConfiguration configuration = configurationBuilder.build();
        intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configuration);
        final int finalResultCode = resultCode;
        // Starting the activity is wrapped in a listener so the EMAIL branch can swap it for a
        // no-op.
        OnCompleteListener onCompleteListener = new OnCompleteListener() {
            @Override
            public void onComplete() {
                startActivityForResult(intent, finalResultCode);
            }
        };

        switch (loginType) {
            case EMAIL:
                // Without Google Play services, email verification does nothing: the no-op
                // listener replaces the one that starts Account Kit, and no message is shown.
                if (!isGooglePlayServicesAvailable()) {
                    onCompleteListener = new OnCompleteListener() {
                        @Override
                        public void onComplete() {
                            // do nothing.
                        }
                    };
                }
                break;
            default:
                break;
        }

        onCompleteListener.onComplete();
    }

    public AccountKitConfiguration.AccountKitConfigurationBuilder createAccountKitConfiguration(final LoginType loginType) {
        // Every login uses the token response type and the app's Account Kit theme.
        final AccountKitConfiguration.AccountKitConfigurationBuilder builder = new AccountKitConfiguration.AccountKitConfigurationBuilder(loginType, getResponseType());
        builder.setUIManager(new ThemeUIManager(R.style.AppLoginTheme_Bicycle));
        return builder;
    }

    private boolean isGooglePlayServicesAvailable() {
        final GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        // Only ConnectionResult.SUCCESS counts as available; any other status, including one
        // needing an update, returns false.
        return googleApiAvailability.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;
    }

    private AccountKitActivity.ResponseType getResponseType() {
        // The TOKEN response type makes the login result carry an access token, which both
        // verification handlers in onActivityResult require before fetching the account.
        return AccountKitActivity.ResponseType.TOKEN;
    }
}
