/*
 * Lists the signed-in client's reminders in a two-line list, backed by one list that the adapter
 * wraps, so every change is made to that list and then announced with notifyDataSetChanged. The
 * list loads on create and again whenever the form returns RESULT_OK for its request code. A
 * delete takes the row off locally only after the server confirms it. Each server call shows a
 * progress dialog that each of its callbacks hides before acting on the answer.
 */
package com.solnevel.ktxcore.modulos.recordatorio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.Recordatorio;
import com.solnevel.ktxcore.data.peticiones.RecordatoriosRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The client's reminders as the server keeps them. The add button and a tap on a reminder open
 * FormularioRecordatorioActivity (to add, to edit); a long press asks to delete it. The list is
 * read again when the form saves.
 */
public class RecordatorioActivity extends BaseActivity {

    /**
     * The adapter holds this same list, so it is changed in place (clear, addAll, remove) and
     * never reassigned; a new list would leave the adapter showing the old one.
     */
    private final List<Recordatorio> recordatorios = new ArrayList<>();
    private ArrayAdapter<Recordatorio> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recordatorio);
        ListView lista = findViewById(R.id.listaRecordatorios);
        lista.setEmptyView(findViewById(R.id.txtSinRecordatorios));
        // The base getView fills text1 with the item's toString, and the override then overwrites
        // it. For a reminder named "Casa", the first line shows "Casa" and the second its
        // getSonara() value, " - " and its main street.
        adapter = new ArrayAdapter<Recordatorio>(this, android.R.layout.simple_list_item_2, android.R.id.text1, recordatorios) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View fila = super.getView(position, convertView, parent);
                Recordatorio recordatorio = getItem(position);
                ((TextView) fila.findViewById(android.R.id.text1)).setText(recordatorio.getNombre());
                ((TextView) fila.findViewById(android.R.id.text2)).setText(recordatorio.getSonara() + " - " + recordatorio.getCallePrincipal());
                return fila;
            }
        };
        lista.setAdapter(adapter);
        // The position indexes recordatorios directly, because the adapter shows that list in the
        // same order.
        lista.setOnItemClickListener((parent, view, position, id) -> abrirFormulario(recordatorios.get(position)));
        // Returning true consumes the long press, so the ordinary click does not also open the
        // form.
        lista.setOnItemLongClickListener((parent, view, position, id) -> {
            confirmarEliminar(recordatorios.get(position));
            return true;
        });
        // A null reminder means a new one: the form opens with an empty "recordatorio" extra.
        findViewById(R.id.btnAgregarRecordatorio).setOnClickListener(v -> abrirFormulario(null));
        cargarRecordatorios();
    }

    private void abrirFormulario(Recordatorio recordatorio) {
        Intent intent = new Intent(this, FormularioRecordatorioActivity.class);
        intent.putExtra("recordatorio", recordatorio);
        startActivityForResult(intent, FormularioRecordatorioActivity.REQUEST_ADD_RECORDATORIO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled form, or any other result, leaves the list as it is.
        if (requestCode == FormularioRecordatorioActivity.REQUEST_ADD_RECORDATORIO && resultCode == RESULT_OK) {
            cargarRecordatorios();
        }
    }

    private void cargarRecordatorios() {
        // Without a signed-in user nothing is requested, and the list keeps showing its empty
        // view.
        if (getUsuario() == null) {
            return;
        }
        mostrarProgressDiealog(getString(R.string.msg_dialog_espere_por_favor));
        new RecordatoriosRequest(getApplicationContext()).obtenerRecordatorio(getUsuario().getId(), new RecordatoriosRequest.RecordatorioObtenerListener() {
            @Override
            public void onResponse(List<Recordatorio> dato) {
                ocultarProgressDialog();
                // Clearing before adding makes a reload after a save replace the rows instead of
                // duplicating them.
                recordatorios.clear();
                recordatorios.addAll(dato);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
                ocultarProgressDialog();
                showToast(error);
            }

            @Override
            public void onException() {
                ocultarProgressDialog();
                showToast(getString(R.string.msg_intente_mas_tarde));
            }
        });
    }

    private void confirmarEliminar(final Recordatorio recordatorio) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.str_eliminar)
                .setMessage(getString(R.string.msg_pregunta_eliminar_recordatorio, recordatorio.getNombre()))
                .setPositiveButton(R.string.str_si, (dialog, which) -> {
                    // The delete only starts on "yes"; "no" simply closes the dialog.
                    mostrarProgressDiealog(getString(R.string.msg_dialog_eliminando));
                    new RecordatoriosRequest(getApplicationContext()).eliminarRecordatorio(recordatorio, new RecordatoriosRequest.RecordatorioListener() {
                        @Override
                        public void editarSuccess(String mensaje) {
                            ocultarProgressDialog();
                            showToast(mensaje);
                            // The reminder captured when the dialog opened is removed only here,
                            // after success, so a server error or exception leaves its row in
                            // place.
                            recordatorios.remove(recordatorio);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void showRequestError(String error) {
                            ocultarProgressDialog();
                            showToast(error);
                        }

                        @Override
                        public void onException() {
                            ocultarProgressDialog();
                            showToast(getString(R.string.msg_intente_mas_tarde));
                        }
                    });
                })
                .setNegativeButton(R.string.str_no, null)
                .show();
    }
}
