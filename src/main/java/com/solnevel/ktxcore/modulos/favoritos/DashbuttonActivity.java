/*
 * Lets the user link a serial number, typed into a text field, to one stored favorite and saves
 * that link locally. onCreate loads the favorite whose id comes in the idFavorito extra and shows
 * its serial when it is already linked. The save click signs a request with the current time and
 * the device id, and sends it with the serial and the item id. Once the server answers, it moves
 * the serial to this favorite and clears it from any other favorite that held it.
 */
package com.solnevel.ktxcore.modulos.favoritos;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.ItemFavorito;
import com.solnevel.ktxcore.data.models.ResponseApiCorto;
import com.solnevel.ktxcore.data.peticiones.DashbuttonRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.sdk.util.MetodosValidacion;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.ktxcore.sdk.util.Util;

import java.util.Date;

public class DashbuttonActivity extends BaseActivity {

    @BindView(R.id.txtSerial)
    AutoCompleteTextView txtSerial;
    /**
     * Loaded once in onCreate; while it is null the save click does nothing.
     */
    ItemFavorito itemFavorito;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dashbutton);
        ButterKnife.bind(this);
        // Without the extra, the lookup is made with id 0.
        this.itemFavorito = ItemFavorito.get(getIntent().getIntExtra("idFavorito", 0));
        // A dashbutton value of 1 marks a favorite that already has a serial linked.
        if (this.itemFavorito != null && this.itemFavorito.getDashbutton() == 1) {
            txtSerial.setText(this.itemFavorito.getSerialNumber());
        }
    }

    @OnClick({R.id.btnGuardarSerial})
    public void onClick(View v) {
        final int id = v.getId();
        final String serial = txtSerial.getText().toString().trim();
        if (id == R.id.btnGuardarSerial && itemFavorito != null) {
            ocultarTeclado();
            // Milliseconds since the epoch as text; the same string goes into both signatures and
            // is also sent beside them.
            String sTiem = "" + new Date().getTime();
            int idCliente = new SesionManager(getApplicationContext()).getUser().getId();
            String idDispositivo = new Util().getIdDispositivo(getApplicationContext());
            // firma chains the MetodosValidacion helpers: MD5 over the device id, then SHA256 over
            // the time followed by that result; firmaKtx wraps firma between two copies of the
            // time.
            String firma = MetodosValidacion.SHA256(sTiem + MetodosValidacion.MD5(idDispositivo));
            String firmaKtx = MetodosValidacion.MD5(sTiem + firma + sTiem);
            mostrarProgressDiealog(getString(R.string.mesg_vinculando_dashbutton));
            DashbuttonRequest dashbuttonRequest = new DashbuttonRequest(getApplicationContext());
            dashbuttonRequest.vincularConFavorito(idCliente, idDispositivo, firma, firmaKtx, sTiem, serial, itemFavorito.getIdItem(), "Dashbutton",
                    new DashbuttonRequest.OnResponseDashbutton() {
                        @Override
                        public void setResponse(ResponseApiCorto responseApiCorto) {
                            ocultarProgressDialog();
                            showToast(responseApiCorto.getM());
                            // Keeps each serial on one favorite locally, so any favorite already
                            // holding it is cleared first. When that favorite is this same one,
                            // the steps below set the serial back.
                            ItemFavorito aux = ItemFavorito.getBySerialDashbutton(serial);
                            if (aux != null) {
                                aux.setDashbutton(0);
                                aux.setSerialNumber("");
                                aux.save();
                            }
                            itemFavorito.setDashbutton(1);
                            itemFavorito.setSerialNumber(serial);
                            itemFavorito.save();
                        }

                        @Override
                        public void onException() {
                            // Both failure paths only report; the local records stay as they were.
                            ocultarProgressDialog();
                            showToast(getString(R.string.msg_intente_mas_tarde));
                        }

                        @Override
                        public void showRequestError(String msg) {
                            ocultarProgressDialog();
                            showToast(msg);
                        }
                    });
        }
    }
}
