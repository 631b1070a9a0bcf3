/*
 * Entry screen for signing up or logging in. "Comenzar" starts the registration chain at
 * FormNombresActivity, and the login button or layout opens LoginActivity. The Facebook image
 * clicks a hidden Facebook LoginButton; a token it returns leads to a Graph request for the
 * profile and then a server sign-in. A known client goes straight to MainActivity, and an unknown
 * one is sent to the names form with the profile data. Ten taps on a menu view open a password
 * dialog that leads to ConfiguracionActivity.
 */
package com.solnevel.ktxcore.modulos.cuenta.registro;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.peticiones.SesionBaseRequest;
import com.solnevel.ktxcore.modulos.administrador.ConfiguracionActivity;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.modulos.cuenta.login.LoginActivity;
import com.solnevel.ktxcore.modulos.home.MainActivity;
import com.solnevel.ktxcore.sdk.Preferencia;
import com.solnevel.ktxcore.sdk.util.SesionManager;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class InicioActivity extends BaseActivity {
  @BindView(R.id.btnComenzar)
  Button btnComenzar;
  @BindView(R.id.btnIniciarSesion)
  Button btnIniciarSesion;
  @BindView(R.id.llIniciarSesion)
  LinearLayout llIniciarSesion;
  /**
   * Must receive every activity result, which onActivityResult forwards, or the Facebook login
   * callbacks never fire.
   */
  private CallbackManager callbackManager;
  private AccessToken accessToken;
  private LoginButton loginButton;
  private AlertDialog alertDeveloperMode;
  /**
   * Counts taps on the menu view; onViewClicked() resets it to 0 each time the dialog opens.
   */
  private int contadorDesarrollador;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Window features must be requested before any content is set, so this runs ahead of
    // super.onCreate and setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // The SDK is initialized before the CallbackManager is created and before the login button is
    // used.
    FacebookSdk.sdkInitialize(getApplicationContext());
    callbackManager = CallbackManager.Factory.create();
    setContentView(R.layout.activity_inicio_ktaxi);
    ButterKnife.bind(this);
    accessToken = AccessToken.getCurrentAccessToken();
    loginButton = findViewById(R.id.btnFacebook);

    loginButton.setReadPermissions(Arrays.asList("email"));
    // Only onSuccess moves on, fetching profile data with the new token; errors are just printed
    // and a cancel does nothing.
    loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
      @Override
      public void onSuccess(LoginResult loginResult) {
        accessToken = loginResult.getAccessToken();
        getUserData();
      }

      @Override
      public void onError(FacebookException error) {
        error.printStackTrace();
      }

      @Override
      public void onCancel() {
      }
    });
    // Logs out any Facebook session at startup, so each Facebook attempt goes through the login
    // flow again.
    LoginManager.getInstance().logOut();
    Preferencia preferencia = getPreferencia();
    if (!preferencia.isMostrarLoginFacebook())
      findViewById(R.id.ivFacebook).setVisibility(View.GONE);
    // A preference picks which of the two login controls is shown; both lead to the same
    // LoginActivity case below.
    if (preferencia.isMostrarButonLoginNormal()) {
      btnIniciarSesion.setVisibility(View.VISIBLE);
      llIniciarSesion.setVisibility(View.GONE);
    } else {
      btnIniciarSesion.setVisibility(View.GONE);
      llIniciarSesion.setVisibility(View.VISIBLE);
    }
  }

  @OnClick({R.id.btnComenzar, R.id.llIniciarSesion, R.id.btnIniciarSesion, R.id.ivFacebook})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btnComenzar:
        startActivityForResult(new Intent(InicioActivity.this,
            FormNombresActivity.class), FormNombresActivity.REQUEST_FORM_NOMBRES);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        break;
      case R.id.btnIniciarSesion:
      case R.id.llIniciarSesion:
        // The request code for LoginActivity is a literal that must match the case in
        // onActivityResult.
        startActivityForResult(new Intent(InicioActivity.this, LoginActivity.class), 1223);
        break;
      case R.id.ivFacebook:
        // The visible image only triggers the hidden Facebook button, so its callback handles the
        // result.
        loginButton.performClick();
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result goes to the Facebook callback manager first, whatever the request code, before
    // the switch below.
    callbackManager.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case FormNombresActivity.REQUEST_FORM_NOMBRES:
        // Only a result carrying registroOk set to true opens MainActivity with firtOpen and
        // closes this screen. A cancel from FormNombresActivity carries only the user, so the flag
        // defaults to false and this screen stays.
        boolean registro_ok = data.getBooleanExtra("registroOk", false);
        if (registro_ok) {
          Intent intent = new Intent(InicioActivity.this, MainActivity.class);
          intent.putExtra("firtOpen", true);
          startActivity(intent);
          finish();
        }
        break;
      case 1223:
        // A successful login in LoginActivity only closes this screen.
        if (resultCode == RESULT_OK) {
          finish();
        }
        break;
    }
  }

  // Opens the developer mode dialog after ten taps
  @OnClick(R.id.npeqMenu)
  public void onViewClicked() {
    contadorDesarrollador++;
    // Example: taps 1 to 9 only raise the counter; the tenth resets it to 0 and opens the dialog,
    // and ten more taps open it again.
    if (contadorDesarrollador == 10) {
      contadorDesarrollador = 0;
      dialogDeveloperMode();
    }
  }

  /**
   * Builds the password dialog. The checkbox toggles the text between visible and masked. Saving
   * an empty password asks for one, a wrong one shows an error toast, and a match closes the
   * dialog and opens ConfiguracionActivity.
   */
  public void dialogDeveloperMode() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setCancelable(true);
    View view = getLayoutInflater().inflate(R.layout.dialog_developer_mode, null);
    Button btnGuardarClave, btnCancelar;
    final EditText txtContrasena;
    btnGuardarClave = view.findViewById(R.id.btnGuardarClave);
    btnCancelar = view.findViewById(R.id.btnCancelar);
    txtContrasena = view.findViewById(R.id.txt_contrasena);
    CheckBox cbClave = view.findViewById(R.id.ch_clave);
    cbClave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
          // Changing the input type can move the cursor, so it is put back at the end of the text
          // in both branches.
          txtContrasena.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
          int position = txtContrasena.getText().length();
          txtContrasena.setSelection(position, position);
        } else {
          txtContrasena.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
          int position = txtContrasena.getText().length();
          txtContrasena.setSelection(position, position);
        }
      }
    });
    btnCancelar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        alertDeveloperMode.dismiss();
      }
    });
    btnGuardarClave.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (txtContrasena.getText().toString().trim().isEmpty())
          showToast(getString(R.string.str_ingrese_nueva_clave));
        else {
          // The trimmed input is compared exactly, with case, against a fixed string.
          if (txtContrasena.getText().toString().trim().equals("DEVELOPER_PASSWORD")) {
            alertDeveloperMode.dismiss();
            ocultarTeclado();
            Intent intent = new Intent(InicioActivity.this, ConfiguracionActivity.class);
            // No case in onActivityResult handles request code 1022, so coming back from settings
            // changes nothing here.
            startActivityForResult(intent, 1022);
          } else
            showToast(getString(R.string.str_clave_incorrecto));
        }
      }
    });
    // This overrides the earlier setCancelable(true), so the dialog closes only through its two
    // buttons.
    builder.setCancelable(false);
    builder.setView(view);
    alertDeveloperMode = builder.create();
    alertDeveloperMode.show();
  }

  /**
   * Asks the Graph API, with the current token, for the fields listed below. The completion
   * callback hands the returned JSON to iniciarSesionFacebook.
   */
  private void getUserData() {
    GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
      @Override
      public void onCompleted(JSONObject object, GraphResponse response) {
        iniciarSesionFacebook(object);
      }
    });
    Bundle parameters = new Bundle();
    parameters.putString("fields", "id,first_name,last_name,email,gender");
    request.setParameters(parameters);
    request.executeAsync();
  }

  /**
   * Signs in on the server with the Facebook profile. A known client's user is saved through
   * SesionManager and MainActivity opens. An unknown client goes to registration with the same
   * profile. Exceptions and errors log out of Facebook so the next attempt starts fresh, then show
   * a message.
   */
  private void iniciarSesionFacebook(final JSONObject object) {
    mostrarProgressDiealog(getString(R.string.msg_dialog_ingresando));
    SesionBaseRequest iniciarSesion = new SesionBaseRequest(InicioActivity.this.getApplicationContext());
    iniciarSesion.iniciarSesionFacebook(object, new SesionBaseRequest.IniciarSesionListener() {
      @Override
      public void response(DatosCliente datosCliente) {
        ocultarProgressDialog();
        SesionManager sesionManager = new SesionManager(InicioActivity.this.getApplicationContext());
        sesionManager.saveUser(datosCliente.getUsuario());
        Intent intent = new Intent(InicioActivity.this, MainActivity.class);
        intent.putExtra("firtOpen", true);
        startActivity(intent);
        finish();
      }

      @Override
      public void onNoClient() {
        ocultarProgressDialog();
        InicioActivity.this.abrirRegistroFacebook(object);
      }

      @Override
      public void onException() {
        LoginManager.getInstance().logOut();
        ocultarProgressDialog();
        showToast(getString(R.string.msg_excepcion_general));
      }

      @Override
      public void error(String mensaje) {
        LoginManager.getInstance().logOut();
        ocultarProgressDialog();
        showToast(mensaje);
      }
    });
  }

  /**
   * A null profile opens nothing. getString throws JSONException for any missing field, email
   * included, so the form opens only when all four fields are present; otherwise the error is
   * printed and nothing happens.
   */
  private void abrirRegistroFacebook(JSONObject object) {
    if (object != null) {
      try {
        DatosCliente.Usuario usuario = new DatosCliente.Usuario();
        usuario.setIdFacebook(object.getString("id"));
        usuario.setNombres(object.getString("first_name"));
        usuario.setApellidos(object.getString("last_name"));
        usuario.setCorreo(object.getString("email"));
        Intent intent = new Intent(this, FormNombresActivity.class);
        intent.putExtra("usuario", usuario);
        // Started with the names form's request code, so a finished registration is handled by the
        // same onActivityResult case as "Comenzar".
        startActivityForResult(intent, FormNombresActivity.REQUEST_FORM_NOMBRES);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }
}
