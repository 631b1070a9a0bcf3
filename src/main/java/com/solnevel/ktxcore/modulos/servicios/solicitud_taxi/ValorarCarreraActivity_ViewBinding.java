/*
 * Binds the rating screen's views and click handlers onto a ValorarCarreraActivity, and undoes
 * both on unbind. The constructor looks up six views by id and stores them straight into the
 * activity's fields. It then wires four buttons so each tap goes to the activity's single
 * onClick(View), which must tell them apart by the view it receives. The button views are kept
 * here only so unbind can detach their listeners. unbind runs once, after the constructor; a
 * second call throws.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_taxi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;
import com.ktx.widgets.tagview.TagContainerLayout;

public class ValorarCarreraActivity_ViewBinding implements Unbinder {
  private ValorarCarreraActivity target;
  private View viewBtnAtras;
  private View viewBtnAceptar;
  private View viewBtnContactenos;
  private View viewBtnOmitir;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this is called.
   */
  public ValorarCarreraActivity_ViewBinding(ValorarCarreraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ValorarCarreraActivity_ViewBinding(ValorarCarreraActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view has another
    // type, so a layout mismatch shows up here rather than as a later null.
    target.txtComentario = Utils.findRequiredViewAsType(source, R.id.txtComentario, "field 'txtComentario'", EditText.class);
    target.imgPerfil = Utils.findRequiredViewAsType(source, R.id.imgPerfil, "field 'imgPerfil'", ImageView.class);
    target.txtTaxista = Utils.findRequiredViewAsType(source, R.id.txtTaxista, "field 'txtTaxista'", TextView.class);
    target.rbValoracion = Utils.findRequiredViewAsType(source, R.id.rbValoracion, "field 'rbValoracion'", RatingBar.class);
    target.tvCalificacion = Utils.findRequiredViewAsType(source, R.id.tvCalificacion, "field 'tvCalificacion'", TextView.class);
    target.tagcontainer = Utils.findRequiredViewAsType(source, R.id.tagcontainer, "field 'tagcontainer'", TagContainerLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnAtras, "method 'onClick'");
    viewBtnAtras = view;
    // The debouncing listener lets rapid repeated taps reach onClick once instead of several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAceptar, "method 'onClick'");
    viewBtnAceptar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnContactenos, "method 'onClick'");
    viewBtnContactenos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOmitir, "method 'onClick'");
    viewBtnOmitir = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ValorarCarreraActivity target = this.target;
    // Clearing target before anything else is what makes a second unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtComentario = null;
    target.imgPerfil = null;
    target.txtTaxista = null;
    target.rbValoracion = null;
    target.tvCalificacion = null;
    target.tagcontainer = null;

    // Removing each listener drops the anonymous listener's reference to the activity along with
    // it.
    viewBtnAtras.setOnClickListener(null);
    viewBtnAtras = null;
    viewBtnAceptar.setOnClickListener(null);
    viewBtnAceptar = null;
    viewBtnContactenos.setOnClickListener(null);
    viewBtnContactenos = null;
    viewBtnOmitir.setOnClickListener(null);
    viewBtnOmitir = null;
  }
}
