/*
 * Connects ContactoActivity's annotated fields to views found under a root view and routes clicks
 * on the two buttons to its onClick; unbind undoes both. The one-argument constructor uses the
 * activity window's decor view as that root.
 */
package com.solnevel.ktxcore.modulos.contactenos;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.solnevel.ktxcore.R;
import com.ktx.widgets.custom.CustomSpinner;

public class ContactoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private ContactoActivity target;

  /**
   * These references are kept so unbind can detach the click listeners after the activity's fields
   * are nulled.
   */
  private View viewBtnHabCorreo;
  private View viewBtnEnviarContacto;

  public ContactoActivity_ViewBinding(ContactoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactoActivity_ViewBinding(final ContactoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at binding time if the layout lacks the id or the view has a different
    // type.
    target.txtNombre = Utils.findRequiredViewAsType(source, R.id.txtNombre, "field 'txtNombre'", AutoCompleteTextView.class);
    target.txtTelefono = Utils.findRequiredViewAsType(source, R.id.txtTelefono, "field 'txtTelefono'", AutoCompleteTextView.class);
    target.txtMotivo = Utils.findRequiredViewAsType(source, R.id.txtMotivo, "field 'txtMotivo'", AutoCompleteTextView.class);
    target.txtMensaje = Utils.findRequiredViewAsType(source, R.id.txtMensaje, "field 'txtMensaje'", AutoCompleteTextView.class);
    target.txtCorreoIngresoCompleto = Utils.findRequiredViewAsType(source, R.id.txtCorreoIngresoCompleto, "field 'txtCorreoIngresoCompleto'", AutoCompleteTextView.class);
    target.tilCorreoIngresoCompleto = Utils.findRequiredViewAsType(source, R.id.tilCorreoIngresoCompleto, "field 'tilCorreoIngresoCompleto'", TextInputLayout.class);
    target.txtCorreoImcompleto = Utils.findRequiredViewAsType(source, R.id.txtCorreoImcompleto, "field 'txtCorreoImcompleto'", AutoCompleteTextView.class);
    target.tilCorreoIncompleto = Utils.findRequiredViewAsType(source, R.id.tilCorreoIncompleto, "field 'tilCorreoIncompleto'", TextInputLayout.class);
    target.spCorreo = Utils.findRequiredViewAsType(source, R.id.spCorreo, "field 'spCorreo'", CustomSpinner.class);
    view = Utils.findRequiredView(source, R.id.btnHabCorreo, "field 'btnHabCorreo' and method 'onClick'");
    target.btnHabCorreo = Utils.castView(view, R.id.btnHabCorreo, "field 'btnHabCorreo'", Button.class);
    viewBtnHabCorreo = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, which
    // keeps quick repeated taps from calling onClick several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The send button has no field in the activity, so only its view is kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.btnEnviarContacto, "method 'onClick'");
    viewBtnEnviarContacto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactoActivity target = this.target;
    // A second call throws here instead of working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNombre = null;
    target.txtTelefono = null;
    target.txtMotivo = null;
    target.txtMensaje = null;
    target.txtCorreoIngresoCompleto = null;
    target.tilCorreoIngresoCompleto = null;
    target.txtCorreoImcompleto = null;
    target.tilCorreoIncompleto = null;
    target.spCorreo = null;
    target.btnHabCorreo = null;

    viewBtnHabCorreo.setOnClickListener(null);
    viewBtnHabCorreo = null;
    viewBtnEnviarContacto.setOnClickListener(null);
    viewBtnEnviarContacto = null;
  }
}
