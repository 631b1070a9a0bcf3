/*
 * onCreate shows a progress dialog and asks CiudadRequest for the components of the city given in
 * the intent. On every outcome it hides the dialog and sets txtMensaje: empty for a non-empty
 * list, a no-components text for an empty list, and otherwise the server's error or a retry-later
 * text. ComponenteAdapter reports taps by position, which is turned back into the component and
 * passed to abrir.
 */
package com.solnevel.ktxcore.modulos.componentes_publicitarios;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.ComponenteBase;
import com.solnevel.ktxcore.data.peticiones.CiudadRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.modulos.formas_pago.voucher.ComponenteAdapter;

import java.util.List;

/**
 * The events and places of the city (extra idCiudad): its advertising components. A tap opens the
 * component's link when it has one, otherwise its image.
 */
public class ComponentesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_componentes);
        final RecyclerView recyclerView = findViewById(R.id.recyclerComponentes);
        final TextView txtMensaje = findViewById(R.id.txtMensajeComponentes);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mostrarProgressDiealog(getString(R.string.msg_dialog_espere_por_favor));
        // A missing idCiudad extra falls back to 0, which is sent to the server as is.
        new CiudadRequest(getApplicationContext()).obtenerComponentes(getIntent().getIntExtra("idCiudad", 0), new CiudadRequest.Listener<List<ComponenteBase>>() {
            @Override
            public void onResponse(final List<ComponenteBase> componentes) {
                ocultarProgressDialog();
                // Setting empty text for a non-empty list clears any message shown before.
                txtMensaje.setText(componentes.isEmpty() ? getString(R.string.msg_sin_componentes) : "");
                // The lambda indexes the same final list the adapter displays, so a tap's position
                // maps to the shown component.
                recyclerView.setAdapter(new ComponenteAdapter(componentes, ComponentesActivity.this, position -> abrir(componentes.get(position))));
            }

            @Override
            public void onError(String error) {
                ocultarProgressDialog();
                txtMensaje.setText(error);
            }

            @Override
            public void onException() {
                ocultarProgressDialog();
                txtMensaje.setText(R.string.msg_intente_mas_tarde);
            }
        });
    }

    private void abrir(ComponenteBase componente) {
        // A null url and an empty url both fall back to the image, so a component without a link
        // still responds to taps.
        if (componente.getUrl() != null && !componente.getUrl().isEmpty()) {
            // ACTION_VIEW lets the system choose which app opens the link; the url is parsed
            // exactly as given.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(componente.getUrl())));
        } else {
            showImage(componente.getImg());
        }
    }
}
