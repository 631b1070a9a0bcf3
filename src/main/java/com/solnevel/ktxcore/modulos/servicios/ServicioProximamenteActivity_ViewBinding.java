/*
 * Connects ServicioProximamenteActivity to its layout. The constructor looks up the two TextViews
 * and the accept button in a root view, writes them into the activity's fields and routes button
 * clicks to target.onClick; unbind clears those references and the listener. unbind works once,
 * and a second call throws IllegalStateException.
 */
package com.solnevel.ktxcore.modulos.servicios;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;

public class ServicioProximamenteActivity_ViewBinding implements Unbinder {
  private ServicioProximamenteActivity target;

  private View view1269;

  @UiThread
  public ServicioProximamenteActivity_ViewBinding(ServicioProximamenteActivity target) {
    // The window's decor view is the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServicioProximamenteActivity_ViewBinding(final ServicioProximamenteActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is missing or has the wrong type throws, and the quoted text names the field in
    // the error message.
    target.tvTituProximamente = Utils.findRequiredViewAsType(source, R.id.tvTituProximamente, "field 'tvTituProximamente'", TextView.class);
    target.tvMensajeProximamente = Utils.findRequiredViewAsType(source, R.id.tvMensajeProximamente, "field 'tvMensajeProximamente'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAceptarInformacion, "method 'onClick'");
    // The button is kept so unbind can remove its listener.
    view1269 = view;
    // Debouncing ignores a click that comes right after another, so a quick double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicioProximamenteActivity target = this.target;
    // target is null only after an earlier unbind, which makes a repeated call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTituProximamente = null;
    target.tvMensajeProximamente = null;

    view1269.setOnClickListener(null);
    view1269 = null;
  }
}
