/*
 * Connects ServiciosAdicionalesActicity to its layout. The constructor looks up the RecyclerView
 * and the empty-state layout in a root view, writes them into the activity's fields and routes
 * clicks on btnAceptar to target.onViewClicked; unbind clears those references and the listener.
 * unbind works once, and a second call throws IllegalStateException.
 */
package com.solnevel.ktxcore.modulos.servicios;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;

public class ServiciosAdicionalesActicity_ViewBinding implements Unbinder {
  private ServiciosAdicionalesActicity target;

  private View view1279;

  @UiThread
  public ServiciosAdicionalesActicity_ViewBinding(ServiciosAdicionalesActicity target) {
    // The window's decor view is the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiciosAdicionalesActicity_ViewBinding(final ServiciosAdicionalesActicity target,
      View source) {
    this.target = target;

    View view;
    // A view that is missing or has the wrong type throws, and the quoted text names the field in
    // the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llSinRegistros = Utils.findRequiredViewAsType(source, R.id.llSinRegistros, "field 'llSinRegistros'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAceptar, "method 'onViewClicked'");
    // The button is kept so unbind can remove its listener.
    view1279 = view;
    // Debouncing ignores a click that comes right after another, so a double tap returns the
    // result once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiciosAdicionalesActicity target = this.target;
    // target is null only after an earlier unbind, which makes a repeated call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llSinRegistros = null;

    view1279.setOnClickListener(null);
    view1279 = null;
  }
}
