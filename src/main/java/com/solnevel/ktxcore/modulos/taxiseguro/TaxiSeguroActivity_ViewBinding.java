/*
 * Connects TaxiSeguroActivity's spinners, layout rows and search field to views in its layout, and
 * routes taps on the search button to onViewClicked. Lookups go through Utils, which fails when a
 * required id is missing or the view has a different type. unbind clears the fields and removes
 * the click listener, and it throws if called a second time.
 */
package com.solnevel.ktxcore.modulos.taxiseguro;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;

public class TaxiSeguroActivity_ViewBinding implements Unbinder {
  private TaxiSeguroActivity target;

  /**
   * Kept only so that unbind can detach the listener, since no field of the activity holds the
   * button.
   */
  private View btnBuscarTaxiView;

  public TaxiSeguroActivity_ViewBinding(TaxiSeguroActivity target) {
    // Searches from the window's decor view, which contains every id in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public TaxiSeguroActivity_ViewBinding(final TaxiSeguroActivity target, View source) {
    this.target = target;

    View view;
    target.spnPaises = Utils.findRequiredViewAsType(source, R.id.spnPaises, "field 'spnPaises'", Spinner.class);
    target.spnCiudades = Utils.findRequiredViewAsType(source, R.id.spnCiudades, "field 'spnCiudades'", Spinner.class);
    target.llPaises = Utils.findRequiredViewAsType(source, R.id.llPaises, "field 'llPaises'", LinearLayout.class);
    target.llCuidades = Utils.findRequiredViewAsType(source, R.id.llCuidades, "field 'llCuidades'", LinearLayout.class);
    target.llSpiners = Utils.findRequiredViewAsType(source, R.id.llSpiners, "field 'llSpiners'", LinearLayout.class);
    target.txtPlacaRegistro = Utils.findRequiredViewAsType(source, R.id.txtPlacaRegistro, "field 'txtPlacaRegistro'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.btnBuscarTaxi, "method 'onViewClicked'");
    btnBuscarTaxiView = view;
    // DebouncingOnClickListener drops a tap that arrives right after another one, so a quick
    // double tap starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TaxiSeguroActivity target = this.target;
    // The first unbind already nulled target, so a repeated call fails here before it touches any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spnPaises = null;
    target.spnCiudades = null;
    target.llPaises = null;
    target.llCuidades = null;
    target.llSpiners = null;
    target.txtPlacaRegistro = null;

    // Removing the listener drops the button's reference to this binding and, through it, to the
    // activity.
    btnBuscarTaxiView.setOnClickListener(null);
    btnBuscarTaxiView = null;
  }
}
