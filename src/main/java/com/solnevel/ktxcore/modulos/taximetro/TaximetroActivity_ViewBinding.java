/*
 * Connects TaximetroActivity's view fields to the views of its layout and routes clicks on the
 * start button to onClick. The constructor looks up each id in the source view and checks its
 * type, throwing if a required view is absent. unbind nulls those fields, detaches the listener
 * and may run only once.
 */
package com.solnevel.ktxcore.modulos.taximetro;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;

public class TaximetroActivity_ViewBinding implements Unbinder {
  private TaximetroActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the activity's field has been
   * cleared.
   */
  private View btnIniciarView;

  public TaximetroActivity_ViewBinding(TaximetroActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TaximetroActivity_ViewBinding(final TaximetroActivity target, View source) {
    this.target = target;

    target.tvTaximetro = Utils.findRequiredViewAsType(source, R.id.tvTaximetro, "field 'tvTaximetro'", TextView.class);
    target.tvVa = Utils.findRequiredViewAsType(source, R.id.tvVa, "field 'tvVa'", TextView.class);
    target.tvHoraInicio = Utils.findRequiredViewAsType(source, R.id.tvHoraInicio, "field 'tvHoraInicio'", TextView.class);
    target.tvHoraFin = Utils.findRequiredViewAsType(source, R.id.tvHoraFin, "field 'tvHoraFin'", TextView.class);
    target.tvDistReco = Utils.findRequiredViewAsType(source, R.id.tvDistReco, "field 'tvDistReco'", TextView.class);
    target.txtVelocidad = Utils.findRequiredViewAsType(source, R.id.txtVelocidad, "field 'txtVelocidad'", TextView.class);
    target.chInicio = Utils.findRequiredViewAsType(source, R.id.chInicio, "field 'chInicio'", TextView.class);
    target.tvTarifaArra = Utils.findRequiredViewAsType(source, R.id.tvTarifaArra, "field 'tvTarifaArra'", TextView.class);
    target.tvValorDis = Utils.findRequiredViewAsType(source, R.id.tvValorDis, "field 'tvValorDis'", TextView.class);
    target.tvEtiqDistancia = Utils.findRequiredViewAsType(source, R.id.tvEtiqDistancia, "field 'tvEtiqDistancia'", TextView.class);
    target.txtTiemEspera = Utils.findRequiredViewAsType(source, R.id.txtTiemEspera, "field 'txtTiemEspera'", TextView.class);
    target.tvValorTiempo = Utils.findRequiredViewAsType(source, R.id.tvValorTiempo, "field 'tvValorTiempo'", TextView.class);
    target.tvEtiqTiempo = Utils.findRequiredViewAsType(source, R.id.tvEtiqTiempo, "field 'tvEtiqTiempo'", TextView.class);
    View view;
    // Looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.btnIniciarTaximetro, "field 'btnIniciarTaximetro' and method 'onClick'");
    target.btnIniciarTaximetro = Utils.castView(view, R.id.btnIniciarTaximetro, "field 'btnIniciarTaximetro'", Button.class);
    btnIniciarView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap is handled
    // as a single tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.activityTaximetro = Utils.findRequiredViewAsType(source, R.id.activity_taximetro, "field 'activityTaximetro'", RelativeLayout.class);
    target.spCiudades = Utils.findRequiredViewAsType(source, R.id.spCiudades, "field 'spCiudades'", Spinner.class);
  }

  @Override
  public void unbind() {
    TaximetroActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaximetro = null;
    target.tvVa = null;
    target.tvHoraInicio = null;
    target.tvHoraFin = null;
    target.tvDistReco = null;
    target.txtVelocidad = null;
    target.chInicio = null;
    target.tvTarifaArra = null;
    target.tvValorDis = null;
    target.tvEtiqDistancia = null;
    target.txtTiemEspera = null;
    target.tvValorTiempo = null;
    target.tvEtiqTiempo = null;
    target.btnIniciarTaximetro = null;
    target.activityTaximetro = null;
    target.spCiudades = null;

    // Removing the listener drops the button's reference back to the activity.
    btnIniciarView.setOnClickListener(null);
    btnIniciarView = null;
  }
}
