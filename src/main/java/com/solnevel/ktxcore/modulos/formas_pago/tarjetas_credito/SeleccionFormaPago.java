/*
 * Shows the signed-in client's saved credit cards, fetched through TarjetaCreditoRequest, and lets
 * the user pick, delete or add one. listar() replaces the shared tarjetas field and builds the
 * adapter from that same list in one callback. The row tap and each row's delete button both index
 * into tarjetas by adapter position, so the list and the adapter must stay in step. A successful
 * delete, or an OK result from the add screen, calls listar() again to reload from the server.
 */
package com.solnevel.ktxcore.modulos.formas_pago.tarjetas_credito;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.ResponseApiCorto;
import com.solnevel.ktxcore.data.models.ResponseListarTarjetaCredito;
import com.solnevel.ktxcore.data.models.TarjetaCredito;
import com.solnevel.ktxcore.data.peticiones.TarjetaCreditoRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved-card picker: lists the client's cards, deletes one after asking, adds one on the card
 * page and lists it on return, and returns the tapped one as "tarjeta" with RESULT_OK.
 */
public class SeleccionFormaPago extends BaseActivity {

    /**
     * Request code that ties the add-card screen's result back to onActivityResult; results under
     * any other code are ignored there.
     */
    private static final int AGREGAR_TARJETA = 1044;

    private ListView lvTarjetas;
    /**
     * Starts empty so there are no rows to tap before the first load. Each successful listar()
     * replaces it with the server's list; it is never appended to.
     */
    private List<TarjetaCredito> tarjetas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seleccion_tarjeta);
        lvTarjetas = findViewById(R.id.lvTarjetas);
        // position indexes tarjetas because the adapter's strings were built from that list, in
        // the same order, in the same callback.
        lvTarjetas.setOnItemClickListener((parent, view, position, id) -> {
            // This putExtra overload compiles only because TarjetaCredito is Serializable or
            // Parcelable; the caller reads it back under the key "tarjeta".
            setResult(RESULT_OK, new Intent().putExtra("tarjeta", tarjetas.get(position)));
            finish();
        });
        findViewById(R.id.btnAgregarTarjeta).setOnClickListener(v ->
                startActivityForResult(new Intent(this, AgregarTarjetaCreditoWebViewActivity.class), AGREGAR_TARJETA));
        // The first load runs as soon as the views exist.
        listar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add reloads the list; backing out of the add screen leaves it as it
        // is.
        if (requestCode == AGREGAR_TARJETA && resultCode == RESULT_OK) {
            listar();
        }
    }

    private void listar() {
        // The dialog opens before the request, and each of the three callbacks below closes it.
        mostrarProgressDiealog(getString(R.string.msg_consultando_tarjetas));
        new TarjetaCreditoRequest(getApplicationContext()).listarTarjetas(getUsuario(), new TarjetaCreditoRequest.TarjetaListener<ResponseListarTarjetaCredito>() {
            @Override
            public void onResponse(ResponseListarTarjetaCredito respuesta) {
                ocultarProgressDialog();
                // The field is replaced before the adapter is built, so taps and delete buttons
                // see the same list the rows were made from.
                tarjetas = respuesta.getlT();
                // ArrayAdapter shows plain strings, so the card numbers are copied in list order:
                // numeros.get(0) is the number of tarjetas.get(0).
                List<String> numeros = new ArrayList<>();
                for (TarjetaCredito tarjeta : tarjetas) {
                    numeros.add(tarjeta.getNumero());
                }
                lvTarjetas.setAdapter(new ArrayAdapter<String>(SeleccionFormaPago.this, R.layout.item_tarjeta_credito, R.id.tvNumeroTarjeta, numeros) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View fila = super.getView(position, convertView, parent);
                        // The listener is set again on every getView because rows are recycled. A
                        // row view first used for position 0 and reused for position 5 then
                        // deletes tarjetas.get(5), not card 0.
                        fila.findViewById(R.id.btnEliminarTarjeta).setOnClickListener(v -> eliminar(tarjetas.get(position)));
                        return fila;
                    }
                });
            }

            @Override
            public void onError(String error) {
                ocultarProgressDialog();
                mensaje(error, true);
            }

            @Override
            public void onException() {
                ocultarProgressDialog();
                mensaje(getString(R.string.msg_intente_mas_tarde), true);
            }
        });
    }

    private void eliminar(final TarjetaCredito tarjeta) {
        // The delete request is sent only from the dialog's listener, after the user confirms;
        // null is passed for the other action.
        mensaje(getString(R.string.msg_pregunta_eliminar_tarjeta, tarjeta.getNumero()), (dialog, which) ->
                new TarjetaCreditoRequest(getApplicationContext()).eliminarTarjeta(getUsuario(), tarjeta, new TarjetaCreditoRequest.TarjetaListener<ResponseApiCorto>() {
                    @Override
                    public void onResponse(ResponseApiCorto respuesta) {
                        showToast(respuesta.getM());
                        // On success the list reloads so the deleted card drops out. On error or
                        // exception only a toast appears and the list is left unchanged.
                        listar();
                    }

                    @Override
                    public void onError(String error) {
                        showToast(error);
                    }

                    @Override
                    public void onException() {
                        showToast(getString(R.string.msg_intente_mas_tarde));
                    }
                }), null);
    }
}
