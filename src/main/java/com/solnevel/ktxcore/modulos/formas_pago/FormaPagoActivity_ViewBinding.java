/*
 * Connects the layout's btnAceptar to FormaPagoActivity.onClick through a debouncing click
 * listener, and removes that listener again on unbind.
 */
package com.solnevel.ktxcore.modulos.formas_pago;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;

public class FormaPagoActivity_ViewBinding implements Unbinder {
  private FormaPagoActivity target;

  private View btnAceptarView;

  public FormaPagoActivity_ViewBinding(FormaPagoActivity target) {
    // Looks the views up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FormaPagoActivity_ViewBinding(final FormaPagoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnAceptar, "method 'onClick'");
    btnAceptarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FormaPagoActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnAceptarView.setOnClickListener(null);
    btnAceptarView = null;
  }
}
