/*
 * Lets the signed-in customer view, generate and save a numeric PIN. onCreate fills the field from
 * the user stored in the session, creating a random PIN when none exists. Saving checks the length
 * and the connection, sends the PIN through PinClienteRequest under a blocking progress dialog,
 * and on success writes it back to the session and closes with a success result. Pressing back
 * closes with a distinct failure result, so the calling screen can tell the two outcomes apart.
 */
package com.solnevel.ktxcore.modulos.cuenta.perfil;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.ResponseApiCorto;
import com.solnevel.ktxcore.data.peticiones.PinClienteRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.sdk.util.SesionManager;

import java.security.SecureRandom;
import java.util.Random;

public class PinClienteActivity extends BaseActivity {

    /**
     * The caller starts this screen with 1030 and reads 1031 after a successful save or 1032 after
     * the user pressed back.
     */
    public static final int REQUEST_CODE_CAMBIAR_PIN = 1030;
    public static final int RESULT_CODE_CAMBIAR_PIN = 1031;
    public static final int RESULT_CODE_CAMBIAR_PIN_FAIL = 1032;
    @BindView(R.id.txtPin)
    AutoCompleteTextView txtPin;
    /**
     * Created in onCreate and shared with the request callbacks, which dismiss it when the request
     * ends.
     */
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_cliente);
        ButterKnife.bind(this);
        progress = new ProgressDialog(this);
        progress.setMessage(getString(R.string.msg_guardando_pin));
        progress.setProgressStyle(android.R.style.Widget_DeviceDefault_Light_ProgressBar_Horizontal);
        // Not cancelable, so the user cannot dismiss it while the request is still pending.
        progress.setCancelable(false);
        SesionManager sesionManager = new SesionManager(getApplicationContext());
        DatosCliente.Usuario usuario = sesionManager.getUser();
        // A null PIN gets a generated one and a notice, a non-empty PIN is shown, and an empty
        // string leaves the field as the layout defines it.
        if (usuario.getPinCliente() == null) {
            txtPin.setText("");
            txtPin.append(generarPin());
            showToast(getString(R.string.msg_alerta_pin_generado_auto));
        } else if (!usuario.getPinCliente().equals("")) {
            txtPin.setText("");
            txtPin.append(usuario.getPinCliente());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progress != null && progress.isShowing() && !isFinishing()) {
            progress.dismiss();
        }
    }

    /**
     * Efecto click sobre los botones de la activity
     */
    @OnClick({R.id.btnGuardarPin, R.id.ibtnGenerarPin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGuardarPin:
                // The check below sets only a minimum length after trimming, so "12345" passes and
                // "123" is rejected.
                final String pin = txtPin.getText().toString().trim();
                if (pin.length() < 4) {
                    showToast(getString(R.string.msg_validacion_pin));
                    return;
                }
                // networkReceiver comes from BaseActivity and is checked before the dialog
                // appears, so an offline tap shows only a toast.
                if (!networkReceiver.isConexionEstablecida()) {
                    showToast(getString(R.string.msg_sin_conexcion_internet));
                    return;
                }
                progress.show();
                SesionManager sesionManager = new SesionManager(getApplicationContext());
                // Declared final so the callback can update this same user object and save it.
                final DatosCliente.Usuario usuario = sesionManager.getUser();
                PinClienteRequest pinClienteRequest = new PinClienteRequest(getApplicationContext());
                pinClienteRequest.editarPinCliente(usuario.getId(), pin, new PinClienteRequest.EditarPinClienteListener() {
                    @Override
                    public void onResponse(ResponseApiCorto response) {
                        // The server's message is shown whatever the outcome, and en equal to 1
                        // marks success.
                        showToast(response.getM());
                        if (response.getEn() == 1) {
                            // The session copy is updated, so reopening this screen shows the new
                            // PIN without another request.
                            usuario.setPinCliente(pin);
                            SesionManager sesionManager = new SesionManager(getApplicationContext());
                            sesionManager.saveUser(usuario);
                            setResult(RESULT_CODE_CAMBIAR_PIN);
                            finish();
                            // finish() does not destroy the activity at once, so the dialog may
                            // still be showing and is dismissed here.
                            if (progress != null && progress.isShowing()) {
                                progress.dismiss();
                            }
                        } else if (progress != null && progress.isShowing() && !isFinishing()) {
                            progress.dismiss();
                        }
                    }

                    @Override
                    public void onException() {
                        if (progress != null && progress.isShowing() && !isFinishing()) {
                            progress.dismiss();
                        }
                        showToast(getString(R.string.msg_excepcion_editar_pin_cliente));
                    }

                    @Override
                    public void onError(String message) {
                        showToast(message);
                        if (progress != null && progress.isShowing() && !isFinishing()) {
                            progress.dismiss();
                        }
                    }
                });
                break;
            case R.id.ibtnGenerarPin:
                txtPin.setText("");
                txtPin.append(generarPin());
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Any back press, even during a pending save, ends the screen with the failure
                // code.
                setResult(RESULT_CODE_CAMBIAR_PIN_FAIL);
                finish();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    //generar pin aleatorio
    private String getPin(boolean isPrimerPin) {
        String[] pines = null;
        if (isPrimerPin) {
            pines = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9"};
        } else {
            pines = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        }
        Random rand = new SecureRandom();
        int max = pines.length;
        double d = rand.nextDouble();
        double random = d * max;
        return pines[(int) random];
    }

    /**
     * Builds four digits: one nonzero from getPin(true), then three from the full set, so the
     * result lies between "1000" and "9999" and never starts with zero.
     */
    private String generarPin() {
        int nroDigitos = 4;
        String pinGenerado = getPin(true);
        String digito = "";
        for (int i = 0; i < nroDigitos - 1; i++) {
            digito = getPin(false);
            pinGenerado = pinGenerado + digito;
        }
        return pinGenerado;
    }
}
