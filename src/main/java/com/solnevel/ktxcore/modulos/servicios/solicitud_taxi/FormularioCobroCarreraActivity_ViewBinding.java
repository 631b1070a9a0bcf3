/*
 * Connects the views of FormularioCobroCarreraActivity's layout to the activity's fields and click
 * handler, and later disconnects them. The two-argument constructor looks up five buttons, two
 * EditTexts and one TextView under a root view and stores them in the activity. Every button click
 * goes to one shared handler on the activity, which receives the clicked view. unbind undoes this
 * once: it nulls the activity's fields and removes the listeners this class installed.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_taxi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;

public class FormularioCobroCarreraActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private FormularioCobroCarreraActivity target;

  /**
   * Each button is also kept here so that unbind can detach its click listener after the
   * activity's own field has been cleared.
   */
  private View btnReducirPagoView;

  private View btnAumentarPagoView;

  private View btnReducirPasajerosView;

  private View btnAumentarPasajerosView;

  private View btnRegistrarCostoView;

  public FormularioCobroCarreraActivity_ViewBinding(FormularioCobroCarreraActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity has set
    // its content view; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FormularioCobroCarreraActivity_ViewBinding(final FormularioCobroCarreraActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method from this
    // message, if the layout lacks the id. A missing view therefore fails at bind time instead of
    // later as a null.
    view = Utils.findRequiredView(source, R.id.btnReducirPago, "field 'btnReducirPago' and method 'onViewClicked'");
    // castView checks that the found view is a Button and reports the field name if it is not.
    target.btnReducirPago = Utils.castView(view, R.id.btnReducirPago, "field 'btnReducirPago'", Button.class);
    btnReducirPagoView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five buttons call the same onViewClicked with the clicked view, so the activity has
        // to branch on the view's id.
        target.onViewClicked(v);
      }
    });
    // Input and label views get a field only, with no listener.
    target.txtCostoPagado = Utils.findRequiredViewAsType(source, R.id.txtCostoPagado, "field 'txtCostoPagado'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnAumentarPago, "field 'btnAumentarPago' and method 'onViewClicked'");
    target.btnAumentarPago = Utils.castView(view, R.id.btnAumentarPago, "field 'btnAumentarPago'", Button.class);
    btnAumentarPagoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReducirPasajeros, "field 'btnReducirPasajeros' and method 'onViewClicked'");
    target.btnReducirPasajeros = Utils.castView(view, R.id.btnReducirPasajeros, "field 'btnReducirPasajeros'", Button.class);
    btnReducirPasajerosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtNumeroPasajeros = Utils.findRequiredViewAsType(source, R.id.txtNumeroPasajeros, "field 'txtNumeroPasajeros'", EditText.class);
    target.lblMoneda = Utils.findRequiredViewAsType(source, R.id.lblMoneda, "field 'lblMoneda'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAumentarPasajeros, "field 'btnAumentarPasajeros' and method 'onViewClicked'");
    target.btnAumentarPasajeros = Utils.castView(view, R.id.btnAumentarPasajeros, "field 'btnAumentarPasajeros'", Button.class);
    btnAumentarPasajerosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegistrarCosto, "field 'btnRegistrarCosto' and method 'onViewClicked'");
    target.btnRegistrarCosto = Utils.castView(view, R.id.btnRegistrarCosto, "field 'btnRegistrarCosto'", Button.class);
    btnRegistrarCostoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FormularioCobroCarreraActivity target = this.target;
    // A second call finds target already null and throws, so unbind must be called exactly once
    // for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnReducirPago = null;
    target.txtCostoPagado = null;
    target.btnAumentarPago = null;
    target.btnReducirPasajeros = null;
    target.txtNumeroPasajeros = null;
    target.lblMoneda = null;
    target.btnAumentarPasajeros = null;
    target.btnRegistrarCosto = null;

    // Listeners are removed through the View references kept in this class, because the activity
    // fields were nulled just above.
    btnReducirPagoView.setOnClickListener(null);
    btnReducirPagoView = null;
    btnAumentarPagoView.setOnClickListener(null);
    btnAumentarPagoView = null;
    btnReducirPasajerosView.setOnClickListener(null);
    btnReducirPasajerosView = null;
    btnAumentarPasajerosView.setOnClickListener(null);
    btnAumentarPasajerosView = null;
    btnRegistrarCostoView.setOnClickListener(null);
    btnRegistrarCostoView = null;
  }
}
