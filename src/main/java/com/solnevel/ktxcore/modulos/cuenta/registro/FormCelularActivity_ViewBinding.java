/*
 * Connects FormCelularActivity's annotated view fields to views under a root view and routes taps
 * on the back icon to onViewClicked through a debouncing listener. The one-argument constructor
 * uses the window's decor view as that root; unbind clears the fields and the listener and may run
 * only once.
 */
package com.solnevel.ktxcore.modulos.cuenta.registro;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.solnevel.ktxcore.R;

public class FormCelularActivity_ViewBinding implements Unbinder {
  private FormCelularActivity target;

  private View icBackView;

  public FormCelularActivity_ViewBinding(FormCelularActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FormCelularActivity_ViewBinding(final FormCelularActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.icBack, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.icBack, "field 'icBack'", ImageView.class);
    // Kept so unbind can detach the click listener.
    icBackView = view;
    // Debouncing drops repeated taps that arrive in quick succession, so the screen is not
    // finished twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.txtCelular = Utils.findRequiredViewAsType(source, R.id.txtCelular, "field 'txtCelular'", AutoCompleteTextView.class);
    target.tilCelular = Utils.findRequiredViewAsType(source, R.id.tilCelular, "field 'tilCelular'", TextInputLayout.class);
    target.tvEncabezado = Utils.findRequiredViewAsType(source, R.id.tvEncabezado, "field 'tvEncabezado'", TextView.class);
  }

  @Override
  public void unbind() {
    FormCelularActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.fab = null;
    target.txtCelular = null;
    target.tilCelular = null;
    target.tvEncabezado = null;

    // Removing the listener drops its reference to the activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
