/*
 * Lets the user pick a country and a city, then search for a vehicle by plate or registry text;
 * the first match opens DetalleTaxiSeguroActivity. The country list is fetched whenever
 * BaseActivity reports a network connection, except in selection mode, where the caller fixes the
 * city and the spinners are hidden. Choosing a country fills the city spinner from that country's
 * cities. Choosing a city updates idCiudad, the input hint and the city saved in SesionManager.
 * After the list loads, the saved country and city ids are used to preselect the spinners.
 */
package com.solnevel.ktxcore.modulos.taxiseguro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.Ciudad;
import com.solnevel.ktxcore.data.models.Pais;
import com.solnevel.ktxcore.data.models.ResponsePaises;
import com.solnevel.ktxcore.data.models.ResponseTaxiSeguro;
import com.solnevel.ktxcore.data.peticiones.TaxiSeguroBaseRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.sdk.util.SesionManager;

import java.io.Serializable;
import java.util.List;

public class TaxiSeguroActivity extends BaseActivity {

    @BindView(R.id.spnPaises)
    Spinner spnPaises;
    @BindView(R.id.spnCiudades)
    Spinner spnCiudades;
    @BindView(R.id.llPaises)
    LinearLayout llPaises;
    @BindView(R.id.llCuidades)
    LinearLayout llCuidades;

    @BindView(R.id.llSpiners)
    LinearLayout llSpiners;

    /**
     * Countries from the last successful response, each carrying its own city list. It is null
     * until then, which the country listener checks before indexing.
     */
    List<Pais> paises;
    /**
     * Cities of the selected country, kept in step with the city spinner's items so that a spinner
     * position maps directly to an entry.
     */
    private List<Ciudad> ciudads;

    @BindView(R.id.txtPlacaRegistro)
    AutoCompleteTextView txtPlacaRegistro;
    /**
     * True when the caller supplies the city. In that case the country request is skipped and the
     * spinners are hidden.
     */
    private boolean isSeleccion;
    /**
     * City id sent with every search. It is set from the extra in selection mode and from the city
     * spinner otherwise, and stays 0 until either happens.
     */
    private int idCiudad;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_seguro);
        ButterKnife.bind(this);

        isSeleccion = getIntent().getBooleanExtra("isSeleccion", false);
        if (isSeleccion) {
            llSpiners.setVisibility(View.GONE);
            idCiudad = getIntent().getIntExtra("idCiudad", 0);
        }

        spnPaises.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (paises != null) {
                    // This local list shadows the field. The field is updated only at the end, so
                    // the null check below can recognise the first country selection.
                    List<Ciudad> ciudads = paises.get(position).getC();

                    // Saves the chosen country so that setPaisGuardado can preselect it the next
                    // time the list loads.
                    new SesionManager(getApplicationContext()).savePais(paises.get(position).getIdPais());
                    String[] pais = new String[ciudads.size()];
                    for (int indice = 0; indice < ciudads.size(); indice++) {
                        pais[indice] = ciudads.get(indice).getCiudad();
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(TaxiSeguroActivity.this, android.R.layout.simple_spinner_item, pais);
                    adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_dark);
                    spnCiudades.setAdapter(adapter);
                    // Only the first selection after loading restores the saved city. Later
                    // country changes do not call setCiudadGuardado.
                    if (TaxiSeguroActivity.this.ciudads == null) {
                        TaxiSeguroActivity.this.ciudads = ciudads;
                        setCiudadGuardado();
                    }
                    // Runs on every selection, so ciudads always matches the adapter just
                    // installed.
                    TaxiSeguroActivity.this.ciudads = ciudads;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnCiudades.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (ciudads != null) {

                    idCiudad = ciudads.get(position).getIdCiudad();
                    // Only city id 1 gets the plate-or-registry hint; every other id gets the
                    // plate-only hint.
                    if (idCiudad == 1) {
                        txtPlacaRegistro.setHint(R.string.str_placa_o_registro);
                    } else {
                        txtPlacaRegistro.setHint(R.string.str_placa);
                    }
                    // Saves the chosen city so that setCiudadGuardado can restore it after the
                    // next load.
                    new SesionManager(getApplicationContext()).saveCiudad(ciudads.get(position).getIdCiudad());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void conexionRedPerdida() {
        super.conexionRedPerdida();
        // Only shows a toast; the spinners keep whatever they last displayed.
        showToast(getString(R.string.msg_sin_conexcion_internet));
    }

    @Override
    public void conexionRedEstablecida(int tipoConexion) {
        super.conexionRedEstablecida(tipoConexion);
        // Each reconnection fetches the country list again and rebuilds both spinners. Selection
        // mode never fetches it.
        if (!isSeleccion) {
            obtenerPaises();
        }
    }

    @OnClick(R.id.btnBuscarTaxi)
    public void onViewClicked() {
        buscarTaxi();
    }

    private void buscarTaxi() {
        if(isConexcionRedEstablecida()) {
            // Empty input sets an error on the field instead of searching. Any other text is
            // trimmed before it is sent.
            if (!txtPlacaRegistro.getText().toString().equals("")) {
                buscarTaxiV2(txtPlacaRegistro.getText().toString().trim());
                // The field is cleared as soon as the request starts, before any response arrives.
                txtPlacaRegistro.setText("");
            } else {
                txtPlacaRegistro.setError(getString(R.string.msg_ingrese_dato_de_busqueda));
            }
        }else{
            showToast(getString(R.string.msg_sin_conexcion_internet));
        }

    }

    /**
     * A response flag of 1 with at least one vehicle opens the detail screen with the first
     * vehicle. A flag of 1 with an empty list shows a not-found toast, any other flag shows the
     * server message from getM, and a transport error shows its own message.
     */
    public void buscarTaxiV2(final String placaoReg) {
        if(isConexcionRedEstablecida()) {
            mostrarProgressDiealog(getString(R.string.msg_dialog_espere_por_favor));
            ocultarTeclado();
            new TaxiSeguroBaseRequest(getApplicationContext()).buscarTaxiV2(idCiudad, placaoReg, new TaxiSeguroBaseRequest.TaxiSeguroV2Listener() {
                @Override
                public void responseTaxiSeguro(ResponseTaxiSeguro responseTaxiSeguro) {
                    ocultarProgressDialog();
                    if (responseTaxiSeguro.getEn() == 1) {
                        if (responseTaxiSeguro.getlV().size() == 0) {
                            showToast(getString(R.string.msg_taxi_no_encontrado));
                        } else {
                            Intent intent = new Intent(TaxiSeguroActivity.this, DetalleTaxiSeguroActivity.class);
                            // Cast to Serializable so the detail screen can read it back with
                            // getSerializableExtra("taxi").
                            intent.putExtra("taxi", (Serializable) responseTaxiSeguro.getlV().get(0));
                            startActivity(intent);
                        }
                    } else {
                        showToast(responseTaxiSeguro.getM());
                    }

                }

                @Override
                public void error(String mensaje) {
                    ocultarProgressDialog();
                    showToast(mensaje);
                }
            });
        }else {
            showToast(getString(R.string.msg_sin_conexcion_internet));
        }
    }


    private void obtenerPaises() {
        mostrarProgressDiealog("Espere...");
        SesionManager sesionManager = new SesionManager(getApplicationContext());
        // Requires a logged-in user in SesionManager, because the country request is keyed by that
        // user's id.
        int idUsuario = sesionManager.getUser().getId();
        new TaxiSeguroBaseRequest(getApplicationContext()).obtenerPaises(idUsuario, new TaxiSeguroBaseRequest.PaisesListener() {
            @Override
            public void responsePaises(ResponsePaises responsePaises) {
                ocultarProgressDialog();
                if (responsePaises.getEn() == 1) {
                    paises = responsePaises.getlP();
                    String[] datos = new String[paises.size()];
                    for (int indice = 0; indice < paises.size(); indice++) {
                        datos[indice] = paises.get(indice).getPais();
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(TaxiSeguroActivity.this, android.R.layout.simple_spinner_item, datos);
                    adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_dark);
                    spnPaises.setAdapter(adapter);
                    llPaises.setVisibility(View.VISIBLE);
                    llCuidades.setVisibility(View.VISIBLE);
                    // Runs after the adapter is installed, so the saved country's position can be
                    // looked up in the fresh list. The country listener then builds the city list
                    // for whichever country is selected.
                    setPaisGuardado();
                }

            }

            @Override
            public void error(String mensaje) {
                // On failure both spinner rows are hidden, leaving only the search field, and
                // idCiudad keeps its previous value.
                llPaises.setVisibility(View.GONE);
                llCuidades.setVisibility(View.GONE);
                ocultarProgressDialog();
            }
        });

    }

    /**
     * Treats -1 from getPais as no saved country. It also leaves the selection unchanged when the
     * saved id is no longer in the list.
     */
    private void setPaisGuardado() {
        int idPais = new SesionManager(getApplicationContext()).getPais();
        if (idPais != -1) {
            int posicion = getPositionPais(idPais);
            if (posicion != -1) {
                spnPaises.setSelection(posicion);
            }
        }


    }

    private void setCiudadGuardado() {
        // -1 from getCiudad means no city is saved, and the spinner is left as it is.
        int idCiudad = new SesionManager(getApplicationContext()).getCiudad();
        if (idCiudad != -1) {
            int posicion = getPositionCiudad(idCiudad);
            spnCiudades.setSelection(posicion);
            new SesionManager(getApplicationContext()).saveCiudad(idCiudad);
        }

    }

    /**
     * Returns the index of the first country with the given id, or -1 when the list is not loaded
     * or nothing matches. For example, an id held by the third entry gives 2.
     */
    private int getPositionPais(int idPais) {
        if (paises != null) {
            for (Pais pais : paises) {
                if (pais.getIdPais() == idPais) {
                    return paises.indexOf(pais);
                }
            }
        }
        return -1;
    }

    /**
     * Searches only the cities of the currently selected country and returns -1 when the list is
     * null or the id is absent.
     */
    private int getPositionCiudad(int idCiudad) {
        if (ciudads != null) {
            for (Ciudad ciudad : ciudads) {
                if (ciudad.getIdCiudad() == idCiudad) {
                    return this.ciudads.indexOf(ciudad);
                }
            }
        }
        return -1;
    }
}
