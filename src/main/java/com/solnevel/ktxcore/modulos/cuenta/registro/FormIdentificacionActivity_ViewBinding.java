/*
 * Binds the identification form's views into FormIdentificacionActivity's fields and sends clicks
 * on the back icon and the identification label to its onViewClicked. The constructor looks up
 * each view by id and casts it to the field's type, then attaches the click listeners. unbind is
 * then called once to null those fields and detach the listeners.
 */
package com.solnevel.ktxcore.modulos.cuenta.registro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solnevel.ktxcore.R;

public class FormIdentificacionActivity_ViewBinding implements Unbinder {
    private FormIdentificacionActivity target;

    /**
     * These keep the clickable views so that unbind can remove their listeners after the target's
     * fields have been cleared.
     */
    private View icBackView;
    private View tvIdentificacionView;

    /**
     * Uses the window's decor view as the search root, so every id must exist somewhere in the
     * activity's current layout.
     */
    public FormIdentificacionActivity_ViewBinding(FormIdentificacionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FormIdentificacionActivity_ViewBinding(final FormIdentificacionActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's required lookup fails, naming the field and method in this description,
        // if the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.icBack, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.icBack, "field 'icBack'", ImageView.class);
        icBackView = view;
        // Both listeners call the same onViewClicked(View) and pass the clicked view, so the
        // activity tells the back icon and the label apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
        target.txtIdentificacion = Utils.findRequiredViewAsType(source, R.id.txtIdentificacion, "field 'txtIdentificacion'", TextInputEditText.class);
        target.tilCedulaPasaporte = Utils.findRequiredViewAsType(source, R.id.tilCedulaPasaporte, "field 'tilCedulaPasaporte'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.tvIdentificacion, "field 'tvIdentificacion' and method 'onViewClicked'");
        target.tvIdentificacion = Utils.castView(view, R.id.tvIdentificacion, "field 'tvIdentificacion'", TextView.class);
        tvIdentificacionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.txtCodigoReferido = Utils.findRequiredViewAsType(source, R.id.txtCodigoReferido, "field 'txtCodigoReferido'", TextView.class);
    }

    @Override
    public void unbind() {
        FormIdentificacionActivity target = this.target;
        // A second unbind throws instead of failing silently, because the target reference has
        // already been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icBack = null;
        target.fab = null;
        target.txtIdentificacion = null;
        target.tilCedulaPasaporte = null;
        target.tvIdentificacion = null;
        target.txtCodigoReferido = null;

        // Detaching the listeners drops their reference to the target, so the views do not keep
        // the activity alive after unbinding.
        icBackView.setOnClickListener(null);
        icBackView = null;
        tvIdentificacionView.setOnClickListener(null);
        tvIdentificacionView = null;
    }
}
