/*
 * Lets the user search voucher places, pick one and return the choice to the screen that launched
 * it. On creation it reads a company id and a type from the launching intent and loads places with
 * an empty search term. After that it reloads on every text change in the search box. Each load
 * goes through CredidoRequest and replaces the list's adapter, and a sequence number discards
 * replies to searches that a newer one has superseded. Tapping a place sets RESULT_OK with the
 * type and the place's building, then finishes.
 */
package com.solnevel.ktxcore.modulos.formas_pago.voucher;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.LugarVoucher;
import com.solnevel.ktxcore.data.models.ResponseLugaresVoucher;
import com.solnevel.ktxcore.data.peticiones.CredidoRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;

import java.util.ArrayList;

public class SeleccionLugarVoucherActivity extends BaseActivity {
    public static final int REQUEST_LUGAR_VOUCHER = 2011;
    @BindView(R.id.edit_buscador)
    EditText editBuscador;
    /**
     * Stays 0 when the launching intent carries no "idCompania" extra.
     */
    int idCompania = 0;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Not read here except to copy it unchanged into the result intent.
     */
    int tipo;
    /**
     * Number of the most recent request sent. Only a reply whose captured number equals it may
     * change the list.
     */
    private int ultimaPeticion = 0;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_seleccion_lugar_voucher);
        ButterKnife.bind(this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.idCompania = getIntent().getIntExtra("idCompania", 0);
        this.tipo = getIntent().getIntExtra("tipo", 0);
        // The first load uses an empty criterion, before any typing.
        obtenerCreditoVoucher(this.idCompania, "");
        this.editBuscador.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // This fires on every change, including deletions, so each keystroke sends a new
                // request. The stale-reply check keeps only the latest result.
                obtenerCreditoVoucher(idCompania, charSequence.toString());
            }
        });
    }

    private void obtenerCreditoVoucher(int idCompania, String criterio) {
        // For example, the first load is 1, typing "a" sends 2 and "ab" sends 3. If reply 2
        // arrives after 3 was sent, then 2 != 3 and it is dropped, so a slow earlier search cannot
        // overwrite newer results.
        final int peticion = ++this.ultimaPeticion;
        new CredidoRequest(getApplicationContext()).obtenerLugaresVoucher(idCompania, criterio, new CredidoRequest.LugaresVoucherListener() {
            @Override
            public void onException() {
                if (peticion != SeleccionLugarVoucherActivity.this.ultimaPeticion) {
                    return;
                }
                // On failure the list is emptied, with no click listener, rather than left showing
                // an earlier search's places.
                SeleccionLugarVoucherActivity.this.recyclerView.setAdapter(new AdaptadorLugarVoucher(new ArrayList<>(), null));
            }

            @Override
            public void onSuccess(ResponseLugaresVoucher responseLugaresVoucher) {
                if (peticion != SeleccionLugarVoucherActivity.this.ultimaPeticion) {
                    return;
                }
                // The response's list becomes the rows of a fresh adapter, so each reply fully
                // replaces what is shown.
                SeleccionLugarVoucherActivity.this.recyclerView.setAdapter(new AdaptadorLugarVoucher(responseLugaresVoucher.getlE(), new AdaptadorLugarVoucher.OnClicklistener() {
                    @Override
                    public void onClic(LugarVoucher lugarVoucher) {
                        Intent intent = new Intent();
                        // The result carries the type received at launch and the building of the
                        // tapped place.
                        intent.putExtra("tipo", SeleccionLugarVoucherActivity.this.tipo);
                        intent.putExtra("lugar", lugarVoucher.getEdificio());
                        SeleccionLugarVoucherActivity.this.setResult(RESULT_OK, intent);
                        SeleccionLugarVoucherActivity.this.finish();
                    }
                }));
            }

            @Override
            public void onMessage(String mensaje) {
                if (peticion != SeleccionLugarVoucherActivity.this.ultimaPeticion) {
                    return;
                }
                SeleccionLugarVoucherActivity.this.recyclerView.setAdapter(new AdaptadorLugarVoucher(new ArrayList<>(), null));
                // The message path shows its text to the user, while the exception path only
                // empties the list.
                Toast.makeText(SeleccionLugarVoucherActivity.this, mensaje, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
