/*
 * Connects DashbuttonActivity to its layout by filling the txtSerial field and sending clicks on
 * the save button to the activity's onClick; unbind undoes both.
 */
package com.solnevel.ktxcore.modulos.favoritos;

import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;

public class DashbuttonActivity_ViewBinding implements Unbinder {
  private DashbuttonActivity target;

  private View viewBtnGuardarSerial;

  public DashbuttonActivity_ViewBinding(DashbuttonActivity target) {
    // Searches the window's decor view, so it finds the views only after setContentView has run,
    // as it has in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public DashbuttonActivity_ViewBinding(final DashbuttonActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not an AutoCompleteTextView; the quoted text names the
    // field in that error.
    target.txtSerial = Utils.findRequiredViewAsType(source, R.id.txtSerial, "field 'txtSerial'", AutoCompleteTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnGuardarSerial, "method 'onClick'");
    viewBtnGuardarSerial = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DashbuttonActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSerial = null;

    // The listener is removed too, so later clicks cannot reach an activity whose bindings are
    // cleared.
    viewBtnGuardarSerial.setOnClickListener(null);
    viewBtnGuardarSerial = null;
  }
}
