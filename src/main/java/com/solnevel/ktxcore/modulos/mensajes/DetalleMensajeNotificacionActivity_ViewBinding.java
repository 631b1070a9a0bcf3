/*
 * Binds DetalleMensajeNotificacionActivity's annotated fields to views found under a root view,
 * and attaches its two click methods. The constructor looks up each view by id, casts it to the
 * field's type and stores it on the target. btnLink and btnAceptar get debouncing listeners that
 * call onViewLink and onViewClicked. unbind reverses all of this once.
 */
package com.solnevel.ktxcore.modulos.mensajes;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;

public class DetalleMensajeNotificacionActivity_ViewBinding implements Unbinder {
  private DetalleMensajeNotificacionActivity target;

  private View viewBtnLink;

  private View viewBtnAceptar;

  /**
   * Uses the window's decor view as the root, so every id must exist in the activity's content
   * layout.
   */
  public DetalleMensajeNotificacionActivity_ViewBinding(DetalleMensajeNotificacionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetalleMensajeNotificacionActivity_ViewBinding(final DetalleMensajeNotificacionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing or the
    // view has the wrong type.
    target.tvMensaje = Utils.findRequiredViewAsType(source, R.id.tvMensaje, "field 'tvMensaje'", TextView.class);
    target.pbCargandoImagen = Utils.findRequiredViewAsType(source, R.id.pbCargandoImagen, "field 'pbCargandoImagen'", ProgressBar.class);
    target.txtRespuestaTexto = Utils.findRequiredViewAsType(source, R.id.txtRespuestaTexto, "field 'txtRespuestaTexto'", EditText.class);
    target.llRespuestaTexto = Utils.findRequiredViewAsType(source, R.id.llRespuestaTexto, "field 'llRespuestaTexto'", LinearLayout.class);
    // btnLink is both a bound field and a click target, so its view is kept in viewBtnLink for
    // unbind to detach.
    view = Utils.findRequiredView(source, R.id.btnLink, "field 'btnLink' and method 'onViewLink'");
    target.btnLink = Utils.castView(view, R.id.btnLink, "field 'btnLink'", Button.class);
    viewBtnLink = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, which
    // keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewLink();
      }
    });
    target.ivMensaje = Utils.findRequiredViewAsType(source, R.id.ivMensaje, "field 'ivMensaje'", ImageView.class);
    target.tvTitulo = Utils.findRequiredViewAsType(source, R.id.tvTitulo, "field 'tvTitulo'", TextView.class);
    target.listaPreguntas = Utils.findRequiredViewAsType(source, R.id.listaPreguntas, "field 'listaPreguntas'", LinearLayout.class);
    // btnAceptar has only a click method and no field. The view is kept solely so its listener can
    // be removed.
    view = Utils.findRequiredView(source, R.id.btnAceptar, "method 'onViewClicked'");
    viewBtnAceptar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DetalleMensajeNotificacionActivity target = this.target;
    // The target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMensaje = null;
    target.pbCargandoImagen = null;
    target.txtRespuestaTexto = null;
    target.llRespuestaTexto = null;
    target.btnLink = null;
    target.ivMensaje = null;
    target.tvTitulo = null;
    target.listaPreguntas = null;

    // Removing the listeners drops their references to the target activity.
    viewBtnLink.setOnClickListener(null);
    viewBtnLink = null;
    viewBtnAceptar.setOnClickListener(null);
    viewBtnAceptar = null;
  }
}
