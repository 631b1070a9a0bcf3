/*
 * Shows the details of one vehicle: company, registration, plate, phone numbers, vehicle photo and
 * its list of drivers. The vehicle comes either ready-made from the "taxi" Serializable extra or,
 * when that extra is absent, from a lookup through TaxiSeguroBaseRequest.buscarTaxiV2 using the
 * "placa" and "idCiudad" extras. Both paths end in cargarDatos, which fills the bound views and
 * installs a CondutorAdapter on the RecyclerView. A lookup that fails or finds nothing closes the
 * screen instead.
 */
package com.solnevel.ktxcore.modulos.taxiseguro;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.ResponseTaxiSeguro;
import com.solnevel.ktxcore.data.models.TaxiSeguro;
import com.solnevel.ktxcore.data.peticiones.TaxiSeguroBaseRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.sdk.Constantes;
import com.solnevel.ktxcore.sdk.util.MetodosValidacion;

import java.util.List;

public class DetalleTaxiSeguroActivity extends BaseActivity {

    @BindView(R.id.tvNombreEmpresa)
    TextView tvNombreEmpresa;
    @BindView(R.id.tvTelefonos)
    TextView tvTelefonos;
    @BindView(R.id.tvPlaca)
    TextView tvPlaca;
    @BindView(R.id.tvRegistroMunicipal)
    TextView tvRegistroMunicipal;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ivVehiculo)
    ImageView ivVehiculo;

    @BindView(R.id.llDatosVehiculo)
    LinearLayout llDatosVehiculo;
    @BindView(R.id.tvMensaje)
    TextView tvMensaje;


    private TaxiSeguro infomacionVehiculo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_detalle_taxi_seguro);
        // Must come after setContentView, so that the @BindView fields can find their views in the
        // inflated layout.
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(false);
        // TaxiSeguroActivity passes its first search result here. When this extra is absent, the
        // screen falls back to a remote lookup.
        infomacionVehiculo = (TaxiSeguro) getIntent().getSerializableExtra("taxi");
        if (infomacionVehiculo != null) {
            cargarDatos(infomacionVehiculo);
            llDatosVehiculo.setVisibility(View.VISIBLE);
            tvMensaje.setVisibility(View.GONE);
        } else {
            String placa = getIntent().getStringExtra("placa");
            // Defaults to 0 when the caller supplied no city id.
            int idCiudad = getIntent().getIntExtra("idCiudad", 0);
            // The message stays visible while the request is in flight; cargarDatos hides it once
            // data arrives.
            tvMensaje.setVisibility(View.VISIBLE);
            buscarTaxiV2(placa,idCiudad);
        }
    }

    /**
     * Shows a progress dialog, hides the keyboard, then queries by city id and by plate or
     * registry text. A response flag of 1 with at least one vehicle displays that data. A flag of
     * 1 with an empty list, any other flag, or a transport error closes the activity.
     */
    public void buscarTaxiV2(final String placaoReg,int idCiudad) {
        mostrarProgressDiealog(getString(R.string.msg_dialog_espere_por_favor));
        ocultarTeclado();
        new TaxiSeguroBaseRequest(getApplicationContext()).buscarTaxiV2(idCiudad,placaoReg, new TaxiSeguroBaseRequest.TaxiSeguroV2Listener() {
            @Override
            public void responseTaxiSeguro(ResponseTaxiSeguro responseTaxiSeguro) {
                ocultarProgressDialog();
                if (responseTaxiSeguro.getEn() == 1) {
                    if (responseTaxiSeguro.getlV().size() == 0) {
                        finish();
                    } else {
                        // Only the first vehicle is displayed, even when the response lists
                        // several.
                        cargarDatos(responseTaxiSeguro.getlV().get(0));
                        llDatosVehiculo.setVisibility(View.VISIBLE);
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void error(String mensaje) {
                ocultarProgressDialog();
                finish();
            }
        });
    }

    private void cargarDatos(TaxiSeguro infomacionVehiculo) {
        tvMensaje.setVisibility(View.GONE);
        String telefonoFormato;
        tvNombreEmpresa.setText(infomacionVehiculo.getEmpresa());
        tvRegistroMunicipal.setText(infomacionVehiculo.getReg());
        tvPlaca.setText(infomacionVehiculo.getPlaca());
        // definirTipoTelefono turns the stored phone value into a list, and the entries are joined
        // one per line; two numbers become two lines. An empty list shows "Sin teléfono" instead.
        List<String> telefonos = MetodosValidacion.definirTipoTelefono(infomacionVehiculo.getTelefono());
        if (telefonos.size() > 0) {
            telefonoFormato = TextUtils.join("\n", telefonos);
        } else {
            telefonoFormato = "Sin teléfono";
        }
        tvTelefonos.setText(telefonoFormato);
        if (infomacionVehiculo != null) {
            // Each call creates a new adapter that replaces the previous one, so the list shows
            // only the drivers of the vehicle passed in.
            CondutorAdapter mCondutorAdapter = new CondutorAdapter(this, infomacionVehiculo.getC());
            recyclerView.setAdapter(mCondutorAdapter);
            // cargarFoto is inherited from BaseActivity. The URL is the base image URL, then the
            // vehicles route, then the vehicle's image file name.
            cargarFoto(Constantes.urlBaseImagenes + Constantes.urlRutaVehiculos + infomacionVehiculo.getImgVehiculo(), ivVehiculo);
        }
    }
}
