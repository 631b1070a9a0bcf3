/*
 * Binds the recovery screen's input field into RecuperarClaveActivity and routes taps on the send
 * button to its no-argument onClick. unbind clears both and may run only once.
 */
package com.solnevel.ktxcore.modulos.cuenta.perfil;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;

public class RecuperarClaveActivity_ViewBinding implements Unbinder {
  private RecuperarClaveActivity target;

  private View viewBtnEnviar;

  public RecuperarClaveActivity_ViewBinding(RecuperarClaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecuperarClaveActivity_ViewBinding(final RecuperarClaveActivity target, View source) {
    this.target = target;

    View view;
    target.txtCorreo = Utils.findRequiredViewAsType(source, R.id.txtCorreo, "field 'txtCorreo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnEnviar, "method 'onClick'");
    viewBtnEnviar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no parameters, so the clicked view p0 is dropped.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RecuperarClaveActivity target = this.target;
    // Calling unbind a second time throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCorreo = null;

    viewBtnEnviar.setOnClickListener(null);
    viewBtnEnviar = null;
  }
}
