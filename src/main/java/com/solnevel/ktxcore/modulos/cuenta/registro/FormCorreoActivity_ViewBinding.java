/*
 * Connects FormCorreoActivity to its layout. The constructor finds icBack, fab and txtCorreo in
 * the given view tree, assigns them to the activity's fields, and sends clicks on icBack and
 * btnHabCorreo to onViewClicked through debouncing listeners. The one-argument constructor uses
 * the activity window's decor view as the tree. The two clicked views are kept so unbind can
 * detach their listeners and clear the activity's fields.
 */
package com.solnevel.ktxcore.modulos.cuenta.registro;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solnevel.ktxcore.R;

public class FormCorreoActivity_ViewBinding implements Unbinder {
  private FormCorreoActivity target;

  private View view2835;

  private View view2607;

  public FormCorreoActivity_ViewBinding(FormCorreoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FormCorreoActivity_ViewBinding(final FormCorreoActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the view is absent, naming the field or method in the message.
    view = Utils.findRequiredView(source, R.id.icBack, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.icBack, "field 'icBack'", ImageView.class);
    view2835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.txtCorreo = Utils.findRequiredViewAsType(source, R.id.txtCorreo, "field 'txtCorreo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnHabCorreo, "method 'onViewClicked'");
    view2607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FormCorreoActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.fab = null;
    target.txtCorreo = null;

    view2835.setOnClickListener(null);
    view2835 = null;
    view2607.setOnClickListener(null);
    view2607 = null;
  }
}
