/*
 * Connects DetalleAyudaActivity's four annotated fields to views found by id under a root view,
 * and routes clicks on both face buttons to its onClick. Each lookup is required, so a missing or
 * wrongly typed view fails when binding rather than later. unbind undoes all of this by nulling
 * the activity fields and removing the click listeners. It may be called only once; a second call
 * throws IllegalStateException.
 */
package com.solnevel.ktxcore.modulos.ayuda;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;

public class DetalleAyudaActivity_ViewBinding implements Unbinder {
  private DetalleAyudaActivity target;

  /**
   * Kept so unbind can detach the click listeners after the activity's own fields are nulled.
   */
  private View viewFaceHappy;

  private View viewFaceBad;

  public DetalleAyudaActivity_ViewBinding(DetalleAyudaActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when binding
    // runs, as in onCreate after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DetalleAyudaActivity_ViewBinding(final DetalleAyudaActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDescConsult = Utils.findRequiredViewAsType(source, R.id.txtDescConsult, "field 'txtDescConsult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnFaceHappy, "field 'btnFaceHappy' and method 'onClick'");
    target.btnFaceHappy = Utils.castView(view, R.id.btnFaceHappy, "field 'btnFaceHappy'", ImageButton.class);
    viewFaceHappy = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick, in addition to
    // the rating check there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFaceBad, "field 'btnFaceBad' and method 'onClick'");
    target.btnFaceBad = Utils.castView(view, R.id.btnFaceBad, "field 'btnFaceBad'", ImageButton.class);
    viewFaceBad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DetalleAyudaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the check above.
    this.target = null;

    target.txtTitle = null;
    target.txtDescConsult = null;
    target.btnFaceHappy = null;
    target.btnFaceBad = null;

    viewFaceHappy.setOnClickListener(null);
    viewFaceHappy = null;
    viewFaceBad.setOnClickListener(null);
    viewFaceBad = null;
  }
}
