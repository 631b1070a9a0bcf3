/*
 * Binds the names form's views into FormNombresActivity's fields and makes a tap on the back icon
 * call its no-argument onViewClicked. The constructor fills the fields and sets the listener.
 * unbind clears both and may run only once.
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
import com.solnevel.ktxcore.R;

public class FormNombresActivity_ViewBinding implements Unbinder {
    private FormNombresActivity target;

    /**
     * Kept so that unbind can detach the back icon's listener after the target's fields are
     * nulled.
     */
    private View icBackView;

    /**
     * Searches the activity's decor view, so each required id must be in the layout that
     * setContentView set.
     */
    public FormNombresActivity_ViewBinding(FormNombresActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FormNombresActivity_ViewBinding(final FormNombresActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.icBack, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.icBack, "field 'icBack'", ImageView.class);
        icBackView = view;
        // The debouncing listener calls onViewClicked() without the view, because only the back
        // icon is wired to a click here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
        target.txtNombre = Utils.findRequiredViewAsType(source, R.id.txtNombre, "field 'txtNombre'", TextInputEditText.class);
        target.txtApellido = Utils.findRequiredViewAsType(source, R.id.txtApellido, "field 'txtApellido'", TextInputEditText.class);
        target.tvCodigoReferido = Utils.findRequiredViewAsType(source, R.id.tvCodigoReferido, "field 'tvCodigoReferido'", TextView.class);
    }

    @Override
    public void unbind() {
        FormNombresActivity target = this.target;
        // A repeated unbind throws, since the first call already set the target reference to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icBack = null;
        target.fab = null;
        target.txtNombre = null;
        target.txtApellido = null;
        target.tvCodigoReferido = null;

        // Removing the listener drops the anonymous class's hold on the target activity.
        icBackView.setOnClickListener(null);
        icBackView = null;
    }
}
