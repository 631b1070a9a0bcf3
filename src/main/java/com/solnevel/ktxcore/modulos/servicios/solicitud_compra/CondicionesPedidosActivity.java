/*
 * Shows the stored order conditions as rows of an icon and a text, and lets the user either close
 * the screen or open the profile screen to complete their data. onCreate loads the conditions
 * under the key "condiciones", adds one row per condition to the root layout, and wires both
 * buttons. When the profile screen replies with its completion result, the same loaded object
 * re-checks its state. Only if that check passes does this screen return RESULT_CONDICIONES_OK
 * with a "completado" flag to its caller.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_compra;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.CondicionesPedidos;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.modulos.cuenta.perfil.PerfilActivity;

import java.util.List;

public class CondicionesPedidosActivity extends BaseActivity {
    private LinearLayout layoutRoot;
    /**
     * Loaded once in onCreate and kept, so onActivityResult runs comprobarEstado on the same
     * object that built the rows.
     */
    private CondicionesPedidos cp;
    /**
     * Request and result codes that callers use to start this screen and to recognise its success
     * reply.
     */
    public static final int REQUEST_CONDICIONES = 1008;
    public static final int RESULT_CONDICIONES_OK = 1009;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_condiciones_pedidos);
        layoutRoot = findViewById(R.id.root);
        Button btnAceptar = findViewById(R.id.btnAceptar);
        Button btnPerfil = findViewById(R.id.btnPerfil);
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting only closes the screen and sets no result, so a caller that started it
                // for a result receives the default canceled code.
                finish();
            }
        });
        btnPerfil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CondicionesPedidosActivity.this, PerfilActivity.class);
                // The same code goes both as the "action" extra and as the request code, and
                // onActivityResult matches the reply against it.
                intent.putExtra("action", PerfilActivity.REQUEST_COMPLETAR_DATOS);
                startActivityForResult(intent, PerfilActivity.REQUEST_COMPLETAR_DATOS);
            }
        });
        cp = CondicionesPedidos.obtenerCondicionesPedidos("condiciones", getApplicationContext());
        // A null object or a null list leaves the root layout with no condition rows.
        if (cp != null) {
            List<CondicionesPedidos.Condicion> c = cp.getC();
            if (c != null) {
                for (CondicionesPedidos.Condicion cd : c) {
                    agregarCondicion(cd);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code leaves this screen open and returns nothing.
        if (requestCode == PerfilActivity.REQUEST_COMPLETAR_DATOS && resultCode == PerfilActivity.RESULT_COMPLETAR_DATOS) {
            // If the state check fails, no result is set and the user stays here.
            if (cp.comprobarEstado()) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("completado", true);
                setResult(RESULT_CONDICIONES_OK, returnIntent);
                finish();
            }
        }
    }

    /**
     * Builds one horizontal, vertically centred row and appends it to the root layout, so rows
     * appear in list order. The margins are raw pixels: 30 above each row, 40 left of the icon and
     * 20 on each side of the text.
     */
    private void agregarCondicion(CondicionesPedidos.Condicion cd) {
        ImageView iv = new ImageView(this);
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams layoutIv = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutIv.setMargins(40, 0, 0, 0);
        iv.setLayoutParams(layoutIv);
        LinearLayout.LayoutParams layoutContent = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutContent.setMargins(0, 30, 0, 0);
        LinearLayout.LayoutParams layoutTv = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutTv.setMargins(20, 0, 20, 0);
        textView.setLayoutParams(layoutTv);
        // An en value of 0 selects the pedido_no icon, and any other value, negatives included,
        // selects pedido_ok.
        if (cd.getEn() == 0) {
            iv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.pedido_no));
        } else {
            iv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.pedido_ok));
        }
        textView.setText(cd.getM());
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.HORIZONTAL);
        form.setGravity(Gravity.CENTER_VERTICAL);
        form.setLayoutParams(layoutContent);
        form.addView(iv);
        form.addView(textView);
        layoutRoot.addView(form);
    }
}
