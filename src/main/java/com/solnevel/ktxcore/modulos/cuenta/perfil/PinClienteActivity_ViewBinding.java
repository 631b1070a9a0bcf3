/*
 * Binds the PIN screen's text field into PinClienteActivity and sends taps on its save and
 * generate buttons to onClick, which tells them apart by view id. unbind clears the field and
 * detaches both listeners, and it may run only once.
 */
package com.solnevel.ktxcore.modulos.cuenta.perfil;

import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;

public class PinClienteActivity_ViewBinding implements Unbinder {
  private PinClienteActivity target;

  private View viewBtnGuardarPin;

  private View viewIbtnGenerarPin;

  public PinClienteActivity_ViewBinding(PinClienteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PinClienteActivity_ViewBinding(final PinClienteActivity target, View source) {
    this.target = target;

    View view;
    // Only the PIN field is an activity field; the two buttons are kept only in this binder.
    target.txtPin = Utils.findRequiredViewAsType(source, R.id.txtPin, "field 'txtPin'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.btnGuardarPin, "method 'onClick'");
    viewBtnGuardarPin = view;
    // The debounced wrapper lets a rapid double tap on save start only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtnGenerarPin, "method 'onClick'");
    viewIbtnGenerarPin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PinClienteActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of acting on cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPin = null;

    viewBtnGuardarPin.setOnClickListener(null);
    viewBtnGuardarPin = null;
    viewIbtnGenerarPin.setOnClickListener(null);
    viewIbtnGenerarPin = null;
  }
}
