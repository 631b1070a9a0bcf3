/*
 * Loads the signed-in client's referral codes once, on create, into a list the adapter wraps, and
 * shares a tapped code as plain text through a chooser. The server's answer counts only when its
 * getEn() is 1; with any other value its message is shown and the list stays empty.
 */
package com.solnevel.ktxcore.modulos.referido;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.ResponseListarCodigosReferido;
import com.solnevel.ktxcore.data.peticiones.CanjearCodigoReferidoRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The client's referral codes, opened from the drawer: the server lists them
 * (referidos/listar-codigos) and a tap on one shares it with Android's share sheet.
 */
public class CodigoReferidoCompartirActivity extends BaseActivity {

    /**
     * Backing list of the adapter; it holds just the code strings, in the order the server sends
     * them.
     */
    private final List<String> codigos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_codigo_referido_compartir);
        ListView lvCodigos = findViewById(R.id.lvCodigosReferido);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, codigos);
        lvCodigos.setAdapter(adapter);
        lvCodigos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes codigos directly, since the adapter shows that list
                // unchanged.
                compartir(codigos.get(position));
            }
        });

        mostrarProgressDiealog(getString(R.string.msg_cargando));
        new CanjearCodigoReferidoRequest(getApplicationContext()).listarCodigos(getUsuario().getId(),
                new CanjearCodigoReferidoRequest.ListarCodigosListener() {
                    @Override
                    public void onSuccess(ResponseListarCodigosReferido respuesta) {
                        ocultarProgressDialog();
                        if (respuesta.getEn() != 1) {
                            mensaje(respuesta.getM());
                            return;
                        }
                        // Codes are appended without clearing, which is fine because the request
                        // runs only once per onCreate.
                        for (ResponseListarCodigosReferido.CodigoReferido codigo : respuesta.getCodigos()) {
                            codigos.add(codigo.getCodigo());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onException() {
                        ocultarProgressDialog();
                        showToast(getString(R.string.msg_intente_mas_tarde));
                    }
                });
    }

    private void compartir(String codigo) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text comes from a format string that takes the app's name and the code as its
        // two arguments.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.str_mensaje_compartir_codigo, getString(R.string.app_name), codigo));
        // createChooser, given a title, shows the app picker on every share instead of reusing a
        // default app.
        startActivity(Intent.createChooser(intent, getString(R.string.str_compartir_codigo)));
    }
}
