/*
 * Loads the signed-in user's request history from local storage and lists it in two-line rows of
 * streets, barrio and reference. Tapping a row returns that ItemHistorialSolicitud to the caller
 * under "solicitud" and closes the screen.
 */
package com.solnevel.ktxcore.modulos.historial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.ItemHistorialSolicitud;
import com.solnevel.ktxcore.modulos.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's past requests from the local table, newest first. A tap returns the request to the
 * caller as RESULT_OK with "solicitud".
 */
public class HistorialActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historial);
        DatosCliente.Usuario usuario = getUsuario();
        // With no signed-in user the list is empty, so the empty view below is shown instead of
        // rows.
        List<ItemHistorialSolicitud> historial = usuario == null ? new ArrayList<>() : ItemHistorialSolicitud.getAll(usuario.getId());
        ListView lista = findViewById(R.id.listaHistorial);
        // ListView swaps in this view whenever the adapter has no items.
        lista.setEmptyView(findViewById(R.id.txtSinHistorial));
        lista.setAdapter(new ArrayAdapter<ItemHistorialSolicitud>(this, android.R.layout.simple_list_item_2, android.R.id.text1, historial) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View fila = super.getView(position, convertView, parent);
                // The base getView fills text1 from the item's toString; both lines are then
                // overwritten. For example, streets "A" and "B" become "A y B", and barrio "X"
                // with reference "Y" becomes "X - Y".
                ItemHistorialSolicitud item = getItem(position);
                ((TextView) fila.findViewById(android.R.id.text1)).setText(item.getCallePrincipal() + " y " + item.getCalleSecundaria());
                ((TextView) fila.findViewById(android.R.id.text2)).setText(item.getBarrioCliente() + " - " + item.getReferenciaCliente());
                return fila;
            }
        });
        lista.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            // historial is the same list given to the adapter, so the tapped position picks the
            // item shown in that row.
            intent.putExtra("solicitud", historial.get(position));
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
