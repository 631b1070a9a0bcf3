/*
 * Connects TerminosActivity's register button, terms row and back icon to its onViewClicked
 * handler, and stores the first two in the activity's fields. Each view is also kept here so
 * unbind can remove its listener and release it. unbind throws if called twice.
 */
package com.solnevel.ktxcore.modulos.cuenta.registro;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;

public class TerminosActivity_ViewBinding implements Unbinder {
  private TerminosActivity target;

  private View btnRegistrarmeView;

  private View terminosLayoutView;

  private View backView;

  public TerminosActivity_ViewBinding(TerminosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TerminosActivity_ViewBinding(final TerminosActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is absent, and castView
    // throws if the view has the wrong class.
    view = Utils.findRequiredView(source, R.id.btnRegistrarme, "field 'btnRegistrarme' and method 'onViewClicked'");
    target.btnRegistrarme = Utils.castView(view, R.id.btnRegistrarme, "field 'btnRegistrarme'", Button.class);
    btnRegistrarmeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTerminos, "field 'llTerminos' and method 'onViewClicked'");
    target.llTerminos = Utils.castView(view, R.id.llTerminos, "field 'llTerminos'", LinearLayout.class);
    terminosLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is bound only for clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.icBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TerminosActivity target = this.target;
    // A null target serves as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRegistrarme = null;
    target.llTerminos = null;

    // Listeners are removed before the views are dropped, so the views no longer reference the
    // activity.
    btnRegistrarmeView.setOnClickListener(null);
    btnRegistrarmeView = null;
    terminosLayoutView.setOnClickListener(null);
    terminosLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
