/*
 * Binds FormClaveActivity's annotated fields to views under a root view and routes back-icon taps
 * to onViewClicked through a debouncing listener. The single-argument constructor uses the
 * window's decor view; unbind nulls the fields, detaches the listener and throws if called again.
 */
package com.solnevel.ktxcore.modulos.cuenta.registro;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solnevel.ktxcore.R;

public class FormClaveActivity_ViewBinding implements Unbinder {
  private FormClaveActivity target;

  private View icBackView;

  public FormClaveActivity_ViewBinding(FormClaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FormClaveActivity_ViewBinding(final FormClaveActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the description if the icon is missing, since onViewClicked depends on it.
    view = Utils.findRequiredView(source, R.id.icBack, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.icBack, "field 'icBack'", ImageView.class);
    // Held so unbind can detach its click listener.
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.txtClave = Utils.findRequiredViewAsType(source, R.id.txtClave, "field 'txtClave'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    FormClaveActivity target = this.target;
    // Guards against a second unbind after the target reference was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.fab = null;
    target.txtClave = null;

    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
