/*
 * Form where the fare paid and the passenger count for a request are entered and then sent to the
 * server. onCreate reads the request id, the defaults, the passenger maximum, the fare step and
 * the obligatorio flag from the intent. The +/- buttons change the fare by that step and the
 * passenger count by one, within limits. registrarCosto reads both fields and sends them with the
 * location, device metadata and two hashes built from the time and the user id. When obligatorio
 * is set, back and home show an alert instead of closing the form.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_taxi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.R2;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.Respuesta;
import com.solnevel.ktxcore.data.peticiones.RegistroCostoRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.sdk.Constantes;
import com.solnevel.ktxcore.sdk.util.Metadata;
import com.solnevel.ktxcore.sdk.util.MetodosValidacion;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.ktxcore.sdk.util.Util;
import com.solnevel.ktxcore.sdk.util.Utilidades;
import com.solnevel.ktxcore.util.Gps;

import java.util.Calendar;

public class FormularioCobroCarreraActivity extends BaseActivity {

    @BindView(R2.id.txtCostoPagado)
    EditText txtCostoPagado;
    @BindView(R2.id.lblMoneda)
    TextView lblMoneda;
    @BindView(R2.id.btnReducirPago)
    Button btnReducirPago;
    @BindView(R2.id.btnAumentarPago)
    Button btnAumentarPago;
    @BindView(R2.id.txtNumeroPasajeros)
    EditText txtNumeroPasajeros;
    @BindView(R2.id.btnReducirPasajeros)
    Button btnReducirPasajeros;
    @BindView(R2.id.btnAumentarPasajeros)
    Button btnAumentarPasajeros;
    @BindView(R2.id.btnRegistrarCosto)
    Button btnRegistrarCosto;

    private int idSolicitud;

    /**
     * The starting values of maximoPasajeros and defaultIncremeto are replaced in onCreate by
     * intent extras that default to 0. Missing extras therefore give a maximum of 0 and a step of
     * 0.
     */
    private int pasajeros = 1;
    private boolean obligatorio;
    private int maximoPasajeros = 6;
    private int defaultPasajeros = 0;
    private double costo = 0;
    private double defaultCosto = 0;
    private double defaultIncremeto = 0.20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formulario_cobro_carrera);
        ButterKnife.bind(this);
        idSolicitud = getIntent().getIntExtra("idSolicitud", 0);
        defaultPasajeros = getIntent().getIntExtra("defaultPasajeros", 0);
        maximoPasajeros = getIntent().getIntExtra("maximoPasajeros", 0);
        defaultCosto = getIntent().getDoubleExtra("defaultCosto", 0);
        defaultIncremeto = getIntent().getDoubleExtra("defaultIncremeto", 0);
        obligatorio = getIntent().getBooleanExtra("obligatorio", false);

        lblMoneda.setText(getIntent().getStringExtra("moneda"));
        // append adds to any text already in the field; a default of 5.0 shows as "5.0".
        txtCostoPagado.append(defaultCosto + "");
        txtNumeroPasajeros.setText(defaultPasajeros + "");
    }

    @OnClick({R2.id.btnReducirPago, R2.id.btnAumentarPago, R2.id.btnReducirPasajeros, R2.id.btnAumentarPasajeros, R2.id.btnRegistrarCosto})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnReducirPago) {
            String contentCosto = txtCostoPagado.getText().toString().trim();

            // An empty field uses defaultCosto; text that is not a number makes parseDouble throw
            // NumberFormatException.
            costo = Double.parseDouble(contentCosto.isEmpty() ? defaultCosto + "" : contentCosto);
            // A fare of 0 is not reduced. For example, 0.10 minus a step of 0.20 gives -0.10,
            // which is clamped to 0.
            if (costo > 0) {
                costo -= defaultIncremeto;
                if (costo < 0) {
                    costo = 0;
                }
            }

            txtCostoPagado.setText(Utilidades.dosDecimales(costo));
        } else if (id == R.id.btnAumentarPago) {
            String content = txtCostoPagado.getText().toString().trim();

            costo = Double.parseDouble(content.isEmpty() ? defaultCosto + "" : content);
            // The fare has no upper limit when increased.
            costo += defaultIncremeto;
            txtCostoPagado.setText(Utilidades.dosDecimales(costo));

        } else if (id == R.id.btnReducirPasajeros) {
            String content = txtNumeroPasajeros.getText().toString().trim();
            pasajeros = Integer.parseInt(content.isEmpty() ? defaultPasajeros + "" : content);
            // The count never goes below 1, because 1 stays 1; the field is rewritten even when
            // nothing changed.
            if (pasajeros > 1) {
                pasajeros--;
            }
            txtNumeroPasajeros.setText(pasajeros + "");
        } else if (id == R.id.btnAumentarPasajeros) {

            String content = txtNumeroPasajeros.getText().toString().trim();
            pasajeros = Integer.parseInt(content.isEmpty() ? defaultPasajeros + "" : content);

            // The field is updated only below the maximum, so with maximoPasajeros 0 (missing
            // extra) this button never raises the count.
            if (pasajeros < maximoPasajeros) {
                pasajeros++;
                txtNumeroPasajeros.setText(pasajeros + "");
            }
        } else if (id == R.id.btnRegistrarCosto) {
            registrarCosto();
        }
    }

    /**
     * Sends the fare and passengers the fields show, typed or set by the buttons; an empty field
     * sends its default.
     */
    private void registrarCosto() {
        ocultarTeclado();
        String textoCosto = txtCostoPagado.getText().toString().trim();
        String textoPasajeros = txtNumeroPasajeros.getText().toString().trim();
        // Values typed by hand are used as they are, without the step limits the buttons apply;
        // text that is not a number throws here.
        costo = textoCosto.isEmpty() ? defaultCosto : Double.parseDouble(textoCosto);
        pasajeros = textoPasajeros.isEmpty() ? defaultPasajeros : Integer.parseInt(textoPasajeros);
        // When there is no last known location, 0,0 is sent.
        Location location = new Gps(getApplicationContext()).getLastLocation();
        double lat = 0, lon = 0;
        if (location != null) {
            lat = location.getLatitude();
            lon = location.getLongitude();
        }

        Metadata metadata = new Metadata(getApplicationContext());
        Util util = new Util();

        DatosCliente.Usuario usuario = new SesionManager(getApplicationContext()).getUser();

        // The same millisecond timestamp goes into both hashes and is also sent as text with them.
        final long time = Calendar.getInstance().getTime().getTime();

        // hashsha256 is the SHA-256 of the time followed by the MD5 of the user id. hashuser is
        // the MD5 of the time followed by the id, so time 1000 and id 7 give MD5("10007").
        String hashsha256 = MetodosValidacion.SHA256(time + MetodosValidacion.MD5("" + usuario.getId()));
        String hashuser = MetodosValidacion.MD5("" + time + usuario.getId());
        mostrarProgressDiealog(getString(R.string.msg_dialog_espera));
        new RegistroCostoRequest(getApplicationContext()).registrarCosto(
                usuario.getId(),
                idSolicitud,
                pasajeros,
                costo,
                lat,
                lon,
                metadata.getIsGps(),
                util.getIdDispositivo(getApplicationContext()),
                metadata.getVersionSO(),
                metadata.getVersionApp(),
                Constantes.IDPLATAFORMA,
                metadata.getMarcaDispositivo(),
                metadata.getModeloDispositivo(),
                hashsha256,
                hashuser,
                "" + time,
                new RegistroCostoRequest.RegistroCostoListerner() {
                    @Override
                    public void onSuccess(Respuesta respuesta) {
                        ocultarProgressDialog();
                        showToast(respuesta.getM());
                        // The form closes on success, even when obligatorio is set. On failure it
                        // stays open when obligatorio is set.
                        finish();
                    }

                    @Override
                    public void onException() {
                        ocultarProgressDialog();
                        showToast(getString(R.string.msg_intente_mas_tarde));
                        if (!obligatorio) {
                            finish();
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        switch (keyCode) {
            // The back key is consumed either way by returning true; with obligatorio set, only
            // the alert appears.
            case KeyEvent.KEYCODE_BACK:
                if (!obligatorio) {
                    finish();
                } else {
                    mostrarMensaje(getString(R.string.msg_registre_datos_costo));
                }
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                if (!obligatorio) {
                    finish();
                } else {
                    mostrarMensaje(getString(R.string.msg_registre_datos_costo));
                }
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Alert that the user cannot cancel; Aceptar only closes the dialog, and the activity stays
     * open.
     */
    private void mostrarMensaje(String mensaje) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("ALERTA");
        builder.setMessage(mensaje);
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        builder.setCancelable(false);
        builder.create();
        builder.show();
    }
}
