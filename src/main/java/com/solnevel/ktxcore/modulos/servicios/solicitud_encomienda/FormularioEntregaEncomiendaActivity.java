/*
 * Collects the delivery address for a parcel request, lets the user pick the destination on a map,
 * and hands the filled request back to the caller. onCreate takes the request from the
 * "solicitudServicio" extra and pre-fills three address fields. The map screen's reply writes
 * coordinates into positionDestino and the request. The request button validates the four fields,
 * copies them and the session user's data into the request, and returns it with RESULT_OK. The
 * returned intent also carries trimmed copies of the fields.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_encomienda;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.Position;
import com.solnevel.ktxcore.data.models.SolicitudServicio;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.sdk.util.SesionManager;

public class FormularioEntregaEncomiendaActivity extends BaseActivity {
    public static final int REQUEST_FORMULARIO_DESTINO = 1603;
    /**
     * Both fields get defaults in the constructor. onCreate replaces the request with the extra,
     * while positionDestino lives for the whole screen and is updated in place.
     */
    private SolicitudServicio solicitudServicio;
    private Position positionDestino;

    @BindView(R.id.txtCallePrincipal)
    TextInputEditText txtCallePrincipal;
    @BindView(R.id.tilCallePrincipal)
    TextInputLayout tilCallePrincipal;
    @BindView(R.id.txtCalleSecundaria)
    TextInputEditText txtCalleSecundaria;
    @BindView(R.id.tilCalleSecundaria)
    TextInputLayout tilCalleSecundaria;
    @BindView(R.id.txtBarrio)
    TextInputEditText txtBarrio;
    @BindView(R.id.tilBarrio)
    TextInputLayout tilBarrio;
    @BindView(R.id.txtReferencia)
    TextInputEditText txtReferencia;
    @BindView(R.id.tilReferencia)
    TextInputLayout tilReferencia;
    @BindView(R.id.txtPropina)
    TextView txtPropina;
    @BindView(R.id.llDestino)
    LinearLayout llDestino;
    @BindView(R.id.tvPanelDireccion)
    TextView tvPanelDireccion;
    @BindView(R.id.tvPanelExtra)
    TextView tvPanelExtra;
    @BindView(R.id.tvPropina)
    TextView tvPropina;

    public FormularioEntregaEncomiendaActivity() {
        solicitudServicio = new SolicitudServicio();
        positionDestino = new Position();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formulario_entrega_encomienda);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        SolicitudServicio solicitudServicioTmp = intent.getParcelableExtra("solicitudServicio");
        // The extra replaces the default object. Fields are pre-filled only when the extra is
        // present.
        solicitudServicio = solicitudServicioTmp;
        if (solicitudServicioTmp != null) {
            txtCallePrincipal.setText(solicitudServicio.getCallePrincipalDestino());
            txtCalleSecundaria.setText(solicitudServicio.getCalleSecundariaDestino());
            txtBarrio.setText(solicitudServicio.getBarrioDestino());
            // Focus goes to the reference, the one address field not pre-filled from the request.
            txtReferencia.requestFocus();
        }
    }

    @OnClick({R.id.ivMapaDestino, R.id.btnDecrementarPropina, R.id.btnIncrementarPropina, R.id.btnSolicitarEncomienda})
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.btnDecrementarPropina && id != R.id.btnIncrementarPropina) {
            if (id == R.id.ivMapaDestino) {
                Intent intent = new Intent(this, MapaSeleccionDestino.class);
                // The map starts with the request's own coordinates as origin and the last chosen
                // destination. Request code 1601 is what onActivityResult matches.
                intent.putExtra("positionOrigen", new Position(solicitudServicio.getLatitud(), solicitudServicio.getLongitud()));
                intent.putExtra("positionDestino", positionDestino);
                startActivityForResult(intent, 1601);
            } else if (id == R.id.btnSolicitarEncomienda) {
                // Validation stops at the first bad field, which shows its error and takes focus.
                if (!validarCampos()) return;
                ocultarTeclado();
                // When offline, a toast appears and the method returns before any field is copied
                // into the request.
                if (!networkReceiver.isConexionEstablecida()) {
                    showToast(getString(R.string.msg_sin_conexcion_internet));
                    return;
                }
                ocultarTeclado();
                // The request stores untrimmed text, while the extras below carry trimmed copies.
                // For example, " Sol " is stored with its spaces and sent as "Sol".
                solicitudServicio.setCallePrincipalDestino(txtCallePrincipal.getText().toString());
                solicitudServicio.setCalleSecundariaDestino(txtCalleSecundaria.getText().toString());
                solicitudServicio.setBarrioDestino(txtBarrio.getText().toString());
                solicitudServicio.setReferenciaDestino(txtReferencia.getText().toString());
                solicitudServicio.setTipo(2);
                // The user comes from the session, and the display name joins first and last names
                // with one space.
                DatosCliente.Usuario user = new SesionManager(getApplicationContext()).getUser();
                solicitudServicio.setIdCliente(user.getId());
                solicitudServicio.setNombreUsuario(user.getNombres() + " " + user.getApellidos());
                solicitudServicio.setCelularCliente(user.getCelular());
                // This intent is never started here. It is only the result data, and the caller
                // reads it in its own onActivityResult.
                Intent intent = new Intent(getApplicationContext(), MapaEncomiendaActivityImp.class);
                intent.putExtra("callePrincipal", txtCallePrincipal.getText().toString().trim());
                intent.putExtra("calleSecundaria", txtCalleSecundaria.getText().toString().trim());
                intent.putExtra("barrioDestino", txtBarrio.getText().toString().trim());
                intent.putExtra("referenciaDestino", txtReferencia.getText().toString().trim());
                intent.putExtra("nuevaSolicitud", true);
                intent.putExtra("solicitarcarrera", solicitudServicio);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Checks, in order, principal street, secondary street, neighbourhood and reference, each
     * trimmed. An empty field gets the "enter" message and a short one gets the "incorrect"
     * message. Streets and reference need at least 4 characters, since a length of 3 or less
     * fails. The neighbourhood needs 3, since only a length under 3 fails. For example, "Sur"
     * passes as a neighbourhood but fails as a secondary street.
     */
    private boolean validarCampos() {
        String text = txtCallePrincipal.getText().toString().trim();
        if (text.equals("")) {
            txtCallePrincipal.setError(getString(R.string.msg_validacion_ingrese_calle_principal));
            txtCallePrincipal.requestFocus();
            return false;
        }
        if (text.length() <= 3) {
            txtCallePrincipal.setError(getString(R.string.msg_validacion_calle_principal_incorrecta));
            txtCallePrincipal.requestFocus();
            return false;
        }
        text = txtCalleSecundaria.getText().toString().trim();
        if (text.equals("")) {
            txtCalleSecundaria.setError(getString(R.string.msg_validacion_ingrese_calle_secundaria));
            txtCalleSecundaria.requestFocus();
            return false;
        }
        if (text.length() <= 3) {
            txtCalleSecundaria.setError(getString(R.string.msg_validacion_calle_secundaria_incorrecta));
            txtCalleSecundaria.requestFocus();
            return false;
        }
        text = txtBarrio.getText().toString().trim();
        if (text.equals("")) {
            txtBarrio.setError(getString(R.string.msg_validacion_ingrese_barrio));
            txtBarrio.requestFocus();
            return false;
        }
        if (text.length() < 3) {
            txtBarrio.setError(getString(R.string.msg_validacion_barrio_incorrecto));
            txtBarrio.requestFocus();
            return false;
        }
        text = txtReferencia.getText().toString().trim();
        if (text.equals("")) {
            txtReferencia.setError(getString(R.string.msg_validacion_ingrese_referencia));
            txtReferencia.requestFocus();
            return false;
        }
        if (text.length() <= 3) {
            txtReferencia.setError(getString(R.string.msg_validacion_referencia_incorrecta));
            txtReferencia.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button closes the screen, and the item is still passed to the superclass
        // afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the screen started with REQUEST_SOLICITUD reports SOLICITUD_FINALIZADA_OK, this
        // screen forwards the same code upward and closes.
        if (requestCode == REQUEST_SOLICITUD && resultCode == SOLICITUD_FINALIZADA_OK) {
            setResult(resultCode);
            finish();
        }
        // The map replies with result code 2. Its coordinates become the request's destination,
        // returned with it, and the next map launch starts from them.
        if (requestCode == 1601 && resultCode == MapaSeleccionDestino.RESULT_LOCATION_DESTINO) {
            // A null position leaves the previous destination unchanged. Otherwise the coordinates
            // are copied into the existing positionDestino rather than replacing the object.
            Position positionTmp = (Position) data.getSerializableExtra("positionDestino");
            if (positionTmp != null) {
                positionDestino.setLt(positionTmp.getLt());
                positionDestino.setLg(positionTmp.getLg());
                solicitudServicio.setLatitudDestino(positionTmp.getLt());
                solicitudServicio.setLongitudDestino(positionTmp.getLg());
            }
        }
    }
}
