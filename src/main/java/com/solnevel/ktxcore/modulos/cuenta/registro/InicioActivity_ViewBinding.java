/*
 * Attaches InicioActivity's two buttons, login row and two image views, and sends every click on
 * them to the activity's onViewClicked handler. The constructor finds each view by id under the
 * given root. It stores the three typed views in the activity's fields and keeps all five here, so
 * unbind can later remove the listeners and drop the references. unbind may run only once per
 * binding.
 */
package com.solnevel.ktxcore.modulos.cuenta.registro;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;

public class InicioActivity_ViewBinding implements Unbinder {
  private InicioActivity target;

  private View btnComenzarView;

  private View btnIniciarSesionView;

  private View iniciarSesionLayoutView;

  private View facebookView;

  private View logoView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's view hierarchy
   * can be found.
   */
  public InicioActivity_ViewBinding(InicioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InicioActivity_ViewBinding(final InicioActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the description string if the layout
    // lacks this id, and castView does the same when the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btnComenzar, "field 'btnComenzar' and method 'onViewClicked'");
    target.btnComenzar = Utils.castView(view, R.id.btnComenzar, "field 'btnComenzar'", Button.class);
    btnComenzarView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // handed off on the main thread, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnIniciarSesion, "field 'btnIniciarSesion' and method 'onViewClicked'");
    target.btnIniciarSesion = Utils.castView(view, R.id.btnIniciarSesion, "field 'btnIniciarSesion'", Button.class);
    btnIniciarSesionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llIniciarSesion, "field 'llIniciarSesion' and method 'onViewClicked'");
    target.llIniciarSesion = Utils.castView(view, R.id.llIniciarSesion, "field 'llIniciarSesion'", LinearLayout.class);
    iniciarSesionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Facebook and logo views have no field in the activity; they are looked up only to get a
    // click listener.
    view = Utils.findRequiredView(source, R.id.ivFacebook, "method 'onViewClicked'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLogo, "method 'onViewClicked'");
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other four views, the logo click calls the no-argument onViewClicked
        // overload, so that handler is not told which view was tapped.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InicioActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnComenzar = null;
    target.btnIniciarSesion = null;
    target.llIniciarSesion = null;

    // Removing the listeners stops the anonymous classes, which hold the activity, from keeping it
    // reachable through the views.
    btnComenzarView.setOnClickListener(null);
    btnComenzarView = null;
    btnIniciarSesionView.setOnClickListener(null);
    btnIniciarSesionView = null;
    iniciarSesionLayoutView.setOnClickListener(null);
    iniciarSesionLayoutView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    logoView.setOnClickListener(null);
    logoView = null;
  }
}
