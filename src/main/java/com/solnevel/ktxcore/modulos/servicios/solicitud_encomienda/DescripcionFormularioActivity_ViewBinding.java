/*
 * Binds the ten views of DescripcionFormularioActivity into its fields from a source view and
 * sends btnAceptar clicks to its onClick method. unbind nulls every field and detaches the
 * button's listener, and it can succeed only once per binding.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_encomienda;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;

public class DescripcionFormularioActivity_ViewBinding implements Unbinder {
    private DescripcionFormularioActivity target;

    private View btnAceptarView;

    public DescripcionFormularioActivity_ViewBinding(DescripcionFormularioActivity target) {
        // Uses the window's decor view as the source, so setContentView must have run before this
        // binding is created.
        this(target, target.getWindow().getDecorView());
    }

    public DescripcionFormularioActivity_ViewBinding(DescripcionFormularioActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not the expected type. The quoted
        // description is what the error message names.
        target.llOpcionesTaxi = Utils.findRequiredViewAsType(source, R.id.llOpcionesTaxi, "field 'llOpcionesTaxi'", LinearLayout.class);
        target.llOpcionesPedidos = Utils.findRequiredViewAsType(source, R.id.llOpcionesPedidos, "field 'llOpcionesPedidos'", LinearLayout.class);
        target.lblCallePrincipal = Utils.findRequiredViewAsType(source, R.id.lblCallePrincipal, "field 'lblCallePrincipal'", TextView.class);
        target.lblCalleSecundaria = Utils.findRequiredViewAsType(source, R.id.lblCalleSecundaria, "field 'lblCalleSecundaria'", TextView.class);
        target.lblBarrio = Utils.findRequiredViewAsType(source, R.id.lblBarrio, "field 'lblBarrio'", TextView.class);
        target.lblReferencia = Utils.findRequiredViewAsType(source, R.id.lblReferencia, "field 'lblReferencia'", TextView.class);
        target.lblCallePrincipalPedido = Utils.findRequiredViewAsType(source, R.id.lblCallePrincipalPedido, "field 'lblCallePrincipalPedido'", TextView.class);
        target.lblCalleSecundariaPedido = Utils.findRequiredViewAsType(source, R.id.lblCalleSecundariaPedido, "field 'lblCalleSecundariaPedido'", TextView.class);
        target.lblBarrioPedido = Utils.findRequiredViewAsType(source, R.id.lblBarrioPedido, "field 'lblBarrioPedido'", TextView.class);
        target.lblReferenciaPedido = Utils.findRequiredViewAsType(source, R.id.lblReferenciaPedido, "field 'lblReferenciaPedido'", TextView.class);
        View view;
        // The description names the method, so a missing button is reported as a binding failure
        // for onClick.
        view = Utils.findRequiredView(source, R.id.btnAceptar, "method 'onClick'");
        // Held so unbind can remove the listener from this exact view.
        btnAceptarView = view;
        // Debounced, so rapid repeat taps do not call onClick, and therefore finish, more than
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        DescripcionFormularioActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind fails at the check above.
        this.target = null;

        target.llOpcionesTaxi = null;
        target.llOpcionesPedidos = null;
        target.lblCallePrincipal = null;
        target.lblCalleSecundaria = null;
        target.lblBarrio = null;
        target.lblReferencia = null;
        target.lblCallePrincipalPedido = null;
        target.lblCalleSecundariaPedido = null;
        target.lblBarrioPedido = null;
        target.lblReferenciaPedido = null;

        // The anonymous listener captures the activity, so removing it drops the button's
        // reference to the activity.
        btnAceptarView.setOnClickListener(null);
        btnAceptarView = null;
    }
}
