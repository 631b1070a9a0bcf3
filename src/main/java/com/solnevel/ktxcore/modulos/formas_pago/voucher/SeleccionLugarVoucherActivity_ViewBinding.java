/*
 * Binds SeleccionLugarVoucherActivity's search field and list by resource id and clears both again
 * on unbind. Lookup throws at bind time if either id is missing or the view has another type. The
 * one-argument constructor searches the activity's whole window through its decor view.
 */
package com.solnevel.ktxcore.modulos.formas_pago.voucher;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;

public class SeleccionLugarVoucherActivity_ViewBinding implements Unbinder {
    private SeleccionLugarVoucherActivity target;

    public SeleccionLugarVoucherActivity_ViewBinding(SeleccionLugarVoucherActivity seleccionLugarVoucherActivity) {
        this(seleccionLugarVoucherActivity, seleccionLugarVoucherActivity.getWindow().getDecorView());
    }

    public SeleccionLugarVoucherActivity_ViewBinding(SeleccionLugarVoucherActivity seleccionLugarVoucherActivity, View view) {
        this.target = seleccionLugarVoucherActivity;
        seleccionLugarVoucherActivity.editBuscador = Utils.findRequiredViewAsType(view, R.id.edit_buscador, "field 'editBuscador'", EditText.class);
        seleccionLugarVoucherActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SeleccionLugarVoucherActivity seleccionLugarVoucherActivity = this.target;
        // A second unbind throws, since the first one nulled target.
        if (seleccionLugarVoucherActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fields lets the views be collected even while the activity object is still
        // referenced.
        seleccionLugarVoucherActivity.editBuscador = null;
        seleccionLugarVoucherActivity.recyclerView = null;
    }
}
