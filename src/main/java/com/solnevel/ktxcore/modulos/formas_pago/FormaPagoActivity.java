/*
 * Lets the user pick how to pay from a list built from the intent's "resposeFormasPago" extra,
 * with cash always prepended and entries whose E flag is 1 removed, and hands the choice back to
 * the caller as an intent result. onCreate builds that list, and inicializar reads the previous
 * selection from the intent and wires up FormaPagoAdapter. The adapter's callbacks write the
 * shared fields idPago, tipoPago, nombreFormaPago, idCaracteristica, saldo, idCredito and
 * card_reference. The accept button, or a finished voucher or card-list sub-screen, packs those
 * fields into extras and finishes. Other callbacks can open a card web view and then re-click the
 * card row, or run phone or email verification that updates and saves the user profile.
 */
package com.solnevel.ktxcore.modulos.formas_pago;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.accountkit.AccessToken;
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
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.Credito;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.FormaPago;
import com.solnevel.ktxcore.data.models.ResponseApi;
import com.solnevel.ktxcore.data.models.ResponseListarTarjetas;
import com.solnevel.ktxcore.data.models.ResposeFormasPago;
import com.solnevel.ktxcore.data.models.TarjetaCredito;
import com.solnevel.ktxcore.data.peticiones.UsuarioBaseRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.modulos.formas_pago.tarjetas_credito.AgregarTarjetaCreditoWebViewActivity;
import com.solnevel.ktxcore.modulos.formas_pago.tarjetas_credito.SeleccionFormaPago;
import com.solnevel.ktxcore.modulos.formas_pago.voucher.ComponenteVoucherActivity;
import com.solnevel.ktxcore.sdk.interfaces.OnCompleteListener;
import com.solnevel.ktxcore.sdk.util.SesionManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FormaPagoActivity extends BaseActivity {


    /**
     * Kept in a field so onClick can reach the adapter when a balance payment is refused.
     */
    protected FormaPagoAdapter formaPagoAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Holds the methods left after onCreate prepends cash and drops entries with E equal to 1.
     * inicializar filters it again by room before the adapter gets it.
     */
    private List<FormaPago> pagoList;
    /**
     * room controls that filter: only 1 and -1 show every method, and any other value, including
     * the default 0, keeps only types 0 and 1.
     */
    private int idCiudad, room;
    private int idPago;
    private int idCredito;
    /**
     * Selected payment type, where -1 means nothing is selected. Type 0 is the prepended cash
     * entry, and type 4 is accepted only with a positive saldo.
     */
    private int tipoPago = -1;
    private int idCaracteristica = 0;
    private String nombreFormaPago = "Efectivo";
    /**
     * Balance reported by the adapter's saldo callback, checked only when tipoPago is 4.
     */
    private double saldo;
    /**
     * Set only by the card selection callback and returned as "cardReference".
     */
    private String card_reference = "";
    public static final int REQUEST_SELECCIONAR_FORMA_PAGO = 5000;
    /**
     * Every setResult call in this activity uses this code instead of RESULT_OK.
     */
    public static final int RESULT_SELECCIONAR_FORMA_PAGO = 5001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formas_pago);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // When the extra is absent, the list holds only the cash entry.
            ResposeFormasPago resposeFormasPago = (ResposeFormasPago) intent.getSerializableExtra("resposeFormasPago");
            pagoList = new ArrayList<>();
            if (null != resposeFormasPago) {
                pagoList = resposeFormasPago.getFp();
            }
            // Cash entry with type 0, id 1 and characteristic 1, inserted at index 0 before
            // filtering.
            FormaPago formaPago = new FormaPago();
            formaPago.setT(0);//Efectivo
            formaPago.setI(1);
            formaPago.setC(1);
            formaPago.setN(getString(R.string.str_efectivo));
            pagoList.add(0, formaPago);
            // Removing through the iterator allows deletion while looping, without a
            // ConcurrentModificationException.
            Iterator<FormaPago> iterator = pagoList.iterator();
            while (iterator.hasNext()) {
                FormaPago item = iterator.next();
                if (item.getE() == 1) {
                    iterator.remove();
                }
            }
            // Must run after pagoList is final, because the adapter is given filtered copies of
            // it.
            inicializar();
        }

    }

    @OnClick({R.id.btnAceptar})
    public void onClick() {
        // Type 4 needs a positive balance. Every other type, including -1 when nothing was chosen,
        // is returned as it is.
        if (tipoPago == 4) {

            if (saldo > 0) {
                Intent intent = new Intent();
                intent.putExtra("idPago", idPago);
                intent.putExtra("idCredito", idCredito);
                intent.putExtra("tipoPago", tipoPago);
                intent.putExtra("nombreFormaPago", nombreFormaPago);
                intent.putExtra("idCaracteristica", idCaracteristica);
                intent.putExtra("saldo", saldo);
                intent.putExtra("cardReference", card_reference);
                setResult(RESULT_SELECCIONAR_FORMA_PAGO, intent);
                finish();
            } else {
                // With a zero or negative balance the activity stays open and the adapter's
                // setearPosicion is called.
                mensaje("No cuenta con saldo suficiente Saldo: " + saldo);
                if (formaPagoAdapter != null) {
                    formaPagoAdapter.setearPosicion();
                }
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("idPago", idPago);
            intent.putExtra("idCredito", idCredito);
            intent.putExtra("tipoPago", tipoPago);
            intent.putExtra("nombreFormaPago", nombreFormaPago);
            intent.putExtra("idCaracteristica", idCaracteristica);
            intent.putExtra("saldo", saldo);
            intent.putExtra("cardReference", card_reference);
            setResult(RESULT_SELECCIONAR_FORMA_PAGO, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Voucher screen: on success it returns the voucher credit id with saldo forced to 0, plus
        // its note and route fields. Any other result resets the choice to cash and still
        // finishes.
        if (requestCode == ComponenteVoucherActivity.REQUEST_COMPONENTE_VOUCHER) { // CODE VOUCHER
            if (resultCode == RESULT_OK) {
                // This replaces any earlier credit id, and cardReference is not sent on this path.
                idCredito = data.getIntExtra("idCredito", 0);
                saldo = 0;
                String nota = data.getStringExtra("nota");
                String origen = data.getStringExtra("origen");
                String destino = data.getStringExtra("destino");
                int isNota = data.getIntExtra("isNota", 0);
                Intent intent = new Intent();
                intent.putExtra("idPago", idPago);
                intent.putExtra("idCredito", idCredito);
                intent.putExtra("tipoPago", tipoPago);
                intent.putExtra("nombreFormaPago", "Voucher");
                intent.putExtra("idCaracteristica", idCaracteristica);
                intent.putExtra("saldo", saldo);

                intent.putExtra("isNota", isNota);
                intent.putExtra("nota", nota);
                intent.putExtra("origen", origen);
                intent.putExtra("destino", destino);
                setResult(RESULT_SELECCIONAR_FORMA_PAGO, intent);
                finish();

            } else {
                // Cancelling the voucher does not return to the list. The caller receives cash,
                // with type 0, ids 0 and an empty note.
                idPago = 0;
                idCredito = 0;
                tipoPago = 0;
                idCaracteristica = 0;
                saldo = 0;
                Intent intent = new Intent();
                intent.putExtra("idPago", idPago);
                intent.putExtra("idCredito", idCredito);
                intent.putExtra("tipoPago", tipoPago);
                intent.putExtra("nombreFormaPago", "Efectivo");
                intent.putExtra("idCaracteristica", idCaracteristica);
                intent.putExtra("saldo", saldo);
                intent.putExtra("nota", "");
                setResult(RESULT_SELECCIONAR_FORMA_PAGO, intent);
                finish();
            }

        }

        // Saved-card list started by listarTarjetas. Success returns the card's con value under
        // the name "Tarjeta de crédito". Otherwise inicializar rebuilds the adapter from the
        // intent values, which drops any choice made on this screen.
        if (requestCode == 1022) {
            if (resultCode == RESULT_OK) {
                TarjetaCredito intent = data.getParcelableExtra("tarjeta");
                Intent datos = new Intent();
                datos.putExtra("idPago", idPago);
                datos.putExtra("idCredito", idCredito);
                datos.putExtra("tipoPago", tipoPago);
                datos.putExtra("nombreFormaPago", "Tarjeta de crédito");
                datos.putExtra("idCaracteristica", idCaracteristica);
                datos.putExtra("saldo", saldo);
                datos.putExtra("con", intent.getCon());
                datos.putExtra("cardReference", card_reference);
                setResult(RESULT_SELECCIONAR_FORMA_PAGO, datos);
                finish();
            }  else {
                inicializar();
            }
        }

        // Add-card web view started by consultarTarjetas. On success, the card row stored by
        // onAbrirWebView is clicked again after 100 ms. Nothing happens if that row has no view
        // holder at that moment.
        if (requestCode == 1044) {
            if (resultCode == RESULT_OK) {
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(mRecyclerView.findViewHolderForAdapterPosition(indexFormaPagoTarjetaCredito)== null)return;
                        mRecyclerView.findViewHolderForAdapterPosition(indexFormaPagoTarjetaCredito).itemView.performClick();
                    }
                }, 100);
            }
        }


        // Phone verification started by onLogin. After a non-cancelled login with a token, the
        // account's number is written to the stored user, marked valid and sent to the server.
        if (requestCode == FRAMEWORK_REQUEST_CODE && resultCode == RESULT_OK) { // confirm that this response matches your request
            AccountKitLoginResult loginResult = AccountKit.loginResultWithIntent(data);
            if (loginResult != null && !loginResult.wasCancelled()) {
                AccessToken accessToken = loginResult.getAccessToken();
                loginResult.getTokenRefreshIntervalInSeconds();
                if (accessToken != null) {
                    AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
                        @Override
                        public void onSuccess(final Account account) {
                            // Obtener datos cliente
                            SesionManager sesionManager = new SesionManager(getApplicationContext());

                            String numeroCelular = account.getPhoneNumber().getPhoneNumber();
                            DatosCliente.Usuario usuario = sesionManager.getUser();
                            // For Ecuador a missing leading 0 is added, so "991234567" becomes
                            // "0991234567". Numbers that already start with 0, or have a single
                            // character, are kept as they are.
                            String celular = usuario.getCodigoPais().equals("EC") && numeroCelular.length() > 1 && numeroCelular.charAt(0) != '0' ? "0" + numeroCelular : numeroCelular;
                            usuario.setCelular(celular);
                            usuario.setIsPhoneValido(true);
                            guardarPerfil(usuario);

                        }

                        @Override
                        public void onError(final AccountKitError error) {

                        }
                    });

                }
            }
        }

        // Email verification follows the same flow, storing the account's email and marking the
        // mail valid.
        if (requestCode == FRAMEWORK_REQUEST_CODE_EMAIL && resultCode == RESULT_OK) { // confirm that this response matches your request
            AccountKitLoginResult loginResult = AccountKit.loginResultWithIntent(data);
            if (loginResult != null && !loginResult.wasCancelled()) {
                AccessToken accessToken = loginResult.getAccessToken();
                loginResult.getTokenRefreshIntervalInSeconds();
                if (accessToken != null) {
                    AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
                        @Override
                        public void onSuccess(final Account account) {
                            // Obtener datos cliente
                            SesionManager sesionManager = new SesionManager(getApplicationContext());
                            DatosCliente.Usuario usuario = sesionManager.getUser();
                            usuario.setCorreo(account.getEmail());
                            usuario.setMailValido(true);
                            guardarPerfil(usuario);
                        }

                        @Override
                        public void onError(final AccountKitError error) {

                        }
                    });

                }
            }
        }
    }


    private static final int FRAMEWORK_REQUEST_CODE = 1110;
    private static final int FRAMEWORK_REQUEST_CODE_EMAIL = 1112;

    /**
     * Sends the edited user to the server behind a progress dialog. The session copy is replaced
     * only when the response estado is 1, so an error, exception or rejected edit leaves the saved
     * user unchanged.
     */
    private void guardarPerfil(final DatosCliente.Usuario usuario) {
        ocultarTeclado();
        mostrarProgressDiealog(getString(R.string.msg_dialog_espere_por_favor));
        UsuarioBaseRequest usuarioBaseRequest = new UsuarioBaseRequest(getApplicationContext());
        usuarioBaseRequest.editarUsuario(usuario, new UsuarioBaseRequest.EditarUsuarioListener() {
            @Override
            public void onResponse(ResponseApi response) {
                ocultarProgressDialog();
                showToast(response.getMensaje());
                if (response.getEstado() == 1) {
                    SesionManager sesionManager = new SesionManager(getApplicationContext());
                    sesionManager.saveUser(usuario);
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

    /**
     * Shown when the adapter asks for validation type 1. "Yes" starts phone login and "no" only
     * closes the dialog.
     */
    private void mostrarDialogoValidarCelular() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.msg_validar_celular))
                .setPositiveButton(getString(R.string.str_si), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        onLogin(LoginType.PHONE);
                    }
                })
                .setNegativeButton(getString(R.string.str_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.show();
    }

    /**
     * Shown for validation type 2, where "yes" starts email login.
     */
    private void mostrarDialogoValidarCorreo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.str_msg_validar_correo))
                .setPositiveButton(getString(R.string.str_si), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        onLogin(LoginType.EMAIL);
                    }
                })
                .setNegativeButton(getString(R.string.str_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.show();
    }

    /**
     * Starts AccountKitActivity prefilled from the saved user. Phone login uses request 1110 with
     * the country code and number, and email login uses 1112 with the stored address.
     */
    private void onLogin(final LoginType loginType) {
        final Intent intent = new Intent(this, AccountKitActivity.class);
        AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
                createAccountKitConfiguration(loginType);


        SesionManager sesionManager = new SesionManager(getApplicationContext());
        DatosCliente.Usuario usuario = sesionManager.getUser();
        int request = FRAMEWORK_REQUEST_CODE;
        if (loginType == LoginType.PHONE) {
            request = FRAMEWORK_REQUEST_CODE;
            configurationBuilder.setInitialPhoneNumber(new PhoneNumber(usuario.getCodigoPais(), usuario.getCelular()));
        } else if (loginType == LoginType.EMAIL) {
            request = FRAMEWORK_REQUEST_CODE_EMAIL;
            configurationBuilder.setInitialEmail(usuario.getCorreo());
        }

        final AccountKitConfiguration configuration = configurationBuilder.build();
        intent.putExtra(
                AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION,
                configuration);

        // The launch is wrapped in a listener so the email case can swap it for a no-op.
        final int finalRequest = request;
        OnCompleteListener onCompleteListener = new OnCompleteListener() {
            @Override
            public void onComplete() {
                startActivityForResult(intent, finalRequest);
            }
        };

        switch (loginType) {
            // Without Google Play services the email login never starts. This case then falls
            // through to the shared break.
            case EMAIL:
                // Cuenta de Google requerida para Login por correo Electrico
                if (!isGooglePlayServicesAvailable()) {
                    onCompleteListener = new OnCompleteListener() {
                        @Override
                        public void onComplete() {
                        }
                    };
                }
            case PHONE:
            default:
                // No hay nada que verificar
                break;
        }
        // Starts the login now, or does nothing when the listener was replaced above.
        onCompleteListener.onComplete();
    }

    /**
     * Both login types get a token response and the app's login theme.
     */
    public AccountKitConfiguration.AccountKitConfigurationBuilder createAccountKitConfiguration(
            final LoginType loginType) {
        final AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
                new AccountKitConfiguration.AccountKitConfigurationBuilder(
                        loginType,
                        getResponseType());
        final ThemeUIManager themeUIManager = new ThemeUIManager(R.style.AppLoginTheme_Bicycle);
        configurationBuilder.setUIManager(themeUIManager);
        return configurationBuilder;
    }

    private AccountKitActivity.ResponseType getResponseType() {
        return AccountKitActivity.ResponseType.TOKEN;
    }

    private boolean isGooglePlayServicesAvailable() {
        final GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        final int googlePlayServiceCheck = googleApiAvailability.isGooglePlayServicesAvailable(this);
        return googlePlayServiceCheck == ConnectionResult.SUCCESS;
    }

    /**
     * Returns the index of the first entry whose type equals tipoFormaPago, or -1 for a null list
     * or no match. For example, with types [0, 1] and type 1 it returns 1.
     */
    private int getItemSelected(List<FormaPago> listFormaPago, int tipoFormaPago) {
        if (listFormaPago != null) {
            for (int i = 0; i < listFormaPago.size(); i++) {
                FormaPago formaPago = listFormaPago.get(i);

                if (formaPago.getT() == tipoFormaPago) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Builds a new list: with room 1 or -1 every entry is copied, otherwise only types 0 and 1
     * pass. For example, types [0, 1, 4] with room 0 give [0, 1], and a null input gives an empty
     * list.
     */
    private List<FormaPago> filtrarFormaPagoPorServicio(List<FormaPago> listFormaPago) {
        List<FormaPago> listFormaPagoShow = new ArrayList<>();
        if (listFormaPago == null) {
            return listFormaPagoShow;
        }
        for (FormaPago formaPago : listFormaPago) {
            if (room != 1 && room != -1) {
                switch (formaPago.getT()) {
                    case 0://EFECTIVO
                    case 1:
                        listFormaPagoShow.add(formaPago);

                }
            } else {
                listFormaPagoShow.add(formaPago);
            }
        }
        return listFormaPagoShow;
    }

    /**
     * Reads the previous selection from the intent, with defaults idPago 1, tipoPago 0, room 0 and
     * idCiudad -1, then builds a new adapter. It is called again when the card list is cancelled.
     */
    private void inicializar() {
        Intent intent = getIntent();
        if (intent != null) {
            idCiudad = intent.getIntExtra("idCiudad", -1);
            room = intent.getIntExtra("room", 0);
            idCredito = intent.getIntExtra("idCredito", 0);
            idPago = intent.getIntExtra("idPago", 1);
            tipoPago = intent.getIntExtra("tipoPago", 0);

            // A default of cash becomes -1 when the preference disables a default payment method,
            // so getItemSelected does not match the cash row.
            if(tipoPago == 0 && !getPreferencia().isFormaPagoDefaultEnable()){
                tipoPago = -1;
            }

            nombreFormaPago = intent.getStringExtra("nombreFormaPago");
            if (nombreFormaPago == null || nombreFormaPago.isEmpty()) {
                nombreFormaPago = "Efectivo";

            }
            idCaracteristica = intent.getIntExtra("idCaracteristica", 0);

            mRecyclerView = findViewById(R.id.classification_select);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // The initial index is computed on a filtered list equal to the one the adapter
            // receives, so the positions match.
            mRecyclerView.setAdapter(formaPagoAdapter = new FormaPagoAdapter(this, getItemSelected(filtrarFormaPagoPorServicio(pagoList), tipoPago), filtrarFormaPagoPorServicio(pagoList), idCiudad, new FormaPagoAdapter.FormaPagoInterface() {
                @Override
                public void mostrarVoucher() {
                    Intent intent = new Intent(FormaPagoActivity.this, ComponenteVoucherActivity.class);
                    intent.putExtra("idCiudad", idCiudad);
                    startActivityForResult(intent, ComponenteVoucherActivity.REQUEST_COMPONENTE_VOUCHER);
                }

                @Override
                public void irSaldo() {
                    Intent intent = new Intent(FormaPagoActivity.this, SaldoActivity.class);
                    intent.putExtra("idCiudad", idCiudad);
                    startActivity(intent);
                }

                @Override
                public void onItemSelected(FormaPago formaPago) {
                    idPago = formaPago.getI();
                    tipoPago = formaPago.getT();
                    nombreFormaPago = formaPago.getN();
                    idCaracteristica = formaPago.getC();

                }

                @Override
                public void onItemSelected(FormaPago formaPago, Credito credito) {
                    /* Item selecionado */
                    idPago = formaPago.getI();
                    idCredito = credito.getI();
                    tipoPago = formaPago.getT();
                    nombreFormaPago = formaPago.getN();
                    idCaracteristica = formaPago.getC();
                }

                @Override
                public void onItemSelected(FormaPago formaPago, double saldo) {
                    idPago = formaPago.getI();
                    tipoPago = formaPago.getT();
                    nombreFormaPago = formaPago.getN();
                    idCaracteristica = formaPago.getC();
                    FormaPagoActivity.this.saldo = saldo;
                }

                @Override
                public void onItemSelected(FormaPago formaPago, ResponseListarTarjetas.Tarjeta tarjetaCreditoSeleccionada) {
                    idPago = formaPago.getI();
                    tipoPago = formaPago.getT();
                    nombreFormaPago = formaPago.getN();
                    idCaracteristica = formaPago.getC();
                    card_reference = tarjetaCreditoSeleccionada.getCard_reference();
                }

                @Override
                public void onMensaje(String mensaje) {
                    showToast(mensaje);
                }

                @Override
                public void mostrarDialog(String mensaje) {
                    ocultarTeclado();
                    mostrarProgressDiealog(mensaje, false);
                }

                @Override
                public void ocultarDialog() {
                    ocultarProgressDialog();
                }

                @Override
                public void onAbrirWebView(int indextv) {
                    FormaPagoActivity.this.indexFormaPagoTarjetaCredito = indextv;
                    consultarTarjetas();
                }

                @Override
                public void onValidarUsuario(int tipoValidacion) {

                    if (tipoValidacion == 1) {
                        mostrarDialogoValidarCelular();
                    }
                    if (tipoValidacion == 2) {
                        mostrarDialogoValidarCorreo();
                    }
                }

                @Override
                public void listarTarjetas() {
                    // Its result is handled under request 1022 in onActivityResult.
                    startActivityForResult(new Intent(FormaPagoActivity.this, SeleccionFormaPago.class), 1022);
                }
            }));
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    private void consultarTarjetas() {
        Intent intent = new Intent(getApplicationContext(), AgregarTarjetaCreditoWebViewActivity.class);
        startActivityForResult(intent, 1044);
    }

    /**
     * Adapter position of the card row, set by onAbrirWebView and used after the 1044 result.
     */
    private int indexFormaPagoTarjetaCredito = 0;
}
